/*
 * Debug switches held as static fields. By default logging is OFF, every flag is false, and every
 * numeric override is 0. Log.level starts from LOGGING, and Data.getWalletToCreditOneUnit uses
 * walletToCreditSum only when it is above zero.
 */
package sk.garnorio.games.americanpoker.data;

import sk.garnorio.games.americanpoker.LogLevel;

public class DebugHelper {
	public static LogLevel LOGGING = LogLevel.OFF;
	public static boolean simulateFirstTimeRun = false;
	public static boolean cardsPackageModified = false;
	public static boolean highButtonAllwaysWin = false;
	public static boolean setBonusesForTest = false;
	public static long fasterFreeCoinsIntervalInMillis = 0;
	public static long rateGameTest = 0;
	public static long walletToCreditSum = 0;
	public static boolean runWinsTests = false;
}
