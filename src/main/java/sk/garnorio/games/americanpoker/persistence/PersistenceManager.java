/*
 * Saves and restores game state between runs by copying fields of the shared Data.data object to
 * and from preferences through one PreferencesWrapper. Each save method writes one group of values
 * and then flushes, so that group is persisted as soon as its method returns.
 * loadAllDataAfterAppStart reads every group back, applying defaults for missing entries. It then
 * asks the already created OM display objects to redraw from the loaded data.
 */
package sk.garnorio.games.americanpoker.persistence;

import java.util.Date;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.objects.OM;

public class PersistenceManager {

    /**
     * Built when this class is first used, and building it opens the preferences store, so the
     * libGDX application must already be running by then.
     */
    private static final PreferencesWrapper pref = new PreferencesWrapper();

    public static void removeAllData() {
        pref.clear();
        pref.flush();
    }

    /**
     * Returns true until saveFirtsTimeRun has stored false, and again after removeAllData wipes
     * the store.
     */
    public static boolean isFirstTimeRunning() {
        return pref.getBoolean(PrefKeys.FIRST_RUN.getKey(), true);
    }

    public static void saveFirtsTimeRun() {
        pref.putBoolean(PrefKeys.FIRST_RUN.getKey(), false);
        pref.flush();
    }

    public static void saveAllCoins() {
        pref.putLong(PrefKeys.WALLET.getKey(), Data.data.wallet);
        pref.putLong(PrefKeys.CREDIT.getKey(), Data.data.credit);
        pref.putLong(PrefKeys.WIN.getKey(), Data.data.win);
        pref.flush();
    }

    public static void saveAllBonuses() {
        pref.putLong(PrefKeys.BONUS_CHERRY_SUM.getKey(), Data.data.bonusSum);
        pref.putInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), Data.data.bonusCount);
        pref.flush();
    }

    public static void saveAllPurchases() {
        pref.putBoolean(PrefKeys.PURCHASED_BET_MILLION.getKey(), Data.data.purchasedUpToMillion);
        pref.flush();
    }

    public static void saveAllToUserDefaults(){
        pref.putBoolean(PrefKeys.SETTINGS_SOUND.getKey(), Data.data.settingsSound);
        pref.putBoolean(PrefKeys.SETTINGS_AUTOHOLD.getKey(), Data.data.settingsAutohold);
        pref.putInteger(PrefKeys.SETTINGS_SPEED.getKey(), Data.data.settingsSpeed);
        pref.putBoolean(PrefKeys.SETTINGS_NOTIFICATIONS.getKey(), Data.data.settingsNotifications);
        pref.putBoolean(PrefKeys.WAS_RATED.getKey(), Data.data.wasRated);
        pref.putLong(PrefKeys.WIN_COUNTER.getKey(), Data.data.winCounter);
        // Stored as epoch milliseconds, so lastRewardDate must be set before this runs.
        pref.putLong(PrefKeys.LAST_REWARD_DATE.getKey(), Data.data.lastRewardDate.getTime());
        pref.putInteger(PrefKeys.FREE_COINS_TAKEN.getKey(), Data.data.freeCoinsTaken);
        pref.flush();
    }

    // ================================================================
    //
    // Load data
    //
    // ================================================================

    public static void loadAllDataAfterAppStart() {

        Data.data.wallet = pref.getLong(PrefKeys.WALLET.getKey(), 0);
        Data.data.credit = pref.getLong(PrefKeys.CREDIT.getKey(), 0);
        Data.data.win = pref.getLong(PrefKeys.WIN.getKey(), 0);
        //transfer credit and win to wallet during reload of the game
        Data.data.wallet += Data.data.credit + Data.data.win;
        Data.data.credit = 0;
        Data.data.win = 0;
        // Example: wallet 1000, credit 50 and win 200 become wallet 1250 with credit and win 0.
        // This is written back at once, so the next start adds nothing more.
        saveAllCoins();
        // The wallet and credit boxes are redrawn only after the transfer, so they show the final
        // values; the OM objects must exist before this method is called.
        OM.buttonsPanelPlay.walletBox.drawByData();
        OM.creditBox.drawByData();

        Data.data.bonusSum = pref.getLong(PrefKeys.BONUS_CHERRY_SUM.getKey(), 0);
        Data.data.bonusCount = pref.getInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), 0);
        // Clamps the stored count into 0..19 before the pair bonus box draws it, e.g. 25 becomes
        // 19 and -3 becomes 0.
        if (Data.data.bonusCount >= 20) {
            Data.data.bonusCount = 19;
        }
        if (Data.data.bonusCount < 0) {
            Data.data.bonusCount = 0;
        }
        OM.pairBonus.drawByData(); // setup content of the box

        Data.data.purchasedUpToMillion = pref.getBoolean(PrefKeys.PURCHASED_BET_MILLION.getKey(), false);

        // First-run defaults: sound, autohold and notifications on, speed 1, not rated.
        Data.data.settingsSound = pref.getBoolean(PrefKeys.SETTINGS_SOUND.getKey(), true);
        Data.data.settingsAutohold = pref.getBoolean(PrefKeys.SETTINGS_AUTOHOLD.getKey(), true);
        Data.data.settingsSpeed = pref.getInteger(PrefKeys.SETTINGS_SPEED.getKey(), 1);
        Data.data.settingsNotifications = pref.getBoolean(PrefKeys.SETTINGS_NOTIFICATIONS.getKey(), true);
        Data.data.wasRated = pref.getBoolean(PrefKeys.WAS_RATED.getKey(), false);
        Data.data.winCounter = pref.getLong(PrefKeys.WIN_COUNTER.getKey(), 0);
        // With no saved date the current time is used, so lastRewardDate starts at the moment of
        // the first load.
        long dateTime = pref.getLong(PrefKeys.LAST_REWARD_DATE.getKey(), new Date().getTime());
        Data.data.lastRewardDate = new Date(dateTime);
        Data.data.freeCoinsTaken = pref.getInteger(PrefKeys.FREE_COINS_TAKEN.getKey(), 0);
        OM.dialogSettings.drawByData();
        OM.freeCoins.drawByData();
    }

}
