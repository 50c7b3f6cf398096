/*
 * Billing stand-in (see IabHelper): what the store reports as owned and priced. Nothing is paid
 * for here, so it holds no purchase and no SKU details.
 */
package sk.garnorio.games.americanpoker.iap.utils;

public class Inventory {

    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return null;
    }
}
