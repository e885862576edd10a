/*
 * Static helpers that check and convert single CSV token values read by batch processing:
 * reference numbers, labels, bounded text values, integers, doubles and operation codes, plus a
 * few output helpers. Most checks follow one pattern: build a specific batch exception with the
 * current line number from the error broker, log it, and rethrow its message as
 * BatchIgnoreExceptionException, which tells the caller to skip the current line. Several methods
 * return marker values instead of failing (-1, Integer.MAX_VALUE, null or 5), so callers must test
 * for them. No instance state is kept; only the static constants are shared.
 */
package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchMigrateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsOpCodeException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSecurityAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchOperationsFileIO {
	private static Logger logger = Logger.getLogger(BatchOperationsFileIO.class
			.getName());

	/**
	 * Holds the add action code 3 as text; it is not final, so any code in the package or a
	 * subclass could reassign it.
	 */
	protected static String OPCODE_FOR_MIGRATE = Integer
			.toString(3);

	private static final String BLANK = "bmf.emsg.blank.value.txt";
	private static final String OPCODE_UNKNOWN = "bmf.emsg.opcode.reason.unknown.txt";

	private static final String INTEGER = "bmf.object.integer.txt";
	private static final String DOUBLE = "bmf.object.double.txt";
	private static final String PERIOD = ".";

	public static final int OUTPUT_BUFFER_LEN = 1024;
	/**
	 * Upper bound on a label's trimmed length, applied by getLabel through getValue.
	 */
	protected static final int MAX_LABEL_LEN = 255;
	public static final int MAX_VALUE_LEN = 65535;
	public static final int MAX_OWNER_LEN = 60;

	protected static final String ZERO = "0";

	/**
	 * Only action 3 counts as add, the same code checkActionIfMigrate demands while migrating.
	 */
	protected static boolean ifAdd(int action) {
		if (action == 3) {
			return true;
		}
		return false;
	}

	protected static void checkTokenCount(int index, String[] tok,
			String what, int correct, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException,
			BatchTokenCountException {
		BatchOperationsUtil.checkTokenCount(index, tok, what, correct,
				errorBroker);
	}

	/**
	 * Converts the string representation of an integer to an int. A null or
	 * empty string, a string containing a period, a string that is not an
	 * integer, a number less than zero, or zero when <code>isZeroOK</code> is
	 * false is rejected with a BatchIgnoreExceptionException.
	 * 
	 * @param nString
	 *            The string containing the representation of the integer.
	 * @param what
	 *            A brief description of the data being processed.
	 * @param column
	 *            The column being processed.
	 * @param isZeroOK
	 *            A flag indicating {@code 0} is a valid integer value.
	 * @return An int containing the integer value.
	 * 
	 * @throws BatchIgnoreExceptionException
	 *             is thrown when the line is to be skipped.
	 * @throws IOException
	 */
	public static int getReferenceNumber(String what, String nString,
			String column, boolean isZeroOK,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// err gathers the rejections that share the plain reference number message: blank, any
		// period, a negative number, or zero when isZeroOK is false. For example "12" returns 12,
		// "1.5" is rejected by the period check, and "0" with isZeroOK false is rejected after
		// parsing.
		boolean err = false;
		int refNum = -1;

		if (Utility.isBlank(nString)) {
			err = true;
		} else if (nString.indexOf(PERIOD) > -1) {
			err = true;
		} else {
			try {
				// Trimming lets " 7 " parse as 7. Text that still does not parse, such as "abc",
				// fails at once with the integer reason key rather than reaching the err check
				// below.
				refNum = Integer.parseInt(nString.trim());
			} catch (Exception e) {
				logger.error(e);
				try {
					if (Utility.isBlank(nString)) {
						nString = RB.getString(BLANK);
					}
					throw new BatchReferenceNumberException(what, errorBroker
							.getCurrentLineNumber(), nString.trim(), column,
							"bmf.emsg.integer.txt");
				} catch (BatchReferenceNumberException brne) {
					throw new BatchIgnoreExceptionException(brne.getMessage());
				}
			}
			if (!isZeroOK && refNum == 0) {
				err = true;
			} else if (refNum < 0) {
				err = true;
			}
		}

		// Blank input is replaced by the localized blank word so the message shows something
		// readable instead of an empty value.
		if (err) {
			try {
				if (Utility.isBlank(nString)) {
					nString = RB.getString(BLANK);
				}
				throw new BatchReferenceNumberException(what, errorBroker
						.getCurrentLineNumber(), nString, column);
			} catch (BatchReferenceNumberException brne) {
				logger.error(brne);
				throw new BatchIgnoreExceptionException(brne.getMessage());
			}
		}

		return refNum;
	}

	/**
	 * Same checks as the broker version, but it never throws: every rejected input, including text
	 * that does not parse, returns -1. For example "-3" gives -1, and "0" with isZeroOK false
	 * gives -1.
	 */
	public static int getReferenceNumber(String what, String nString,
			String column, boolean isZeroOK) {

		// in case the number format has errors return an invalid value
		boolean err = false;
		int refNum = -1;

		if (Utility.isBlank(nString)) {
			err = true;
		} else if (nString.indexOf(PERIOD) > -1) {
			err = true;
		} else {
			try {
				refNum = Integer.parseInt(nString.trim());
			} catch (Exception e) {
				logger.error(e);
				err = true;
			}
			if (!isZeroOK && refNum == 0) {
				err = true;
			} else if (refNum < 0) {
				err = true;
			}
		}

		if (err) {
			refNum = -1;
		}

		return refNum;
	}

	/**
	 * A label is a value capped at MAX_LABEL_LEN (255) characters once trimmed.
	 */
	protected static String getLabel(String what, String nString,
			boolean blankOK, String column,
			BatchOperationsErrorBroker errorBroker) throws IOException,
			BatchIgnoreExceptionException {
		String value = getValue(what, nString, MAX_LABEL_LEN, blankOK, column,
				errorBroker);

		return value;
	}

	/**
	 * While migrating, any action other than 3 makes the line be skipped; when not migrating,
	 * nothing is checked.
	 */
	protected static void checkActionIfMigrate(boolean migrate, int action,
			String object, String objects,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		// when migrating, only the add action is accepted
		if (migrate && action != 3) {
			try {
				throw new BatchMigrateException(action, object, objects,
						errorBroker.getCurrentLineNumber());
			} catch (BatchMigrateException bme) {
				logger.error(bme);
				throw new BatchIgnoreExceptionException(bme.getMessage());
			}
		}
	}

	/**
	 * The value is trimmed first, and its length is measured after trimming. A null or all-space
	 * value returns null when blankOK is true. Otherwise it is rejected as blank. For example,
	 * with maxlen 255 a 300 character value is rejected, and the message is built with the
	 * untrimmed original text.
	 */
	public static String getValue(String what, String nString, int maxlen,
			boolean blankOK, String column,
			BatchOperationsErrorBroker errorBroker) throws IOException,
			BatchIgnoreExceptionException {
		boolean isBlank = false;
		int len = 0;
		String value = null;

		if (nString == null) {
			isBlank = true;
		} else {
			value = nString.trim();
			len = value.length();

			if (len == 0) {
				isBlank = true;
			}
		}

		// issueGenericBlankError always throws, so the return below is reached only when blanks
		// are allowed.
		if (!blankOK && isBlank) {
			issueGenericBlankError(what, RB.getString(BLANK), column,
					errorBroker);
		}
		if (isBlank) {
			return null;
		} // no other checks are needed since the value can only be blank

		if (len > maxlen) {
			try {
				throw new BatchGenericValueException(what, nString, errorBroker
						.getCurrentLineNumber(), len, maxlen, column);
			} catch (BatchGenericValueException bgve) {
				logger.error(bgve);
				throw new BatchIgnoreExceptionException(bgve.getMessage());
			}
		}
		return value;
	}

	/**
	 * Passes the blank text itself to the message, unlike getValue, which passes the localized
	 * blank word.
	 */
	public static void checkForGenericValueBlankValues(String what,
			String nString, String column,
			BatchOperationsErrorBroker errorBroker) throws IOException,
			BatchIgnoreExceptionException {
		if (Utility.isBlank(nString)) {
			issueGenericBlankError(what, nString, column, errorBroker);
		}
	}

	/**
	 * Builds the exception only to rethrow it as BatchIgnoreExceptionException, so this method
	 * never returns normally.
	 */
	public static void issueGenericBlankError(String what, String nString,
			String column, BatchOperationsErrorBroker errorBroker)
			throws IOException, BatchIgnoreExceptionException {
		try {
			throw new BatchGenericValueException(what, nString, errorBroker
					.getCurrentLineNumber(), "bmf.emsg.blank.txt",
					column);
		} catch (BatchGenericValueException bgve) {
			logger.error(bgve);
			throw new BatchIgnoreExceptionException(bgve.getMessage());
		}
	}

	/**
	 * A blank value that is allowed returns Integer.MAX_VALUE as a marker, so a real value of
	 * MAX_VALUE can't be told apart from a blank. Non-blank text is trimmed and parsed; "12x"
	 * makes the line be skipped, with a message naming the localized column and the integer type.
	 */
	public static int getInteger(String what, String nString, boolean blankOK,
			String column, BatchOperationsErrorBroker errorBroker)
			throws IOException, BatchIgnoreExceptionException {
		boolean isBlank = Utility.isBlank(nString);
		int value;

		validateNumberForBlank(nString, isBlank, blankOK, what, column, INTEGER, errorBroker);

		if (isBlank) {
			value = Integer.MAX_VALUE;
		} // Integer.MAX_VALUE is an error value
		else {
			try {
				value = Integer.parseInt(nString.trim());
			} catch (NumberFormatException nfe) {
				try {
					throw new BatchInvalidNumberException(what, errorBroker
							.getCurrentLineNumber(), RB.getString(column),
							INTEGER);
				} catch (BatchInvalidNumberException bine) {
					logger.error(bine);
					throw new BatchIgnoreExceptionException(bine.getMessage());
				}
			}
		}

		return value;
	}

	/**
	 * Unlike getInteger, an allowed blank returns null, so callers need a null check before
	 * unboxing.
	 */
	public static Double getDouble(String what, String nString,
			boolean blankOK, String column,
			BatchOperationsErrorBroker errorBroker) throws IOException,
			BatchIgnoreExceptionException {
		boolean isBlank = Utility.isBlank(nString);
		double value;
		
		validateNumberForBlank( nString, isBlank, blankOK, what, column, DOUBLE, errorBroker);

		if( isBlank ) return null;
		
		try {
			value = Double.parseDouble(nString);
		} catch (NumberFormatException nfe) {
			try {
				throw new BatchInvalidNumberException(what, errorBroker
						.getCurrentLineNumber(), RB.getString(column),
						DOUBLE);
			} catch (BatchInvalidNumberException bine) {
				logger.error(bine);
				throw new BatchIgnoreExceptionException(bine.getMessage());
			}
		}

		return new Double( value );
	}


	/**
	 * The dataFile parameter is passed to the exception in the place of the what description.
	 * Nothing happens unless the value is blank and blanks are not allowed.
	 */
	private static void validateNumberForBlank( String number,
				boolean isBlank, 
				boolean blankOK,
				String  dataFile,
				String  column,
				String  numberType,
				BatchOperationsErrorBroker errorBroker)
		throws IOException, BatchIgnoreExceptionException
	{

		// check to see if zero length strings
		if ( isBlank && 
		     !blankOK )
		{
		  try {
			throw new BatchInvalidNumberException( dataFile, 
			                                       errorBroker.getCurrentLineNumber(), 
                                                   RB.getString( column ), 
			                                       numberType );
		  }
		  catch( BatchInvalidNumberException bine ) {
			logger.error( bine );
			throw new BatchIgnoreExceptionException( bine.getMessage() );
		  }
		}
		return;
	}   
	

	/**
	 * Renders the value as a plain decimal string; the file, column and locale are used only to
	 * build BatchOutputFileException.
	 */
	protected static String formatInteger(String file, int integerValue,
			String column, Locale locale) throws BatchOutputFileException {
		String intString = null;

		try {
			intString = Integer.toString(integerValue);
		} catch (NumberFormatException nfe) {
			logger.error(nfe);
			throw new BatchOutputFileException(file, "bmf.emsg.integer.txt", column, Integer
					.toString(integerValue), locale);
		}
		return intString;
	}

	/**
	 * A blank code returns 5 without parsing, so blank means the no-op code. Other text must parse
	 * as an integer and appear in BATCH_OPERATIONS. For example "9" is rejected unless 9 is
	 * listed, and the message shows the original text.
	 */
	public static int getOperationCode(String dataFile, String ocString,
			String column, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		int operationCode = -1;

		if (Utility.isBlank(ocString)) {
			return 5;
		}

		operationCode = getInteger(dataFile, ocString, false, column,
				errorBroker);
		if (!isValidOperationCode(operationCode)) {
			try {
				String value;
				if (Utility.isBlank(ocString)) {
					value = RB.getString(BLANK, errorBroker.getLocale());
				} else {
					value = ocString;
				}

				throw new BatchOperationsOpCodeException(dataFile, value, errorBroker
						.getCurrentLineNumber(), column, OPCODE_UNKNOWN,
						errorBroker.getLocale());
			} catch (BatchOperationsOpCodeException booe) {
				logger.error(booe);
				throw new BatchIgnoreExceptionException(booe.getMessage());
			}
		}

		return operationCode;
	}

	/**
	 * Any non-blank security operation code makes the line be skipped; only a blank one passes.
	 */
	protected static void checkForInvalidSecurityOperations(String what,
			String securityOpcode, String column,
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		if (!Utility.isBlank(securityOpcode)) {
			try {
				throw new BatchSecurityAddException(what, errorBroker
						.getCurrentLineNumber(), column, errorBroker
						.getLocale());
			} catch (BatchSecurityAddException bsae) {
				logger.error(bsae);
				throw new BatchIgnoreExceptionException(bsae.getMessage());
			}
		}
	}

	/**
	 * Linear scan of BATCH_OPERATIONS that stops at the first match.
	 */
	public static boolean isValidOperationCode(int code) {
		boolean found = false;
		for (int i = 0; i < BatchOperationsConstants.BATCH_OPERATIONS.length
				&& !found; i++) {
			if (BatchOperationsConstants.BATCH_OPERATIONS[i] == code) {
				found = true;
			}
		}
		return found;
	}

	protected static void closeReader(CSVReader reader) {
		BatchOperationsUtil.closeReader(reader);
	}

	/**
	 * Text without CR or LF is returned as the same instance. Otherwise the caller's builder is
	 * cleared and reused, so its earlier contents are lost. For example "a\r\nb" becomes "ab".
	 */
	protected static String stripNewlines(String in, StringBuilder sb) {
		if (in == null)
			return null;
		if (in.indexOf("\r") == -1 && in.indexOf("\n") == -1)
			return in;

		int len = in.length();
		sb.setLength(0);
		for (int i = 0; i < len; i++) {
			String c = in.substring(i, i + 1);
			if (c.equals("\r") || c.equals("\n"))
				continue;
			sb.append(c);
		}

		return sb.toString();
	}

	/**
	 * Null, empty or blank input becomes one space, and any other text is returned unchanged.
	 */
	protected static String convertNulls(String in) {
		// Convert any empty character strings to a space.
		if (Utility.isBlank(in))
			return " ";
		return in;
	}
}
