/*
 * Welcome screen whose only control is a 400 by 100 close button, centered horizontally at y 180.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.C;

public class WelcomeDialog extends AbstractDialog {

    public WelcomeDialog() {
        super(Asset.gfx_dialog_welcome);

        // The button is built at 0, 0 and then resized. Its position is set after setSize, so
        // centering uses the 400 width: x = (C.GAME_WIDTH - 400) / 2.
        CloseDialogButton close = getCloseButton(0, 0);
        close.setSize(400, 100);
        close.setPosition((C.GAME_WIDTH - close.getWidth()) / 2, 180);
        addActor(close);
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }
}
