/*
 * Billing stand-in (see IabHelper): a product's price as the store lists it.
 */
package sk.garnorio.games.americanpoker.iap.utils;

public class SkuDetails {
    private final String mPriceCurrencyCode;
    private final long mPriceAmountMicros;

    public SkuDetails(String priceCurrencyCode, long priceAmountMicros) {
        mPriceCurrencyCode = priceCurrencyCode;
        mPriceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }
}
