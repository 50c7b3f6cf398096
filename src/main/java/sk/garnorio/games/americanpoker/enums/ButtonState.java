/*
 * Four button states; NORMAL, OFF and DOWN mirror the plain, _off and _down button images.
 */
package sk.garnorio.games.americanpoker.enums;

public enum ButtonState {
  NORMAL,
  OFF,
  DOWN,
  FREEZ
}
