package com.ralnoro.solutions.odcs.client;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/*
 * A performance timer for timing intervals under a named context.
 *
 * The timer is started as soon as it is instantiated.
 *   check() returns the total running time
 *   sinceCheck() returns the time since the last check or start
 *   stop() adds the running time to the total and stops the timer, so later check() calls only return the total
 *   start() or restart() start the timer again; reset() also clears the total
 *
 *   toString() is based on the total time
 */

public final class PerfTimer {

	/**
	 * Formats as minutes, seconds and milliseconds, so intervals of an hour or more wrap;
	 * 3,725,004 ms formats as "02:05.004".
	 */
	private SimpleDateFormat tf = new SimpleDateFormat("mm:ss.SSS");
	private TimeZone tz = TimeZone.getTimeZone("UTC");
	private String name = "";
	private long lastCheck = 0;
	private long total = 0;
	private boolean running = false;

	public PerfTimer() {
		this("");
	}

	public PerfTimer(String n) {
		name = n;
		start();
	}

	public void reset() {
		total = 0;
		lastCheck = 0;
		start();
	}

	public void start() {
		running = true;
		lastCheck = timeNow();
	}

	public void restart() {
		start();
	}

	public long stop() {
		// Calling stop() twice adds the span since the last check again, because running is not
		// tested here.
		total += (timeNow() - lastCheck);
		running = false;
		return check();
	}

	public String stopString() {
		return toString(stop());
	}

	/**
	 * Return the total time from start
	 * @return time
	 */
	public long check() {
		if (running) {
			long now = timeNow();
			total += (now - lastCheck);
			lastCheck = now;
		}
		return total;
	}

	public String checkString() {
		return toString(check());
	}

	/**
	 * Return the time from the last call to check or start
	 */
	public long sinceCheck() {
		long delta = 0;
		// While stopped this returns 0 and leaves the total alone.
		if (running) {
			long now = timeNow();
			delta = (now - lastCheck);
			total += delta;
			lastCheck = now;
		}
		return delta;
	}

	public String sinceCheckString() {
		return toString(sinceCheck());
	}

	public String toString(long ms) {
		// The zone is set to UTC so the duration formats as elapsed time and not as local clock
		// time; 90,500 ms gives "01:30.500".
		tf.setTimeZone(tz);
		String fmtTime = tf.format(new Date(ms));
		return name + ": " + fmtTime;
	}

	@Override
	public String toString() {
		return toString(total);
	}

	private long timeNow() {
		return System.currentTimeMillis();
	}
}
