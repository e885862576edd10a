// Stand-in for the platform's servlet helpers: a writer over a response's output stream.
package com.ralnoro.servlet.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

import javax.servlet.ServletResponse;

public final class BaseUtil {

	private BaseUtil() {
	}

	/** A writer over the response's output stream, in the response's character encoding. */
	public static Writer createOutputStreamWriter(ServletResponse response) {
		try {
			return new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
