/*
 * Runs one high/low gamble guess for the buttons that extend this class. evaluateWinOrLose draws
 * the next card, asks the subclass's isWin, reveals the card at slot Data.data.gambleIndex and
 * sets the win sum. It then schedules, through OM.actionRunner, either the next round or a return
 * to the idle scene. gambleIndex is shared state that rises by one per correct guess and drives
 * sounds, delays and card slots.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.box.InfoText;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.sound.AudioPlayer;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;

public abstract class AbstractGuessButton extends AbstractButton {

	public AbstractGuessButton(Asset tex, Asset texOff, Asset texDown, Asset glow) {
		super(tex, texOff, texDown, glow);
	}

	protected void evaluateWinOrLose() {

		CardInfo nextCard = Data.data.cardsPackage.next();
		boolean win = isWin(nextCard);

		// The drawn card is shown in the slot for the current round before the index moves on.
		OM.cards.cardPlaces[Data.data.gambleIndex].setCardInfo(nextCard);
		OM.cards.cardPlaces[Data.data.gambleIndex].stopQuestionMarkAnime();
		OM.doubleOrZero.startGuessAnime(win, Data.data.gambleIndex);

		OM.lastDealtCards.drawByDataAll(true);

		AudioPlayer.stopGambleWait();

		if (win) {

			Data.data.gameState = GameState.GAMBLE_WIN;

			OM.infoText.show(InfoText.TEXT_GUESS_RIGHT);
			// The sound is picked by round, e.g. the first win (index 0) plays element 1 of
			// mfxGambleUp.
			SoundPlayer.play(Asset.mfxGambleUp.get(Data.data.gambleIndex + 1));
			GameActions.setWinSumAsDouble();

			// The doubled win is saved right away, before the delayed follow-up runs.
			PersistenceManager.saveAllCoins();

			// The pause before the next round depends on the round just won.
			Action wait = Actions.delay(Data.data.gambleIndexWait[Data.data.gambleIndex]);

			Action run = Actions.run(new Runnable() {
				@Override
				public void run() {

					OM.cards.cardPlaces[Data.data.gambleIndex].stopStarAnimation();

					Data.data.gameState = GameState.GAMBLE;

					// The index rises only after the star animation of the old slot is stopped,
					// since that slot is looked up by the old index.
					Data.data.gambleIndex++;

					// After the fifth correct guess (index reaches 5) the game stops offering
					// guesses: only the take-all button is left active and glowing.
					if (Data.data.gambleIndex >= 5) {

						AudioPlayer.playGambleSuperLucky();

						OM.buttonsPanelGamble.allToOff();
						OM.buttonsPanelGamble.all.setState(ButtonState.NORMAL);
						OM.buttonsPanelGamble.all.startGlowAnime();

						OM.infoText.show(InfoText.TEXT_GUESS_RIGHT_5_TIMES, true);
						OM.doubleOrZero.startSuperLuckyAnime();

					} else {

						AudioPlayer.playGambleWait(Data.data.gambleIndex + 1);

						// The returned reset duration delays re-enabling the buttons until the
						// cards are back in place.
						float dur = OM.cards.resetCardsForGambleByIndex();

						Action subRun = Actions.run(new Runnable() {
							@Override
							public void run() {
								OM.buttonsPanelGamble.allToNormal();
								OM.doubleOrZero.startWaitAnime();
								OM.lastDealtCards.drawByDataWithQuestionMark();

								OM.infoText.show(InfoText.TEXT_GAMBLE, true);
							}
						});

						OM.actionRunner.addAction(Actions.sequence(Actions.delay(dur), subRun));
					}

				}
			});

			OM.actionRunner.addAction(Actions.sequence(wait, run));

		} else {

			// A wrong guess zeroes the win sum at once; the scene change waits 1.2 s so the result
			// can be seen.
			Data.data.gameState = GameState.GAMBLE_LOSE;

			OM.infoText.show(InfoText.TEXT_GUESS_WRONG);
			SoundPlayer.play(Asset.mfx_gamble_down);
			GameActions.setWinSum(0L);

			OM.actionRunner.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {

				@Override
				public void run() {

					// Resetting the index and forcing a shuffle prepare the deck and rounds for
					// the next game.
					Data.data.gambleIndex = 0;
					Data.data.cardsPackage.setAsMustShuffle();

					GameActions.showPlaySceneReadyToPlay();

					GameActions.showRateDialogIfConditions();

					GameActions.showIdleScene();
				}
			})));
		}
	}

	public abstract boolean isWin(CardInfo cardInfo);

}
