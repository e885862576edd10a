package com.ralnoro.solutions.profitability.client.automation;

import org.apache.commons.logging.Log;

/**
 * Every message goes to both the log and standard output so console users see it without reading
 * the log.
 */
public class AutoOutput 
{
	/**
	 * Outputs log and corresponding console entries
	 */
	public static void infoOutput(Log log, String msg)
	{
		log.info(msg);
		System.out.println(msg);
	}

	/**
	 * Outputs log and corresponding console entries
	 */
	public static void errorOutput(Log log, String msg, Exception ex)
	{
		log.error(msg, ex);
		System.out.println(msg);
		// Stack trace goes to standard error, while the message itself goes to standard output.
		ex.printStackTrace();
	}
}
