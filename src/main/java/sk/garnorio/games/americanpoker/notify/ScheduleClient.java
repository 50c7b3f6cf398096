package sk.garnorio.games.americanpoker.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Calendar;

/**
 * Binds NotifyService for the activity and schedules the free coins alarm on its context.
 */
public class ScheduleClient {

    Context mContext;
    private boolean mIsBound = false;

    // The binding keeps NotifyService alive while the activity is in view; nothing is called on it.
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    public ScheduleClient(Context context) {
        mContext = context;
    }

    public void doBindService() {
        mContext.bindService(new Intent(mContext, NotifyService.class), mConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    public void setAlarmForNotification(Calendar c) {
        new AlarmTask(mContext, c).run();
    }

    public void doUnbindService() {
        if (mIsBound) {
            mContext.unbindService(mConnection);
            mIsBound = false;
        }
    }
}
