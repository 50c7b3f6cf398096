/*
 * Shows Data.data.wallet as "$ " plus the formatted number, centred horizontally near the bottom
 * of the box; the label changes only when drawByData is called.
 */
package sk.garnorio.games.americanpoker.objects.box;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.NumberUtils;

public class WalletBox extends AGGroup {
    private ButtonState state = ButtonState.NORMAL;
    private BitmapText wallet = BitmapText.builder.getWallet(0);

    public WalletBox() {
        setSize(428, 161);

        // Half of the 428 px width, so the text centres at x 214.
        wallet.setPosition(getWidth() / 2f, 27);
        addActor(wallet);

        drawByData();

    }

    public void drawByData() {
        wallet.setText("$ " + NumberUtils.formatNumber(Data.data.wallet));
    }

    /**
     * Stores the given state in the state field.
     */
    public void setState(ButtonState s) {
        state = s;
    }



}
