package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;

/**
 * This class implements debug messages to log information.
 * To format, message handling using Strings is used in several of the Batch operations.  
 * This is not a performance concern as it is all at the Batch resource level.
 * 
 */
public class BatchOperationsDebug {

	private final static String EMSG_ERROR = "ERROR - ";
	private final static String EMSG_LINE = "Line Number: ";
	
	/**
	 * One shared buffer is reused by every static method; each method that uses it is synchronized
	 * on the class, so concurrent callers build their messages one at a time.
	 */
	private static StringBuffer outBuffer = null;
	/**
	 * Only the initial capacity; the buffer grows as needed for longer messages.
	 */
	private final static int BUFFER_SIZE = 256;

	/**
	 * Concatenates three message parts into an error message.
	 * 
	 * @param emsg1 the first message part
	 * @param emsg2 the second message part
	 * @param emsg3 the third message part
	 * @return String, the message to write to a log file
	 * 
	 * @see BatchOperationsDebug#formatLNErrorMessage(String, int, String)
	 */
	public static String getErrorMessage(String emsg1, String emsg2, String emsg3) {
		// Parts are joined with no separator and taken as literal text, never looked up in the
		// resource bundle.
		return getMessage(emsg1, emsg2, emsg3);
	}
	
	/**
	 * Builds an error message from two parts joined by a separator.
	 * 
	 * @param emsg1 the first message part
	 * @param ismsg1RB true if emsg1 is an i18n key to be read from a RB; false if not
	 * @param emsg2 the second message part
	 * @param ismsg2RB true if emsg2 is an i18n key to be read from a RB; false if not
	 * @param sep the separator, or null for none
	 * @return String, the message to write to a log file
	 * 
	 * @see BatchOperationsDebug#formatLNErrorMessage(String, int, String)
	 */
	public static String getErrorMessage(String emsg1, boolean ismsg1RB, String emsg2, boolean ismsg2RB, String sep) {
		String msg1;
		// Each part is resolved independently, so keys and literal text can be mixed in one
		// message.
		if (ismsg1RB) {
			msg1 = RB.getString(emsg1);
		} else {
			msg1 = emsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(emsg2); 
		} else {
			msg2 = emsg2;
		}
		
		// A null separator joins the two parts directly; the three-part variant has no such null
		// handling.
		return getSeparatedMessage(msg1, msg2, sep);
	}
	
	/**
	 * Builds an error message from three parts joined by a separator.
	 * 
	 * @param emsg1 the first message part
	 * @param ismsg1RB true if emsg1 is an i18n key to be read from a RB; false if not
	 * @param emsg2 the second message part
	 * @param ismsg2RB true if emsg2 is an i18n key to be read from a RB; false if not
	 * @param emsg3 the third message part
	 * @param ismsg3RB true if emsg3 is an i18n key to be read from a RB; false if not
	 * @param sep the separator
	 * @return String, the message to write to a log file
	 * 
	 * @see BatchOperationsDebug#formatLNErrorMessage(String, int, String)
	 */
	public static String getErrorMessage(String emsg1, boolean ismsg1RB, String emsg2, boolean ismsg2RB, String emsg3, boolean ismsg3RB, String sep) {
		String msg1;
		if (ismsg1RB) {
			msg1 = RB.getString(emsg1);
		} else {
			msg1 = emsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(emsg2); 			
		} else {
			msg2 = emsg2;
		}
		String msg3;
		if (ismsg3RB) {
			msg3 = RB.getString(emsg3);
		} else {
			msg3 = emsg3;
		}
		
		return getSeparatedMessage(msg1, msg2, msg3, sep);
	}

	/**
	 * Returns an information message.  Information messages might be read and driven by RB or be user defined text.
	 * @param imsg1, String
	 * @param ismsg1RB, true is i18n text to be read from a RB; false if not
	 * @param imsg2, String
	 * @param ismsg2RB, true is i18n text to be read from a RB; false if not
	 * @return String
	 */
	public static String getInfoMessage(String imsg1, boolean ismsg1RB, String imsg2, boolean ismsg2RB) {
		String msg1;
		if (ismsg1RB) {
			msg1 = RB.getString(imsg1);
		} else {
			msg1 = imsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(imsg2); 			
		} else {
			msg2 = imsg2;
		}
		
		// No separator is inserted, so any spacing must already be inside the parts.
		return getMessage(msg1, msg2);
	}
	
	/**
	 * Returns an information message.  Information messages might be read and driven by RB or be user defined text.
	 * @param imsg1, String
	 * @param ismsg1RB, true is i18n text to be read from a RB; false if not
	 * @param imsg2, String
	 * @param ismsg2RB, true is i18n text to be read from a RB; false if not
	 * @return String
	 */
	public static String getInfoMessage(String imsg1, boolean ismsg1RB, String imsg2, boolean ismsg2RB, String sep) {
		String msg1;
		if (ismsg1RB) {
			msg1 = RB.getString(imsg1);
		} else {
			msg1 = imsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(imsg2); 			
		} else {
			msg2 = imsg2;
		}
		
		return getSeparatedMessage(msg1, msg2, sep);
	}
	
	/**
	 * Returns an information message.  Information messages might be read and driven by RB or be user defined text.
	 * @param imsg1, String
	 * @param ismsg1RB, true is i18n text to be read from a RB; false if not
	 * @param imsg2, String
	 * @param ismsg2RB, true is i18n text to be read from a RB; false if not
	 * @param imsg3, String
	 * @param ismsg3RB, true is i18n text to be read from a RB; false if not
	 * @return String
	 */
	public static String getInfoMessage(String imsg1, boolean ismsg1RB, String imsg2, boolean ismsg2RB, String imsg3, boolean ismsg3RB) {
		String msg1;
		if (ismsg1RB) {
			msg1 = RB.getString(imsg1);
		} else {
			msg1 = imsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(imsg2); 			
		} else {
			msg2 = imsg2;
		}
		String msg3;
		if (ismsg3RB) {
			msg3 = RB.getString(imsg3);
		} else {
			msg3 = imsg3;
		}
		return getMessage(msg1, msg2, msg3);
	}
	
	/**
	 * Returns an information message.  Information messages might be read and driven by RB or be user defined text.
	 * @param imsg1, String
	 * @param ismsg1RB, true is i18n text to be read from a RB; false if not
	 * @param imsg2, String
	 * @param ismsg2RB, true is i18n text to be read from a RB; false if not
	 * @param imsg3, String
	 * @param ismsg3RB, true is i18n text to be read from a RB; false if not
	 * @return String
	 */
	public static String getInfoMessage(String imsg1, boolean ismsg1RB, String imsg2, boolean ismsg2RB, String imsg3, boolean ismsg3RB, String sep) {
		String msg1;
		if (ismsg1RB) {
			msg1 = RB.getString(imsg1);
		} else {
			msg1 = imsg1;
		}
		String msg2;
		if (ismsg2RB) {
			msg2 = RB.getString(imsg2); 			
		} else {
			msg2 = imsg2;
		}
		String msg3;
		if (ismsg3RB) {
			msg3 = RB.getString(imsg3);
		} else {
			msg3 = imsg3;
		}

		return getSeparatedMessage(msg1, msg2, msg3, sep);
	}

	/**
	 * Formats an exception message for a specific 
	 * line number of an input text file and an exception.
	 * 
	 * @param file, String, the file name of a source text file 
	 * @param lineNumber the line number of the line in error
	 * @param reason the reason for the exception
	 * @return String, the message to write to a log file
	 */
	public static synchronized String formatLNErrorMessage(String file, int lineNumber, String reason) {
		// The buffer is created lazily on first use and cleared before each message so no text
		// carries over from the previous call.
		init();
		outBuffer.setLength(0);
		// Produces, for example, "ERROR - data.csv,Line Number: 12,bad value" for file data.csv,
		// line 12 and reason "bad value".
		outBuffer.append(EMSG_ERROR).append(file).append(",").append(EMSG_LINE).append(lineNumber);
		outBuffer.append(",").append(reason);
		return outBuffer.toString();
	}
		
	/**
	 * Returns messages according to the separator if indicated
	 */
	private static synchronized String getSeparatedMessage(String msg1, String msg2, String sep) {
		init();
		outBuffer.setLength(0);
		if (sep == null) {
			// StringBuffer appends a null part as the text "null" rather than failing.
			outBuffer.append(msg1).append(msg2);
		} else {
			outBuffer.append(msg1).append(sep).append(msg2);
		}
		return outBuffer.toString();
	}
	
	/**
	 * Returns a formatted message
	 */
	private static synchronized String getMessage(String msg1, String msg2) {
		init();
		outBuffer.setLength(0);
		outBuffer.append(msg1).append(msg2);
		return outBuffer.toString();
	}
	
	/**
	 * Returns a formatted message
	 */
	private static synchronized String getMessage(String msg1, String msg2, String msg3) {
		init();
		outBuffer.setLength(0);
		outBuffer.append(msg1).append(msg2).append(msg3);
		return outBuffer.toString();
	}
	
	/**
	 * Returns a formatted message separated by string sep
	 */
	private static synchronized String getSeparatedMessage(String msg1, String msg2, String msg3, String sep) {
		init();
		outBuffer.setLength(0);
		// Here a null sep is appended as "null" between parts, unlike the two-part variant.
		outBuffer.append(msg1).append(sep).append(msg2).append(sep).append(msg3);
		return outBuffer.toString();
	}
	
	/**
	 * Creates a StringBuffer if one is not already present
	 */
	private static void init() {
		if (outBuffer == null) {
			// Lazy creation is guarded by the class lock held by every caller of this method.
			outBuffer = new StringBuffer(BUFFER_SIZE);
		}		
	}
	
}
