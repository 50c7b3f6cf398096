/*
 * Logs the milliseconds elapsed since a System.nanoTime() start value, optionally preceded by a
 * message. A null or blank message is skipped. Example: a difference of 2,500,000 ns logs 2.5.
 */
package sk.garnorio.games.americanpoker.utils;

import sk.garnorio.games.americanpoker.Log;

public class TestUtils {

    public static void printElapsedTime(long startTimeNanoseconds, String msg) {
        double time = (System.nanoTime() - startTimeNanoseconds) / 1000000.0;
        Log.info("---------------------------------------------------");
        if (msg != null && msg.trim().length() > 0)
            Log.info(msg);
        Log.info("Milliseconds: " + time);
    }

    public static void printElapsedTime(long startTimeNanoseconds) {
        printElapsedTime(startTimeNanoseconds, null);
    }
    
}
