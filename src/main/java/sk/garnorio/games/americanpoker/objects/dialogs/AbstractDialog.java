/*
 * Full-screen modal dialog base: the constructor sizes the group to C.GAME_WIDTH by C.GAME_HEIGHT,
 * stacks a darkened sprite and then an optional background image, and starts hidden. Subclasses
 * add their widgets after super() returns and supply a close callback through getPerformOnClose,
 * which getCloseButton passes to each close button it builds.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.utils.C;

public abstract class AbstractDialog extends AGGroup {

    public AbstractDialog(Asset background) {
        setSize(C.GAME_WIDTH, C.GAME_HEIGHT);
        AGSprite dark = getDarkTransparentBackground();
        addActor(dark);
        if(background != null) {
            AGSprite bg = new AGSprite(background);
            bg.setPosition(0, 0);
            addActor(bg);
        }
        // Every dialog starts hidden and appears only once show() is called.
        hide();
    }

    /**
     * Always returns true; RateDialog uses this result to decide whether to schedule its delayed
     * enable.
     */
    public boolean show() {
        visible();
        return true;
    }

    public void hide() {
        invisible();
    }

    public CloseDialogButton getCloseButton(int x, int y){
        return new CloseDialogButton(this,x,y,getPerformOnClose());
    }

    public AGSprite getDarkTransparentBackground() {
        AGSprite transparent = new AGSprite( Asset.gfx_black);
        // An alpha of 0.8 lets a fifth of the scene behind the dialog show through.
        transparent.addAction(Actions.alpha(0.8f));
        int posx = -292;
        transparent.setPosition(posx, 0);
        return transparent;
    }

    protected abstract PerformOnClose getPerformOnClose();
}
