/*
 * Shows Data.data.credit as a right-side number over a red background that stays hidden until
 * needed. The no-credit animation hides the number, shows the background and swaps its texture
 * between two assets in an endless loop. stopNoCreditAnimation ends that loop and restores the
 * number; drawByData refreshes the value shown.
 */
package sk.garnorio.games.americanpoker.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;

public class CreditBox extends AGGroup {
    private BitmapText credit = BitmapText.builder.getBigYellow(0);
    private AGSprite redBg = new AGSprite(Asset.gfx_credit_red_bg);

    public CreditBox(int x, int y) {
        setSize(442, 60);
        setPosition(x, y);

        // Offset by -3 on both axes so the red background reaches slightly past the box's left and
        // bottom edges.
        redBg.setPosition(-3,-3);
        redBg.invisible();
        addActor(redBg);

        credit.setPosition(getWidth() - 14, 11);
        addActor(credit);

        drawByData();
    }

    public void drawByData() {
        credit.setNumberFormated(Data.data.credit);
    }


    /**
     * Returns a new run action on each call, which swaps the background to its darker texture when
     * it fires.
     */
    private Action toDark() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                redBg.setTexture(Asset.gfx_credit_red_bg_2);
            }
        });
    }

    private Action toLight() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                redBg.setTexture(Asset.gfx_credit_red_bg);
            }
        });
    }



    public void startNoCreditAnimation() {
        redBg.visible();
        credit.setVisible(false);

        float wait1 = 0.5f;
        float wait2 = 0.2f;

        // Each run action finishes at once, so the paired delay sets how long each step lasts. The
        // dark texture holds 0.5 s and the light one 0.2 s, a 0.7 s cycle.
        Action seq = Actions.sequence(
                Actions.parallel(
                        toDark(),
                        Actions.delay(wait1)
                ),
                Actions.parallel(
                        toLight(),
                        Actions.delay(wait2)
                )
        );
        addAction(Actions.forever(seq));
    }

    public void stopNoCreditAnimation() {
        // Clears every action on this group, not just the blink loop, before hiding the background
        // again.
        clearActions();
        redBg.invisible();
        credit.setVisible(true);
    }

}
