/*
 * Holds five looping gamble-wait tracks, a looping super-lucky track and three one-shot win tracks
 * as static Music. init() takes them from the asset manager and must run before any play or volume
 * call. Play methods do nothing while the sound setting is off. Otherwise they rewind their track,
 * set its volume from the setting and play it. They also remember the last gamble and win track so
 * that the stop and mute calls can reach them.
 */
package sk.garnorio.games.americanpoker.sound;

import com.badlogic.gdx.audio.Music;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.Wins;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.G;

public class AudioPlayer {
	private static Music[] gamble;
	private static Music superLucky;    //sound vznikajuci po ziskani SuperLucky
	private static Music[] wins;

	/**
	 * Null until the first play, which is why the stop and mute methods check for null.
	 */
	private static Music lastPlayedWin = null;
	private static Music lastPlayedGamble = null;

	/**
	 * Only these three win kinds have a track; any other Wins value plays nothing.
	 */
	private static Map<Wins, Integer> indexes = new HashMap<>();

	static {
		indexes.put(Wins.W_STRAIGHT_FLUSH, 0);
		indexes.put(Wins.W_ROYAL_FLUSH, 1);
		indexes.put(Wins.W_5_OF_A_KIND, 2);
	}

	public static void init() {
		// Sizes must match the five gamble assets and the three win indexes mapped above.
		gamble = new Music[5];
		wins = new Music[3];

		//////////////////////////
		//sounds from assets
		//////////////////////////
		superLucky = G.game.manager.get(Asset.aud_gamble_super_lucky.getName());

		gamble[0] = G.game.manager.get(Asset.aud_gamble_wait_1.getName());
		gamble[1] = G.game.manager.get(Asset.aud_gamble_wait_2.getName());
		gamble[2] = G.game.manager.get(Asset.aud_gamble_wait_3.getName());
		gamble[3] = G.game.manager.get(Asset.aud_gamble_wait_4.getName());
		gamble[4] = G.game.manager.get(Asset.aud_gamble_wait_5.getName());

		wins[0] = G.game.manager.get(Asset.aud_win7.getName());
		wins[1] = G.game.manager.get(Asset.aud_win8.getName());
		wins[2] = G.game.manager.get(Asset.aud_win9.getName());

		//set loops
		superLucky.setLooping(true);
		gamble[0].setLooping(true);
		gamble[1].setLooping(true);
		gamble[2].setLooping(true);
		gamble[3].setLooping(true);
		gamble[4].setLooping(true);

		wins[0].setLooping(false);
		wins[1].setLooping(false);
		wins[2].setLooping(false);
	}

	public static void setVolumeNormal() {
		setVolume(1f);
	}

	public static void setVolumeMute() {
		setVolume(0f);
	}

	/**
	 * Changes every track regardless of the setting; the play methods later reapply the setting's
	 * volume to the track they start.
	 */
	private static void setVolume(float volume) {
		superLucky.setVolume(volume);

		for (Music music : gamble)
			music.setVolume(volume);

		for (Music music : wins)
			music.setVolume(volume);
	}

	private static void setVolumeBySettings(Music music) {
		if (music != null)
			music.setVolume(Data.data.settingsSound ? 1f : 0f);
	}

	public static void playGambleWait(int index) {
		if (Data.data.settingsSound) {
			// Index is one-based: playGambleWait(1) plays gamble[0], and only 1 to 5 stay inside
			// the array.
			lastPlayedGamble = gamble[index - 1];
			lastPlayedGamble.setPosition(0f);
			// This branch runs only with sound on, so it restores volume 1 and undoes any earlier
			// mute.
			setVolumeBySettings(lastPlayedGamble);
			lastPlayedGamble.play();
		}
	}

	/**
	 * Silences without stopping, so the tracks keep playing and advancing at zero volume.
	 */
	public static void muteGambleWaitAndSuperlucky() {
		if (lastPlayedGamble != null)
			lastPlayedGamble.setVolume(0f);

		if (superLucky != null)
			superLucky.setVolume(0f);
	}

	public static void stopGambleWait() {
		if (lastPlayedGamble != null) {
			lastPlayedGamble.setVolume(0f);
			lastPlayedGamble.stop();
		}
	}

	public static void playGambleSuperLucky() {
		if (Data.data.settingsSound) {
			superLucky.setPosition(0f);
			setVolumeBySettings(superLucky);
			superLucky.play();
		}
	}

	public static void stopGambleSuperLucky() {
		if (superLucky != null) {
			superLucky.setVolume(0f);
			superLucky.stop();
		}
	}

	public static void playWinSound(Wins win) {
		if (Data.data.settingsSound) {
			// For example W_ROYAL_FLUSH maps to 1 and plays wins[1], the aud_win8 asset.
			Integer index = indexes.get(win);
			if (index != null) {
				lastPlayedWin = wins[index];
				lastPlayedWin.setPosition(0f);
				setVolumeBySettings(lastPlayedWin);
				lastPlayedWin.play();
			}
		}
	}

	public static void stopWinSound() {
		// The reference is kept after stopping, so repeated calls reach the same track.
		if (lastPlayedWin != null)
			lastPlayedWin.stop();
	}
}
