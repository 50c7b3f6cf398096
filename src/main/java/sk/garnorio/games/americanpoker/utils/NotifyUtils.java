/*
 * Schedules the free-coins notification through G.notification. Pending notifications are always
 * cancelled first, and a new one is scheduled only while the notifications setting is on.
 */
package sk.garnorio.games.americanpoker.utils;

import sk.garnorio.games.americanpoker.data.Data;

public class NotifyUtils {

    public static void addNotifyAboutFreeCoins(int fireIntervalSeconds) {
        cancelAll();
        if (Data.data.settingsNotifications) {
            G.notification.notifyAboutFreeCoins(fireIntervalSeconds);
        }
    }

    public static void cancelAll() {
        G.notification.cancelAll();
    }
}
