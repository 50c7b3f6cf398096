/*
 * Shows queued on-screen messages one at a time. show drops toasts with no lines or more than
 * four, ignores duplicates of the toast on screen or already waiting, and queues the rest. If
 * nothing is showing, it then starts showNextToast. Each displayed toast builds a background and
 * labels in OM.toastHolder and plays a sound chosen by severity. After its delay and fade it calls
 * showNextToast again, so the chain runs until the queue is empty and the holder is hidden. The
 * Toast constants are the messages callers pass in.
 */
package sk.garnorio.games.americanpoker.utils;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import sk.garnorio.games.americanpoker.Log;
import sk.garnorio.games.americanpoker.data.Toast;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ToastSeverity;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ToastUtils {

    /**
     * MARGIN_TOP is the gap from the top of the background to the first line, and LINE_SIZE is the
     * vertical step between lines.
     */
    private static final int MARGIN_TOP = 60;
    private static final int LINE_SIZE = 40;

    public static final Toast PENDING_PURCHASE = new Toast(ToastSeverity.WARN,"You have pending purchase!","Check your network settings.");

    public static final Toast CHECK_NETWORK_RATE_LATER = new Toast(ToastSeverity.WARN,"Check your network settings","and rate game later.");
    public static final Toast CHECK_NETWORK_PURCHASE_LATER = new Toast(ToastSeverity.WARN,"Check your network settings","and purchase later.");
    public static final Toast CHECK_NETWORK_RESTORE_LATER = new Toast(ToastSeverity.WARN,"Check your network settings","and restore purchases later.");

    public static final Toast PRODUCT_NOT_LOADED = new Toast(ToastSeverity.WARN,"Products not loaded.","Please try again in 5 seconds.");
    public static final Toast ERROR_WITH_DETAILS = new Toast(ToastSeverity.WARN,"ERROR","Details: ");

    public static final Toast PURCHASE_FAILED = new Toast(ToastSeverity.WARN,"Purchase failed.");
    public static final Toast RESTORE_PURCHASES_FAILED = new Toast(ToastSeverity.WARN,"Restore of purchases failed.");
    public static final Toast RESTORE_NOT_FOUND = new Toast(ToastSeverity.WARN,"You have no purchased items.");


    public static final Toast PURCHASE_CANCELLED_BECAUSE_ANOTHER = new Toast(ToastSeverity.WARN,"Purchase cancelled,",
            "because another purchase is in progress.",
            "Please wait about 10 seconds,",
            "and then restart the application.");

    public static final Toast PURCHASES_NOT_ENABLED = new Toast(ToastSeverity.WARN,"In-App Purchases Not Enabled.");
    public static final Toast ERROR_WHILE_CONSUME = new Toast(ToastSeverity.WARN,"Error in purchase process.",
            "Please, restart the application.");

    public static final Toast ENABLE_SYSTEM_NOTIFICATIONS = new Toast(ToastSeverity.WARN,"Please, disable notifications","in the game settings, or enable","notifications in the system settings","for American Poker.");

    public static final Toast COINS_FOR_RATE = new Toast(ToastSeverity.INFO,"Thank you for rating.","100 coins were added to the wallet.");
    public static final Toast FREE_COINS = new Toast(ToastSeverity.INFO,"Free coins available!");

    /**
     * True from the start of a chain until showNextToast finds the queue empty. It stops show from
     * starting a second chain.
     */
    private static boolean toastIsVisible = false;
    /**
     * Seconds on screen, indexed by line count minus one: 1 line waits 4 s and 4 lines wait 13 s
     * before the 0.33 s fade.
     */
    private static final int[] durations = new int[] {4,7,10,13};
    /**
     * Capacity 5. offer returns false when the queue is full, so a sixth pending toast is dropped
     * without notice.
     */
    private static Queue<Toast> queue = new ArrayBlockingQueue<Toast>(5);
    /**
     * Set when a toast is polled and cleared before the next one is taken. show compares against
     * it to ignore duplicates.
     */
    private static Toast currentDisplayedToast;

    public static void show(Toast toast) {
        // Only 1 to 4 lines are accepted, which matches the four entries of durations and the
        // sprite lookup by line count.
        if (toast.text.isEmpty() || toast.text.size() > 4) {
            return; // ignore, as warning
        }
        if (currentDisplayedToast != null && currentDisplayedToast.equals(toast)) {
            Log.debug("Duplicity toast - ignored");
            return;
        }

        for (Toast t : queue) {
            if (t.equals(toast)) {
                Log.debug("Duplicity toast - ignored");
                return;
            }
        }

        queue.offer(toast);

        if (!toastIsVisible) {
            toastIsVisible = true;
            showNextToast();
        }
    }

    private static void showNextToast() {
        // Reached at the end of a chain: the method clears the flag, hides the holder and removes
        // all toast actors.
        if (queue.isEmpty()) {
            toastIsVisible = false;
            OM.toastHolder.invisible();
            OM.toastHolder.clearChildren();
            return;
        }

        toastIsVisible = true;
        currentDisplayedToast = queue.poll();
        // Line count minus one picks the delay, for example 2 lines gives 7 seconds.
        float dur = durations[currentDisplayedToast.text.size()-1];

        AGGroup bgWrap = new AGGroup();
        // The info background sized for this line count is created first and replaced by the
        // warning one for WARN toasts.
        AGSprite bg = new AGSprite(Asset.gfxToastInfo.get(currentDisplayedToast.text.size()));
        if (currentDisplayedToast.severity == ToastSeverity.WARN) {
            bg = new AGSprite(Asset.gfxToastWarn.get(currentDisplayedToast.text.size()));
        }
        bgWrap.setSize(bg.getWidth(),bg.getHeight());
        // Taller toasts sit lower, at y = 830 - lines*20. For example, 3 lines gives 770.
        bgWrap.setPosition(0,830 - currentDisplayedToast.text.size() * 20);

        bgWrap.addActor(bg);

        OM.toastHolder.addActor(bgWrap);

        for (int i = 0; i < currentDisplayedToast.text.size(); i++) {
            BitmapText label = BitmapText.builder.getToastInfo(currentDisplayedToast.text.get(i));
            if (currentDisplayedToast.severity == ToastSeverity.WARN) {
                label = BitmapText.builder.getToastWarn(currentDisplayedToast.text.get(i));
            }
            // Lines are laid out downward from the top of the background. Line i sits at
            // background height - 60 - 40*i and at half the background's width.
            label.setPosition(bg.getWidth()/2, bg.getHeight() - MARGIN_TOP - i * LINE_SIZE);
            bgWrap.addActor(label);
        }

        if (currentDisplayedToast.severity == ToastSeverity.WARN) {
            SoundPlayer.play(Asset.mfx_toast_warn);
        } else {
            SoundPlayer.play(Asset.mfx_toast_info);
        }

        Action wait = Actions.delay(dur);
        Action hide = Actions.fadeOut(0.33f);
        Action showNext = Actions.run(new Runnable() {
            @Override
            public void run() {

                // Cleared before recursing, so a toast equal to the one just finished is accepted
                // again by show.
                currentDisplayedToast = null;
                showNextToast();
            }
        });

        OM.toastHolder.visible();
        // Delay, fade and the next call run in order as actions on bgWrap, so they advance through
        // bgWrap's act updates.
        bgWrap.addAction(Actions.sequence(wait,hide,showNext));
    }
}
