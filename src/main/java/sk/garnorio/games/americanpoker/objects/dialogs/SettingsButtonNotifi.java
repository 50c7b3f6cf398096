/*
 * Settings row that plays a click, flips Data.data.settingsNotifications and has OM.dialogSettings
 * redraw through drawByData. Nothing here persists the flag; SettingsDialog's close callback calls
 * PersistenceManager.saveAllToUserDefaults.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class SettingsButtonNotifi extends DialogButton{

    public SettingsButtonNotifi(int x, int y) {
        super(x, y);
    }

    @Override
    public  void touchDownEvent(){
        SoundPlayer.play(Asset.mfx_click);
        Data.data.settingsNotifications = !Data.data.settingsNotifications;
        OM.dialogSettings.drawByData();
    }
}
