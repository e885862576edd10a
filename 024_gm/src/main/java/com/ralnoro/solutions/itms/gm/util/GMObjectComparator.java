package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.core.Report;

import java.util.Collections;
import java.util.List;

/**
 * This class is used to compare and sort the ITRM objects.
 */
public class GMObjectComparator {

	/**
	 * This shared string is held statically, so every caller sees the last value set.
	 */
	private static String dateVariablesStr = new String();

	/**
	 * This method sorts the list of reports present in the folder object.
	 * 
	 * @param	reports   	List of reports stored in the folder object.
	 * @return  The same list, sorted in place.
	 */
	public static List<Report> sortReports(List<Report> reports) {
		// The sort happens in place, so the caller's list is reordered and returned as the same
		// object.
		Collections.sort(reports, new ReportComparator());
		return reports;
	}

	/**
	 * This method sorts the list of favorite folders.
	 * 
	 * @param   favoriteFolders	List of favorite folders to sort
	 * @return  The same list, sorted in place.
	 */
	public static List<FavoriteFolder> sortFavoriteFolder(
			List<FavoriteFolder> favoriteFolders) {

		// The sort works in place, like sortReports.
		Collections.sort(favoriteFolders, new FavoriteFolderComparator());
		return favoriteFolders;
	}

	/**
	 * @return the dateVariablesStr.
	 */
	public static String getDateVariablesStr() {
		return dateVariablesStr;
	}

	/**
	 * @param dateVariables the dateVariables String to set.
	 */
	public static void setDateVariablesStr(String dateVariables) {
		dateVariablesStr = dateVariables;
	}

	/**
	 * Compares two names ignoring case; a missing name sorts first.
	 */
	static int defaultCompare(String name1, String name2) {
		if(name1 == null && name2 == null) {
			return 0;
		} else if(name1 != null && name2 == null) {
			return 1;
		} else if(name1 == null) {
			return -1;
		}
		return name1.compareToIgnoreCase(name2);
	}

	/**
	 * Compares two gallery objects by name, as defaultCompare(String, String).
	 */
	static int defaultCompare(GalleryObject obj1, GalleryObject obj2) {
		return defaultCompare(obj1.getName(), obj2.getName());
	}

}
