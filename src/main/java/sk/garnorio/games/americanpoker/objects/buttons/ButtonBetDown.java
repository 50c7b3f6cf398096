/*
 * Lowers the bet by one step when pressed in NORMAL state. The press shows the DOWN texture and
 * plays a click, and OM.betBox.rollBet(false) reports which way the value moved. A short action
 * sequence then plays the matching bet sound and puts the button back to NORMAL.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonBetDown extends AbstractButton {

	public ButtonBetDown() {
		super(Asset.gfx_btn_bet_down, Asset.gfx_btn_bet_down_off, Asset.gfx_btn_bet_down_down, null);
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {

		// Presses while DOWN or OFF are ignored, but true is still returned so the listener keeps
		// the touch.
		if (isNormalState()) {
			setState(ButtonState.DOWN);
			SoundPlayer.play(Asset.mfx_button);
			// The result picks the bet-up or bet-down sound, so the sound follows the value's real
			// change, not the button's direction.
			boolean rolledUp = OM.betBox.rollBet(false);
			addAction(getAnimationAndSound(rolledUp));
		}

		return true;
	}

	private Action getAnimationAndSound(boolean rolledUp) {
		Action sound;

		if (rolledUp) {
			sound = SoundPlayer.playAction(Asset.mfx_bet_up);
		} else {
			sound = SoundPlayer.playAction(Asset.mfx_bet_down);
		}
		Action wait = Actions.delay(0.075f);

		Action setState = Actions.run(new Runnable() {
			@Override
			public void run() {
				setState(ButtonState.NORMAL);
			}
		});

		// The parallel step ends only when both the sound action and the 0.075 s delay finish, so
		// the button shows DOWN for at least 0.075 s.
		return Actions.sequence(Actions.parallel(sound, wait), setState);
	}

	@Override
	protected boolean autoStartGlow() {
		return false;
	}
}
