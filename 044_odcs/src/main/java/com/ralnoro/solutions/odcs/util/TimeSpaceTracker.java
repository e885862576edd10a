/*
 * Measures wall time and heap use since the last start() and prints both alongside a message.
 */
package com.ralnoro.solutions.odcs.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeSpaceTracker {
	long initialTime;

	long initialSpace;

	Runtime runtime = Runtime.getRuntime();

	DecimalFormat spaceFormat = new DecimalFormat();

	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");

	public TimeSpaceTracker() {
		// elapsed times are formatted without any zone offset or daylight saving
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		spaceFormat.setGroupingUsed(true);
		this.start();
	}

	public void start() {
		// Garbage collection is requested before sampling so the baseline holds less dead data;
		// the call is only a hint.
		System.gc();
		initialTime = System.currentTimeMillis();
		initialSpace = runtime.totalMemory() - runtime.freeMemory();
	}

	public void println(String msg) {
		// Time is read before System.gc() so that collection time is not counted; an elapsed
		// 3723004 ms formats as 01:02:03.004.
		String time = timeFormat.format(new Date(time()));
		System.gc();
		String space = spaceFormat.format(space());
		System.out.println(msg + " time=" + time + " space=" + space);
	}

	public long time() {
		return System.currentTimeMillis() - initialTime;
	}

	public long space() {
		return runtime.totalMemory() - runtime.freeMemory() - initialSpace;
	}
}
