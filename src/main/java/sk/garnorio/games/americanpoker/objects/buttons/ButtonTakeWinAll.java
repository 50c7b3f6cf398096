/*
 * Ends the gamble and banks the current win. It is active only in NORMAL state during GAMBLE, and
 * it never glows by itself; the gamble code starts its glow directly after five correct guesses.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.AudioPlayer;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonTakeWinAll extends AbstractButton {

	public ButtonTakeWinAll() {
		super(Asset.gfx_btn_take_all, Asset.gfx_btn_take_all_off, Asset.gfx_btn_take_all_down,
				Asset.gfx_btn_take_all_glow);
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {

		if (isNormalState() && Data.data.gameState == GameState.GAMBLE) {

			// The gamble wait and super-lucky audio are muted before the click sound plays.
			AudioPlayer.muteGambleWaitAndSuperlucky();

			SoundPlayer.play(Asset.mfx_button);

			if (DebugHelper.setBonusesForTest) {
				
			}

			// Turning off the panel first keeps the high and low buttons from taking a guess while
			// the win is collected.
			OM.buttonsPanelGamble.allToOff();
			setState(ButtonState.DOWN);
			GameActions.runTakeWinActionAll();
			// The deck is marked for shuffling so the next game starts from a fresh shuffle.
			Data.data.cardsPackage.setAsMustShuffle();
		}

		return true;
	}

	@Override
	protected boolean autoStartGlow() {

		return false;
	}
}
