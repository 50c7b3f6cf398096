/*
 * Draws a single centred status line in a fixed font and colour, starting on the insert-coins
 * prompt. show replaces the text and can start an endless blinking cycle. Each call first clears
 * actions and restores the normal colour, so blinking from a previous message never carries over
 * to the next.
 */
package sk.garnorio.games.americanpoker.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.Colors;

public class InfoText extends BitmapText {
    public static final String TEXT_INSERT_COINS = "Insert coins please (hit INSERT COINS button)";
    public static final String TEXT_WIN = "You win ";
    public static final String TEXT_PRESS_DEAL_OR_BET = "Set bet and hit DEAL button";
    public static final String TEXT_PRESS_DRAW = "Hit DRAW button";
    public static final String TEXT_DEALING_CARDS_1 = "Dealing cards";
    public static final String TEXT_DEALING_CARDS_2 = "Draw left cards";
    public static final String TEXT_HOLD_OR_DEAL = "You can hold the best cards, or deal new.";
    public static final String TEXT_GAMBLE = "Guess if hidden card is high or low, or take win.";
    public static final String TEXT_GUESS_WRONG = "Wrong guess, it is unlucky.";
    public static final String TEXT_GUESS_RIGHT = "Right guess! You've doubled your win!";
    public static final String TEXT_GUESS_RIGHT_5_TIMES = "You are super lucky! 5 right guesses!";
    public static final String TEXT_WIN_BONUS_CHERRY = "You get cherry bonus!";
    public static final String TEXT_WIN_BONUS_POKER = "You get poker bonus!";
    public static final String TEXT_SHUFFLING = "Shuffling of card deck";
    public static final String TEXT_BONUS = "Bonus for high pair!";
    public static final String TEXT_AUTOHOLDING = "Autohold";


    public InfoText(int x, int y) {
        super(Asset.fnt_passion_35, Colors.TEXT_INFO_NORMAL, Align.center);
        setPosition(x, y);
        setText(InfoText.TEXT_INSERT_COINS);
    }

    public void show(String text) {
        show(text, false);
    }

    public void show(String text, boolean blinking) {
        // Stopping first matters: otherwise the previous loop's colour actions would keep running
        // on the new text.
        stopBlinking();
        setText(text);

        // With blinking false the text stays in the normal colour set by stopBlinking.
        if (blinking) startBlinking();
    }

    private void startBlinking() {
        Action normalColor = Actions.color(Colors.TEXT_INFO_NORMAL);
        Action blink = Actions.color(Colors.TEXT_INFO_BLINK);
        // Separate actions are needed because one action instance cannot sit twice in the same
        // sequence.
        Action blink2 = Actions.color(Colors.TEXT_INFO_BLINK);
        Action blinkDur = Actions.delay(0.2f);
        Action blinkDur2 = Actions.delay(0.2f);
        Action toNormalFast = Actions.color(Colors.TEXT_INFO_NORMAL, 0.3f);
        Action toNormalSlow = Actions.color(Colors.TEXT_INFO_NORMAL, 1.5f);
        // The long pause comes right after the colour reset, so each cycle starts with 4.5 s of
        // steady text before any blink.
        Action pause = Actions.delay(4.5f);

        // One cycle lasts 6.7 s. The steps are an instant normal colour, a 4.5 s pause, an instant
        // blink colour held 0.2 s, a 0.3 s fade back, a second blink held 0.2 s and a 1.5 s fade
        // back, after which forever repeats it.
        Action seq = Actions.sequence(
                normalColor,
                pause,

                blink,
                blinkDur,
                toNormalFast,
                blink2,
                blinkDur2,
                toNormalSlow
        );

        addAction(Actions.forever(seq));
    }

    private void stopBlinking() {
        // Removes every action on this label, then sets the normal colour directly, since a
        // cleared colour fade may have stopped partway.
        clearActions();
        setColor(Colors.TEXT_INFO_NORMAL);
    }
}
