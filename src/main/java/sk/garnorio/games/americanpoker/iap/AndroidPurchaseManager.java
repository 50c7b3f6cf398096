/*
 * Connects the game's purchases to Google Play in-app billing through IabHelper. setup() builds
 * the helper and, once billing setup succeeds, queries the inventory. The inventory listener
 * stores prices into IAPProduct, credits owned non-consumables and starts consuming an owned
 * consumable. purchase() launches the purchase flow, whose listener checks the result and the
 * payload, then credits the item or consumes it; the consume listener credits consumables.
 * restore() reruns the inventory query and reports by toast. purchase() and restore() refuse to
 * run until setup has succeeded, and onDestroy() disposes the helper and sets it to null.
 */
package sk.garnorio.games.americanpoker.iap;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.americanpoker.Log;
import sk.garnorio.games.americanpoker.LogLevel;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.iap.utils.IabHelper;
import sk.garnorio.games.americanpoker.iap.utils.IabResult;
import sk.garnorio.games.americanpoker.iap.utils.Inventory;
import sk.garnorio.games.americanpoker.iap.utils.Purchase;
import sk.garnorio.games.americanpoker.iap.utils.SkuDetails;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.purchases.AbstractPurchaseManager;
import sk.garnorio.games.americanpoker.purchases.IAPProduct;
import sk.garnorio.games.americanpoker.utils.EncryptUtils;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public class AndroidPurchaseManager extends AbstractPurchaseManager {

    /**
     * Used only to construct the IabHelper in setup().
     */
    private Context context;
    /**
     * Needed to launch the purchase flow and to run the restore query on the UI thread.
     */
    private Activity activity;

    public AndroidPurchaseManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    // The helper object
    public IabHelper mHelper;

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 873918;

    /**
     * Sent as the developer payload with every purchase; a returned purchase counts as authentic
     * only if its payload equals this string exactly.
     */
    private static final String PAYLOAD = "BB3erfd8wq0l4vb2k";

    /**
     * Reset to false whenever setup finishes and set true only after both the result and the
     * helper check pass; purchase() and restore() both refuse to run while it is false.
     */
    private boolean setupSuccessful = false;

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Is it a failure?
            if (result.isFailure()) {
                // A failed query returns silently, so prices keep whatever values IAPProduct
                // already holds and no owned purchases are processed.
                Log.debug("Failed to query inventory: " + result);
                //don't annoy user with this dialog and do nothing instead
                return;
            }

            Log.debug("Query inventory finished.");

            for (IAPProduct p: IAPProduct.values()) {
                SkuDetails skuDetails = inventory.getSkuDetails(p.key);

                if (skuDetails != null) {
                    // The currency is shared by all products, so the last product with details
                    // sets it.
                    IAPProduct.currencyCode = skuDetails.getPriceCurrencyCode();
                    try {
                        // The cast happens before the division, so the fraction is kept: 1990000
                        // micros become 1.99.
                        float price = (float) skuDetails.getPriceAmountMicros() / 1000000;
                        p.price = price;
                    } catch (NumberFormatException e) {
                        Log.debug(e.getMessage());
                    }
                } else {
                    Log.debug("SkuDetails for product key '" + p.key + "' is null");
                }
            }

            // Prices are already stored in IAPProduct above, so when the game screen is not ready
            // the dialogs simply read the new values once they are built.
            if (Data.data.gameScreenInitialised) {
                OM.dialogStore.refreshPrices();
                OM.dialogWallet.refreshPrices();
                OM.dialogBet.refreshPrices();
            }

            if (Data.data.gameScreenInitialised) {

                for (IAPProduct p : IAPProduct.values()) {
                    if (!p.consumable) {
                        Purchase purch = inventory.getPurchase(p.key);
                        // The purchasedUpToMillion flag stops an already credited non-consumable
                        // from being credited again on every launch.
                        if (purch != null && !Data.data.purchasedUpToMillion) {
                            Log.debug("Found purchase " + p.key);
                            // The product key passed is always PRODUCT_0's, whichever
                            // non-consumable was found.
                            processNonConsumablePurchase(IAPProduct.PRODUCT_0.key);
                            }
                        }
                    }

                for (IAPProduct p : IAPProduct.values()) {
                    if (p.consumable) {
                        Purchase purch = inventory.getPurchase(p.key);
                        if (purch != null) {
                            Log.debug("Found purchase of " + p.coins + " coins, consuming it...");
                            try {
                                // Only one consume is started, and the method returns at once,
                                // because the helper runs one async operation at a time; the
                                // result is credited in mConsumeFinishedListener.
                                mHelper.consumeAsync(purch, mConsumeFinishedListener);
                                return;
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                logAsyncException(e);
                                return;
                            }
                        }
                    }
                }
            }

        }
    };

    IabHelper.QueryInventoryFinishedListener restorePurchasesListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            Log.debug("Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                Log.debug("Failed to query inventory: " + result);
                ToastUtils.show(ToastUtils.RESTORE_PURCHASES_FAILED);
                return;
            }

            boolean found = false;

            for (IAPProduct p : IAPProduct.values()) {
                if (!p.consumable) {
                    Purchase purch = inventory.getPurchase(p.key);
                    if (purch != null) {
                        Log.debug("Found purchase " + p.key);
                        // As at start-up, PRODUCT_0's key is credited for whichever non-consumable
                        // is found, and found then suppresses the not-found toast.
                        processNonConsumablePurchase(IAPProduct.PRODUCT_0.key);
                        found = true;
                        }
                    }

                else if (p.consumable) {
                    Purchase purch = inventory.getPurchase(p.key);
                    if (purch != null) {
                        Log.debug("Found unconsumed purchase " + p.key + ", consuming it...");
                        try {
                            // Returning here also skips the not-found toast and any products later
                            // in the enum order.
                            mHelper.consumeAsync(purch, mConsumeFinishedListener);
                            return;
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            logAsyncException(e);
                            return;
                        }
                    }
                }
            }

            if (!found) {
                ToastUtils.show(ToastUtils.RESTORE_NOT_FOUND);
            }

        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.debug("Purchase finished: " + result + ", purchase: " + purchase);

            // The processing dialog shown by purchase() is hidden first, so it closes on every
            // outcome below.
            OM.processingDialog.hide();

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
                Log.debug("mHelper is null, WTF?");
                ToastUtils.show(ToastUtils.PURCHASE_FAILED);
                return;
            }

            if (result.isFailure()) {
                Log.debug("Error purchasing: " + result);
                ToastUtils.show(ToastUtils.PURCHASE_FAILED);
                return;
            }
            else if (!verifyDeveloperPayload(purchase)) {
                Log.debug("Error purchasing. Authenticity verification failed.");
                ToastUtils.show(ToastUtils.PURCHASE_FAILED);
                return;
            }

            Log.debug("Purchase successful.");

            // Runs for every successful purchase, consumable or not; consumables are then also
            // consumed below and credited again only after the consume succeeds.
            processNonConsumablePurchase(purchase.getSku());

            IAPProduct p = IAPProduct.getByKey(purchase.getSku());
            // getByKey may return null for an unknown SKU, in which case nothing is consumed.
            if (p != null && p.consumable) {
                try {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    logAsyncException(e);
                }
            }
            
        }

    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.debug("Consumption finished. Purchase: " + purchase + ", result: " + result);

            // Coins are granted only when the consume succeeded and the payload still matches, so
            // a failed consume leaves the purchase owned and it is found again by the next
            // inventory query.
            if (result.isSuccess() && verifyDeveloperPayload(purchase)) {
                // successfully consumed, so we apply the effects of the item
                Log.debug("Consumption successful. Provisioning.");

                processConsumablePurchase(purchase.getSku());
            }
            else {
                Log.debug("Error while consuming: " + result);
                ToastUtils.show(ToastUtils.ERROR_WHILE_CONSUME);
            }

            Log.debug("End consumption flow.");
        }
    };

    @Override
    public void setup() {
        String publicKeyEncrypted = "p/pQSkCGY4grv7BbZAesMigiX8dJPS/ZoH7f8FEJVsWmc0OdbcC6BmLo+nnrq5n343bENgakK4xv45yZ0YFZgIKxu7I0ShKqF/KNZkaQH+oCcKYeTbUrBrUc9wmjLcemsekVXffRuPZ5xYMAJpgRkUPDc13q0ZSFZnrTvkxB+UXEJICmcK9MECAm8nLoSKWFAB+h/pGmHEhyExEWRevNW2WNvX8MunAMAAJtto1Xs154rp71yiThvFH3NfAawkq1GvEE/K+mo2vUcgAO3v66uLegysW+UqVJHsU6TScU3IO/0h4zK3t/unYEyo7AtFTAQzvD39rCIRzKgIvyaEAVu/1+E1FGvB2gDYqJDhyT4qlCvwW5tV5dm1z51enn2bSOoPDIzSNYM+dPjkcDV8cu1fgZTlpNOsgiHEbabn5E4aXwsiwaXzVYLIsmJd8tDx8VJWP2SMNiDQSBR0eYXYj2O74eA1a3RTj3J2PQQJMiiQr8G6pqu1/u5x/6MIbgMOUf7gqvnY8avF/nTgmE1BM10jX8MnbgAVoi";
        // The decrypted string is what IabHelper receives as its key.
        String publicKeyDecrypted = EncryptUtils.decryptIAP(publicKeyEncrypted);
        mHelper = new IabHelper(context, publicKeyDecrypted);

        // Helper debug logging follows the app's own log level and is enabled for any level above
        // OFF.
        if (DebugHelper.LOGGING.level > LogLevel.OFF.level) {
            mHelper.enableDebugLogging(true);
        }

        Log.debug("starting setup");

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.debug("setup finished");
                // Cleared first so that a repeated setup that fails leaves purchases disabled.
                setupSuccessful = false;

                if (!result.isSuccess()) {
                    Log.debug("Problem setting up in-app billing: " + result);
                    return;
                }

                if (mHelper == null) {
                    Log.debug("mHelper is null, WTF?");
                    return;
                }

                Log.debug("Setup successful. Querying inventory.");
                setupSuccessful = true;
                try {
                    // true asks for item details, and getSkus() lists every product key so that
                    // prices come back for each; null adds no subscription SKUs.
                    mHelper.queryInventoryAsync(true, getSkus(), null, mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    logAsyncException(e);
                }
            }
        });
    }

    /**
     * Builds the key list in IAPProduct enum order, which is also the order the listeners walk.
     */
    private List<String> getSkus() {
        List<String> skus  = new ArrayList<>();
        for (IAPProduct p: IAPProduct.values()) {
            skus.add(p.key);
        }
        return skus;
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        Log.debug("Destroying mHelper.");
        if (mHelper != null) {
            try {
                // Any exception from dispose is only logged, so the helper is always set to null
                // afterwards.
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                logAsyncException(e);
            } catch (Exception e) {
                Log.error(e.getMessage());
            }
            // Nulling the field makes purchase() and restore() decline and makes the purchase
            // listener stop early.
            mHelper = null;
        }
    }

    @Override
    public void purchase(final IAPProduct product) {

        if (mHelper == null) {
            Log.debug("IabHelper is null, operation declined");
            ToastUtils.show(ToastUtils.PURCHASE_FAILED);
            return;
        }
        // setupSuccessful is false both before the setup callback arrives and after a failed
        // setup, so early calls get the not-enabled toast.
        if (!setupSuccessful) {
            Log.debug("Setup was not successful");
            ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
            return;
        }

        // Hidden again in mPurchaseFinishedListener; if launchPurchaseFlow throws, that listener
        // does not run here.
        OM.processingDialog.show();

        Log.debug("Launching purchase flow for " + product.key);
        String payload = getDeveloperPayload();
        try {
            // RC_REQUEST is the request code the helper uses to recognise the result of this
            // purchase flow.
            mHelper.launchPurchaseFlow(activity, product.key, RC_REQUEST, mPurchaseFinishedListener, payload);
        } catch (IabHelper.IabAsyncInProgressException e) {
            logAsyncException(e);
        }
    }

    @Override
    public void restore() {
        if (mHelper == null) {
            Log.debug("IabHelper is null, operation declined");
            ToastUtils.show(ToastUtils.PURCHASE_FAILED);
            return;
        }
        if (!setupSuccessful) {
            Log.debug("Setup was not successful");
            ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
            return;
        }

        Log.debug("Querying inventory.");

        // the inventory query is started on the UI thread
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This overload passes no SKU lists, so the restore listener reads only owned
                    // purchases and does not refresh prices.
                    mHelper.queryInventoryAsync(restorePurchasesListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    logAsyncException(e);
                }
            }
        });
    }

         /**
          * Returns false for a null purchase, so callers never read a payload from null.
          */
         private static boolean verifyDeveloperPayload(Purchase p) {
        if (p == null) {
            return false;
        }

        String payload = p.getDeveloperPayload();
        return verifyDeveloperPayload(payload);
    }

    public static String getDeveloperPayload() {
        return PAYLOAD;
    }

    public static boolean verifyDeveloperPayload(String payload) {
        // PAYLOAD.equals is null-tolerant, so a purchase with no payload fails the check rather
        // than throwing.
        return PAYLOAD.equals(payload);
    }

    /**
     * Called whenever the helper refuses a call because another async operation is still running;
     * the call is not retried.
     */
    private void logAsyncException(IabHelper.IabAsyncInProgressException e) {
        Log.error("Another Async Operation is In Progress");
        Log.error(e.getMessage());
    }
}
