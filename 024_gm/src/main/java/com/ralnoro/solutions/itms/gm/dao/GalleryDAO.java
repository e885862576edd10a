package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;

import java.util.HashMap;

/**
 * This is the interface for Gallery objects, which is to be implemented by a concrete class
 */
public interface GalleryDAO extends GalleryObjectDAO {
	/**
	 * To retrieve the filters associated with a gallery.
	 * @param pGallery
	 * @param userID
	 * @return HashMap
	 * @throws GMException 
	 */
	public HashMap getFilters(Gallery pGallery, String userID)
	throws GMException;
}
