/*
 * Serves as the libGDX game entry point: create builds the shared AssetManager, publishes this
 * instance and a BitmapTextBuilder through static fields, then shows a LoadingScreen. Platform
 * services for the network check, purchases, notifications and rating are injected through setters
 * that store them in static fields of G. AndroidLauncher calls these setters before libGDX starts,
 * so they are in place before create runs.
 */
package sk.garnorio.games.americanpoker;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

import sk.garnorio.games.americanpoker.notify.NotificationHandler;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.title.BitmapTextBuilder;
import sk.garnorio.games.americanpoker.purchases.AbstractPurchaseManager;
import sk.garnorio.games.americanpoker.screen.LoadingScreen;
import sk.garnorio.games.americanpoker.utils.AbstractRateGameUtils;
import sk.garnorio.games.americanpoker.utils.G;
import sk.garnorio.games.americanpoker.utils.NetworkUtils;

public class AmericanPokerGame extends Game {
	public AssetManager manager;

    @Override
	public void create() {
		// Built before setScreen, because setScreen calls show on the new screen right away and
		// the manager must already exist then.
		manager = new AssetManager();
		G.game = this;
    	BitmapText.builder = new BitmapTextBuilder();
    	
    	setScreen(new LoadingScreen());
	}

    @Override
	public void dispose() {
		// Disposes the current screen first, then the asset manager, and then lets Game run its
		// own teardown.
		if(this.screen != null) 
			this.screen.dispose();
		manager.dispose();
		super.dispose();
	}
    
    public void setNetworkUtils(NetworkUtils networkUtils) {
    	G.networkUtils = networkUtils;
    }
    
    public void setPurchaseManager(AbstractPurchaseManager purchaseManager) {
    	G.purchaseManager = purchaseManager;
    	// setup runs as soon as the manager is injected, so the manager must be ready to start at
    	// this point.
    	G.purchaseManager.setup();
    }
    
    public void setNotificationHandler(NotificationHandler notificationHandler) {
    	G.notification =  notificationHandler;
    }
    
    public void setRateGameUtils(AbstractRateGameUtils rateGameUtils) {
    	G.rateGameUtils = rateGameUtils;
    }
}
