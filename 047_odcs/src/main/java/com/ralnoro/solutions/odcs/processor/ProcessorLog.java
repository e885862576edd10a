/*
 * Replays a list of logged events, either as text lines appended to a StringBuffer or by passing
 * them to the log4j logger named in each event.
 */
package com.ralnoro.solutions.odcs.processor;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public final class ProcessorLog implements Serializable {
	private final ArrayList list;

	public ProcessorLog(ArrayList list) {
		this.list = list;
	}

	public void log(StringBuffer sb) {
		for (int i = 0; i < list.size(); i++) {
			// Each list element must be a LoggingEvent, or the cast fails.
			LoggingEvent e = (LoggingEvent) list.get(i);
			e.appendToStringBuffer(sb);
			sb.append('\n');
		}
	}

	public void log() {

		if (list.size() == 0)
			return;
		for (int i = 0; i < list.size(); i++) {
			LoggingEvent e = (LoggingEvent) list.get(i);
			// Each event is sent through the logger named in it, at its own level.
			Logger logger = Logger.getLogger(e.getLoggerName());
			logger.log(e.getLevel(), e.getMessage());
		}
	}
}
