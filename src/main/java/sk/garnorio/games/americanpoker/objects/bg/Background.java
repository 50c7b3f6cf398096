/*
 * Draws a single texture, fetched once when constructed, centred horizontally on a span of
 * C.GAME_WIDTH and anchored at y zero.
 */
package sk.garnorio.games.americanpoker.objects.bg;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.utils.C;
import sk.garnorio.games.americanpoker.utils.G;

public class Background extends AGSprite {
    private Texture tex;
    public Background() {
        super(0, 0, 0);
        tex = G.game.manager.get(Asset.gfx_background.getName());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The x offset is half the surplus width, negated: a 1200-wide texture with C.GAME_WIDTH
        // 1000 draws at x -100, overhanging both sides equally.
        batch.draw(tex,-(tex.getWidth() - C.GAME_WIDTH) / 2f ,0);
    }
}
