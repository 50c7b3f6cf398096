package sk.garnorio.games.americanpoker.screen;

import com.badlogic.gdx.ScreenAdapter;

/**
 * Base of the game's screens; every method does nothing until a screen overrides it.
 */
public abstract class AbstractScreen extends ScreenAdapter {
}
