/*
 * Builds a square touch area with its word centred on it. A touch plays the click sound and shows
 * whatever dialog getDialog returns, so a subclass can reuse the same layout and label for another
 * dialog by overriding that one method.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.dialogs.AbstractDialog;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

/**
 * 150x150 corner touch area, labelled with its word, that opens the settings dialog.
 */
public class ButtonSettings extends AGGroup {

    public ButtonSettings(int x, int y) {
        this(x, y, "SETTINGS");
    }

    /**
     * The size is set before the label is placed, so getWidth and getHeight already give 150 and
     * the label lands at 75, 75, the centre.
     */
    protected ButtonSettings(int x, int y, String word) {
        setSize(150, 150);
        setPosition(x, y);

        BitmapText label = BitmapText.builder.getInfoText(word);
        label.setPosition(getWidth() / 2, getHeight() / 2);
        addActor(label);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);
                // Looked up on touch, since OM creates the dialogs after the buttons.
                getDialog().show();
                // Returning true claims the touch for this listener, so the rest of the gesture is
                // routed here.
                return true;
            }
        });
    }

    protected AbstractDialog getDialog() {
        return OM.dialogSettings;
    }
}
