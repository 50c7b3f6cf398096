/*
 * Moves all credit back to the wallet and returns the game to the idle scene. It is active only in
 * NORMAL state with positive credit, and it turns off the play panel before the transfer.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonCashOut extends AbstractButton {

	public ButtonCashOut() {
		super(Asset.gfx_btn_cash_out, Asset.gfx_btn_cash_out_off, Asset.gfx_btn_cash_out_down, null);
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {

		// With zero credit there is nothing to cash out, so the press is ignored.
		if (isNormalState() && Data.data.credit > 0) {
			setState(ButtonState.DOWN);
			SoundPlayer.play(Asset.mfx_button);

			// The deal button is switched back to its deal textures so it reads correctly on the
			// next game.
			OM.buttonsPanelPlay.deal.setAsDeal();

			OM.buttonsPanelPlay.allToOff();

			// Credit goes to the wallet before the idle scene is shown.
			GameActions.creditToWallet();

			SoundPlayer.play(Asset.mfx_cash_out);

			GameActions.showIdleScene();
		}

		return true;
	}

	@Override
	protected boolean autoStartGlow() {
		return false;
	}
}
