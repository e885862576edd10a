package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * This is the interface for Groups, which is to be implemented by a concrete class
 */
public interface GroupDAO extends GalleryObjectDAO {
	/**
	 * To retrieve the list of sub-groups within the specified group.
	 * @param pGalleryGroup
	 * @param userID
	 * @param getReports
	 * @return List
	 * @throws GMException 
	 */
	List getGroups(GalleryGroup pGalleryGroup, String userID, boolean getReports)
			throws GMException;

	/**
	 * To retrieve the list of galleries within the specified group.
	 * @param pGalleryGroup
	 * @param userID
	 * @return List
	 * @throws GMException 
	 */
	List getGalleries(GalleryGroup pGalleryGroup, String userID)
			throws GMException;

	/**
	 * To retrieve the list of gallery objects within the specified group.
	 * @param pGalleryGroup
	 * @param userID
	 * @param getReports
	 * @return List
	 * @throws GMException 
	 */
	List getGalleryObjects(GalleryGroup pGalleryGroup, String userID,
			boolean getReports) throws GMException;

	/**
	 * To retrieve the hash table of all the other groups and galleries.
	 * @param getReports
	 * @return Hashtable
	 * @throws GMException 
	 */
	Hashtable getAllOtherGalleryObjects(boolean getReports) throws GMException;

	/**
	 * To retrieve the hash table of all the Public groups and galleries.
	 * @param getReports
	 * @return Hashtable
	 * @throws GMException 
	 */
	Hashtable getAllPublicGalleryObjects(boolean getReports) throws GMException;

	/**
	 * To retrieve the list of all the Public and Private groups and galleries .
	 * @param userID
	 * @param type
	 * @param locale
	 * @return List
	 * @throws GMException 
	 */
	List getUserGalleryObjects(String userID, int type, Locale locale)
			throws GMException;

}
