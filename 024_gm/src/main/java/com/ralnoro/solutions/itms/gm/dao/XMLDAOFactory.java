package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;

/**
 * <p>
 * <b>Description:</b>
 * </p>
 * This class is used to initialize the specific DAO Factory
 * */

public class XMLDAOFactory extends DAOFactory {
	/**
	 * Each DAO is created once per factory on first use and the same instance is returned
	 * afterwards.
	 */
	private GroupDAO m_GroupDAO = null;

	private GalleryDAO m_GalleryDAO = null;
	
	private FavoriteFolderDAO m_FavoriteFolderDAO = null;
	

	
	
	public GroupDAO getGroupDAO() throws GMException {
		if (m_GroupDAO == null) {
			// only one instance of the DAO is used.
			m_GroupDAO = new XMLGroupDAO();
		}
		return m_GroupDAO;
	}

	public GalleryDAO getGalleryDAO() throws GMException {
		if (m_GalleryDAO == null) {
			m_GalleryDAO = new XMLGalleryDAO();
		}
		return m_GalleryDAO;
	}

	/**
	 * Lazy creation has no synchronization, so two threads calling this at once can each build
	 * their own instance.
	 */
	public FavoriteFolderDAO getFavoriteFolderDAO() throws GMException {
		if (m_FavoriteFolderDAO == null) {
			// only one instance of the DAO is used.
			m_FavoriteFolderDAO = new XMLFavoriteFolderDAO();
		}
		return m_FavoriteFolderDAO;
	}

}
