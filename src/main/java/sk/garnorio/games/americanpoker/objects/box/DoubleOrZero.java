/*
 * Shows a gamble box with three right-aligned amounts, double at the top, current win in the
 * middle and zero at the bottom, plus one background sprite moved between the three rows to mark a
 * choice. startWaitAnime alternates the highlight between double and zero while a guess is
 * awaited. startGuessAnime flashes the double row on a win or marks the zero row on a loss. Each
 * start method first calls stopAllAnime, which clears actions and restores the take-win colours.
 * Amounts and colours depend on Data.data.win and Data.data.gambleIndex.
 */
package sk.garnorio.games.americanpoker.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.Colors;

public class DoubleOrZero extends AGGroup {
    /**
     * Background y per row: index 0 is the zero row, 1 the win row and 2 the double row. Each sits
     * about 16 px below the baseline of its text.
     */
    private int[] bgy = {0, 61, 121};
    private AGSprite bg = new AGSprite(Asset.gfx_guess_bg_red);

    private BitmapText textDouble = BitmapText.builder.getBigYellow(0).align(Align.right);
    private BitmapText textWin = BitmapText.builder.getBigYellow(0).align(Align.right);
    private BitmapText textZero = BitmapText.builder.getBigYellow(0).align(Align.right);

    public DoubleOrZero(int x, int y) {
        setSize(0, 0);
        setPosition(x, y);

        bg.setPosition(0, bgy[1]);
        addActor(bg);

        int textX = 574;

        textDouble.setPosition(textX, 138);
        addActor(textDouble);

        textWin.setPosition(textX, 77);
        addActor(textWin);

        textZero.setPosition(textX, 16);
        addActor(textZero);
    }

    public void drawWinSumByData() {
        // From gamble index 5 on, the win row shows half of Data.data.win and the double row shows
        // the full amount. Below 5, the win row shows the amount and the double row shows twice
        // it: win 80 gives 80 and 160 below 5, and 40 and 80 from 5 on.
        if (Data.data.gambleIndex >= 5) {
            textWin.setNumberFormated(Data.data.win / 2);
            textDouble.setNumberFormated(Data.data.win);

        } else {
            textWin.setNumberFormated(Data.data.win);
            textDouble.setNumberFormated(Data.data.win * 2);
        }
    }

    public void startWaitAnime() {
        // Clears any running loop and resets the colours before the new loop starts.
        stopAllAnime();

        drawWinSumByData();

        // The background returns to the win row in red; the loop below only recolours the text and
        // never moves it.
        bg.setPosition(0, bgy[1]);
        bg.setTexture(Asset.gfx_guess_bg_red);
        textDouble.setColor(Colors.TEXT_BLUE_NOWIN);
        textWin.setColor(Colors.TEXT_YELLOW);
        textZero.setColor(Colors.TEXT_BLUE_NOWIN);

        float dur = 0.2f;


        Action markDouble = Actions.run(new Runnable() {
            @Override
            public void run() {
                textDouble.setColor(Colors.TEXT_YELLOW);
                textZero.setColor(Colors.TEXT_BLUE_NOWIN);
            }
        });

        Action markZero = Actions.run(new Runnable() {
            @Override
            public void run() {
                textDouble.setColor(Colors.TEXT_BLUE_NOWIN);
                textZero.setColor(Colors.TEXT_YELLOW);
            }
        });

        // Runs after markZero on each pass and restarts both marking actions, so their one-shot
        // runs can fire again when the loop repeats.
        Action restart = Actions.run(new Runnable() {
            @Override
            public void run() {
                markDouble.restart();
                markZero.restart();
            }
        });


        // The double row stays yellow for 0.2 s, then the zero row for 0.2 s, repeating every 0.4
        // s until cleared.
        Action seq = Actions.sequence(
                Actions.parallel(
                        markDouble,
                        Actions.delay(dur)
                ),
                Actions.parallel(
                        Actions.sequence(
                                markZero,
                                restart
                        ),
                        Actions.delay(dur)
                )
        );

        addAction(Actions.forever(seq));
    }

    /**
     * Returns a new run action on each call, because the win flash below places many of them in
     * one sequence. It moves the red background to the double row and highlights the double
     * amount.
     */
    private Action markDoubleRed() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                bg.setTexture(Asset.gfx_guess_bg_red);
                bg.setPosition(0, bgy[2]);
                textDouble.setColor(Colors.TEXT_YELLOW);
                textWin.setColor(Colors.TEXT_BLUE_NOWIN);
                textZero.setColor(Colors.TEXT_BLUE_NOWIN);
            }
        });
    }


    /**
     * Yellow counterpart of markDoubleRed: the yellow background on the double row, with the
     * double amount in the win-red text colour.
     */
    private Action markDoubleYellow() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                bg.setTexture(Asset.gfx_guess_bg_yellow);
                bg.setPosition(0, bgy[2]);
                textDouble.setColor(Colors.TEXT_RED_WIN);
                textWin.setColor(Colors.TEXT_BLUE_NOWIN);
                textZero.setColor(Colors.TEXT_BLUE_NOWIN);
            }
        });
    }

    /** @param win či je výhra  */
    public void startGuessAnime(boolean win, int winIndex) {
        stopAllAnime();

        float dur = 0.1f;

        Action markZero = Actions.run(new Runnable() {
            @Override
            public void run() {
                bg.setTexture(Asset.gfx_guess_bg_red);
                bg.setPosition(0, bgy[0]);
                textDouble.setColor(Colors.TEXT_BLUE_NOWIN);
                textWin.setColor(Colors.TEXT_BLUE_NOWIN);
                textZero.setColor(Colors.TEXT_YELLOW);
            }
        });


        SequenceAction seqArray = Actions.sequence();

        if (win) {
            // A win plays (winIndex + 2) * 2 red/yellow pairs at 0.1 s per step, then one final
            // red step. winIndex 0 gives 9 steps, about 0.9 s; winIndex 3 gives 21 steps, about
            // 2.1 s. The box is left red on the double row.
            for (int i = 0; i < (winIndex + 2) * 2; i++) {
                seqArray.addAction(Actions.parallel(markDoubleRed(), Actions.delay(dur)));
                seqArray.addAction(Actions.parallel(markDoubleYellow(), Actions.delay(dur)));
            }
            seqArray.addAction(Actions.parallel(markDoubleRed(), Actions.delay(dur)));
        } else {
            // A loss is a single step that moves the background to the zero row and highlights
            // only the zero amount.
            seqArray.addAction(Actions.parallel(markZero, Actions.delay(dur)));
        }

        // The sequence is not wrapped in forever, so it plays once and its last step's colours and
        // position remain.
        addAction(seqArray);
    }

    public void startSuperLuckyAnime() {
        stopAllAnime();

        // Highlights only the double amount, after stopAllAnime has cleared other actions and set
        // the take-win colours.
        textWin.setColor(Colors.TEXT_BLUE_NOWIN);
        textZero.setColor(Colors.TEXT_BLUE_NOWIN);
        textDouble.setColor(Colors.TEXT_YELLOW);

        SequenceAction seqArray = new SequenceAction();

        addAction(Actions.forever(seqArray));
    }


    public void stopAllAnime() {
        // Removes every action on this group, including the wait loop and any guess flash still
        // playing.
        clearActions();

        setForTakeWin();
    }

    public void setForTakeWin() {
        textDouble.setColor(Colors.TEXT_BLUE_NOWIN);
        textWin.setColor(Colors.TEXT_BLUE_NOWIN);
        textZero.setColor(Colors.TEXT_BLUE_NOWIN);

        // Uses the same gamble-index threshold of 5 as drawWinSumByData: from 5 on, the double row
        // holds the amount being taken, so it is highlighted instead of the win row.
        if (Data.data.gambleIndex >= 5) {
            textDouble.setColor(Colors.TEXT_YELLOW);
        } else {
            textWin.setColor(Colors.TEXT_YELLOW);
        }
    }

}
