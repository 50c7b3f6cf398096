package sk.garnorio.games.americanpoker.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.enums.Asset;

/**
 * Rating prompt holding a close button and one rate row that ignores touches for the first second
 * after each show.
 */
public class RateDialog extends AbstractDialog {

    private DialogButtonRate buttonRate = new DialogButtonRate(50, 544);

    public RateDialog() {
        super(Asset.gfx_dialog_rate);

        addActor(getCloseButton(575, 824));
        addActor(buttonRate);
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

    @Override
    public boolean show() {
        boolean visible = super.show();
        // The rate row is disabled on every show. An action re-enables it one second later, but
        // only when super.show() returned true, so the row cannot be tapped during the first
        // second the dialog is up.
        buttonRate.disable();
        if (visible) {
            addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                    buttonRate.enable();
                }
            })));
        }
        return visible;
    }
}
