/*
 * Full store with a currency line, a first row where PRODUCT_0 switches between a price button on
 * its backdrop and a purchased badge, PRODUCT_1 to PRODUCT_4 buttons stacked below, and a restore
 * button. show() first calls refreshPrices, which refreshes all five buttons from IAPProduct,
 * rewrites the currency line and applies Data.data.purchasedUpToMillion to the first row. Closing
 * runs no extra action.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.purchases.IAPProduct;
import sk.garnorio.games.americanpoker.purchases.PurchaseButton;
import sk.garnorio.games.americanpoker.purchases.RestoreButton;
import sk.garnorio.games.americanpoker.utils.C;

public class StoreDialog extends AbstractDialog {

    private String infoText = "Prices are in ";

    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");

    private AGSprite btn0bg = new AGSprite(Asset.gfx_dialog_btn_bg);
    private AGSprite btn0purchased = new AGSprite(Asset.gfx_dialog_purchased);
    private PurchaseButton btn0 = new PurchaseButton(IAPProduct.PRODUCT_0);
    private PurchaseButton btn1 = new PurchaseButton(IAPProduct.PRODUCT_1);
    private PurchaseButton btn2 = new PurchaseButton(IAPProduct.PRODUCT_2);
    private PurchaseButton btn3 = new PurchaseButton(IAPProduct.PRODUCT_3);
    private PurchaseButton btn4 = new PurchaseButton(IAPProduct.PRODUCT_4);
    private RestoreButton restore = new RestoreButton();

    public StoreDialog() {
        super(Asset.gfx_dialog_store);

        addActor(getCloseButton(575, 1170));

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(669, 1121);
        addActor(currencyInfo);

        // Right-aligns the badge 80 units in from the right edge. It is not hidden here, so until
        // the first show calls refreshPrices it is visible alongside the button.
        btn0purchased.setPosition(C.GAME_WIDTH - btn0purchased.getWidth() - 80, 866);
        addActor(btn0purchased);
        btn0bg.setPosition(458, 849);
        addActor(btn0bg);
        btn0.setPosition(459, 850);
        addActor(btn0);
        // Products run in reverse from the top: PRODUCT_4 at 584 down to PRODUCT_1 at 284, 100
        // apart.
        btn4.setPosition(459, 584);
        addActor(btn4);
        btn3.setPosition(459, 484);
        addActor(btn3);
        btn2.setPosition(459, 384);
        addActor(btn2);
        btn1.setPosition(459, 284);
        addActor(btn1);

        // The restore button sits near the bottom, below all the purchase rows.
        restore.setPosition(195, 71);
        addActor(restore);
    }

    @Override
    public boolean show() {
        // Refreshing before super.show() means the dialog appears with current prices and purchase
        // state.
        refreshPrices();
        return super.show();
    }

    public void refreshPrices() {
        btn0.refresh(IAPProduct.PRODUCT_0);
        btn1.refresh(IAPProduct.PRODUCT_1);
        btn2.refresh(IAPProduct.PRODUCT_2);
        btn3.refresh(IAPProduct.PRODUCT_3);
        btn4.refresh(IAPProduct.PRODUCT_4);
        currencyInfo.setText(infoText + IAPProduct.currencyCode);

        // Hiding all three first leaves exactly one state visible afterwards: the badge alone, or
        // the backdrop plus the button.
        btn0bg.invisible();
        btn0.invisible();
        btn0purchased.invisible();
        if (Data.data.purchasedUpToMillion) {
            btn0purchased.visible();
        } else {
            btn0bg.visible();
            btn0.visible();
        }
    }

    /* Override methods */
    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }
}
