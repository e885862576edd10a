package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.DateRange;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryFilter;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.jaxb.DateRangeType;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryFilterType;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryManager;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryType;
import com.ralnoro.solutions.itms.gm.jaxb.GroupType;
import com.ralnoro.solutions.itms.gm.jaxb.UserType;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A base class for implementing XML based gallery
 * associated objects' DAO implementation. It provides
 * common functionalities which would be used by implementing
 * DAO classes.
 * Following responsibilities are handled by this class
 * <ul>
 * 	<li>String tokenizing</li>
 * 	<li>Type Implementation objects <--> gallery objects over casting</li>
 * 	<li>XML Marshalling</li>
 * 	<li>Logging</li>
 * </ul>
 */
public class XMLGalleryObjectDAO {

	//A copy of JAXB connection manager
	protected JAXBConnectionManager m_JAXBConnectionManager = null;
	//Marshaller instance
	protected Marshaller m_Marshaller = null;
	//Logger to log gallery object related components
	private static final Log logger = LogFactory.getLog(XMLGalleryObjectDAO.class);

	/**
	 * Both come from the shared connection-manager singleton, so every DAO built from this base
	 * uses the same marshaller.
	 */
	public XMLGalleryObjectDAO() throws GMException
	{
		m_JAXBConnectionManager = JAXBConnectionManager.getInstance();
		m_Marshaller =  m_JAXBConnectionManager.getMarshaller();
	}

	/**
	 * Returns the live child list that a new or removed object belongs in, so callers change the
	 * XML tree by changing this list. If the user is missing it is created and written out first
	 * (see getExistingUser). Throws GMException when rootNode is not a GalleryManager or
	 * objectType is neither "GALLERY" nor "GALLERYGROUP".
	 */
	protected List getPosition(Object rootNode, String toFind, String userID, String objectType) throws GMException
	{
		// get the user for whom we need to find the position
		UserType user = getExistingUser(userID, rootNode);
		
		// If user is null then something went wrong with the XML file. 
		// We cannot find user even though the user was just created 
		// in the same lifecycle. This should never happen. throw error and exit.
		if(user == null){
			// log error
			if(logger.isErrorEnabled()){
				logger.error(Constants.getString("XMLGalleryObjectDAO.InvalideXMLFile.Error.notrans"));
			}
			throw new GMException(Constants.getString("XMLGalleryObjectDAO.InvalideXMLFile.Error.notrans"));					
		}
		
		// validate argument 
		if(!objectType.equals("GALLERY") && !objectType.equals("GALLERYGROUP")){
			// log error
			if(logger.isErrorEnabled()){
				logger.error(Constants.getFormatString("XMLGalleryObjectDAO.InvalideObjectType.Error.notrans",objectType));
			}
			throw new GMException(Constants.getFormatString("XMLGalleryObjectDAO.InvalideObjectType.Error.notrans",objectType));					
		}
		
		// Stays the user's top-level gallery or group list unless a parent group is found below.
		List findIn = null;
		
		if (objectType.equals("GALLERY")) {
			// always search position from root
			findIn = user.getGallery();
		} else if(objectType.equals("GALLERYGROUP")) {
			// always search position from root
			findIn = user.getGroup();
		}
		
		// if we are looking to add at root then just return the root.
		if (toFind == null) {
			return findIn;
		}
		else if (toFind.equals("MY_GALLERY_GROUPS_ID") 
				|| toFind.equals("USER_GROUPS_ID") || toFind.equals("-1")) {
			// These IDs, and "-1", all mean the user's top level, so no group search is done.
			return findIn;
		} else {
			// Parents are always groups, so the search runs through the group tree even when a
			// gallery is being placed.
			GroupType foundLocation = findPosition(user.getGroup(), toFind);						
			if (foundLocation != null) {
				if (objectType.equals("GALLERY")) {
					return foundLocation.getGallery();
				}
				else {
					return foundLocation.getGroup();
				}
			} else {
				// An unknown parent ID falls back to the top level instead of failing.
				return findIn;
			}

		}			
	}
	
	/**
	 * Depth-first search for a group by ID, walking each list from its last entry to its first.
	 * Nested groups are searched before earlier siblings, so if an ID appears twice the later
	 * entry wins. Entries that are not GroupType are skipped. Returns null when nothing matches.
	 */
	private GroupType findPosition(List findIn,String toFind)
	{				
		
		int iSize = findIn.size();
		for (int i = iSize; i >0; i--) {
			Object nodeObj = findIn.get(i-1);
			if (nodeObj instanceof GroupType) {
				GroupType group = (GroupType)nodeObj;
				if (group.getID().equals(toFind)) {
					return group;
				}
				else {
					GroupType found = findPosition(group.getGroup(), toFind);
					if (found !=null) {
						return found;
					}					
				}
			} 			
		}
		return null;
	}
		
	/**
	 * Finds the stored JAXB node for an ID. For a gallery, top-level galleries are searched before
	 * galleries inside groups; a group is looked up only in the group tree. Returns null when the
	 * ID is not found, and throws GMException on the same conditions as getPosition.
	 */
	protected Object findTypeImplObject(Object rootNode, String toFind, String userID, String objectType) throws GMException
	{
		// get the user for whom we want to search the object
		UserType user = getExistingUser(userID, rootNode);
		
		// If user is null then something went wrong with the XML file. 
		// We cannot find user even though the user was just created 
		// in the same lifecycle. This should never happen. throw error and exit.
		if(user == null){
			// log error
			if(logger.isErrorEnabled()){
				logger.error(Constants.getString("XMLGalleryObjectDAO.InvalideXMLFile.Error.notrans"));
			}
			throw new GMException(Constants.getFormatString("XMLGalleryObjectDAO.InvalideXMLFile.Error.notrans", userID));					
		}
		
		// validate argument 
		if(!objectType.equals("GALLERY") && !objectType.equals("GALLERYGROUP")){
			// log error
			if(logger.isErrorEnabled()){
				logger.error(Constants.getFormatString("XMLGalleryObjectDAO.InvalideObjectType.Error.notrans",objectType));
			}
			throw new GMException(Constants.getFormatString("XMLGalleryObjectDAO.InvalideObjectType.Error.notrans",objectType));					
		}
		
		Object typeImplObj = null;
		if(objectType.equals("GALLERY")){
			// Object can be child of root. So find position for Gallery from root.		
			typeImplObj = findTypeImplObject(user.getGallery(), toFind, objectType);
			if(typeImplObj==null){
				typeImplObj = findTypeImplObject(user.getGroup(), toFind, objectType);
			}
		}
		else if(objectType.equals("GALLERYGROUP")){
			// always search position from root if object type is Group
			typeImplObj = findTypeImplObject(user.getGroup(), toFind, objectType);
		}
		return typeImplObj;
	}
	
	/**
	 * Walks each list from last to first, like findPosition. In gallery mode a group's own
	 * galleries are checked before its nested groups; in group mode the group's own ID is checked
	 * before its nested groups. A GalleryType met directly in the list matches in either mode, so
	 * the group-mode search can also return a gallery.
	 */
	private Object findTypeImplObject(List findIn,String toFind, String objectType)
	{
		int iSize = findIn.size();
		for (int i = iSize; i >0; i--) {
			Object nodeObj = findIn.get(i-1);
			if (nodeObj instanceof GroupType) {
				GroupType group = (GroupType)nodeObj;
                if(!objectType.equals("GALLERYGROUP")){					
					// Search for Gallery inside the group
					Iterator galleriesItr = group.getGallery().iterator();
					GalleryType foundGallery = null;
					while(galleriesItr.hasNext()){
						GalleryType gallery = (GalleryType)galleriesItr.next();
						if (gallery.getID().equals(toFind)) {
							foundGallery = gallery;
							break;
						}	
					}	
					// Returns the found Gallery.
					if (foundGallery != null) {
						return foundGallery;
					}
					else {
						//If the Gallery isn't found search the nested groups
						Object found = findTypeImplObject(group.getGroup(), toFind, objectType);
						if (found !=null) {
							return found;
						}
						// Nothing matched in this group's subtree, so move on to the previous
						// sibling.
						continue;
					}
				}else{
					// Search for GalleryGroup inside a Group
					if (group.getID().equals(toFind)) {
						return group;
					}
					else {
						Object found = findTypeImplObject(group.getGroup(), toFind, objectType);
						if (found !=null) {
							return found;
						}					
					}
				}	
			}
			else if(nodeObj instanceof GalleryType) {							
				GalleryType gallery = (GalleryType)nodeObj;
				if (gallery.getID().equals(toFind)) {
					return gallery;
				}
			}
		}				
		return null;
	}
	
	/**
	 * Looks a user up by exact name and creates the user when absent. Returns null only when
	 * rootNode is not a GalleryManager.
	 */
	protected UserType getExistingUser(String userName, Object rootNode)
	{		
		// Sanity check: in case rootNode is wrong, it will be caught here.
		if (rootNode instanceof GalleryManager) {
			GalleryManager objGMPublic = (GalleryManager)rootNode;
			List userList = objGMPublic.getUser();
			Iterator userItr = userList.iterator();
			while(userItr.hasNext()){
				
				UserType userType = (UserType)userItr.next();
				
				String availUserName = userType.getName();
				// The stored name is the receiver, so a user entry with no name would throw here.
				if (availUserName.equals(userName)) {
					return userType;
				}
			}						
			// Control reaches here means user doesn't exist.
			return createUser(userName, rootNode, rootNode == m_JAXBConnectionManager.getPublicXMLRootNode());
		}
		else {
			return null;
		}
	}
	
	/**
	 * Appends the new user to the root's live user list and writes the whole root out at once.
	 * With isPublicXML true it goes to the public XML output; otherwise it goes to this user's
	 * XML. JAXB and IO failures are rethrown as GMException.
	 */
	protected UserType createUser(String userID, Object rootNode, boolean isPublicXML) throws GMException
	{
		if (rootNode instanceof GalleryManager) {
			try{
				GalleryManager objRootNode = (GalleryManager)rootNode;
				// create a new user.
				UserType userType = new UserType();
				// set username
				userType.setName(userID);
				// add newly created user in the list.
				List userList = objRootNode.getUser();				
				userList.add(userType);
				
				// save in the file
				marshall(objRootNode, isPublicXML,userID);
				
				return userType;
			} catch (JAXBException jaxbEx) {
				//log exception
				if(logger.isErrorEnabled()){
					logger.error(jaxbEx.getMessage(),jaxbEx);
				}
				throw new GMException(jaxbEx, Constants.getFormatString("XMLGalleryObjectDAO.WritingUserNode.Error.notrans",userID));
				
			} catch (IOException ioEx) {
				// log error
				if(logger.isErrorEnabled()){
					logger.error(ioEx.getMessage(),ioEx);
				}		
				throw new GMException(ioEx, Constants.getFormatString("XMLGalleryObjectDAO.FlusingPublicXML.Error.notrans",userID));
			}		
		}
		else {
			return null;
		}
	}

	/**
	 * Turns a JAXB node into its domain object. GroupType gives GalleryGroup, GalleryType gives
	 * Gallery, DateRangeType gives DateRange, and a List of GalleryFilterType gives a HashMap
	 * keyed by filter key. Anything else gives null. The parent is a new GalleryGroup carrying
	 * only the parent ID.
	 */
	protected Object getGalleryObject(Object typeImplObject)
	{
		Object galleryObject = null;
		
		if(typeImplObject instanceof GroupType){
			GroupType groupType = (GroupType)typeImplObject;
			galleryObject = new GalleryGroup();
			GalleryGroup parent = new GalleryGroup();
			parent.setID(groupType.getParentID());
			long date = groupType.getLMDate();			
			Date objDate = null;
			// A stored date of zero or less counts as unset and is shown as the current time.
			if (date > 0) {
				objDate = new Date(date);
			}
			else {
				objDate = new Date();
			}
			((GalleryGroup)galleryObject).setID(groupType.getID());
			((GalleryGroup)galleryObject).setName(groupType.getName());
			((GalleryGroup)galleryObject).setDesc(groupType.getDesc());
			((GalleryGroup)galleryObject).setParent(parent);
			((GalleryGroup)galleryObject).setAccessType(groupType.getAccessType());
			((GalleryGroup)galleryObject).setLastModifiedDate(objDate);
		}
		else if (typeImplObject instanceof GalleryType) {
			GalleryType galleryType = (GalleryType)typeImplObject;
			GalleryGroup parent = new GalleryGroup();			
			parent.setID(galleryType.getParentID());
			long date = galleryType.getLMDate();			
			Date objDate = null;
			if (date > 0) {
				objDate = new Date(date);
			}else {
				objDate = new Date();
			}
			galleryObject = new Gallery();
			((Gallery)galleryObject).setID(galleryType.getID());
			((Gallery)galleryObject).setName(galleryType.getName());
			((Gallery)galleryObject).setDesc(galleryType.getDesc());
			((Gallery)galleryObject).setParent(parent);
			((Gallery)galleryObject).setAccessType(galleryType.getAccessType());
			((Gallery)galleryObject).setLastModifiedDate(objDate);
			((Gallery)galleryObject).setFilters((HashMap)getGalleryObject(galleryType.getFilter()));
			((Gallery)galleryObject).setDateRange((DateRange)getGalleryObject(galleryType.getDateRange()));
		}
		else if(typeImplObject instanceof DateRangeType){
			DateRangeType dateRangeType = (DateRangeType)typeImplObject;
			boolean isRelative = dateRangeType.isRelative();
			if(isRelative){
				// Relative ranges keep an integer count in value1 and a unit in value2. Absolute
				// ranges keep start and end as epoch milliseconds in text. A non-numeric value1
				// throws NumberFormatException.
				Integer objValue1 = Integer.valueOf(dateRangeType.getValue1());
				int value1 = objValue1.intValue();
				galleryObject = new DateRange(value1, dateRangeType.getValue2(), dateRangeType.isUseGenDate());
			}else {
				Long objValue1 = Long.valueOf(dateRangeType.getValue1());
				Long objValue2 = Long.valueOf(dateRangeType.getValue2());
				galleryObject = new DateRange(new Date(objValue1.longValue()), new Date(objValue2.longValue()), dateRangeType.isUseGenDate());
			}
		}
		else if(typeImplObject instanceof List){
			List typeList = (List)typeImplObject;
			galleryObject = new HashMap(typeList.size());
			Iterator typeItr = typeList.iterator();
			StringTokenizer valuesTokenizer = null;
			while(typeItr.hasNext()){
				GalleryFilterType galleryFilterType = (GalleryFilterType)typeItr.next();
				GalleryFilter galleryFilter = new GalleryFilter(galleryFilterType.getName());								
				// Filter values are kept as one comma-joined string. StringTokenizer drops empty
				// pieces, so "a,,b" reads back as [a, b].
				valuesTokenizer = new StringTokenizer(galleryFilterType.getValue(),",");
				List values = new ArrayList(valuesTokenizer.countTokens());				
				while(valuesTokenizer.hasMoreElements()){
					values.add(valuesTokenizer.nextElement());
				}
				galleryFilter.setDynamic(galleryFilterType.isDynamic());
				galleryFilter.setValues(values);
				((HashMap)galleryObject).put(galleryFilter.getKey(), galleryFilter);			
			}			
		}
		return galleryObject;
	}

	
	/**
	 * Turns a domain object into its JAXB node. When typeImplObj is given it is updated in place,
	 * so the node stays in the list that holds it. Otherwise a new node is built. The modified
	 * date is always set to the current time.
	 */
	protected Object getTypeImplObject(Object typeImplObj, Object galleryObject, String userID)
	{
		String accessType = "PRIVATE";
		
		//Don't create the gallery group or gallery here if the type implementation object is already passed
		//or we'll loose the association.. where the Gallery Object exists in some of the collections
		Object typeImplObject = typeImplObj;
		
		if(galleryObject instanceof GalleryGroup){
			GalleryGroup parent = ((GalleryGroup)galleryObject).getParent();
			accessType = ((GalleryGroup)galleryObject).getAccessType();			
			
			  //If the typeImplObj is null in that case create the zero version of the object and
			  //populate it
			  if(typeImplObj == null)
				  typeImplObject = new GroupType();
			  ((GroupType)typeImplObject).setID(((GalleryGroup)galleryObject).getID());
			  ((GroupType)typeImplObject).setName(((GalleryGroup)galleryObject).getName());
			  ((GroupType)typeImplObject).setDesc(((GalleryGroup)galleryObject).getDesc());
			  ((GroupType)typeImplObject).setParentID(parent.getID());
			  ((GroupType)typeImplObject).setAccessType(accessType);
			  ((GroupType)typeImplObject).setLMDate(new Date().getTime()); 
		}
		else if (galleryObject instanceof Gallery) {
			GalleryGroup parent = ((Gallery)galleryObject).getParent();
			
			//If the type implementation retrieved in null, create a new type object else
			//use that and just update it
			
			if(typeImplObj == null)
				typeImplObject = new GalleryType();
			
			((GalleryType)typeImplObject).setID(((Gallery)galleryObject).getID());
			((GalleryType)typeImplObject).setName(((Gallery)galleryObject).getName());
			((GalleryType)typeImplObject).setDesc(((Gallery)galleryObject).getDesc());
			((GalleryType)typeImplObject).setParentID(parent.getID());
			((GalleryType)typeImplObject).setAccessType(((Gallery)galleryObject).getAccessType());
			((GalleryType)typeImplObject).setLMDate(new Date().getTime());
			// A null filter map leaves the stored filters as they are. A non-null map replaces
			// them completely, even when it is empty.
			HashMap galleryFilters = ((Gallery)galleryObject).getFilters();
			
			if(galleryFilters != null){
				List typeFilters = ((GalleryType)typeImplObject).getFilter();
				typeFilters.clear();
				Iterator filterItr = galleryFilters.values().iterator();
				GalleryFilterType filterTypeImpl = null;

				while(filterItr.hasNext()){
					
					GalleryFilter galleryFilter = (GalleryFilter) filterItr.next();
					// Passing null makes a new filter node. A filter with no values gives null and
					// is left out.
					filterTypeImpl = (GalleryFilterType) getTypeImplObject(null, galleryFilter, userID);
					// filters without values yield no type object
					if(filterTypeImpl!=null){
						typeFilters.add(filterTypeImpl);
					}
				}
			}
			
			// convert DateRange object to DateRangeType object.
			DateRangeType dateRangeType = (DateRangeType)getTypeImplObject(null,((Gallery)galleryObject).getDateRange(),userID);
			((GalleryType)typeImplObject).setDateRange(dateRangeType);
		}
		else if (galleryObject instanceof GalleryFilter) {
			// When an existing filter node is passed in, it is returned unchanged.
			if(typeImplObj == null){
				Iterator values = ((GalleryFilter)galleryObject).getValues().iterator();
				StringBuffer valuesBuffer= new StringBuffer();
				while(values.hasNext()){
					valuesBuffer.append(values.next());
					valuesBuffer.append(",");
					
				}
				if(valuesBuffer.length()>0){
					typeImplObject = new GalleryFilterType();
					// Drops the trailing comma from the join, e.g. [a, b] becomes "a,b". Values
					// that contain commas will split into extra values when read back.
					String strValues = valuesBuffer.deleteCharAt(valuesBuffer.length()-1).toString();
					((GalleryFilterType)typeImplObject).setValue(strValues);
					((GalleryFilterType)typeImplObject).setName(((GalleryFilter)galleryObject).getKey());
					((GalleryFilterType)typeImplObject).setDynamic(((GalleryFilter)galleryObject).isDynamic());
				}
				
			}
		}
		else if(galleryObject instanceof DateRange) {
			// A null DateRange matches none of the branches, so the method returns null and the
			// gallery's date range is cleared.
			if(typeImplObject == null){
				typeImplObject = new DateRangeType();
			}
			boolean isRelative = ((DateRange)galleryObject).isRelative();
			((DateRangeType)typeImplObject).setRelative(((DateRange)galleryObject).isRelative());
			if(isRelative){
				String value1 = String.valueOf(((DateRange)galleryObject).getDateValue());
				((DateRangeType)typeImplObject).setValue1(value1);
				((DateRangeType)typeImplObject).setValue2(((DateRange)galleryObject).getUnit());				
			}
			else{				
				String value1 = String.valueOf(((DateRange)galleryObject).getStartDate().getTime());
				((DateRangeType)typeImplObject).setValue1(value1);
				String value2 = String.valueOf(((DateRange)galleryObject).getEndDate().getTime());
				((DateRangeType)typeImplObject).setValue2(value2);
			}
			((DateRangeType)typeImplObject).setUseGenDate(((DateRange)galleryObject).isUseGenerationDate());			
		}
		return typeImplObject;
	}
	
	/**
	 * Writes the whole root node over the public XML or this user's XML. The stream is flushed and
	 * closed after each write, so every call asks the manager for a new stream.
	 */
	protected void marshall(GalleryManager rootNode, boolean isPublic, String userID) throws JAXBException, IOException, GMException
	{
		//Get the public or user output stream and marshall the object on it
		OutputStream outputWriter = null;
		
		if(isPublic)
			outputWriter = m_JAXBConnectionManager.getPublicXMLOutputStream();
		else 
			outputWriter = m_JAXBConnectionManager.getUserXMLOutputStream(userID);
			
		m_Marshaller.marshal(rootNode, outputWriter);

		//Flush the output
		outputWriter.flush();
		
		outputWriter.close();
	}
	
	/**
	 * Removes a batch of galleries and groups, then writes each affected XML file once after the
	 * loop rather than once per object. An empty or null list throws GMException before anything
	 * changes.
	 */
	protected void deleteObjects(List galleryObjects, String userID) throws IOException, JAXBException, GMException
	{
		if(galleryObjects == null || galleryObjects.size() == 0){
			//Log this error
			if(logger.isErrorEnabled()){
				logger.error(Constants.getString("XMLGalleryObjectDAO.NoObjectsToDelete.Error.notrans"));
			}
			throw new GMException(Constants.getString("XMLGalleryObjectDAO.NoObjectsToDelete.Error.notrans"));			
		}
			
		boolean isPublicXMLAffected = false;
		boolean isPrivateXMLAffected = false;
		GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
		GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);

        Iterator objectItr = galleryObjects.iterator();
        GalleryObject galleryObject = null;
        Object objectTypeImpl = null;
        List parentList = null;
        String objectType = null;
        boolean isPublic = false;
        String accessType = null;
        GalleryObject parent = null;
        String objectID = null;
        String parentID = null;
        while(objectItr.hasNext()){
			galleryObject = (GalleryObject)objectItr.next();
			objectType = galleryObject instanceof Gallery ? "GALLERY" : "GALLERYGROUP";
			accessType = galleryObject.getAccessType();
			// Only the exact access type "PUBLIC" goes to the public XML; every other value goes
			// to the user's private XML.
			isPublic = accessType.equals("PUBLIC");				
			parent = galleryObject.getParent();			
			objectID = galleryObject.getID();
			parentID = parent.getID();			
			
			if(isPublic){
				// Looks up the parent list and the node separately. If the node is not directly in
				// that list, remove leaves the list unchanged and the object stays stored.
				parentList = getPosition(publicRootNode, parentID, userID, objectType);
				objectTypeImpl = findTypeImplObject(publicRootNode, objectID, userID, objectType);
				//Found the position anyway remove it from the list
				parentList.remove(objectTypeImpl);
				isPublicXMLAffected = true;
				
			}
			else {
				parentList = getPosition(privateRootNode, parentID, userID, objectType);
				objectTypeImpl = findTypeImplObject(privateRootNode, objectID, userID, objectType);
				//Found the position anyway remove it from the list
				parentList.remove(objectTypeImpl);
				isPrivateXMLAffected = true;
			}			
        }
		
		// commit change
		if(isPublicXMLAffected)
			marshall(publicRootNode, true, userID);
		
		if(isPrivateXMLAffected)
			marshall(privateRootNode, false, userID);			
	}	
}
