package sk.garnorio.games.americanpoker.enums;

/**
 * Only one state is kept per card, so a card cannot be both HELD and WIN at once.
 */
public enum CardState {
  NORMAL, // neither held nor winning
  HELD, // hold card graphics
  WIN // mark winners
}
