/*
 * Formats entry, exit, exception and free-text trace lines and writes every one of them at debug
 * level through a single shared logger. Whether they appear therefore depends only on that
 * logger's debug setting. Callers pass class and method names as plain strings.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;

public class TraceUtility {
 
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(TraceUtility.class);

	/**
	 * This method traces in
	 * 
	 * @param String className The class which is calling this method
	 * @param String methodName The method in which this method is called.
	 * @param Object parmList The list of paramters which are passed to this method
	 */

	public static void TRACE_IN(String className, String methodName, Object parmList) {
		// Example: TRACE_IN("Foo", "bar", null) logs "*** Entering Foo.bar(null)"; a non-null
		// parmList is shown through its own toString.
		String msg = "*** Entering " + className + "." + methodName + "(";
		if (parmList == null) {
			msg += "null";
		} else {
			msg += parmList.toString();
		}
		msg += ")";
		logger.debug(msg);
	}

	/**
	 * This method traces out
	 * 
	 * @param String className The class which is calling this method
	 * @param String methodName The method in which this method is called.
	 * @param Object returning The type of object which is returned from the method whose
	 *  			   trace out is being called.
   * @param boolean hasReturnValue set to true for a method (non-void)
	 */	
	public static void TRACE_OUT(String className, String methodName, Object returning, boolean hasReturnValue) {
		String msg = "--- Leaving " + className + "." + methodName;
		// The return part appears only when hasReturnValue is true, so a void method passes false
		// and gets "--- Leaving Foo.bar", while a null return logs "-- returning: null".
		if (hasReturnValue) {
			msg += " -- returning: ";
			if (returning == null) {
				msg += "null";
			} else {
				msg += returning.toString();
			}
		}
		logger.debug(msg);
	}

	/**
	 * This method logs an exception at debug level; alwaysPrint is ignored
	 * 
	 * @param String className The class which is calling this method
	 * @param String methodName The method in which this method is called.
	 * @param Exception exception The exception to log.
	 */	
	public static void DUMP_EXCEPTION(String className, String methodName, Exception exception, boolean alwaysPrint) {
		DUMP_EXCEPTION(className, methodName, exception);
	}
	
	/**
	 * This method logs an exception at debug level
	 * 
	 * @param String className The class which is calling this method
	 * @param String methodName The method in which this method is called.
	 * @param Exception exception The exception to log.
	 */	
	public static void DUMP_EXCEPTION(String className, String methodName, Exception exception) {
		// exception must not be null, since toString is called on it; it is also handed to
		// logger.debug as a second argument.
		String msg = "### " + className + "." + methodName + "(): Exception - " + exception.toString();
		logger.debug(msg, exception);
	}
	
	/**
	 * This method traces a particular message
	 * 
	 * @param String className The class which is calling this method
	 * @param String methodName The method in which the message is being traced.
	 * @param String msg The error message
	 */
	public static void TRACE_MSG(String className, String methodName, String msg) {		
		// Only msg is logged; className and methodName do not appear in the output.
		logger.debug(msg);
	}
	
	public static boolean isTraceOn(String className) {
		// Always returns false, whatever className is, so any code guarded by this check does not
		// run.
		return false;
	}
		
}
