/*
 * A touchable area, 210 by 80, that shows one product's price and starts its purchase. On touch it
 * plays a click and then calls the platform purchase manager if the device reports a network
 * connection. Otherwise it shows the check-network toast. refresh swaps in another product
 * together with its price.
 */
package sk.garnorio.games.americanpoker.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;
import sk.garnorio.games.americanpoker.utils.G;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public class PurchaseButton extends AGGroup {

    private BitmapText textRight;

    private IAPProduct product;

    public PurchaseButton(IAPProduct product) {
        textRight = BitmapText.builder.getProductButtonPrice("0.0");

        // A null product is rejected here because both the price text and later purchases read it.
        if (product == null) {
            throw new RuntimeException("Argument product can't be null!");
        }

        this.product = product;

        setSize(210, 80);

        textRight.setText(product.getLocalizedPriceNumberOnly());
        textRight.setPosition(getWidth() / 2, 14);
        addActor(textRight);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                performOnTouch();
                // The purchase starts on press, and returning true claims the touch so its later
                // events also go to this listener.
                return true;
            }
        });
    }

    /**
     * product must not be null, since its price is read at once to replace the shown text.
     */
    public void refresh(IAPProduct product) {
        this.product = product;
        textRight.setText(product.getLocalizedPriceNumberOnly());
    }

    private void performOnTouch() {
        SoundPlayer.play(Asset.mfx_click);
        if (G.networkUtils.isConnectedToNetwork()) {
            G.purchaseManager.purchase(product);
        } else {
            ToastUtils.show(ToastUtils.CHECK_NETWORK_PURCHASE_LATER);
        }
    }

}
