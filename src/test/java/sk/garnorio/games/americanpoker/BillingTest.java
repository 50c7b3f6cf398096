/*
 * Opens the store dialog through the harness's touches and checks what buying and restoring do to
 * the wallet, the saved data, the processing dialog and the toast. Every test starts from cleared
 * saved data with 200 coins. Tests that need a paid or offline result first replace the purchase
 * manager's billing helper with a subclass. The paid subclass calls its listeners at once, so a
 * purchase finishes within the frames of one tap.
 */
package sk.garnorio.games.americanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.iap.AndroidPurchaseManager;
import sk.garnorio.games.americanpoker.iap.utils.IabHelper;
import sk.garnorio.games.americanpoker.iap.utils.IabResult;
import sk.garnorio.games.americanpoker.iap.utils.Purchase;
import sk.garnorio.games.americanpoker.objects.OM;

/** Store (job 14) and purchases (job 19): spots are the store dialog's product rows. */
public class BillingTest extends GameHarness {

    /**
     * The welcome dialog shows on a first run, so it is closed at its close strip before the store
     * button is tapped.
     */
    private void openStore() {
        tapAt(375, 230); // the welcome's close strip
        tap(OM.buttonStore);
        assertTrue(OM.dialogStore.isVisible());
    }

    @Test
    public void buyingCoinsUnpaidFailsAndChangesNoCoins() throws Exception {
        openStore();
        // With the helper left as it is, this purchase ends with the failure toast, and the wallet
        // stays at 200.
        tapAt(560, 324); // 2 500 coins
        assertEquals(Collections.singletonList("Purchase failed."), toastLines());
        assertEquals(200, Data.data.wallet);
        assertFalse(OM.processingDialog.isVisible());
    }

    @Test
    public void restoreWithNothingBoughtSaysSo() throws Exception {
        openStore();
        tapAt(375, 111);
        assertEquals(Collections.singletonList("You have no purchased items."), toastLines());
    }

    @Test
    public void offlineAPurchaseReachesNoBilling() throws Exception {
        final boolean[] reached = {false};
        // This stub only records whether the purchase flow was reached. The null network info
        // below makes the device offline, so the purchase has to stop at the network check and
        // show its two-line toast.
        launcher.purchaseManager.mHelper = new IabHelper(launcher, null) {
            @Override
            public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener l, String p) {
                reached[0] = true;
            }
        };
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openStore();
        tapAt(560, 324);
        assertEquals(Arrays.asList("Check your network settings", "and purchase later."), toastLines());
        assertFalse(reached[0]);
    }

    /** A helper that answers paid: only test code can make one. */
    private void payEverything() {
        launcher.purchaseManager.mHelper = new IabHelper(launcher, null) {
            @Override
            public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener l, String p) {
                // Answers OK at once, with a purchase for the requested product that carries the
                // payload the manager itself produces.
                l.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"),
                        new Purchase(sku, AndroidPurchaseManager.getDeveloperPayload()));
            }

            @Override
            public void consumeAsync(Purchase purchase, OnConsumeFinishedListener l) {
                // Answers the consume step OK as well, so a coin pack goes all the way through the
                // purchase listener.
                l.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "consumed"));
            }
        };
    }

    @Test
    public void paidMillionLimitLetsTheBetGoHigherAndIsSaved() {
        payEverything();
        openStore();
        tapAt(560, 890);
        assertTrue(Data.data.purchasedUpToMillion);

        // Closes the store. Ten million coins and a bet index set to the free maximum let one step
        // up reach 2000. No bet dialog appears, because the limit was bought.
        tapAt(600, 1245); // close
        GameActions.setWallet(10_000_000);
        tap(OM.buttonsPanelPlay.insertCoins);
        Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
        tap(OM.buttonsPanelPlay.betUp);
        assertEquals(2000, Data.data.getBet());
        assertFalse(OM.dialogBet.isVisible());

        // Restarting without clearing saved data reloads Data, so the flag being set again shows
        // it was saved.
        start(false);
        assertTrue(Data.data.purchasedUpToMillion);
    }

    @Test
    public void paidCoinPackFillsTheWalletAndIsSaved() {
        payEverything();
        openStore();
        tapAt(560, 324);
        // The starting 200 plus the 2 500 pack give 2700, both before and after the restart.
        assertEquals(2700, Data.data.wallet);

        start(false);
        assertEquals(2700, Data.data.wallet);
    }
}
