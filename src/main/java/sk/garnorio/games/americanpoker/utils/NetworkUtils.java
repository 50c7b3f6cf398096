/*
 * Single-method interface reporting network connectivity, held in G.networkUtils.
 */
package sk.garnorio.games.americanpoker.utils;

public interface NetworkUtils {
    public abstract boolean isConnectedToNetwork();
}
