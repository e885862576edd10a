/*
 * Collects audit text in static state shared by every caller: the setPropertyNameAndValues
 * overloads fill a Hashtable from a property or entity name to a list of values, accumulateDetails
 * renders that table into detailsBuffer and empties it, and getDetails returns the buffered text
 * and resets everything. setPropertyNamesAndValues skips the table and writes one bracketed entry
 * straight into the buffer. The expected order is to set values, call accumulateDetails for each
 * entity, then call getDetails once. Because every field is static, calls from different threads
 * or audits interleave in the same table and buffer.
 */
package com.ralnoro.solutions.profitability.common.core.utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is used to accumulate and format all of the property names and
 * values for an object as well as any subobjects (entities).
 */
public class AuditLogDetails {

	/**
	 * Clear the values in the hashtable. This is called after each entity's
	 * property names and values have been formatted.
	 */
	public static void clear() {
		// Each list is emptied in place before the table is cleared, so a list still referenced
		// through values is left empty too.
		Enumeration key = table.keys();
		while (key.hasMoreElements()) {
			propertyName = (String) key.nextElement();
			if (table.containsKey(propertyName)) {
				ArrayList list = (ArrayList) table.get(propertyName);
				list.clear();
			}
		}
		table.clear();
		values.clear();
	}

	/**
	 * Get the formatted details content. Save it into a local var, reset the
	 * details buffer and call clear() to clear the hash table. The local var
	 * will be returned so the caller has the formatted details content.
	 * 
	 * @return Details for the object and subentities that have been formatted
	 *         into a string buffer.
	 */
	public static String getDetails() {
		// The text is taken before the reset, so later appends cannot change what is returned.
		String details = detailsBuffer.toString();
		detailsBuffer = new StringBuilder();
		clear();
		return details;
	}

	/**
	 * Clear the details buffer and the hashtable.
	 */
	public static void clearDetails() {
		// Discards any accumulated text without returning it.
		detailsBuffer = new StringBuilder();
		clear();
	}

	/**
	 * Set the name of the object (the entity). Currently does nothing.
	 * 
	 * @param eName
	 *            the name of the object (entity).
	 */
	public static void setEntityName(String eName) {
	}

	/**
	 * Set the property name and the value as object type.
	 * 
	 * @param propName
	 *            the name of the entity's property.
	 * @param oldValue
	 *            the object that currently exists (old value).
	 * @param newValue
	 *            the new value (new object).
	 */
	public static void setPropertyNameAndValues(String propName, Object oldValue, Object newValue) {
		// Each call appends an old/new pair, so two calls for "rate" build [old1, new1, old2,
		// new2]; values is pointed at the stored list so addValuesToList writes into it.
		if (table.containsKey(propName)) {
			values = (ArrayList) table.get(propName);
			if (values == null) {
				values = new ArrayList();
			}
			addValuesToList(oldValue, newValue);
		} else {
			// The new list becomes values before addValuesToList fills it, and is stored in the
			// table afterwards.
			values = new ArrayList();
			addValuesToList(oldValue, newValue);
			table.put(propName, values);
		}
	}

	/**
	 * This is called after each entity's original values and property values
	 * are set into the hashtable. It formats all of the data saving it off into
	 * a string buffer for later logging.
	 * 
	 */
	public static void accumulateDetails() {

		// An empty table leaves both the buffer and bEntityNameSet untouched.
		if (table.size() > 0) {
			String message = "";
			Enumeration key = table.keys();
			// Hashtable enumeration order is unspecified, so properties are not printed in the
			// order they were set.
			while (key.hasMoreElements()) {
				propertyName = (String) key.nextElement();
				if (table.containsKey(propertyName)) {
					detailsBuffer.append(LINE_SEPARATOR);
					message = MessageFormat.format(Resources.getString("AuditLogDetails.Property.Name.fmt"),
							propertyName);
					detailsBuffer.append(message);
					ArrayList list = (ArrayList) table.get(propertyName);
					int index = 0;
					Iterator iter = list.iterator();
					while (iter.hasNext()) {
						Object element = iter.next();

						// Once any entity-style call set the flag, every list in the table,
						// including lists filled by other overloads, is read as triples of
						// property name, old value and new value.
						if (bEntityNameSet == true) {
							switch (index) {
							case 0:
								detailsBuffer.append(LINE_SEPARATOR);
								message = MessageFormat.format(Resources.getString("AuditLogDetails.Property.fmt"),
										element);
								break;
							case 1:
								message = MessageFormat.format(Resources
										.getString("AuditLogDetails.Property.OldValue.fmt"), element);
								break;
							case 2:
								message = MessageFormat.format(Resources
										.getString("AuditLogDetails.Property.NewValue.fmt"), element);
								// Setting -1 before the increment returns index to 0, so ["rate",
								// 1, 2, "term", 3, 4] prints two property lines, each followed by
								// its old and new value.
								index = -1;
								break;
							} // end switch
							detailsBuffer.append(message);
							index++;
						} else {
							// Without the flag, a list of two or more alternates old values (even
							// index, new line) and new values (odd index); a single element, as
							// left by one two-argument call, is printed after a tab as a plain
							// value.
							if (list.size() > 1) {
								if (index % 2 == 0) {
									detailsBuffer.append(LINE_SEPARATOR);
									message = MessageFormat.format(Resources
											.getString("AuditLogDetails.Property.OldValue.fmt"), element);
								} else {
									message = MessageFormat.format(Resources
											.getString("AuditLogDetails.Property.NewValue.fmt"), element);
								}
								detailsBuffer.append(message);
								index++;
							} else {
								detailsBuffer.append('\t');
								message = MessageFormat.format(Resources
										.getString("AuditLogDetails.Property.Value.fmt"), element);
								detailsBuffer.append(message);
							}
						} // end else
					} // end while
					detailsBuffer.append(Resources
							.getString("AuditLogDetails.AuditLog.Message.Closing.Bracket.txt"));
				} // end if
			} // end while

			// reset the flag for the next entity processing
			bEntityNameSet = false;
			// Clearing here means each accumulateDetails call formats only what was set since the
			// previous one.
			clear();
		} // end if
	}

	/*
	 * Add the old value and the new value to the list of values
	 */
	private static void addValuesToList(Object oldValue, Object newValue) {
		// truncate the value if necessary and add it to the values list
		if (oldValue instanceof String) {
			// Appends to the static values list, so callers must point values at the target list
			// first.
			String new_name = (String) oldValue;

			// A string equal to "null" in any case is replaced by the resource text; one over 500
			// characters is cut to its first 385 plus "(...)", so a 600-character value becomes
			// 390 characters, while one of exactly 500 is kept.
			if (new_name.equalsIgnoreCase("null")) {
				new_name = Resources.getString("AuditLogDetails.Null.Value.txt");
				values.add(new_name);
			} else if (new_name.length() > 500) {
                new_name = new_name.substring(0,
                385);
                new_name = new_name + "(...)";
                values.add(new_name);
            } else {
                values.add(oldValue);
            }
        } else {
            // Non-strings, including null, are stored unchanged.
            values.add(oldValue);
        }

        // The new value gets the same treatment as the old one.
        if (newValue instanceof String) {
            String new_name = (String) newValue;
			if (new_name.equalsIgnoreCase("null")) {
				new_name = Resources.getString("AuditLogDetails.Null.Value.txt");
				values.add(new_name);
			} else if (new_name.length() > 500) {
                new_name = new_name.substring(0,
                385);
                new_name = new_name + "(...)";
                values.add(new_name);
            } else {
                values.add(newValue);
            }
        } else {
            values.add(newValue);
        }
    }

    /**
     * Set the original property name and the value as object type.
     */
    public static void setPropertyNameAndValues(String propName, Object element) {

        // One element per call; repeated calls for the same name grow the list, which
        // accumulateDetails reads as old/new pairs once it holds two or more entries.
        if (table.containsKey(propName)) {
            values = (ArrayList) table.get(propName);
            if (values == null) {
                values = new ArrayList();
            }
			values.add(element);
		} else {
			ArrayList list = new ArrayList();
			list.add(element);
			table.put(propName, list);
		}
	}

	/**
	 * Set the entity name together with a property name and its old and new
	 * values.
	 * 
	 * @param entityName
	 *            the name of the object that this property belongs to.
	 * @param propName
	 *            the name of the property.
	 * @param oldValue
	 *            the old value of the property.
	 * @param newValue
	 *            the new value of the property.
	 */
	public static void setPropertyNameAndValues(String entityName, String propName, Object oldValue, Object newValue) {

		// Keyed by entity name: each call appends the property name, old value and new value, so
		// one entity collects triples for all its properties, and the flag set at the end switches
		// accumulateDetails to triple formatting.
		if (table.containsKey(entityName)) {
			values = (ArrayList) table.get(entityName);
			if (values == null) {
				values = new ArrayList();
			}
			values.add(propName);
			addValuesToList(oldValue, newValue);
		} else {
			values = new ArrayList();
			if (propName instanceof String) {
				values.add(propName);
			} else {
				values.add(propName.toString());
			}
			addValuesToList(oldValue, newValue);
			table.put(entityName, values);
		}

		// set the flag
		bEntityNameSet = true;
	}

	/**
	 * Method to format the details when there is no hashtable of properties.
	 * 
	 * @param entityName
	 *            the name of the object.
	 * @param entityValue
	 *            the value of the object.
	 * @param propertyName
	 *            the name of the object's property.
	 * @param propertyValue
	 *            the value of the object's property.
	 */
	public static void setPropertyNamesAndValues(String entityName, String entityValue, String propertyName,
			String propertyValue) {
		// Bypasses the table and writes one tab-indented, bracketed entry straight into the
		// buffer, ended by a line separator.
		detailsBuffer.append('\t');
		detailsBuffer.append(Resources.getString("AuditLogDetails.AuditLog.Message.Opening.Bracket.txt"));
		detailsBuffer.append(entityName);
		detailsBuffer.append(Resources.getString("AuditLogDetails.AuditLog.Message.Colon.txt"));
		detailsBuffer.append(entityValue);

		// propertyName must be non-null; an empty name leaves out the property part, giving only
		// entity name, colon and value.
		if (propertyName.length() > 0) {
			detailsBuffer.append('\t');
			detailsBuffer.append(propertyName);
			detailsBuffer.append(Resources.getString("AuditLogDetails.AuditLog.Message.Colon.txt"));
			detailsBuffer.append(propertyValue);
		}
		detailsBuffer.append(Resources.getString("AuditLogDetails.AuditLog.Message.Closing.Bracket.txt"));
		detailsBuffer.append(System.getProperty("line.separator"));

	}

	/**
	 * Used only as a loop variable by clear and accumulateDetails.
	 */
	private static String propertyName = "";
	/**
	 * Points at whichever list the last setter filled; addValuesToList appends to it.
	 */
	private static ArrayList values = new ArrayList();
	/**
	 * Maps a property or entity name to its value list; Hashtable rejects null keys, so a null
	 * name throws.
	 */
	private static Hashtable table = new Hashtable();
	/**
	 * True after any four-argument setter call, until accumulateDetails runs on a non-empty table.
	 */
	private static boolean bEntityNameSet = false;
	/**
	 * Collected output, replaced by a new builder in getDetails and clearDetails.
	 */
	private static StringBuilder detailsBuffer = new StringBuilder();
	private final static String LINE_SEPARATOR = System.getProperty("line.separator");
}
