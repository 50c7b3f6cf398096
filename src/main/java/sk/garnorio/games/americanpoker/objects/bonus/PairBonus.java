/*
 * Shows a high-pair bonus panel: a title, a bonus sum label and a row of 18 bulbs. Each lit bulb
 * sprite is stacked over an unlit one at the same spot, so lighting a bulb only means showing its
 * lit sprite. drawByData reads Data.data.bonusCount and Data.data.bonusSum and resets the lit
 * bulbs to match; drawByDataSumOnly refreshes the sum label alone.
 */
package sk.garnorio.games.americanpoker.objects.bonus;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;

public class PairBonus   extends AGGroup {
    public BitmapText title, bonus;
    public AGSprite[] bulbsOff = new AGSprite[18];
    public AGSprite[] bulbsOn = new AGSprite[18];
    private AGSprite winbg;
    private BitmapText winSum, winLabel;

    public PairBonus(int x, int y) {
        setSize(538, 173);
        setPosition(x, y);

        title = BitmapText.builder.getBonus("HIGH PAIR BONUS");
        title.setPosition(5, 21);
        title.align(Align.bottomLeft);
        addActor(title);

        bonus = BitmapText.builder.getBonus("0");
        bonus.setPosition(getWidth() - 5f, 21);
        bonus.align(Align.bottomRight);
        addActor(bonus);


        // Bulb centres are 30 px apart, starting at x 16: bulb 0 sits at 16 and bulb 17 at 526,
        // which keeps the row inside the 538-wide panel.
        for (int i = 0; i < 18; i++) {
            // bonus lights -----------------------------------------------------------------------
            int posX = i * 30 + 16;
            int posY = 5;

            AGSprite bulb = new AGSprite(Asset.gfx_bonus_bulb_off);
            bulb.setPosition(posX, posY, Align.center);
            bulb.setOrigin(Align.center);
            // The saved position is what drawByData returns each lit bulb to through
            // setPositionAsOriginal, undoing any move applied to it since.
            bulb.saveOriginalPosition();

            addActor(bulb);

            bulbsOff[i] = bulb;

            AGSprite bulbOn = new AGSprite(Asset.gfx_bonus_bulb_on);
            bulbOn.setPosition(posX, posY, Align.center);
            bulbOn.setOrigin(Align.center);
            bulbOn.saveOriginalPosition();
            // Lit bulbs start hidden on top of their unlit twins; drawByData decides which ones
            // show.
            bulbOn.invisible();

            addActor(bulbOn);

            bulbsOn[i] = bulbOn;

        }

        drawByData();


    }

    public void drawByData() {
        drawByDataSumOnly();

        // Every lit bulb is reset on each call, so a bulb lit earlier goes dark again once the
        // count drops below its index.
        for (int i = 0; i < bulbsOn.length; i++) {
            bulbsOn[i].setPositionAsOriginal();

            // With bonusCount 3, bulbs 0 to 2 show and bulbs 3 to 17 hide; any count of 18 or more
            // lights the whole row.
            if (i < Data.data.bonusCount) {
                // An instant fade-in restores full alpha, so a bulb faded out by an earlier action
                // shows fully once it is made visible.
                bulbsOn[i].addAction(Actions.fadeIn(0f));
                bulbsOn[i].visible();
            } else {
                bulbsOn[i].invisible();
            }
        }
    }

    public void drawByDataSumOnly() {
        // A sum of zero or less hides the label rather than showing a 0.
        if (Data.data.bonusSum > 0) {
            bonus.setVisible(true);
            bonus.setNumberFormated(Data.data.bonusSum);
        }
        else {
            bonus.setVisible(false);
        }
    }

}
