/*
 * Settings panel with four indicator sprites (sound, autohold, speed, notifications), the four
 * matching toggle rows, a rate row and a close button. Each toggle row changes Data.data and then
 * calls back into drawByData, which sets every sprite's texture from the current values. The close
 * button's callback calls PersistenceManager.saveAllToUserDefaults, so it runs only when the
 * dialog is closed through that button.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;

public class SettingsDialog extends AbstractDialog {

    /**
     * drawByData at the end of the constructor replaces these starting textures with ones matching
     * Data.data.
     */
    private AGSprite spriteSound = new AGSprite(Asset.gfx_settings_on);
    private AGSprite spriteAutohold = new AGSprite(Asset.gfx_settings_on);
    private AGSprite spriteSpeed = new AGSprite(Asset.gfx_settings_normal);
    private AGSprite spriteNotifi = new AGSprite(Asset.gfx_settings_off);

    /**
     * Rows at x 50 are 100 tall and stacked 100 apart from 958 down to 658, so they tile without
     * overlap; each indicator's anchor sits 33 above its row's bottom (991 against 958).
     */
    private DialogButton buttonSound = new SettingsButtonSound(50, 958);
    private DialogButton buttonAutohold = new SettingsButtonAutohold(50, 858);
    private DialogButton buttonSpeed = new SettingsButtonSpeed(50, 758);
    private DialogButton buttonNotifi = new SettingsButtonNotifi(50, 658);
    private DialogButton buttonRate = new DialogButtonRate(50, 527);


    public SettingsDialog() {
        super(Asset.gfx_dialog_settings);

        addActor(getCloseButton(575, 1060));

        // Anchoring at the bottom-right corner keeps the sprite's right edge at x 670 whatever its
        // width. The same point and anchor are stored with saveOriginalPosition, and drawByData
        // calls setPositionAsOriginal after each texture change.
        spriteSound.setPosition(670, 991, Align.bottomRight);
        spriteSound.saveOriginalPosition(670, 991, Align.bottomRight);
        addActor(spriteSound);

        spriteAutohold.setPosition(670, 891, Align.bottomRight);
        spriteAutohold.saveOriginalPosition(670, 891, Align.bottomRight);
        addActor(spriteAutohold);

        spriteSpeed.setPosition(670, 791, Align.bottomRight);
        spriteSpeed.saveOriginalPosition(670, 791, Align.bottomRight);
        addActor(spriteSpeed);

        spriteNotifi.setPosition(670, 691, Align.bottomRight);
        spriteNotifi.saveOriginalPosition(670, 691, Align.bottomRight);
        addActor(spriteNotifi);


        // The rows are added after the sprites, so they sit above them in draw and hit order and
        // receive touches that land over the indicators.
        addActor(buttonSound);
        addActor(buttonAutohold);
        addActor(buttonSpeed);
        addActor(buttonNotifi);

        addActor(buttonRate);

        // Syncs the indicators with the current Data.data values before the first show.
        drawByData();
    }

    /* Override functions */
    @Override
    protected PerformOnClose getPerformOnClose() {
        // A new callback is built on each call; getCloseButton calls this once, from the
        // constructor.
        return new PerformOnClose() {
            @Override
            public void perform() {
                PersistenceManager.saveAllToUserDefaults();
            }
        };
    }

    /**
     * For each indicator, sets the texture from Data.data and re-applies the saved bottom-right
     * position. Speed 0 selects slow, 1 normal and 2 fast; any other value leaves the speed sprite
     * as it was.
     */
    public void drawByData() {
        if (Data.data.settingsSound) {
            spriteSound.setTexture(Asset.gfx_settings_on);
            spriteSound.setPositionAsOriginal();
        } else {
            spriteSound.setTexture(Asset.gfx_settings_off);
            spriteSound.setPositionAsOriginal();
        }

        if (Data.data.settingsAutohold) {
            spriteAutohold.setTexture(Asset.gfx_settings_on);
            spriteAutohold.setPositionAsOriginal();
        } else {
            spriteAutohold.setTexture(Asset.gfx_settings_off);
            spriteAutohold.setPositionAsOriginal();
        }

        if (Data.data.settingsSpeed == 0) {
            spriteSpeed.setTexture(Asset.gfx_settings_slow);
            spriteSpeed.setPositionAsOriginal();
        } else if (Data.data.settingsSpeed == 1) {
            spriteSpeed.setTexture(Asset.gfx_settings_normal);
            spriteSpeed.setPositionAsOriginal();
        } else if (Data.data.settingsSpeed == 2) {
            spriteSpeed.setTexture(Asset.gfx_settings_fast);
            spriteSpeed.setPositionAsOriginal();
        }

        if (Data.data.settingsNotifications) {
            spriteNotifi.setTexture(Asset.gfx_settings_on);
            spriteNotifi.setPositionAsOriginal();
        } else {
            spriteNotifi.setTexture(Asset.gfx_settings_off);
            spriteNotifi.setPositionAsOriginal();
        }
    }
}
