/*
 * Global static holder of shared services, namely the game, notifications, network check,
 * purchases and rating, which other code such as NotifyUtils reads. Each field stays null until it
 * is assigned.
 */
package sk.garnorio.games.americanpoker.utils;

import sk.garnorio.games.americanpoker.AmericanPokerGame;
import sk.garnorio.games.americanpoker.notify.NotificationHandler;
import sk.garnorio.games.americanpoker.purchases.AbstractPurchaseManager;

public class G {
    public static AmericanPokerGame game;
    public static NotificationHandler notification;
    public static NetworkUtils networkUtils;
    public static AbstractPurchaseManager purchaseManager;
    public static AbstractRateGameUtils rateGameUtils;
}
