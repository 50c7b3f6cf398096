/*
 * Callback a close button runs after hiding its dialog; dialogs return null when nothing extra is
 * needed.
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

public interface PerformOnClose {

    void perform();
}
