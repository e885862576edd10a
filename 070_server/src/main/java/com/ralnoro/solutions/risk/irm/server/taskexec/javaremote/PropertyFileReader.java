/*
 * Loads a Java properties file into one static Properties object shared by all callers, then
 * serves its "url" and "description" entries by case-insensitive key lookup. processFile must run
 * before the getters; it returns 0 on success, 1 when the file is missing, and -1 on a null path
 * or any other failure. In its finally block it can also create a marker file, even when the path
 * was null.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

public class PropertyFileReader {

	private static final int OK = 0;
	private static final int FAIL = -1;
	private static final int NOFILE = 1;
	private static final String URL_KEY = "url";
	private static final String DESC_KEY = "description";
	private static Properties _theProps = new Properties();

	public static int processFile(String filePath, String markerFlePath) {

		int out = NOFILE;
		FileInputStream fis = null;
		try {
			if (filePath == null) {
				System.err.println("The input file is null!");
				out = FAIL;
				return out;
			} else {
				// A null path returns before this clear, so values from an earlier load stay
				// readable.
				_theProps.clear();
			}

			File theFile = new File(filePath);
			fis = new FileInputStream(theFile);

			_theProps.load(fis);
			out = OK;
		} catch (FileNotFoundException fnf) {
			String theError = "The file '" + filePath + "' does not exist!";
			System.err.println(theError);
			out = NOFILE;
		} catch (Throwable e1) {
			e1.printStackTrace();
			out = FAIL;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					fis = null;
				}
			}

			// Create the marker file, if a non-blank path was given, to signal
			// that processing has finished.
			String realMarkerPath = 
				markerFlePath == null ? null : markerFlePath.trim();
			// A blank or whitespace-only marker path becomes null, so no marker is created.
			realMarkerPath = 
				realMarkerPath == null || realMarkerPath.length() <= 0 
					? null 
					: realMarkerPath;

			if (realMarkerPath != null) {
				File markerFle = new File(realMarkerPath);
				try {
					boolean	 res = markerFle.createNewFile();
					// createNewFile returns false when the file already exists, which turns even a
					// successful load into FAIL; an IOException is only printed and leaves the
					// result unchanged.
					if (!res) {
						out = FAIL;
						System.err.println(
								"Could not create marker file '" 
									+ markerFlePath + "'.");
					}
				}
				catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
			
		}
		return out;
	}

	private static String getPropertyValueRegardlessOfCase(String key) {

		String out = "";

		if (_theProps == null) {
			System.out.println("No properties to search!");
			return out;
		}

		Set<Object> theKeys = _theProps.keySet();
		if (theKeys != null && theKeys.size() > 0) {
			for (Object curObj : theKeys) {
				if (curObj == null)
					continue;

				String curKey = curObj.toString();
				// The first match wins, and Properties iterates in hash order, so with both "URL"
				// and "url" present the chosen value is not fixed.
				if (curKey.equalsIgnoreCase(key)) {
					out = _theProps.getProperty(curKey);
					out = out == null ? "" : out;
					break;
				}

			}// We checked all the keys

		} else {
			System.out.println("No keys to search!");
			return out;
		}

		return out;
	}

	public static String getURL() {

		String url = getPropertyValueRegardlessOfCase(URL_KEY);

		// The helper returns "" rather than null when the key is absent, so this only trims.
		url = url == null ? null:url.trim();
		return url;
	}

	public static String getDescription() {

		String desc = getPropertyValueRegardlessOfCase(DESC_KEY);
		// Unlike getURL, the description is returned untrimmed.
		return desc;
	}
}
