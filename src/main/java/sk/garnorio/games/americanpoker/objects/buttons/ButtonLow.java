/*
 * The "low" gamble guess. It wins when the drawn card's weight is 7 or less, or 14 or more. While
 * the debug flag highButtonAllwaysWin is set it never wins. A press counts only in NORMAL state
 * during GAMBLE and goes to evaluateWinOrLose.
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

public class ButtonLow extends AbstractGuessButton {

	public ButtonLow() {
		super(Asset.gfx_btn_low, Asset.gfx_btn_low_off, Asset.gfx_btn_low_down, Asset.gfx_btn_low_glow);
	}

	@Override
	public boolean isWin(CardInfo cardInfo) {
		boolean result = false;

		// With the debug flag on, this guess always loses, matching the high button always
		// winning.
		if (!DebugHelper.highButtonAllwaysWin) {

			int weight = cardInfo.getValue().getWeight();

			// E.g. weight 7 wins and weight 8 loses; a weight of 14 or more wins for both this and
			// the high button.
			if (weight <= 7 || weight >= 14) {
				result = true;
			}
		}

		return result;
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {
		if (isNormalState() && Data.data.gameState == GameState.GAMBLE) {
			SoundPlayer.play(Asset.mfx_button);
			// Turning off the gamble panel first blocks a second guess while this one is resolved.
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
