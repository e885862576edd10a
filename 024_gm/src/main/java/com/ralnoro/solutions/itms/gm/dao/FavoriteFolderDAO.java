package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Report;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This interface contains various functionality implemented 
 * with respect to each of the Favorite Folders created by
 * the user in context. The methods are implemented in the respective 
 * sub-class according to the storage mechansism used 
 * @see <code> XMLFavoriteFolderDAO </code>
 */
public interface FavoriteFolderDAO {

	/**
                * This method is used by the user to add a FavoriteFolder by adding to it [0..n] SAS Reports
                * @param FavoriteFolder ,HttpServletRequest
                * @return FavoriteFolder
                * @exception <code>GMException</code>
                */
	FavoriteFolder createFavoriteFolder(FavoriteFolder favoriteFolder, HttpServletRequest request) throws GMException;
	
	/**
                * This method is used by the user to edit the details of a favorite folder
                * @param FavoriteFolder, HttpServletRequest
                * @exception <code>GMException</code>
                */
	FavoriteFolder editFavoriteFolder(FavoriteFolder favoriteFolder, HttpServletRequest request) throws GMException;
	
	/**
                * This method returns all the Favorite Folders created by the user
                * @param HttpServletRequest
                * @return List
                * @exception <code>GMException</code>
                */
	List<FavoriteFolder> getAllFavoriteFolders(HttpServletRequest request) throws GMException;
	
	/**
                * This method deletes the list of Positions of Favorite objects selected by the user from the respective FavoriteFolder the user has created
                * @param List, HttpServletRequest
                * @return boolean
                * @exception <code>GMException</code>
                */
	boolean deleteFavoriteObjects(List<Object> deleteFavoriteList,HttpServletRequest request) throws GMException;
	
	/**
                * This method deletes the list of Favorite objects selected by the user from the respective FavoriteFolder the user has created
                * @param List, HttpServletRequest
                * @return List
                * @exception <code>GMException</code>
                */
	List<Report> deleteReports(List<Report> reportList,HttpServletRequest request) throws GMException;
	
	/**
                * This method adds Reports to a Favorite Folder created by the user
                * @param List, FavoriteFolder, HttpServletRequest
                * @return List
                * @exception <code>GMException</code>
                */
	List<Report> addReports(List<Report> addedReportList, FavoriteFolder actualParent,HttpServletRequest request) throws GMException;
	
}
