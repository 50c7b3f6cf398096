/*
 * Settings row that flips Data.data.settingsSound, plays a click, redraws OM.dialogSettings
 * through drawByData, and then sets AudioPlayer to normal volume or to mute to match the new flag.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.AudioPlayer;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class SettingsButtonSound extends DialogButton{

    public SettingsButtonSound(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        // The flag is flipped before anything else, so the redraw and the volume choice below both
        // see the new value.
        Data.data.settingsSound = !Data.data.settingsSound;
        SoundPlayer.play(Asset.mfx_click);
        OM.dialogSettings.drawByData();
        if(Data.data.settingsSound){
            AudioPlayer.setVolumeNormal();
        }
        else{
            AudioPlayer.setVolumeMute();
        }
    }
}
