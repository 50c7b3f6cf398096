/*
 * Runs the main play screen. show() builds a stage on an extended viewport and sends input to it.
 * It prepares the music, adds every shared actor and shows the idle scene. On a first run it seeds
 * the wallet, then restores saved data. render() redraws the free-coin display about five times a
 * second and steps the stage. pause() saves coins, bonuses, purchases and user defaults, and
 * resume() cancels pending notifications.
 */
package sk.garnorio.games.americanpoker.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.americanpoker.Log;
import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.sound.AudioPlayer;
import sk.garnorio.games.americanpoker.tests.Tests;
import sk.garnorio.games.americanpoker.utils.C;
import sk.garnorio.games.americanpoker.utils.NotifyUtils;

public class GameScreen extends AbstractScreen {

	Stage stage;
	FPSLogger fps = new FPSLogger();
	float superDelta = 0;
	boolean disposed = false;

	@Override
	public void show() {

		final Viewport viewport = new ExtendViewport(C.GAME_WIDTH, C.GAME_HEIGHT);
		stage = new Stage(viewport);
		// Centres the camera at 375, 667 world units, the same point the loading screen uses to
		// place its logos.
		stage.getCamera().position.set(375f, 667f, 0f);
		Gdx.input.setInputProcessor(stage);

		// Takes its tracks from the asset manager, so it relies on the loading screen having
		// finished loading before this screen exists.
		AudioPlayer.init();


		// Wiping saved data here, before the first-run check, forces that branch to run.
		if (DebugHelper.simulateFirstTimeRun)
			PersistenceManager.removeAllData();

		// Actors are drawn in the order added, so the order from OM.getAll() decides what is
		// painted on top.
		for (Actor actor : OM.getAll()) {
			stage.addActor(actor);
		}

		GameActions.showIdleScene();

		OM.titleStars.startAnimation();

		// The 200 coins and the first-run flag are saved before loadAllDataAfterAppStart runs
		// below, and the saved flag keeps later launches out of this branch.
		if (PersistenceManager.isFirstTimeRunning()) {
			GameActions.setWallet(200L);
			PersistenceManager.saveAllCoins();
			PersistenceManager.saveFirtsTimeRun();


			OM.dialogWelcome.show();
		}

		PersistenceManager.loadAllDataAfterAppStart();

		Data.data.gameScreenInitialised = true;

		if (DebugHelper.setBonusesForTest) {
			Data.data.bonusCount = 17;
			Data.data.bonusSum = 17;

			OM.pairBonus.drawByData();
		}

		if (DebugHelper.runWinsTests)
			Tests.test();
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		superDelta += delta;  // redraw free coins roughly every 0.2 seconds

		// Resetting to zero drops the overshoot: at 60 fps the thirteenth frame reaches about
		// 0.217 and triggers, so the real interval is slightly over 0.2 seconds.
		if (superDelta > 0.2) {
			superDelta = 0; // reset

			OM.freeCoins.drawByData();
		}


		// With no argument, act uses the frame delta capped at 1/30 second.
		stage.act();
		stage.draw();
	}

	@Override
	public void dispose() {
		// The flag stops a second call from disposing the stage twice.
		if (!disposed) {
			stage.dispose();
			super.dispose();
			disposed = true;
		}
	}

	@Override
	public void pause() {
		//persist game data
		Log.debug("game paused");
		persistData();
		GameActions.setFreeCoinsNotification();

		super.pause();
	}

	@Override
	public void resume() {
		NotifyUtils.cancelAll();
		super.resume();
	}

	private void persistData() {
		Log.debug("Persisting all data in GameScreen pause");
		PersistenceManager.saveAllCoins();
		PersistenceManager.saveAllBonuses();
		PersistenceManager.saveAllPurchases();
		PersistenceManager.saveAllToUserDefaults();
	}
}
