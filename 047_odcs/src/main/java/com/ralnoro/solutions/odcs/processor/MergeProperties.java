/*
 * Sorts each given property into one of four key-ordered maps: ignored for reserved prefixes, new,
 * redundant when the value is already the same, and changed. Each group is logged at debug level,
 * and only new and changed entries are written to the system properties.
 */
package com.ralnoro.solutions.odcs.processor;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Merges the given properties into the system properties. Keys with reserved
 * prefixes are ignored; other values from the given properties are added or
 * replace the current system property values.
 */
public class MergeProperties {
	static void merge(Properties properties) {

		Logger logger = Logger.getLogger(MergeProperties.class);

		Map ignore = new TreeMap();
		Map add = new TreeMap();
		Map change = new TreeMap();
		Map redundant = new TreeMap();

		Iterator iter = properties.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
			String key = (String) e.getKey();
			String val = (String) e.getValue();
			// Keys and values are cast to String, so any entry of another type raises
			// ClassCastException.
			String curVal = System.getProperty(key);

			// Reserved prefixes are checked first, so a reserved key is ignored even when it has
			// no current system value.
			if (key.startsWith("sun.") || key.startsWith("java.") || key.startsWith("os.") || key.startsWith("jmx.") || key.startsWith("javax.") || key.startsWith("user.") || key.startsWith("path.") || key.startsWith("awt.") || key.startsWith("file.") || key.startsWith("org.") || key.startsWith("weblogic.") || key.startsWith("log4j.")) {
				ignore.put(key, val);
			} else if (curVal == null) {
				add.put(key, val);
			} else if (curVal.equals(val)) {
				redundant.put(key, curVal);
			} else {
				// Keeps the old and the new value so the change can be logged as old --> new.
				change.put(key, new String[] { curVal, val });
			}
		}

		// ignore
		logger.debug("Ignoring system properties");
		Iterator iter1 = ignore.entrySet().iterator();
		while (iter1.hasNext()) {
			Map.Entry e = (Map.Entry) iter1.next();
			String key = (String) e.getKey();
			logger.debug("   -D" + key);
		}

		// redundant
		logger.debug("Ignoring redundant properties");
		Iterator iter2 = redundant.entrySet().iterator();
		while (iter2.hasNext()) {
			Map.Entry e = (Map.Entry) iter2.next();
			String key = (String) e.getKey();
			logger.debug("   -D" + key);
		}

		logger.debug("Adding new properties");
		Iterator iter3 = add.entrySet().iterator();
		while (iter3.hasNext()) {
			Map.Entry e = (Map.Entry) iter3.next();
			String key = (String) e.getKey();
			String val = (String) e.getValue();
			logger.debug("   -D" + key + "=" + val);
			// Set only after the whole input has been classified, so earlier writes do not affect
			// how later keys are sorted.
			System.setProperty(key, val);
		}

		logger.debug("Changing properties");
		Iterator iter4 = change.entrySet().iterator();
		while (iter4.hasNext()) {
			Map.Entry e = (Map.Entry) iter4.next();
			String key = (String) e.getKey();
			String[] vals = (String[]) e.getValue();
			logger.debug("   -D" + key + "=" + vals[0] + " --> " + vals[1]);
			// The new value replaces the current one.
			System.setProperty(key, vals[1]);
		}
	}
}
