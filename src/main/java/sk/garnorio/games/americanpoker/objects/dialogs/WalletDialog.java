/*
 * Dialog listing PRODUCT_1 to PRODUCT_4 purchase buttons under a currency line, with no first-row
 * product and no badge. It does not override show(), so prices and currency text change only when
 * a caller invokes refreshPrices. Closing runs no extra action.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.purchases.IAPProduct;
import sk.garnorio.games.americanpoker.purchases.PurchaseButton;

public class WalletDialog extends AbstractDialog {

    private String infoText = "Prices are in ";

    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");

    private PurchaseButton btn1 = new PurchaseButton(IAPProduct.PRODUCT_1);
    private PurchaseButton btn2 = new PurchaseButton(IAPProduct.PRODUCT_2);
    private PurchaseButton btn3 = new PurchaseButton(IAPProduct.PRODUCT_3);
    private PurchaseButton btn4 = new PurchaseButton(IAPProduct.PRODUCT_4);

    public WalletDialog() {
        super(Asset.gfx_dialog_wallet);

        addActor(getCloseButton(575, 950));

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(669, 719);
        addActor(currencyInfo);

        // Stacked 100 apart from the top: PRODUCT_4 at 602 down to PRODUCT_1 at 302.
        btn4.setPosition(459, 602);
        addActor(btn4);
        btn3.setPosition(459, 502);
        addActor(btn3);
        btn2.setPosition(459, 402);
        addActor(btn2);
        btn1.setPosition(459, 302);
        addActor(btn1);
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

    public void refreshPrices() {
        btn1.refresh(IAPProduct.PRODUCT_1);
        btn2.refresh(IAPProduct.PRODUCT_2);
        btn3.refresh(IAPProduct.PRODUCT_3);
        btn4.refresh(IAPProduct.PRODUCT_4);
        // The currency line is rewritten so it matches the latest IAPProduct.currencyCode along
        // with the refreshed buttons.
        currencyInfo.setText(infoText + IAPProduct.currencyCode);
    }

}
