/*
 * Actor that draws the base background centred horizontally, then the play background at the
 * origin on top of it.
 */
package sk.garnorio.games.americanpoker.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.C;
import sk.garnorio.games.americanpoker.utils.G;

//big background - base ground
public class BGBig extends Actor {

    private Texture tex = G.game.manager.get(Asset.gfx_background.getName());

    private Texture tex2 = G.game.manager.get(Asset.gfx_background_play.getName());


    /**
     * Example: a texture 200 px wider than C.GAME_WIDTH gives x = -100, so 100 px are cut off on
     * each side.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // center the background horizontally on the 750 px wide screen
        float x = -(tex.getWidth() - C.GAME_WIDTH)/2f;
        batch.draw(tex, x, 0);

        batch.draw(tex2, 0, 0);
    }
}
