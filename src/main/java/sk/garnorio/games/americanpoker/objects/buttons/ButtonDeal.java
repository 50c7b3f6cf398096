/*
 * Starts a hand when pressed in an allowed game state with positive credit. It turns off the play
 * panel, charges the bet and hands over to GameActions.deal. It keeps glowing while NORMAL, since
 * autoStartGlow returns true.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import java.util.EnumSet;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonDeal extends AbstractButton {

	public ButtonDeal() {
		super(Asset.gfx_btn_deal, Asset.gfx_btn_deal_off, Asset.gfx_btn_deal_down, Asset.gfx_btn_deal_glow);
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {

		// Dealing is allowed before a game, after a deal or after holding cards; in any other
		// state, such as IDLE or gamble states, the press is ignored.
		EnumSet allowed = EnumSet.of(GameState.DEALT_1, GameState.DEALT_2, GameState.READY_TO_PLAY, GameState.HELD);

		if (isNormalState() && allowed.contains(Data.data.gameState) && Data.data.credit > 0) {
			SoundPlayer.play(Asset.mfx_button);
			// The panel is turned off first so the DOWN state set next on this button is not
			// overwritten by it.
			OM.buttonsPanelPlay.allToOff();
			setState(ButtonState.DOWN);
			// The bet is taken from credit before dealing starts.
			GameActions.decrementCreditAboutBet();
			GameActions.deal();
		}

		return true;
	}

	@Override
	protected boolean autoStartGlow() {

		return true;
	}
}
