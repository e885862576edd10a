package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.dao.DAOFactory;
import com.ralnoro.solutions.itms.gm.dao.GroupDAO;
import com.ralnoro.solutions.itms.gm.dao.XMLDAOFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is factory class is used to generate unique ID's for Gallery objects.
 * <p>
 * Format of the ID is described as follows:
 * </p>
 * <ul>
 * <li><b><i>UserID</i></b> is prefixed.</li>
 * <li><b><i>Gallery Type</i></b> - <b>GL</b> for Gallery and <b>GR</b> for
 * Gallery Group.</li>
 * <li><b><i>Integer Value</i></b> one greater than the highest number found in
 * the user's existing gallery object IDs and the IDs already handed out.</li>
 * </ul>
 * <p> Syntax <b><i>UserID_Gallery Type_Integer Value</i></b>.</p>
 */
public class IDGenerator implements Serializable {

	/** Logger for this class. */
	private static final Log logger = LogFactory.getLog(IDGenerator.class);

	/**
	 * Uniquely identifies the serialized version of this class.
	 */
	private static final long serialVersionUID = 2170614464403414778L;

	/** ID Generators for all the active users. */
	private static HashMap m_IDGenerators = new HashMap(15);

	/** User ID for whom the generator is created. */
	private String m_User = null;

	/** HashSet holding all the deleted ID's. */
	private HashSet m_DeletedIDs = null;

	/** HashSet holding all the assigned ID's. */
	private HashSet m_AssignedIDs = null;

	/** Last assigned ID value. */
	private int m_CurrentID = -1;

	/**
	 * Constructor which initializes the memeber variables.
	 * 
	 * @param user
	 *            ID of the logged in user.
	 */
	private IDGenerator(String user) {

		m_User = user;

		m_DeletedIDs = new HashSet(25);

		m_AssignedIDs = new HashSet(25);
	}

	/**
	 * Method that acts as a factory for generating the ID generator object for
	 * each user.
	 * 
	 * @param user
	 *            ID of the logged in user.
	 * @return IDGenerator for the provided user.
	 */
	public static synchronized IDGenerator getInstance(String user) {

		IDGenerator objIDGenerator = null;

		if (m_IDGenerators.containsKey(user)) {

			objIDGenerator = (IDGenerator) m_IDGenerators.get(user);

		} else {

			objIDGenerator = new IDGenerator(user);

			// Generators are cached per user and never removed, so this map grows with every
			// distinct user.
			m_IDGenerators.put(user, objIDGenerator);
		}

		return objIDGenerator;
	}

	/**
	 * Getter method.
	 * 
	 * @return User ID which corresponds to the object.
	 */
	public String getUser() {
		return m_User;
	}

	/**
	 * This method is used to generate a unique ID for a gallery object.
	 * 
	 * @param galleryObjectType
	 *            <b>GL</b> for Gallery and <b>GR</b> for Gallery Group.
	 * @return Unique generated ID
	 * @throws GMException
	 *             throws this exception if generation action was not succesful.
	 */
	public synchronized String generateNextID(String galleryObjectType)
			throws GMException {

		// Check the passed value.
		if (!(galleryObjectType.equals(Constants.GALLERY_ID)
				|| galleryObjectType.equals(Constants.GALLERYGROUP_ID))) {
			// Only the GL and GR type codes are accepted; anything else is logged and rejected.
			if (logger.isErrorEnabled()) {
				logger.error(Constants.getFormatString(
						"IDGenerator.InvalideGalleryType.Error.notrans",
						galleryObjectType));
			}
			throw new GMException(Constants.getFormatString(
					"IDGenerator.InvalideGalleryType.Error.notrans",
					galleryObjectType));
		}

		// updating current ID;
		updateID(getUser());
		
		StringBuffer id = new StringBuffer();

		// Concatenate the user id.
		id.append(m_User);

		// Concatenate the gallery object type.
		id.append("_");
		id.append(galleryObjectType);

		id.append("_");
		// The ID number is one past the current highest; for example, stored IDs u_GL_3 and u_GR_7
		// give u_GL_8.
		++m_CurrentID;
		id.append(m_CurrentID);

		// Add to the list of assigned ID.
		m_AssignedIDs.add(id.toString());

		return id.toString();
	}

	/**
	 * Removes an ID from the list of Assigned ID's and adds it to the Delted ID
	 * pool.
	 * 
	 * @param idToDelete
	 *            ID to delete.
	 * @throws GMException
	 *             throws this exception if deletion action was not successful.
	 */
	public synchronized void deleteID(String idToDelete) throws GMException {

		// Only IDs handed out by this generator in this JVM can be deleted, since the assigned set
		// starts empty.
		if (!m_AssignedIDs.contains(idToDelete)) {

			if (logger.isErrorEnabled()) {
				logger
						.error(Constants
								.getFormatString(
										"IDGenerator.InvalideGalleryIDToDelete.Error.notrans",
										idToDelete));
			}

			throw new GMException(
					Constants
							.getFormatString(
									"IDGenerator.InvalideGalleryIDToDelete.Error.notrans",
									idToDelete));
		}

		m_AssignedIDs.remove(idToDelete);

		m_DeletedIDs.add(idToDelete);
	}

	/**
	 * This method is used to get the set of deleted Id's
	 * 
	 * @return m_DeletedIDs
	 */
	public HashSet getDeletedIDs() {
		return m_DeletedIDs;
	}

	/**
	 * This method is used to get the set of assigned Id's
	 * 
	 * @return m_AssignedIDs
	 */
	public HashSet getAssignedIDs() {
		return m_AssignedIDs;
	}


	/**
	 * This method will update the current assigned Id for the user
	 * 
	 * @param userID
	 * @throws GMException
	 */
	private void updateID(String userID) throws GMException {
		XMLDAOFactory xmlDAOFactory = (XMLDAOFactory) DAOFactory
				.getFactory(Constants.XML_DAO);
		GroupDAO groupDAO = xmlDAOFactory.getGroupDAO();
		GalleryGroup myGalleryGroup = new GalleryGroup();
		myGalleryGroup.setAccessType("PRIVATE");
		myGalleryGroup.setID("MY_GALLERY_GROUPS_ID");

		final List allGalleryObjects = new ArrayList();
		allGalleryObjects.addAll(groupDAO.getGalleryObjects(myGalleryGroup,
				userID, true));

		final Iterator allGalleryObjItr = allGalleryObjects.iterator();
		final Set galleryObjSetToSort = new HashSet();

		while (allGalleryObjItr.hasNext()) {
			Object galleryObj = allGalleryObjItr.next();
			createGalleryObjList(galleryObj, galleryObjSetToSort);
		}

		// The array is sized to the whole set, so a null ID in the set leaves a trailing slot at
		// 0.
		final int galleryIDs[] = new int[galleryObjSetToSort.size()];
		int counter = 0;
		final Iterator galleryIDItr = galleryObjSetToSort.iterator();
		while (galleryIDItr.hasNext()) {
			final String galleryID = (String) galleryIDItr.next();
			if (galleryID != null) {
				// The number is whatever follows the last underscore; a non-numeric tail makes
				// parseInt throw NumberFormatException.
				String onlyID = galleryID.substring(galleryID.lastIndexOf("_")
						+ 1, galleryID.length());
				galleryIDs[counter] = Integer.parseInt(onlyID);
				counter++;
			}
		}

		// m_CurrentID never drops below its previous value, starting at -1, so the first ID ends
		// in 0 and an ID handed out but not yet stored is not handed out again.
		if (galleryIDs.length > 1) {
			m_CurrentID = Math.max(m_CurrentID, getMaxID(galleryIDs, galleryIDs.length));
		} else if (galleryIDs.length > 0) {
			m_CurrentID = Math.max(m_CurrentID, galleryIDs[0]);
		}
	}

	/**
	 * This function collects the IDs of the given gallery objects, recursing
	 * into gallery groups and lists.
	 * 
	 * galleryObject <code>Object</code> gallery object, gallery group or list of them;
	 * galleryObjList <code>Set</code> to which the IDs are added
	 */
	private void createGalleryObjList(Object galleryObject, Set galleryObjList) {

		// This recurses into groups, galleries and ArrayLists; any other object is skipped.
		if (galleryObject instanceof GalleryGroup) {

			final GalleryGroup group = (GalleryGroup) galleryObject;

			galleryObjList.add(group.getID());

			final List childGalleryObjects = group.getGalleryObjects();

			final Iterator childGalleryObjItr = childGalleryObjects.iterator();

			while (childGalleryObjItr.hasNext()) {
				final Object childGalleryObject = childGalleryObjItr.next();
				this.createGalleryObjList(childGalleryObject, galleryObjList);
			}
		} else if (galleryObject instanceof Gallery) {
			final Gallery gallery = (Gallery) galleryObject;

			galleryObjList.add(gallery.getID());

		} else if (galleryObject instanceof ArrayList) {
			final ArrayList list = (ArrayList) galleryObject;

			final Iterator listItr = list.iterator();
			while (listItr.hasNext()) {
				this.createGalleryObjList(listItr.next(), galleryObjList);
			}
		}

	}

	/**
	 * This method uses a bubble sort algorithm to return the max value in the
	 * integer array. A int variable is returned.
	 */
	private int getMaxID(int[] numbers, int arraySize) {
		// A full bubble sort puts the largest value last; the array is reordered in place.
		for (int i = (arraySize - 1); i >= 0; i--) {
			for (int j = 1; j <= i; j++) {
				if (numbers[j - 1] > numbers[j]) {
					int temp = numbers[j - 1];
					numbers[j - 1] = numbers[j];
					numbers[j] = temp;
				}
			}
		}
		return numbers[arraySize - 1];
	}

}
