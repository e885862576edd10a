/*
 * Supplies the header buffer that DoOutputSPMData stores on the output bean for all record writers
 * to share.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

public class DoOutputUtil {


	/**
	 * Returns a header buffer large enough for the widest output record.
	 * @return String[]
	 */
	public static String[] getDataBuffer() {
		
		// The running maximum of these sizes is 18, first reached at the second call, so the
		// method returns an array of 18 null entries.
		int size = 0;
		
		size = Math.max(size, 12);
		size = Math.max(size, 18);
		size = Math.max(size, 9);
		size = Math.max(size, 15);
		size = Math.max(size, 7);
		size = Math.max(size, 11);
		size = Math.max(size, 13);
		size = Math.max(size, 10);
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
