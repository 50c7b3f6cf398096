package sk.garnorio.games.americanpoker.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import sk.garnorio.games.americanpoker.utils.AbstractRateGameUtils;

/**
 * Opens the game's page in the store app, or on the web where no app takes market links.
 */
public class RateGameUtils extends AbstractRateGameUtils {

    private final Activity activity;

    public RateGameUtils(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showRateGame() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
        }
    }
}
