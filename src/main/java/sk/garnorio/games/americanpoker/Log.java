/*
 * A console logger that filters by level: each helper passes its own LogLevel, and a message
 * prints, prefixed with the level name, only when the configured level's number is at least the
 * message level's number.
 */
package sk.garnorio.games.americanpoker;

import sk.garnorio.games.americanpoker.data.DebugHelper;

public class Log {
	/**
	 * Starts from DebugHelper.LOGGING. It is public, so the threshold can be changed at runtime.
	 */
	public static LogLevel level = DebugHelper.LOGGING;
	
	public static void error(String s) {
		log(s, LogLevel.ERROR);
	}
	
	public static void warn(String s) {
		log(s, LogLevel.WARN);
	}
	
	public static void info(String s) {
		log(s, LogLevel.INFO);
	}
	
	public static void debug(String s) {
		log(s, LogLevel.DEBUG);
	}
	
	public static void trace(String s) {
		log(s, LogLevel.TRACE);
	}
	
	private static void log(String s, LogLevel logLevel) {
		if(level.level >= logLevel.level)
			System.out.println(logLevel.name() + " " + s);
	}
}
