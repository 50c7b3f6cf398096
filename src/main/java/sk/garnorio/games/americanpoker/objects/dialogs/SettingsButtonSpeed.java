/*
 * Settings row that plays a click, advances Data.data.settingsSpeed through 0, 1, 2 and back to 0,
 * then has OM.dialogSettings redraw.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class SettingsButtonSpeed extends DialogButton{

    public SettingsButtonSpeed(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        SoundPlayer.play(Asset.mfx_click);
        // The modulo wraps the value around: 2 becomes (2+1)%3 = 0, and an out-of-range stored
        // value such as 5 also becomes 0.
        Data.data.settingsSpeed = (Data.data.settingsSpeed + 1) % 3;
        OM.dialogSettings.drawByData();
    }
}
