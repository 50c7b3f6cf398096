package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.dialogs.AbstractDialog;

/**
 * 150x150 corner touch area, labelled STORE, that opens the store dialog.
 */
public class ButtonStore extends ButtonSettings {

    public ButtonStore(int x, int y) {
        super(x, y, "STORE");
    }

    @Override
    protected AbstractDialog getDialog() {
        return OM.dialogStore;
    }
}
