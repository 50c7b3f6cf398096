package sk.garnorio.games.americanpoker;

/**
 * Log levels in rising order of detail; Log prints a message when the configured level is at
 * least the message's level, so OFF prints nothing.
 */
public enum LogLevel {
	OFF(0),
	ERROR(1),
	WARN(2),
	INFO(3),
	DEBUG(4),
	TRACE(5);

	public final int level;

	LogLevel(int level) {
		this.level = level;
	}
}
