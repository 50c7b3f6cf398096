/*
 * A 150 by 150 touch area that closes a dialog: on touch down it plays a click, hides the dialog
 * it was built for, then runs the optional close callback.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class CloseDialogButton extends AGGroup {

    private AbstractDialog objectToClose;
    private PerformOnClose performOnClose;

    public CloseDialogButton(AbstractDialog dialog, int x, int y, final PerformOnClose performOnClose) {
        setSize(150, 150);
        setPosition(x, y);
        this.objectToClose = dialog;
        this.performOnClose = performOnClose;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);

                // The dialog and the callback may each be null, and each step is skipped on its
                // own, so a button with neither still plays the click.
                if (objectToClose != null) {
                    objectToClose.hide();
                }
                if (performOnClose != null) {
                    performOnClose.perform();
                }
                // Returning true marks the touch as handled by this listener.
                return true;
            }
        });
    }
}
