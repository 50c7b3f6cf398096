/*
 * Moves coins from wallet to credit, one at once on press and more while the button is held. After
 * a 0.5 s hold an endless loop adds one coin every 0.1 s until the finger lifts, drags more than
 * 20 units or the wallet runs out. endOfInserting then stops the loop and restores the buttons.
 * With an empty wallet a press opens the wallet dialog instead.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public class ButtonInsertCoins extends AbstractButton {

	/**
	 * Press position, used to measure how far a drag has moved.
	 */
	Vector2 firstTouchPos = new Vector2();

	/**
	 * Counts coins added by the repeat loop; if any, a closing coin sound plays at the end.
	 */
	int secondSoundStarts = 0;

	/**
	 * Lets drag events end inserting only while a press is active.
	 */
	boolean insertingIsRunning = false;

	/**
	 * Guards endOfInserting so its cleanup runs once per press, even though touch-up, drag and an
	 * empty wallet can all trigger it.
	 */
	boolean internalyDeactivated = false;

	/**
	 * A text-only sprite, added hidden and not shown by any code in this class.
	 */
	AGSprite textOnly;

	public ButtonInsertCoins() {
		super(Asset.gfx_btn_insert_coins, Asset.gfx_btn_insert_coins_off, Asset.gfx_btn_insert_coins_down,
				Asset.gfx_btn_insert_coins_glow);

		textOnly = new AGSprite(Asset.gfx_btn_insert_coins_text);
		textOnly.invisible();

		addActor(textOnly);
	}

	@Override
	protected boolean touchDownEvent(float x, float y) {

		// The first coin moves at once, so a quick tap inserts exactly one coin.
		if (isNormalState() && Data.data.wallet > 0) {
			OM.buttonsPanelPlay.allToFreez();
			setState(ButtonState.DOWN);
			SoundPlayer.play(Asset.mfx_button);
			SoundPlayer.play(Asset.mfx_insert_coin_1);

			// The flag marks that coins are being added and is cleared in endOfInserting.
			Data.data.justInserting = true;

			GameActions.walletToCredit();

			GameActions.hideIdleScene();

			firstTouchPos = new Vector2(x, y);

			secondSoundStarts = 0;
			insertingIsRunning = true;

			internalyDeactivated = true;

			addAction(runInsertingCoins());

		} else if (isNormalState() && Data.data.wallet == 0) {
			OM.dialogWallet.show();

			SoundPlayer.play(Asset.mfx_button);
		}

		return true;
	}

	@Override
	protected void touchUpEvent() {
		endOfInserting();
	}

	@Override
	protected void touchMoveEvent(float x, float y) {
		if (insertingIsRunning) {
			float dx = firstTouchPos.x - x;
			float dy = firstTouchPos.y - y;

			// Movement beyond 20 units on either axis ends inserting, e.g. a drag from x=100 to
			// x=125 stops it.
			if (Math.abs(dx) > 20f || Math.abs(dy) > 20f) {
				endOfInserting();
			}
		}
	}

	private Action runInsertingCoins() {
		Action preSet = Actions.run(new Runnable() {
			@Override
			public void run() {
				// After the 0.5 s hold the panel goes from frozen to off, and this button is set
				// to DOWN again in case the panel change altered it.
				OM.buttonsPanelPlay.allToOff();
				setState(ButtonState.DOWN);
			}
		});

		Action check = Actions.run(new Runnable() {
			@Override
			public void run() {
				// The wallet is checked before each coin, so the loop stops when it is empty
				// instead of adding coins that aren't there.
				if (Data.data.wallet <= 0) {
					endOfInserting();
				}
			}
		});

		ParallelAction insertAndWait = new ParallelAction();
		insertAndWait.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				GameActions.walletToCredit();
				secondSoundStarts++;
				SoundPlayer.play(Asset.mfx_insert_coin_2);
			}
		}));
		// The 0.1 s delay sets the pace: a 1.5 s hold adds the first coin plus about 10 more.
		insertAndWait.addAction(Actions.delay(0.1f));

		SequenceAction repeatableSeq = new SequenceAction(check, insertAndWait);

		Action repeatForever = Actions.forever(repeatableSeq);

		return Actions.sequence(Actions.delay(0.5f), preSet, repeatForever);
	}

	private void endOfInserting() {
		if (internalyDeactivated) {
			insertingIsRunning = false;

			// clearActions removes the endless loop; without it coins would keep moving after
			// release.
			clearActions();
			setState(ButtonState.NORMAL);

			if (secondSoundStarts > 0) {
				SoundPlayer.play(Asset.mfx_insert_coin_1);
				secondSoundStarts = 0;
			}

			// Play buttons come back only if there is credit to play with.
			if (Data.data.credit > 0) {
				OM.buttonsPanelPlay.allToNormal(false);
			}

			internalyDeactivated = false;

			Data.data.justInserting = false;
		}
	}

	@Override
	protected boolean autoStartGlow() {

		return true;
	}
}
