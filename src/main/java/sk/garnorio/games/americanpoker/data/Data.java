/*
 * Holds all mutable game state in one instance, reached through the static Data.data. It covers
 * the round state, the deck, held cards, wallet, credit and win amounts, gamble and bonus
 * progress, the bet ladder, settings, and free-coin reward parameters. getBet reads the ladder at
 * the current index, getWalletToCreditOneUnit picks a transfer step from a bracket table, and
 * getFreeCoins grows with each reward taken, up to a cap.
 */
package sk.garnorio.games.americanpoker.data;

import java.util.Date;

import sk.garnorio.games.americanpoker.enums.GameState;

public class Data {
	public static Data data;

	public GameState gameState = GameState.READY_TO_PLAY;
	public CardsPackage cardsPackage = new CardsPackage();
	public HeldInfo heldInfo = new HeldInfo();
	public long wallet = 0;
	public long credit = 0;
	public long win = 0;
	public int gambleIndex = 0;
	public float[] gambleIndexWait = {1.4f, 1.7f, 2.3f, 3.3f, 4.8f};
	public long bonusSum = 0;
	public int bonusCount = 0;
	/**
	 * Holds 19 bets in a 1-2-5 pattern from 1 to 1,000,000, so valid bet indexes are 0 to 18.
	 */
	public long[] betsArray = {
			1, 2, 5, 
			10, 20, 50, 
			100, 200, 500, 
			1000, 2000, 5000,
			10000,20000, 50000,
			100000,200000,500000, 
			1000000};
	public int currentBetIndex = 0;
	public int firstDealBetIndex = 0;
	/**
	 * Each row covers a range of wallet plus credit, excluding the lower bound and including the
	 * upper bound, with the unit moved per step.
	 */
	public long[][] walletToCreditMatrix = { 
			// from (not included)	to						one unit card
			{50,					1000,					50},  			
			{1000,					10000,					100},  			
			{10000,					50000,					500},  			
			{50000,					100000,					1000},  			
			{100000,				500000,					5000},  			
			{500000,				1000000,				10000},  			
			{1000000,				5000000,				50000},  			
			{5000000,				20000000,				100000},  			
			{20000000,				100000000,				1000000},  			
			{100000000,				2000000000,				10000000},  			
			};
	
	public GameState beforeIdleGameState = GameState.READY_TO_PLAY;
	public boolean justInserting = false;
	public int maxBetIndexForFree = 9; // 1000
	public boolean purchasedUpToMillion = false;
	public boolean settingsSound = true;
	public boolean settingsAutohold = true;
	public int settingsSpeed = 1;
	public boolean settingsNotifications = true;
	public boolean wasRated = false; 
	public long winCounter = 0;
	public Date lastRewardDate = new Date();
	public int freeCoinsMin = 50; 
	public int freeCoinsTaken = 0;
	public int freeCoinsAdd = 5; 
	public int freeCoinsMax = 150; 
	public long freeCoinsIntervalInMillis = 4 * 60 * 60 * 1000; // 4 hodiny
	public boolean gameScreenInitialised = false;
	
	/**
	 * currentBetIndex has to stay within 0 to 18, or the array access throws.
	 */
	public long getBet() { return betsArray[currentBetIndex]; }
	
	public long getWalletToCreditOneUnit() {
		// A positive debug sum overrides the table and moves that fixed amount, capped at the
		// whole wallet.
		if(DebugHelper.walletToCreditSum > 0) 
			return (wallet >= DebugHelper.walletToCreditSum ? DebugHelper.walletToCreditSum : wallet);
		
		if(wallet <= 50) return wallet;
		// For example, a wallet of 800 with credit of 300 totals 1100, which falls in the (1000,
		// 10000] row and gives a unit of 100. A total above 2,000,000,000 returns 200,000,000.
		long walletPlusCredit = wallet + credit;
		for(long[] wtc: walletToCreditMatrix) {
			if(walletPlusCredit > wtc[0] && walletPlusCredit <= wtc[1])
				return wtc[2];
		}
		return 200000000;
	}
	
	public boolean isFullBonus() {
		// A bonus counts as full from 18 onwards.
		return bonusCount >= 18;
	}
	
	public int getFreeCoins() {
		// Reads the static Data.data, not this instance. With 10 rewards taken the result is 50 +
		// 10 × 5 = 100, and from 20 taken onward it stays capped at 150.
		int fc = data.freeCoinsMin + data.freeCoinsTaken * data.freeCoinsAdd;
		if(fc > data.freeCoinsMax) fc = data.freeCoinsMax;			
		return (fc);
	}
		
}
