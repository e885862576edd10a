/*
 * Carries a log message, logger name and level across serialization. Level is transient: it is
 * written as its int value after the default fields and rebuilt with Level.toLevel when read.
 */
package com.ralnoro.solutions.odcs.processor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.log4j.Level;

/**
 * Nearly a replica of the log4j LoggingEvent. This object can be
 * serialized and reconstructed on a foreign VM.
 */
public final class LoggingEvent implements Serializable {
	private final String message;
	private transient Level level;
	private final String loggerName;

	public LoggingEvent(String loggerName, Level level, Object msg) {
		// The message is turned into text once here, so a null msg throws NullPointerException.
		this.message = msg.toString(); // this is a one-time serialized form
		this.level = level;
		this.loggerName = loggerName;
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		ois.defaultReadObject();
		// This must follow defaultReadObject, matching the order used by writeObject.
		level = Level.toLevel(ois.readInt());
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
		oos.writeInt(level.toInt());
	}

	public Level getLevel() {
		return level;
	}

	public String getLoggerName() {
		return loggerName;
	}

	public String getMessage() {
		return message;
	}

	void appendToStringBuffer(StringBuffer sb) {
		sb.append(level);
		sb.append(' ');
		// Only the part after the last dot is printed, so "a.b.Query" appears as "Query".
		int dot = loggerName.lastIndexOf('.');
		if (dot < 0) {
			sb.append(loggerName);
		} else {
			sb.append(loggerName.substring(dot + 1));
		}
		sb.append(' ');
		sb.append(message);
	}
}
