/*
 * Plays one-shot Sound assets at full volume when the sound setting is on, wraps that in a scene2d
 * action, and gives a fixed duration for each win.
 */
package sk.garnorio.games.americanpoker.sound;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.Wins;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.G;

public class SoundPlayer {

	/**
	 * Seconds per win, indexed by Wins.getIndex(); only indexes 0 to 8 exist.
	 */
	private static float[] lengths = new float[]{
			1.5f,   // 0
			1.5f,   // 1
			1.9f,   // 2
			3f,     // 3
			3f,     // 4
			3.9f,   // 5

			5.7f,  // 6
			5.7f,  // 7
			7f,  // 8

	};

	public static void play(Asset asset) {
		if (Data.data.settingsSound && asset != null) {
			Sound sound = G.game.manager.get(asset.getName());

			if (sound != null)
				sound.play(1f);
		}
	}

	/**
	 * The setting is checked both when the action is built and again when it runs. A sequence
	 * built with sound off stays silent. One built with sound on is silenced if sound is switched
	 * off before it runs. The zero delay gives callers an action that does nothing.
	 */
	public static Action playAction(final Asset asset) {
		if (Data.data.settingsSound && asset != null) {
			return Actions.run(new Runnable() {
				@Override
				public void run () {
					SoundPlayer.play(asset);
				}
			});
		} else {
			return Actions.delay(0f);
		}
	}

	public static float getWinLength(Wins win) {
		return lengths[win.getIndex()];
	}


}
