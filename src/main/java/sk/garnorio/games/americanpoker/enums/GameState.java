/*
 * Thirteen game states; ordinal() follows this declaration order, so reordering changes it.
 */
package sk.garnorio.games.americanpoker.enums;

public enum GameState {
  IDLE,
  READY_TO_PLAY,
  SHUFFLING,
  DEALING_1,
  DEALT_1,
  AUTOHOLD,
  HELD,
  DEALING_2,
  DEALT_2,
  WIN,
  GAMBLE,
  GAMBLE_WIN,
  GAMBLE_LOSE
}
