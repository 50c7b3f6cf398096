/*
 * Schedules a free-coins reminder by turning a delay in seconds into an absolute Calendar time and
 * passing it to ScheduleClient. Cancelling goes straight to the system AlarmManager, using the
 * PendingIntent last stored in PendingIntentHolder.
 */
package sk.garnorio.games.americanpoker.notify;

import android.app.AlarmManager;
import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import sk.garnorio.games.americanpoker.Log;

public class AndroidNotify extends NotificationHandler{

    private ScheduleClient scheduleClient;
    private AlarmManager alarmManager;
    DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");


    public AndroidNotify(ScheduleClient scheduleClient) {
        this.scheduleClient = scheduleClient;
        alarmManager = (AlarmManager)scheduleClient.mContext.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void notifyAboutFreeCoins(int afterSeconds) {
        // Example: afterSeconds 3600 at 10:00:00 gives 11:00:00, and Calendar.add rolls over into
        // the next day when needed.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, afterSeconds);
        scheduleClient.setAlarmForNotification(calendar);

        String d = "Notification set for: "+dateFormat.format(calendar.getTime());
        Log.debug(d);
    }

    public void cancelAll(){
        // Only the alarm whose PendingIntent is stored in the holder can be cancelled; when
        // nothing is stored, only the log line runs.
        if (PendingIntentHolder.pendingIntent != null)
            alarmManager.cancel(PendingIntentHolder.pendingIntent);

        Log.debug("All notifications was canceled");
    }


}
