package sk.garnorio.games.americanpoker.notify;

/**
 * Platform hook for free coin reminders; each implementation decides how it schedules and cancels
 * them.
 */
public abstract class NotificationHandler {
    /**
     * Notify the player through any available communication channel that he can get some free coins
     */
    public abstract void notifyAboutFreeCoins(int afterSeconds);

    /**
     * Removes every reminder scheduled through this handler.
     */
    public abstract void cancelAll();
}
