/*
 * Dialog row whose touch calls GameActions.rateGame; both RateDialog and SettingsDialog place one.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.actions.GameActions;

public class DialogButtonRate extends DialogButton{

    public DialogButtonRate(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent(){
        GameActions.rateGame();
    }
}
