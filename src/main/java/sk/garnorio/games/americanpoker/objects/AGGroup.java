/*
 * Adds visible()/invisible() shorthands for toggling a scene2d Group.
 */
package sk.garnorio.games.americanpoker.objects;

import com.badlogic.gdx.scenes.scene2d.Group;

public class AGGroup extends Group {
    public void visible(){
        setVisible(true);
    }
    public void invisible(){
        setVisible(false);
    }
}
