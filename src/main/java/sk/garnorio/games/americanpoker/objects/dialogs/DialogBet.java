/*
 * Purchase dialog offering only PRODUCT_0, with a currency line, a price button on its backdrop
 * and a "purchased" badge in the same row. Each show() refreshes prices first and then uses
 * Data.data.purchasedUpToMillion to choose whether the badge or the button pair is visible.
 * Closing runs no extra action.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.purchases.IAPProduct;
import sk.garnorio.games.americanpoker.purchases.PurchaseButton;
import sk.garnorio.games.americanpoker.utils.C;

public class DialogBet extends AbstractDialog {

    private String infoText = "Prices are in ";

    /**
     * Starts as "-" until the constructor writes the prefix plus IAPProduct.currencyCode.
     */
    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");

    private AGSprite btn0bg = new AGSprite(Asset.gfx_dialog_btn_bg);
    private AGSprite btn0purchased = new AGSprite(Asset.gfx_dialog_purchased);
    private PurchaseButton btn0 = new PurchaseButton(IAPProduct.PRODUCT_0);

    public DialogBet() {
        super(Asset.gfx_dialog_bets);

        CloseDialogButton close = getCloseButton(575, 890);
        addActor(close);

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(669, 659);
        addActor(currencyInfo);

        // Right-aligns the badge 80 units in from the right edge; for example, a 200-wide badge on
        // a 1000-wide group lands at x 720.
        btn0purchased.setPosition(C.GAME_WIDTH - btn0purchased.getWidth() - 80, 403);
        // The badge starts hidden, and refreshPrices decides its visibility again on every show.
        btn0purchased.invisible();
        addActor(btn0purchased);
        btn0bg.setPosition(458, 386);
        addActor(btn0bg);
        // The button sits one unit right of and one unit above its backdrop at 458, 386.
        btn0.setPosition(459, 387);
        addActor(btn0);
    }

    @Override
    public boolean show() {
        // Refreshing before super.show() means the dialog appears with current prices and purchase
        // state.
        refreshPrices();
        return super.show();
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

    public void refreshPrices() {
        btn0.refresh(IAPProduct.PRODUCT_0);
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
}
