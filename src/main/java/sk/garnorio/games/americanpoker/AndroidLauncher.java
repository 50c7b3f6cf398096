/*
 * Hosts the game as an Android activity. onCreate builds the persistent Data first, then creates
 * the game and injects a connectivity check, the purchase manager, a notifier backed by a bound
 * schedule service, and a rating helper, before handing control to libGDX in immersive mode. The
 * schedule service is bound in onCreate and onResume and unbound in onStop. Activity results go to
 * the purchase helper first, and the purchase manager is released in onDestroy.
 */
package sk.garnorio.games.americanpoker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.iap.AndroidPurchaseManager;
import sk.garnorio.games.americanpoker.notify.AndroidNotify;
import sk.garnorio.games.americanpoker.notify.ScheduleClient;
import sk.garnorio.games.americanpoker.rate.RateGameUtils;
import sk.garnorio.games.americanpoker.utils.NetworkUtils;

public class AndroidLauncher extends AndroidApplication {		
	AmericanPokerGame game;
	AndroidPurchaseManager purchaseManager;
	private ScheduleClient scheduleClient;
				
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		// Data has to load first
		Data.data = new Data();
		
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		game = new AmericanPokerGame();
		game.setNetworkUtils(getNetworkUtils());
		
		//initialize IAP
		purchaseManager = new AndroidPurchaseManager(this, this);
		game.setPurchaseManager(purchaseManager);
		
		scheduleClient = new ScheduleClient(this);
		// The bound client is wrapped in AndroidNotify so that game code can schedule
		// notifications through it.
		scheduleClient.doBindService();
		game.setNotificationHandler(new AndroidNotify(scheduleClient));
		game.setRateGameUtils(new RateGameUtils(this));
		
		config.useImmersiveMode = true;
		// Called last, so every setter above has already stored its service before the game's
		// create runs.
		initialize(game, config);
	}
	
	@Override protected void onStop() {
	    // Unbinding on stop pairs with the rebinding in onResume, so the service is bound only
	    // while the activity is in the foreground.
	    if(scheduleClient != null)
	        scheduleClient.doUnbindService();
	    super.onStop();
	}
	
	private NetworkUtils getNetworkUtils() {
		return new NetworkUtils() {

			@Override
			public boolean isConnectedToNetwork() {
				ConnectivityManager cm =
				        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				// getActiveNetworkInfo returns null when there is no default network, which this
				// check reports as not connected.
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				// A network that is still connecting counts as connected here.
				boolean isConnected = activeNetwork != null &&
				                      activeNetwork.isConnectedOrConnecting();
				return isConnected;
			}
			
		};
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// dispose the Inapp payment callback
		purchaseManager.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	        Intent data) {
		Log.debug("onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// When the billing helper is missing, the result is only logged; it goes neither to the
		// helper nor to the superclass.
		if(purchaseManager.mHelper == null) {
			Log.debug("BillingUtils.billingHelper is null, not continue...");	
		} else if (!purchaseManager.mHelper.handleActivityResult(requestCode,
				resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.debug("onActivityResult handled by IABUtil.");
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if(scheduleClient != null)
			scheduleClient.doBindService();
		super.onResume();
	}
}
