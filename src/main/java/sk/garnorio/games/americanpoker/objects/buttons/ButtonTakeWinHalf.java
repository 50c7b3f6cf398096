/*
 * Gamble-panel button that, when touched in the GAMBLE state while isNormalState() holds, plays
 * the button sound, turns every gamble button off, shows itself pressed and starts
 * GameActions.runTakeWinActionHalf.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonTakeWinHalf extends AbstractButton
{
    public ButtonTakeWinHalf()
    {
        super(Asset.gfx_btn_take_half, Asset.gfx_btn_take_half_off, Asset.gfx_btn_take_half_down, null);
    }

    @Override
    protected boolean touchDownEvent(float x, float y)
    {
        if (isNormalState() && Data.data.gameState == GameState.GAMBLE)
        {
            SoundPlayer.play(Asset.mfx_button);

            // allToOff also turns this button off, so DOWN has to be set after it for this one to
            // show as pressed.
            OM.buttonsPanelGamble.allToOff();
            setState(ButtonState.DOWN);

            GameActions.runTakeWinActionHalf();
        }
        return true;
    }

    @Override
    protected boolean autoStartGlow()
    {
        return false;
    }
}
