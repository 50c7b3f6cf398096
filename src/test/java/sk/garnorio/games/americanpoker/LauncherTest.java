/*
 * Checks the Android side of the game started by the harness. This covers the services the
 * launcher hands to G, the bound service, and the free coins alarm that pause sets and resume
 * cancels. It also covers the notification that alarm posts, the store and web rate links, and how
 * activity results are passed on. A few tests drive game objects directly, such as the title stars
 * and the rate dialog, rather than touching controls.
 */
package sk.garnorio.games.americanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.iap.utils.IabHelper;
import sk.garnorio.games.americanpoker.notify.NotifyService;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.utils.G;

public class LauncherTest extends GameHarness {

    @Test
    public void startHandsTheServicesOverAndShowsTheFirstRun() {
        assertTrue(launcher.game.manager.isFinished());
        assertNotNull(G.networkUtils);
        assertNotNull(G.purchaseManager);
        assertNotNull(G.notification);
        assertNotNull(G.rateGameUtils);
        // At least one service connection is bound once the launcher has been set up.
        assertFalse(shadowOf(launcher.getApplication()).getBoundServiceConnections().isEmpty());

        // A first run after cleared data gives 200 coins and shows the welcome dialog, which the
        // tap on its strip closes.
        assertEquals(200, Data.data.wallet);
        assertTrue(OM.dialogWelcome.isVisible());
        tapAt(375, 230);
        assertFalse(OM.dialogWelcome.isVisible());
    }

    @Test
    public void titleStarsFadeAwayAndStopWhenAsked() {
        OM.titleStars.startAnimation();
        assertEquals(1, OM.titleStars.getActions().size);
        // Runs two minutes of steps at 1/60 s each. The stars fade and are removed as they go, so
        // fewer than 20 remain. After stopAnimation, five more seconds remove them all.
        for (int i = 0; i < 120 * 60; i++)
            OM.titleStars.act(1 / 60f);
        assertTrue(OM.titleStars.getChildren().size < 20);

        OM.titleStars.stopAnimation();
        for (int i = 0; i < 5 * 60; i++)
            OM.titleStars.act(1 / 60f);
        assertEquals(0, OM.titleStars.getChildren().size);
    }

    @Test
    public void pauseSchedulesTheFreeCoinsReminderAndResumeCancelsIt() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE));
        launcher.game.pause();

        // The alarm is due one free coins interval after the last reward date, and the trigger may
        // differ from that sum by up to 1.5 seconds.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long due = Data.data.lastRewardDate.getTime() + Data.data.freeCoinsIntervalInMillis;
        assertEquals(due, alarm.getTriggerAtMs(), 1500);

        // The alarm's pending intent holds the intent it would fire. Starting NotifyService with
        // it posts the notification checked below, whose auto-cancel flag removes it when touched.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildService(NotifyService.class, fired).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Let's play American Poker", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("We have free coins for you!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_stat_notify_icon, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // resume has to cancel the pending alarm, so none is left scheduled.
        launcher.game.resume();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void withNotificationsOffPauseSchedulesNothing() {
        // With the notifications setting off, pause schedules no alarm at all.
        Data.data.settingsNotifications = false;
        launcher.game.pause();
        assertNull(shadowOf((AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() {
        // Activity checks are off by default in Robolectric, so the market link is started as it
        // is and is the next started activity.
        G.rateGameUtils.showRateGame();
        assertEquals(Uri.parse("market://details?id=sk.garnorio.games.americanpoker"),
                shadowOf(launcher).getNextStartedActivity().getData());

        // Only a browser is registered, and only for the web link. With activity checks on, the
        // market intent finds no activity and throws ActivityNotFoundException, so RateGameUtils
        // falls back to this web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sk.garnorio.games.americanpoker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(launcher.getApplication()).checkActivities(true);
        G.rateGameUtils.showRateGame();
        assertEquals(web.getData(), shadowOf(launcher).getNextStartedActivity().getData());
    }

    @Test
    public void rateFromTheGameSavesTheRatingWhenOnlineAndAsksForTheNetworkOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current online network info is kept so the second half of the test can restore it.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, rating shows the two-line network toast and leaves the rate dialog open.
        OM.dialogRate.show();
        GameActions.rateGame();
        assertEquals(Arrays.asList("Check your network settings", "and rate game later."), toastLines());
        assertTrue(OM.dialogRate.isVisible());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Online, rating hides the dialog within 0.3 s of frames, marks the game as rated and
        // starts an activity.
        GameActions.rateGame();
        run(0.3f);
        assertFalse(OM.dialogRate.isVisible());
        assertTrue(Data.data.wasRated);
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void activityResultsTheBillingHelperDoesNotClaimArePassedOn() {
        final int[] passed = {0};
        // The listener counts the results passed on to it. The default helper does not claim
        // request code 1, so the count becomes 1.
        launcher.addAndroidEventListener((requestCode, resultCode, data) -> passed[0]++);
        launcher.onActivityResult(1, 0, null);
        assertEquals(1, passed[0]);

        // A helper that claims every result stops it there, so the count stays at 1.
        launcher.purchaseManager.mHelper = new IabHelper(launcher, null) {
            @Override
            public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
                return true;
            }
        };
        launcher.onActivityResult(1, 0, null);
        assertEquals(1, passed[0]);
    }
}
