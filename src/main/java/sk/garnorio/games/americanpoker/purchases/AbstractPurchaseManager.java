package sk.garnorio.games.americanpoker.purchases;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.Toast;
import sk.garnorio.games.americanpoker.enums.ToastSeverity;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public abstract class AbstractPurchaseManager {

    /**
     * This method does all actions necessary for <b>non-consumable</b> purchases,
     * the method is called on every platform (Android, iOS ...) after successful
     * iap library process of the purchase / restore.
     *
     * @param productKey IAPProduct.key
     */
    protected void processNonConsumablePurchase(String productKey) {
        // Unknown keys and consumable products are ignored here.
        IAPProduct p = IAPProduct.getByKey(productKey);
        if (p != null && !p.consumable) {
            // this is general method, we don't differentiate between
            // purchase and restore
            if (p.key.equals(IAPProduct.PRODUCT_0.key)) {
                Data.data.purchasedUpToMillion = true;
                // The flag is saved before the prices are refreshed, so a restore also persists
                // it.
                PersistenceManager.saveAllPurchases();
                OM.dialogStore.refreshPrices();
                OM.dialogBet.refreshPrices();
                ToastUtils.show(new Toast(ToastSeverity.INFO, "Bet limit 1 million active!"));
            }
        }
    }

    /**
     * This method does all actions necessary for <b>consumable</b> products,
     * the method is called on every platform (Android, iOS ...) after successful
     * iap library process of the purchase.
     * Restore for consumables doesn't work, so this method is called only after
     * purchase
     *
     * @param productKey IAPProduct.key
     */
    protected void processConsumablePurchase(String productKey) {
        IAPProduct p = IAPProduct.getByKey(productKey);
        // Only consumables with a positive coin amount credit the wallet; other keys do nothing.
        if (p != null && p.consumable && p.coins > 0) {
            GameActions.addToWallet(p.coins);
            // Coins are saved right after they are added, so a purchase survives a restart.
            PersistenceManager.saveAllCoins();
            ToastUtils.show(new Toast(ToastSeverity.INFO, p.coins + " coins added to the wallet!"));
        }
    }

    /**
     * Should setup the purchase
     */
    public abstract void setup();

    /**
     * Should restore tha purchases
     */
    public abstract void restore();

    /**
     * performs the purchase
     * @param product product to purchase
     */
    public abstract void purchase(IAPProduct product);

    /**
     * Should free up resources anytime you want
     */
    public abstract void onDestroy();

}
