/*
 * Billing stand-in (see IabHelper): one purchase of a product, with the payload it was made with.
 */
package sk.garnorio.games.americanpoker.iap.utils;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String sku, String developerPayload) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
