package com.ralnoro.solutions.odcs.util.test;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Simple class to support space used and time elapsed until one or more points in the code.
 * May be useful for tracking progress in performance cases or simple "excercises" to just track
 * code execution and memory usage.
 */
public class TimeSpaceTracker {

	/*
	 * Initial milliseconds reported by the system to start the elapsed
	 * time computation.
	 */
	long initialTime;
	
	/*
	 * Initial used heap space at start of elapsed space computation.
	 */
	long initialSpace;
	
	/*
	 * Runtime reference for computing space.
	 */
	Runtime runtime = Runtime.getRuntime();
	
	/*
	 * Format for space values for more readable result when large.
	 */
	DecimalFormat spaceFormat = new DecimalFormat();

	/*
	 * Format for time values.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	
	
	/**
	 * Constructor which also starts the timer.
	 */
	public TimeSpaceTracker() {
		// This is to avoid having to deal with time zone when reporting timer value.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Grouping separators make large byte counts readable, such as 1,234,567.
		spaceFormat.setGroupingUsed(true);
		start();
	}
	
	/**
	 * Start the system timer and capture initial values.
	 */
	public void start() { 
		// Place things in known state.
		System.gc();
		// Time and space are sampled after the gc so that collectable garbage is not counted in
		// the baseline.
		this.initialTime = System.currentTimeMillis();
		this.initialSpace = runtime.totalMemory() - runtime.freeMemory();
	}
	
	/**
	 * Write value of timer to System.out with input string prefix
	 * @param preString	prefix string to add before reporting elapsed
	 * 					time and space.
	 */
	public void println(String preString) {
		System.out.println(preString + toString());
	}

	/**
	 * Return current string value of elapsed time and space.
	 */
	public String toString() { 
		// Elapsed milliseconds are formatted as a time of day at offset zero. This wraps after 24
		// hours.
		String timeMarker = timeFormat.format(new Date(time()));
		
		// Collecting again before measuring keeps leftover garbage out of the reported space. The
		// value can be negative if less heap is used than at start.
		System.gc(); // file away extra space
		String memoryMarker = spaceFormat.format(space());
		return " time=" + timeMarker + " space=" + memoryMarker;
	}
	
	/**
	 * Return number of milliseconds since tracker started.
	 * @return	milliseconds since tracker started.
	 */
	public long time() {
		return System.currentTimeMillis() - initialTime;
	}
	
	/**
	 * Return the quantity of memory consumed since tracker started.
	 * @return	quantity of memory consumed since tracker started.
	 */
	public long space() {
		// The result is used heap (total minus free) relative to the baseline taken in start().
		return (runtime.totalMemory() - runtime.freeMemory()) - initialSpace;
	}
}
