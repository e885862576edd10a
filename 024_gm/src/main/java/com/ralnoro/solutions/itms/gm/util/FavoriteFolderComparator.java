/*
 * Orders FavoriteFolder objects by name alone, delegating to the shared
 * GMObjectComparator.defaultCompare so folders sort consistently with the other GM objects.
 */
package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;

import java.util.Comparator;

/**
 * FavoriteFolderComparator class used to compare FavoriteFolder
 */
class FavoriteFolderComparator implements Comparator<FavoriteFolder> {

	/* 
	 *  (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */ 
	public int compare(FavoriteFolder favoriteFolder_1,FavoriteFolder favoriteFolder_2) {
		// Passing a null folder throws NullPointerException before the comparison, while null
		// names go to defaultCompare as they are.
		return GMObjectComparator.defaultCompare(favoriteFolder_1.getName(), favoriteFolder_2.getName());
	}
}
