/*
 * Collects written bytes in a line buffer and logs it when a newline arrives or flush is called;
 * carriage returns are dropped and empty lines are never logged.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import java.io.OutputStream;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * An output stream that writes each line printed to it to a log4j category, so that
 * System.out and System.err end up in the log.
 */
public class LoggingOutputStream extends OutputStream {
	private final Category _category;
	private final Priority _priority;
	private final StringBuffer _line = new StringBuffer();

	public LoggingOutputStream(Category category, Priority priority) {
		_category = category;
		_priority = priority;
	}

	public void write(int b) {
		if (b == '\n') {
			flush();
		} else if (b != '\r') {
			// Each byte becomes one char; "ok\r\n" logs "ok" once.
			_line.append((char) b);
		}
	}

	public void flush() {
		// An empty buffer logs nothing, so a blank line, or a flush right after a newline, writes
		// no entry.
		if (_line.length() > 0) {
			_category.log(_priority, _line.toString());
			_line.setLength(0);
		}
	}
}
