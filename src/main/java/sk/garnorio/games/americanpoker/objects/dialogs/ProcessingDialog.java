/*
 * Dims the screen behind a fixed "Processing..." label, with no background image and no close
 * button, so it stays up until code calls hide().
 */
package sk.garnorio.games.americanpoker.objects.dialogs;

import sk.garnorio.games.americanpoker.objects.BitmapText;

public class ProcessingDialog extends AbstractDialog {

    public ProcessingDialog() {
        super(null);

        BitmapText label = BitmapText.builder.getInfoText("Processing...");
        label.setPosition(375,667);
        addActor(label);
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }
}
