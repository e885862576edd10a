package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;

import java.util.List;

/**
 * This is the interface for all Gallery objects
 */
public interface GalleryObjectDAO {

	/**
	 * To create and persist the specified object.
	 * @param pGalleryObject
	 * @param userID
	 * @return GalleryObject
	 * @throws GMException 
	 */
	GalleryObject createObject(GalleryObject pGalleryObject, String userID)
			throws GMException;

	/**
	 * To update the details of the specified object.
	 * @param pGalleryObject
	 * @param userID
	 * @param prevParentID
	 * @param prevParentAccessType
	 * @return GalleryObject
	 * @throws GMException 
	 */
	GalleryObject updateObject(GalleryObject pGalleryObject, String userID,
			String prevParentID, String prevParentAccessType)
			throws GMException;

	/**
	 * To delete the details of the specified objects.
	 * @param pObjects
	 * @param userID
	 * @throws GMException 
	 */
	void deleteObjects(List pObjects, String userID) throws GMException;

	/**
	 * To change the Access Type(Public/Private) of the specified list of objects.
	 * @param pObjects
	 * @param userID
	 * @throws GMException 
	 */
	void changeAccess(List pObjects, String userID) throws GMException;
	
	/**
	 * To change the Access Type(Public/Private) of the specified object.
	 * @param pGalleryObject
	 * @param parentID
	 * @param userID
	 * @throws GMException 
	 */
	void changeAccess(GalleryObject pGalleryObject, String parentID,
			String userID) throws GMException;

}
