package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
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

}
