package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.util.Constants;

/**
 * This class is used to initialize the specific DAO Factory
 * @see <code> XMLDAOFactory </code>
 */
public abstract class DAOFactory {

	/**
	 * Shared by every caller of getFactory; created on first request for the XML type and never
	 * replaced afterwards.
	 */
	private static DAOFactory m_XMLDAOFactory = null;

	// There will be a method for each DAO that can be
	// created
	public abstract GroupDAO getGroupDAO() throws GMException;

	public abstract GalleryDAO getGalleryDAO() throws GMException;

	public abstract FavoriteFolderDAO getFavoriteFolderDAO() throws GMException;

	/**
	 * Only Constants.XML_DAO is recognised and any other type gives null; a null factoryType
	 * throws NullPointerException.
	 */
	public static DAOFactory getFactory(String factoryType) {
        if (factoryType.equals(Constants.XML_DAO)) {
            if (m_XMLDAOFactory == null) {
                m_XMLDAOFactory = new XMLDAOFactory();
            }
            return m_XMLDAOFactory;
        } else {
            return null;
        }
    }
}
