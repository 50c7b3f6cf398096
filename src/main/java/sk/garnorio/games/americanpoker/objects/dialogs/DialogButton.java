/*
 * Base class for 650 by 100 dialog rows. Any touch down inside a row calls the subclass's
 * touchDownEvent, and disable and enable switch whether the row receives touches at all.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.americanpoker.objects.AGSprite;

public abstract class DialogButton extends AGSprite{

    public DialogButton(int x, int y){
        setSize(650, 100);
        setPosition(x, y);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownEvent();
                // Returning true marks the touch as handled.
                return true;
            }
        });
    }

    public abstract void touchDownEvent();

    public void disable(){
        // With Touchable.disabled the actor gets no touch events, so touchDownEvent cannot fire
        // until enable() is called.
        setTouchable(Touchable.disabled);
    }

    public void enable(){
        setTouchable(Touchable.enabled);
    }
}
