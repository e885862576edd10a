/*
 * Stores galleries in JAXB-bound XML trees and writes each changed tree back with marshall. A
 * gallery goes either in the shared public tree or in the calling user's private tree, chosen by
 * comparing an access type with "PUBLIC". createObject gives the gallery a new ID and adds it
 * under its parent. updateObject takes the stored entry out of the previous parent's list and adds
 * it under the new parent, then saves both trees. deleteObjects hands the work to the superclass,
 * and getFilters reads a stored gallery's filters; JAXB and I/O failures are logged and rethrown
 * as GMException.
 */
package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryManager;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryType;
import com.ralnoro.solutions.itms.gm.jaxb.UserType;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.IDGenerator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * <b>Description:</b>
 * </p>
 * This is the XMLGalleryDAO class, which is used for handling XML persistence requests of Galleries,
 * and is a concrete implementation of the interface GalleryDAO extending XMLGalleryObjectDAO.
 * */
public class XMLGalleryDAO extends XMLGalleryObjectDAO implements GalleryDAO {

	private static final Log logger = LogFactory.getLog(XMLGalleryDAO.class);

	/**
	 * Package-private, so code outside this package cannot construct it; XMLDAOFactory creates one
	 * and keeps it in a field.
	 */
	XMLGalleryDAO() throws GMException {
	}

	/**
	 * @see GalleryObjectDAO#createObject(GalleryObject, String)
	 */
	public synchronized GalleryObject createObject(GalleryObject pGallery,
			String pUserID) throws GMException {
		GalleryGroup parent = null;
		String parentID = null;
		String accessType = null;
		boolean bIsPublic = false;
		try {
			parent = pGallery.getParent();
			parentID = parent.getID();
			accessType = pGallery.getAccessType();
			// The comparison is case-sensitive, so only "PUBLIC" selects the public tree and any
			// other value selects the private one. A null access type throws NullPointerException,
			// which neither catch block below handles.
			bIsPublic = (accessType.equals("PUBLIC")) ? true : false;
			GalleryType galleryTypeImpl = (GalleryType) getTypeImplObject(null,
					pGallery, pUserID);
			IDGenerator objIDGenerator = IDGenerator
					.getInstance(pUserID);
			// The ID comes from a per-user generator with prefix "GL". It is set on both the JAXB
			// object and pGallery, so the returned gallery carries the stored ID.
			String nextID = objIDGenerator.generateNextID("GL");
			galleryTypeImpl.setID(nextID);
			pGallery.setID(nextID);
			GalleryManager rootNode = null;
			if (bIsPublic) {
				rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
				// checking whether the pUser exists. Only if does not exists, create a new entry.
				UserType userType =getExistingUser(pUserID, rootNode);
				if (userType == null ) {
					createUser(pUserID, rootNode, true);
				}
			} else {
				rootNode = m_JAXBConnectionManager
						.getPrivateXMLRootNode(pUserID);
			}
			// Find the parent's position and add the new item to it.
			List parentList = super.getPosition(rootNode, parentID, pUserID,
					"GALLERY");
			// Adding the entry changes only the in-memory tree; nothing reaches storage until
			// marshall runs.
			parentList.add(galleryTypeImpl);

			marshall(rootNode, bIsPublic, pUserID);

			return pGallery;
		} catch (JAXBException jaxbEx) {
			if (logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(), jaxbEx);
			} // end if

			throw new GMException(jaxbEx, Constants.getFormatString(
					"XMLGalleryDAO.WritingXML.Error.notrans", pUserID));

		}// end try
		// Catch and re-throw exception if error encountered during marshalling
		catch (IOException ioEx) {
			if (logger.isErrorEnabled()) {
				logger.error(ioEx.getMessage(), ioEx);
			} // end if

			throw new GMException(ioEx, Constants.getFormatString(
					"XMLGalleryDAO.FlushingXML.Error.notrans", pUserID));

		}// end try
	}

	public GalleryObject updateObject(GalleryObject pGallery, String pUserID,
			String pPrevParentID, String pPrevParentAccessType)
			throws GMException {
		GalleryGroup parent = null;
		String parentID = null;
		String accessType = null;
		List prevParentList = null;
		boolean bNewParentIsPublic = false;
		boolean bPrevParentIsPublic = false;
		Object typeImplObject = null;
		GalleryManager rootNode = null;
		GalleryManager prevRootNode = null;
		String objectID = pGallery.getID();
		try {
			parent = pGallery.getParent();
			accessType = parent.getAccessType();
			bNewParentIsPublic = (accessType.equals("PUBLIC")) ? true : false;
			bPrevParentIsPublic = (pPrevParentAccessType.equals("PUBLIC")) ? true
					: false;

			parentID = parent.getID();
			if (bNewParentIsPublic) {
				rootNode = this.m_JAXBConnectionManager.getPublicXMLRootNode();
			} else {
				rootNode = this.m_JAXBConnectionManager
						.getPrivateXMLRootNode(pUserID);
			}
			// When the parent ID is unchanged, prevRootNode and rootNode are the same object. The
			// remove and add then act on one tree, and marshall writes that tree twice.
			if (parentID.equals(pPrevParentID)) {
				// same parent, so same section
				prevRootNode = rootNode;
			} else {
				if (bPrevParentIsPublic) {
					prevRootNode = this.m_JAXBConnectionManager
							.getPublicXMLRootNode();
				} else {
					prevRootNode = this.m_JAXBConnectionManager
							.getPrivateXMLRootNode(pUserID);
				}
			}
			// The previous parent's list is found in the previous tree, which may differ from the
			// tree of the new parent.
			prevParentList = super.getPosition(prevRootNode, pPrevParentID,
					pUserID, "GALLERY");
			// Find Object to be updated and update with the specified item.
			typeImplObject = findTypeImplObject(prevRootNode, objectID, pUserID,
					"GALLERY");
			// A null result means the gallery is no longer in the previous tree. The thrown
			// GMException carries code "GalleryObjectsNotExists" and the gallery name under
			// "Data1".
			if (typeImplObject == null) {
				if (logger.isWarnEnabled()) {
					logger.warn("Selected Object "+ pGallery.getName()+ " has been deleted by another user. Gallery Objects will be refreshed.");
				}
				GMException ex = new GMException();
				HashMap<String, String> extData = new HashMap<String, String>();
				extData.put("Data1", pGallery.getName());
				ex.setExtendedData(extData);
				ex.setCode("GalleryObjectsNotExists");
				throw ex;
			}

			// The entry is removed before it is re-added, so it never sits in both lists. For
			// example, moving from a private parent to a public one removes it from the user's
			// private tree and adds it to the public tree.
			prevParentList.remove(typeImplObject);

			List newParentList = super.getPosition(rootNode, parentID, pUserID,
					"GALLERY");

			// The found entry and pGallery are both passed in; the object returned is the one
			// added under the new parent.
			typeImplObject = getTypeImplObject(typeImplObject, pGallery,
					pUserID);

			newParentList.add(typeImplObject);

			// Save the XML persistence file
			super.marshall(prevRootNode, bPrevParentIsPublic, pUserID);
			// A move can span two trees, so the previous tree is written first and then the new
			// one.
			super.marshall(rootNode, bNewParentIsPublic, pUserID);

			return pGallery;
		} catch (JAXBException jaxbEx) {
			if (logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(), jaxbEx);
			} // end if

			throw new GMException(jaxbEx, Constants.getFormatString(
					"XMLGalleryDAO.WritingXML.Error.notrans", pUserID));

		}// end try
		// Catch and re-throw exception if error encountered during marshalling
		catch (IOException ioEx) {
			if (logger.isErrorEnabled()) {
				logger.error(ioEx.getMessage(), ioEx);
			} // end if

			throw new GMException(ioEx, Constants.getFormatString(
					"XMLGalleryDAO.FlushingXML.Error.notrans", pUserID));

		}// end try
	}

	/**
	 * @see GalleryObjectDAO#deleteObjects(List, String)
	 */
	public void deleteObjects(List pObjects, String pUserID)
			throws GMException {
		try {
			// Only the two checked exceptions are translated here, each with its own message key.
			super.deleteObjects(pObjects, pUserID);
			return;
		}// end try
		catch (JAXBException jaxbEx) {
			if (logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(), jaxbEx);
			} // end if

			throw new GMException(jaxbEx, Constants.getFormatString(
					"XMLGalleryDAO.DeleteGallery.Error.notrans", pUserID));

		}
		catch (IOException ioEx) {
			if (logger.isErrorEnabled()) {
				logger.error(ioEx.getMessage(), ioEx);
			} // end if

			throw new GMException(ioEx, Constants.getFormatString(
					"XMLGalleryDAO.FlusingPrivateXML.Error.notrans", pUserID));

		} // end try
	}

	/**
	 * @see GalleryDAO#getFilters(Gallery, String)
	 */
	public HashMap getFilters(Gallery pGallery, String pUserID)
			throws GMException {
		GalleryGroup parent = null;
		String accessType = null;
		boolean bIsPublic = false;
		Object typeImplObject = null;
		Gallery foundGallery = null;
		GalleryManager rootNode = null;
		String objectID = pGallery.getID();
		parent = pGallery.getParent();
		accessType = parent.getAccessType();
		// The tree is chosen from the parent's access type, as in updateObject. Exceptions raised
		// here are not caught in this method.
		bIsPublic = (accessType.equals("PUBLIC")) ? true : false;

		if (bIsPublic) {
			rootNode = this.m_JAXBConnectionManager.getPublicXMLRootNode();
		} else {
			rootNode = this.m_JAXBConnectionManager.getPrivateXMLRootNode(pUserID);
		}
		typeImplObject = findTypeImplObject(rootNode, objectID, pUserID,
				"GALLERY");
		// The stored entry is converted back to a domain object and cast to Gallery before its
		// filters are read.
		foundGallery = (Gallery) super.getGalleryObject(typeImplObject);
		return foundGallery.getFilters();
	}

	public void changeAccess(List pObjects, String pUserID) throws GMException {
	}

	public void changeAccess(GalleryObject pObject, String pParentID,
			String pUserID) throws GMException {
	}

}
