package sk.garnorio.games.americanpoker.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Runnable that schedules one NotifyService start at the given calendar time; run() both schedules
 * it and records the PendingIntent for later cancelling.
 */
public class AlarmTask implements Runnable {
    // The date selected for the alarm
    private final Calendar date;
    // The android system alarm manager
    private final AlarmManager am;
    // Your context to retrieve the alarm manager from
    private final Context context;

    public AlarmTask(Context context, Calendar date) {
        this.context = context;
        this.am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.date = date;
    }

    @Override
    public void run() {
        // Request to start our service when the alarm date is upon us
        // We don't start an activity as we just want to pop up a notification into the system bar not a full activity
        Intent intent = new Intent(context, NotifyService.class);
        // NotifyService only shows the notification when this extra is true; without it the
        // started service does nothing visible.
        intent.putExtra(NotifyService.INTENT_NOTIFY, true);

        // Request code 0 and no flags, so every run targets the same service intent; storing it in
        // PendingIntentHolder lets cancelAll reach the latest one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        PendingIntentHolder.pendingIntent = pendingIntent;

        // Sets an alarm - note this alarm will be lost if the phone is turned off and on again
        am.set(AlarmManager.RTC, date.getTimeInMillis(), pendingIntent);
    }
}
