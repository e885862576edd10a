package com.ralnoro.solutions.data.transaction;

import java.sql.Timestamp;

/**
 * The current time, as stamped on changes and change events.
 */
public final class Now {

	private Now() {
	}

	public static Timestamp getTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
