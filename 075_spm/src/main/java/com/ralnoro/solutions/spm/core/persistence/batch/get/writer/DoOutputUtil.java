package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

/**
 * Sizing helper for the shared row buffer used by all output files.
 */
public class DoOutputUtil {

	/*
	 * Gets you back something to use as the basis for a string array,
	 * large enough for the widest row of any output file.
	 */
	public static String[] getDataBuffer() {
		// Each value is the column count of one row layout; the result is the largest, 18, so
		// adding a wider layout means adding its count here.
		int size = 0;
		size = Math.max(size, 12);
		size = Math.max(size, 18);
		size = Math.max(size, 8);
		size = Math.max(size, 15);
		size = Math.max(size, 7);
		size = Math.max(size, 12);
		size = Math.max(size, 13);
		size = Math.max(size, 12);
		size = Math.max(size, 5);
		size = Math.max(size, 11);
		size = Math.max(size, 10);
		size = Math.max(size, 11);
		size = Math.max(size, 10);
		size = Math.max(size, 9);
		size = Math.max(size, 5);
		
		String[] headers = new String[size];
		return headers;
	}
}
