/*
 * The "high" gamble guess. It wins when the drawn card's weight is 8 or more, or always when the
 * debug flag is set. A press counts only in NORMAL state while the game is in GAMBLE, and it hands
 * off to evaluateWinOrLose.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonHigh extends AbstractGuessButton {

	public ButtonHigh() {
		super(Asset.gfx_btn_high, Asset.gfx_btn_high_off, Asset.gfx_btn_high_down, Asset.gfx_btn_high_glow);
	}

	@Override
	public boolean isWin(CardInfo cardInfo) {
		// E.g. weight 7 loses and weight 8 wins; any weight of 14 or more also wins here.
		return DebugHelper.highButtonAllwaysWin || cardInfo.getValue().getWeight() >= 8;
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {
		if (isNormalState() && Data.data.gameState == GameState.GAMBLE) {
			SoundPlayer.play(Asset.mfx_button);
			// All gamble buttons are turned off first, so a second guess cannot start while this
			// one is being resolved.
			OM.buttonsPanelGamble.allToOff();
			setState(ButtonState.DOWN);
			evaluateWinOrLose();
		}

		return true;
	}

	@Override
	protected boolean autoStartGlow() {

		return true;
	}
}
