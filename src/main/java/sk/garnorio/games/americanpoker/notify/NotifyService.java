/*
 * Android Service started by the alarm's PendingIntent; it posts the free-coins notification and
 * then stops itself. onCreate caches the NotificationManager, and onStartCommand, showNotification
 * and cancelAll all rely on it. A start intent shows the notification only when it carries the
 * INTENT_NOTIFY boolean set to true. Bound clients can also reach the instance through
 * ServiceBinder.
 */
package sk.garnorio.games.americanpoker.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import sk.garnorio.games.americanpoker.AndroidLauncher;
import sk.garnorio.games.americanpoker.R;

public class NotifyService extends Service {

    /**
     * Key of the boolean extra that the alarm intent sets to true so that a start shows the
     * notification.
     */
    public static final String INTENT_NOTIFY = "sk.garnorio.games.americanpoker.service.INTENT_NOTIFY";


    private NotificationManager mNM;

    // Unique Identification Number for the Notification.
    private static final int NOTIFICATION = 454848305;

    /**
     * Class for clients to access.
     */
    public class ServiceBinder extends Binder {
        /**
         * Lets a bound client in the same process call methods such as cancelAll directly on the
         * running service.
         */
        NotifyService getService() {
            return NotifyService.this;
        }
    }

    @Override
    public void onCreate() {
        Log.i("NotifyService", "onCreate()");
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        
        // A missing extra reads as false, so a start without it posts nothing.
        boolean isNotify = intent.getBooleanExtra(INTENT_NOTIFY, false);

        if (isNotify)
            showNotification();

        // The service is not restarted by the system once it has been killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    // This is the object that receives interactions from clients.
    private final IBinder mBinder = new ServiceBinder();

    /**
     * Show the free coins notification and stop this service.
     */
    @SuppressWarnings("deprecation")
	private void showNotification() {
        // Below Jelly Bean no notification is built, but the stopSelf call after this block still
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Tapping the notification opens AndroidLauncher.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, AndroidLauncher.class),
                    Intent.FLAG_ACTIVITY_NEW_TASK);

            CharSequence text = "We have free coins for you!";
            CharSequence contentTitle = "Let's play American Poker";
            int icon = R.drawable.ic_stat_notify_icon;

            // When this notification should occur.
            long when = System.currentTimeMillis();

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification.Builder mBuilder =
                    new Notification.Builder(this);

            mBuilder.setSmallIcon(icon);
            mBuilder.setContentTitle(contentTitle);
            mBuilder.setContentText(text);
            mBuilder.setWhen(when);
            mBuilder.setContentIntent(contentIntent);

            mBuilder.setSound(soundUri);

            Notification note = mBuilder.build();

            // Auto-cancel removes the notification from the bar once the user taps it.
            note.flags |= Notification.FLAG_AUTO_CANCEL;

            // Send the notification.
            mNM.notify(NOTIFICATION, note);
        }

        stopSelf();
    }

    /**
     * Removes every notification this app has posted; mNM is only set after onCreate has run.
     */
    public void cancelAll(){
        mNM.cancelAll();
    }
}
