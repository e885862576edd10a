package com.ralnoro.solutions.itms.omil;

import java.util.Date;

/**
 * Simple elapsed time measurement
 */
public class ElapsedTimer {
	
	private Date _start = null;
	
	public ElapsedTimer() {
		_start=new Date();
	}
	
	/**
	 * Get the time in milliseconds since the last construction or reset
	 * @return elapsed milliseconds
	 */
	public long getElapsedMs() {
		// Uses wall-clock time, so a system clock change while timing can make the result negative
		// or too large.
		long ms = 0;
		Date now = new Date();
		ms = now.getTime()-_start.getTime();
		return ms;
	}

	/**
	 * Resets the clock
	 */
	public void reset() {
		_start=new Date();
	}
	
	/**
	 * Get the time in seconds from the last reset or construction. 
	 * @return elapsed seconds
	 */
	public double getElapsedSeconds() {
		long ms = getElapsedMs();
		// Dividing by 1000.0 keeps the fraction; e.g. 1500 ms gives 1.5 seconds.
		return ms / 1000.0;
	}

	/**
	 * Get the time in seconds since the last reset as a decimal string
	 * @return elapsed seconds as text
	 */
	public String getElapsed() {
		return (""+this.getElapsedSeconds());
	}

}
