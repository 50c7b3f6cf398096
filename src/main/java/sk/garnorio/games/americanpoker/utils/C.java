/*
 * Holds two float constants, 750 by 1334, named as the game's width and height.
 */
package sk.garnorio.games.americanpoker.utils;

public interface C {
    final float GAME_WIDTH = 750f;
    final float GAME_HEIGHT = 1334f;
}
