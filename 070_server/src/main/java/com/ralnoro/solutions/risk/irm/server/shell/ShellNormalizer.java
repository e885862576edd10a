package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Helper class to parse, verify and convert IRM tables used for SAS programs and workflows.
 */
public class ShellNormalizer {

	private ShellNormalizer() {
	}

	public static final String SAS_DATA_EXT = "sas7bdat";
	public static final String DOT = ".";
	public static final int MIN_NUM_OF_IRM_FILE_OBJECT_DOT_PART = 2;
	public static final int MIN_NUM_OF_SAS_FILE_OBJECT_DOT_PART = 3;

	public static final String REGEX_LIBREF = "^[a-zA-Z_]([\\w_]){0,7}$";
	public static final String REGEX_SAS_MACROS = "^[a-zA-Z_]([\\w_]){0,31}$";

	/**
	 * Both patterns are anchored with ^ and $, so find() behaves like a full match: a libref is a
	 * letter or underscore followed by at most 7 word characters, e.g. "abcd1234" passes (8 chars)
	 * but "_abcd1234" fails (9 chars).
	 */
	public static final Pattern PATTERN_LIBREF = Pattern.compile(REGEX_LIBREF);
	public static final Pattern PATTERN_SAS_MACROS = Pattern.compile(REGEX_SAS_MACROS);

	/**
	 * Returns the collection name of a SAS data object name.
	 *
	 * @param tableName
	 *            SAS data object name.
	 * @return The collection name. Null if none.
	 */
	public static String getLibName(String tableName) {
		String libName = null;
		// StringUtils.split drops empty tokens, so "a..b" yields two parts, not three; a null name
		// yields a null array and the length check below throws NullPointerException.
		String splitStringArray[] = StringUtils.split(tableName, DOT.charAt(0));
		if (MIN_NUM_OF_IRM_FILE_OBJECT_DOT_PART <= splitStringArray.length && isCollection(splitStringArray[0])) {
			libName = splitStringArray[0];
		}
		return libName;
	}

	/**
	 * Checks whether a name refers to a SAS data file, i.e. has at least three dot-separated
	 * parts and ends with the SAS data extension.
	 *
	 * @param tableName
	 *            SAS data table name.
	 * @return (boolean) true if it is a SAS data file name. Otherwise false.
	 */
	public static boolean isSASDataFile(String tableName) {
		String splitStringArray[] = StringUtils.split(tableName, DOT.charAt(0));
		// Requires at least three parts, e.g. "lib.table.sas7bdat"; "table.sas7bdat" alone is not
		// treated as a data file.
		if (MIN_NUM_OF_SAS_FILE_OBJECT_DOT_PART > splitStringArray.length) {
			return false;
		}

		if (splitStringArray[splitStringArray.length - 1].equalsIgnoreCase(SAS_DATA_EXT)) {
			return true;
		}

		return false;
	}

	/**
	 * Validates a SAS libref.
	 * @param tableName (String) SAS libref.
	 * @return (boolean) true if valid. Otherwise false.
	 */
	public static boolean isCollection(String tableName) {
		// The dot check runs before the pattern so names such as "a.b" are rejected; null returns
		// false rather than throwing.
		return (tableName != null && tableName.indexOf(DOT) == -1 && PATTERN_LIBREF.matcher(tableName).find());
	}

	/**
	 * Verifies is the token is a SAS macro.
	 * @param tableName (String) the SAS macro token.
	 * @return (boolean true if table is a macro substitution.
	 */
	public static boolean isSubstitution(String tableName) {
		return (tableName != null && tableName.startsWith("%"));
	}

	/**
	 *  returns true if the input token is one of system reserved tokens.
	 * @param tableName (String) the token to check.
	 * @return (boolean) true if the token is system reserved.
	 */
	public static boolean isSystemReservedToken(String tableName) {
		return (tableName != null && JobFlowTaskImmutable.SET_OF_SYSTEM_RESERVED_TOKEN.contains(tableName));
	}

	/**
	 * Normalizes a SAS tokens. If valid, it transforms the table collection part to lower case.
	 *
	 * @param tableName
	 *            The table name to verify and normalize.
	 * @return (String) The normalized table name.
	 */
	public static String getNormalizedTableName(String tableName) {
		if (null == tableName) {
			throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.nullInputArgumentForTable.txt"));
		}

		// Macro substitutions skip libref validation entirely and are only lowercased.
		if (isSubstitution(tableName)) {
			return tableName.toLowerCase();
		}

		String libName = null; 
		if (isSASDataFile(tableName)) {
			libName = getLibName(tableName);
			if (!isCollection(libName)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibrefFoundInTable.fmt.txt", new Object[]{tableName});
				throw new IllegalArgumentException(msg);
			} else {
				return tableName.toLowerCase();
			}
		} else {
			// A dotless name is treated as a bare libref and must itself be valid, so "MyTable"
			// with more than 8 characters is rejected.
			if (tableName.indexOf(ShellNormalizer.DOT) == -1) {
				if (!ShellNormalizer.isCollection(tableName)) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibref.fmt.txt", new Object[]{tableName});
					throw new IllegalArgumentException(msg);
				} else {
					return tableName.toLowerCase();
				}
			}
			// Here the name has a dot but is not a data file, e.g. "MYLIB.Table": only the libref
			// part is lowercased, giving "mylib.Table".
			libName = getLibName(tableName);
			if (!isCollection(libName)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibrefFoundInTable.fmt.txt", new Object[]{tableName});
				throw new IllegalArgumentException(msg);
			}			
			StringBuffer buff = new StringBuffer();
			buff.append(libName.toLowerCase());
			// Appends the original text from just past the libref, so the separator and table part
			// keep their case; this relies on libName being the leading token, which fails if the
			// name starts with a dot (".lib.t" lowercases only the prefix length).
			buff.append(tableName.substring(buff.length()));
			return buff.toString();
		}
	}

	/**
	 * Processes the input key-value pair by turning the token portion to lower case. If the token is system reserved
	 * token, the value is kept as is. Verifies specific tokens only.
	 * @param tableToken (String)input token
	 * @param tableValue (String) input value. Could be SAS dataset name; collection name; or numerical string.
	 * @return processed NormalizedTableSubstitution.
	 */
	public static NormalizedTableSubstitution getNormalizedSubstitution(String tableToken, String tableValue) {
		// Throws NullPointerException on a null token; the token is lowercased before the reserved
		// lookup, so the reserved set must hold lowercase entries.
		String normalizedToken = tableToken.toLowerCase();
		String normalizedValue = null;
		boolean isSystemReserved = isSystemReservedToken(normalizedToken);
		if (isSystemReserved) {
			normalizedValue = tableValue;
			verifySystemReserveProperties(normalizedToken, normalizedValue);
		}
		else{
			// An empty value is passed through unvalidated instead of failing as an illegal
			// libref; a null value throws NullPointerException.
			if (tableValue.length() == 0) {
				normalizedValue = tableValue;
			} else {
				normalizedValue = getNormalizedTableName(tableValue);
			}
		}
		return new NormalizedTableSubstitution(normalizedToken, normalizedValue, isSystemReserved);
	}

	/**
	 * Verifies a key-value pair for specific SAS tokens.
	 * @param token (String) Input SAS token name.
	 * @param value (String) SAS token value.
	 */
	private static void verifySystemReserveProperties(String token, String value) {
		// Only this reserved token is checked; its value must parse as an int, otherwise a
		// RuntimeException with a localized message is raised.
		if  (token.equals("%irm_num_of_one_time_password")) {
			try {
				Integer.parseInt(value);
			}
			catch (NumberFormatException e) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidValueForOneTimePWD.fmt.txt", new Object[]{value, "%irm_num_of_one_time_password"});
				throw new RuntimeException(msg);
			}
		}
	}

	/**
	 * Prints the libref validation result for a few sample names.
	 * @param args not used
	 */
	public static void main(String[] args) {
		String[] strArray = {"_Abc1", "abcd1234", "MK_REF", "1ABC", "_abcd1234", "A$", "$a", "6^abc", "a.b"};
		for (String t : strArray) {
			System.out.println("libref " + t + ": " + isCollection(t));
		}
	}
}
