/*
 * Declares one abstract display method and a package-name constant for subclasses.
 */
package sk.garnorio.games.americanpoker.utils;

public abstract class AbstractRateGameUtils {

    public static final String PACKAGE_NAME = "sk.garnorio.games.americanpoker";

    public abstract void showRateGame();

}
