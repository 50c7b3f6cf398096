/*
 * Shows the current win amount in a panel that starts hidden. A background sprite, a fixed "WIN"
 * label and a number field are stacked in one group placed at the given point. Callers reveal it
 * with show, hide it with hide, or refresh only the number from the shared game data with
 * drawByData.
 */
package sk.garnorio.games.americanpoker.objects.win;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.NumberUtils;

public class WinBox extends AGGroup {

    private AGSprite winbg;
    private BitmapText winLabel;
    private BitmapText winSum;

    public WinBox(int x, int y) {
        setPosition(x, y);

        winbg = new AGSprite(Asset.gfx_paytable_win_bg);
        winbg.setPosition(-18, -16);
        addActor(winbg);

        winLabel = BitmapText.builder.getBigYellow("WIN");
        winLabel.align(Align.bottomLeft);
        winLabel.setPosition(2, 0);
        addActor(winLabel);

        winSum = BitmapText.builder.getBigYellow("");
        winSum.align(Align.bottomRight);
        // The sum is aligned bottom-right at x 572, so its right edge stays fixed while longer
        // numbers extend leftward.
        winSum.setPosition(572, 0);
        addActor(winSum);

        setVisible(false);
    }

    public void show(long win) {
        winSum.setText(NumberUtils.formatNumber(win));
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Only the text is updated and visibility is left as it is, so a hidden box stays hidden.
     */
    public void drawByData() {
        winSum.setTextAsNumber(Data.data.win);
    }

}
