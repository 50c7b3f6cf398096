/*
 * Groups the four gamble buttons in a full-width panel 427 pixels tall: high at the top right, low
 * at the top left, half at the bottom left and all at the bottom right, with y measured up from
 * the panel's bottom edge. The panel is built hidden, and each allTo method puts all four buttons
 * into one shared state.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.utils.C;

public class ButtonsPanelGamble extends AGGroup
{
    // buttons
    public ButtonHigh high = new ButtonHigh();
    public ButtonLow low = new ButtonLow();
    public ButtonTakeWinHalf half = new ButtonTakeWinHalf();
    public ButtonTakeWinAll all = new ButtonTakeWinAll();

    public ButtonsPanelGamble(int x, int y)
    {
        setSize(C.GAME_WIDTH, 427);
        setPosition(x, y);

        // The top row sits flush with the panel's top edge because each button's own height is
        // subtracted from the panel height.
        high.setPosition(getWidth() - high.getWidth(), getHeight() - high.getHeight());
        addActor(high);

        low.setPosition(0, getHeight() - low.getHeight());
        addActor(low);

        half.setPosition(0, 0);
        addActor(half);

        all.setPosition(getWidth() - all.getWidth(), 0);
        addActor(all);

        invisible();
    }

    public void allToNormal()
    {
        high.setState(ButtonState.NORMAL);
        low.setState(ButtonState.NORMAL);
        half.setState(ButtonState.NORMAL);
        all.setState(ButtonState.NORMAL);
    }

    public void allToOff()
    {
        high.setState(ButtonState.OFF);
        low.setState(ButtonState.OFF);
        half.setState(ButtonState.OFF);
        all.setState(ButtonState.OFF);
    }

    public void allToFreez()
    {
        high.setState(ButtonState.FREEZ);
        low.setState(ButtonState.FREEZ);
        half.setState(ButtonState.FREEZ);
        all.setState(ButtonState.FREEZ);
    }
}
