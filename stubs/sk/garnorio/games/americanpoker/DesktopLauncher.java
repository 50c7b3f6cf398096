/*
 * Desktop stand-in for the phone: libGDX's LWJGL3 backend shows the game in a window of the
 * game's design size, and the phone's services are plain stand-ins below (network, a billing
 * that answers unpaid, reminders and rating that only print).
 */
package sk.garnorio.games.americanpoker;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.notify.NotificationHandler;
import sk.garnorio.games.americanpoker.purchases.AbstractPurchaseManager;
import sk.garnorio.games.americanpoker.purchases.IAPProduct;
import sk.garnorio.games.americanpoker.utils.AbstractRateGameUtils;
import sk.garnorio.games.americanpoker.utils.C;
import sk.garnorio.games.americanpoker.utils.NetworkUtils;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public class DesktopLauncher {

	public static void main(String[] args) {
		// Data has to load first
		Data.data = new Data();

		AmericanPokerGame game = new AmericanPokerGame();
		game.setNetworkUtils(new NetworkUtils() {
			@Override
			public boolean isConnectedToNetwork() {
				// Like Android's active-network check: some interface other than loopback is up.
				try {
					for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
						if (ni.isUp() && !ni.isLoopback())
							return true;
					}
				} catch (SocketException e) {
					Log.warn(e.getMessage());
				}
				return false;
			}
		});
		game.setPurchaseManager(new AbstractPurchaseManager() {
			@Override
			public void setup() {
			}

			@Override
			public void restore() {
				ToastUtils.show(ToastUtils.RESTORE_NOT_FOUND);
			}

			@Override
			public void purchase(IAPProduct product) {
				ToastUtils.show(ToastUtils.PURCHASE_FAILED);
			}

			@Override
			public void onDestroy() {
			}
		});
		game.setNotificationHandler(new NotificationHandler() {
			@Override
			public void notifyAboutFreeCoins(int afterSeconds) {
				System.out.println("Free coins reminder would fire in " + afterSeconds + " s");
			}

			@Override
			public void cancelAll() {
				System.out.println("Free coins reminders cancelled");
			}
		});
		game.setRateGameUtils(new AbstractRateGameUtils() {
			@Override
			public void showRateGame() {
				System.out.println("Would open https://play.google.com/store/apps/details?id=" + PACKAGE_NAME);
			}
		});

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("American Poker");
		config.setWindowedMode((int) C.GAME_WIDTH, (int) C.GAME_HEIGHT);
		new Lwjgl3Application(game, config);
	}
}
