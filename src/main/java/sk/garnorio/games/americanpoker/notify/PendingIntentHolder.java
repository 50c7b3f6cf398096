package sk.garnorio.games.americanpoker.notify;

import android.app.PendingIntent;

// Keeps the last scheduled alarm intent so that it can be cancelled later
public class PendingIntentHolder {

    /**
     * Overwritten by each AlarmTask.run, so only the latest alarm intent is held; it is null until
     * the first alarm is scheduled in this process.
     */
    public static PendingIntent pendingIntent;

}
