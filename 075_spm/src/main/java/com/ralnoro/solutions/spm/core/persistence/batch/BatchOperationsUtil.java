package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.exception.InvalidDataException;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

/**
 * Helpers for building batch error messages and mapping attribute category names to codes.
 */
public class BatchOperationsUtil {

	private static Logger logger = Logger.getLogger(BatchOperationsUtil.class
			.getName());

	public static final String EMSG_ERROR = "ERROR - ";
	public static final String EMSG_COLUMN = "Column=";
	public static final String EMSG_LINE = "Line Number=";
	public static final String EMSG_LABEL_LEN = "Label length too long";
	public static final String EMSG_REASON = "Reason: ";

	private static final String IMSG_CATEGORY_STR = "Category value=";

	/**
	 * Throws an Exception and logs an error message at the same time.
	 * 
	 * @param sb
	 *            StringBuffer to reuse.
	 * @param formattedMessage
	 *            Probably "ERROR - line x, column y."
	 * @param reason
	 *            Reason string for error message. Should start with REASON:.
	 * @param logger
	 *            the caller's logger.
	 * 
	 * @throws InvalidDataException
	 */
	public static void throwExceptionAndLog(StringBuffer sb,
			String formattedMessage, String reason, Logger logger)
			throws InvalidDataException {
		// The shared buffer is cleared first. The logged text and the exception text are both
		// formattedMessage followed by reason.
		sb.setLength(0);
		sb.append(formattedMessage).append(reason);
		logger.error(sb.toString());
		throw new InvalidDataException(sb.toString());
	}

	/**
	 * Creates the first part of error message used when invalid data is found in a data file.
	 * 
	 * @param file
	 *            Name of the data file that is being read.
	 * @param column
	 *            Column number in the data file.
	 * @param lineNumber
	 *            Line number in the data file.
	 */
	public static String formatErrorMessage(String file, String column, int lineNumber) {

		StringBuffer sb = new StringBuffer(100);
		// For file "data.csv", column "3" and line 7, this gives "ERROR - data.csvColumn=3,Line
		// Number=7,Reason: ".
		sb.append(EMSG_ERROR).append(file)
				.append(EMSG_COLUMN).append(column).append(",");
		sb.append(EMSG_LINE).append(lineNumber).append(",");
		sb.append(EMSG_REASON);

		return sb.toString();
	}

	/**
	 * Creates the first part of error message used when invalid data is found in a data file.
	 * 
	 * @param file
	 *            Name of the data file that is being read.
	 * @param lineNumber
	 *            Line number in the data file.
	 */
	public static String formatErrorMessage(String file, int lineNumber) {

		StringBuffer sb = new StringBuffer(100);
		sb.append(EMSG_ERROR).append(file).append(",");
		sb.append(EMSG_LINE).append(lineNumber).append(",");
		sb.append(EMSG_REASON);

		return sb.toString();
	}

	/**
	 * Creates the first part of error message used when invalid data is found in a data file.
	 * 
	 * @param file
	 *            Name of the data file that is being read.
	 * @param column
	 *            Column number in the data file.
	 */
	public static String formatErrorMessage(String file, String column) {

		StringBuffer sb = new StringBuffer(100);
		sb.append(EMSG_ERROR).append(file)
				.append(EMSG_COLUMN).append(column).append(",");
		sb.append(EMSG_REASON);

		return sb.toString();
	}

	public static int getCategoryForString(String cs) {

		if (Utility.isBlank(cs)) {
			return -1;
		}

		// The GUID test runs before name matching, so any string it accepts maps to 5 (element
		// type).
		if (isAGUID(cs)) {
			if (logger.isDebugEnabled()) {
				StringBuffer sb = new StringBuffer(100);
				sb.append(IMSG_CATEGORY_STR).append("ELEMENT TYPE");
				logger.debug(sb.toString());
			}
			return 5; // a GUID is taken as an element type

		}
		// Matching ignores case. "LINK" and "URL" both map to 4, and unknown names give -1, the
		// same as blank input.
		String categoryString = cs.toUpperCase();

		int category;
		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(100);
			sb.append(IMSG_CATEGORY_STR).append(categoryString);
			logger.debug(sb.toString());
		}
		if (categoryString.equals("TEXT")) {
			category = 1;
		} else if (categoryString.equals("EMAIL")) {
			category = 2;
		} else if (categoryString.equals("DATE")) {
			category = 3;
		} else if (categoryString
				.equals("LINK")) {
			category = 4;
		} else if (categoryString.equals("URL")) {
			category = 4;
		} else if (categoryString
				.equals("ELEMENT TYPE")) {
			category = 5;
		} else {
			category = -1;
		}
		return category;
	}

	/**
	 * Tests to see if a string is a guid or not.
	 * 
	 * @param in
	 *            string to check to see if it is a guid. Assumes that a 36 character string with a hyphen is a guid.
	 * @return true this is a guid.
	 */
	public static boolean isAGUID(String in) {

		if (Utility.isBlank(in)) { // not a guid
			return false;
		}

		// Only a hyphen and a length of 36 are checked. Any 36-character string containing a
		// hyphen qualifies.
		if (in.indexOf("-") != -1
				&& in.length() == 36) { // found a hyphen and the guid length
			return true;
		}
		return false; // not a guid - this is a category
	}

} // end class
