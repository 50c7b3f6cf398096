/*
 * Two toast levels, matching Asset's separate info and warn toast images and sounds.
 */
package sk.garnorio.games.americanpoker.enums;

public enum ToastSeverity {
  INFO,
  WARN
}
