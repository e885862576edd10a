package com.ralnoro.solutions.hcm.webservices.fminteg.prompt;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Simple utility for creating placeholder employee IDs.  The intent is that the caller use this class to create a valid (non-NULL) employee id
 * that is unique for rows in the detail table.
 * 
 * The EmployeeID value will always be between 1 and 32 characters and contain 'NewEmployee' or a custom template followed by a time stamp and
 * random digits.
 * 
 */
public final class EmployeeIdGenerator {
	private EmployeeIdGenerator() {
	}

	/**
	 * A single Random shared by all callers supplies the trailing digits.
	 */
	private static final Random rand = new Random();
	/**
	 * The template is cached after first lookup and never refreshed; the field is not
	 * synchronized.
	 */
	private static String newEmployeeIdTemplate = null;
	private static final String DEFAULT_TEMPLATE = "NewEmployee";
	/**
	 * The pattern yyDDDHHmmssSSS is always 14 characters, for example two-digit year, day of year,
	 * time and milliseconds. SimpleDateFormat is not thread-safe, so this shared instance formats under its own lock.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyDDDHHmmssSSS");
	/**
	 * The template is cut down to 32 - 14 - 2 = 16 characters.
	 */
	private static final int maxLen = 32;

	/**
	 * This returns a new employee ID ensuring that it does not exceed 32 characters.
	 * 
	 * @return returns a new employee ID
	 */
	public static String getEmployeeId() {
		// create a values for an employee Id
		String dateString;
		synchronized (DATE_FORMAT) {
			dateString = DATE_FORMAT.format(new Date()); // and milliseconds
		}
		// For example, the default "NewEmployee" has 11 characters, which fits within 16, so it is
		// not truncated.
		String template = getNewEmployeeIdTemplate();
		// truncate template so the id, with two random digits, fits in maxLen
		String truncTemplate = template.substring(0, Math.min(
				template.length(), maxLen - dateString.length() - 2));
		// nextInt(99) yields 0 to 98, which is one or two digits, so the result is at most 32
		// characters. Two calls in the same millisecond can still collide.
		return truncTemplate + dateString + rand.nextInt(99);
	}

	/**
	 * Returns a template for the employee ID.
	 * 
	 * @return returns the template for the employee ID
	 */
	private static String getNewEmployeeIdTemplate() {
		if (newEmployeeIdTemplate == null) {
			// try to get template
			String ptyValue = null;
			// Any failure to read the property falls back to the default template.
			try {
				ptyValue = ConfigurationUtility
						.getPropertyValue("newEmployeeIdTemplate");
			} catch (Exception ex) { // attempt to catch runtime exceptions..
			}
			if (ptyValue == null) {
				newEmployeeIdTemplate = DEFAULT_TEMPLATE;
			} else {
				newEmployeeIdTemplate = ptyValue;
			}
		}
		return newEmployeeIdTemplate;
	}
}
