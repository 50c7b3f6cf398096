/*
 * Builds a group the size of the whole game area that starts hidden and, with touches disabled,
 * takes no touch events for itself or its children.
 */
package sk.garnorio.games.americanpoker.objects.bg;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.utils.C;

public class ToastHolder extends AGGroup {

    public ToastHolder() {
        setSize(C.GAME_WIDTH, C.GAME_HEIGHT);
        setPosition(0, 0);

        invisible();

        setTouchable(Touchable.disabled);
    }

}
