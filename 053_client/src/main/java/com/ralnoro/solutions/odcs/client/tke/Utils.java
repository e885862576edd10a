/*
 * Returns a throwable's stack trace as a string, after also printing it to standard error.
 */
package com.ralnoro.solutions.odcs.client.tke;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utils  {
	
	public static String getStackTrace(Throwable t)  {
		t.printStackTrace();
		
		StringWriter s = new StringWriter();		
		PrintWriter p = new PrintWriter(s);
		t.printStackTrace(p);
		
		// Flushing pushes everything the PrintWriter has written into the StringWriter before its
		// text is read.
		p.flush();
		
		return s.toString();
	}
}
