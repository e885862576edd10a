package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.i18n.RB;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryManager;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryType;
import com.ralnoro.solutions.itms.gm.jaxb.GroupType;
import com.ralnoro.solutions.itms.gm.jaxb.UserType;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.IDGenerator;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the xml implementation of the GroupDAO. This class
 * implements DAO functions and interacts with the JAXB bean objects
 */
public class XMLGroupDAO extends XMLGalleryObjectDAO implements GroupDAO {
    /**
     * Access levels are ordered, and getUserGalleryObjects compares them with ">": above ITRM_USER
     * (0) adds "My galleries", and above CAPACITY_MGR (1), that is PORTAL_ADMIN (2), sees every
     * user's private files as well as the public file.
     */
    private static int PORTAL_ADMIN = 2;
    private static int CAPACITY_MGR = 1;
    private static int ITRM_USER = 0;

    private static final Log logger = LogFactory.getLog(XMLGroupDAO.class);

    /**
     * Package-private constructor.
     */
    XMLGroupDAO() throws GMException {
    }

    /**
     * Method to create a group object. It would convert the core bean object to
     * the jaxb bean object for persistence
     * 
     * @param group
     *            object to be inserted
     * @param userID
     *            userId
     * @return resultant object after insertion
     * @throws GMException
     *             on failures that occur in performing requested operation
     */

    public synchronized GalleryObject createObject(GalleryObject group, String userID) throws GMException {

        // accessType must be non-null. Anything other than "PUBLIC", including a different case,
        // is treated as private.
        String accessType = group.getAccessType();

        boolean bIsPublic = accessType.equals("PUBLIC");
        // The core bean is converted to a fresh JAXB object because null is passed as the existing
        // object to update.
        GroupType groupType = (GroupType) getTypeImplObject(null, group, userID);

        IDGenerator objIDGenerator;
        objIDGenerator = IDGenerator.getInstance(userID);
        // The same generated ID is put on both the JAXB object and the core bean, so the returned
        // bean matches what is persisted. "GR" is the prefix for group IDs.
        String nextID = objIDGenerator.generateNextID("GR");
        groupType.setID(nextID);
        group.setID(nextID);

        String parentID = groupType.getParentID();
        GalleryManager rootNode = null;

        if ( bIsPublic ) {
            rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            // A public group is stored under a per-user entry in the shared public file, so that
            // entry must exist before the parent position is resolved. A private file is opened
            // per user and needs no such step.
            UserType userType = getExistingUser(userID, rootNode);
            if ( userType == null ) {
                createUser(userID, rootNode, true);
            }
        }
        else {
            rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
        }

        // The parent ID is read from the converted JAXB object, so it reflects the core bean's
        // parent at conversion time.
        List parentList = super.getPosition(rootNode, parentID, userID, "GALLERYGROUP");
        parentList.add(groupType);

        try {
            // The method is synchronized because the tree is changed in memory and then written
            // out. Concurrent creates on the same instance would otherwise interleave their edits.
            marshall(rootNode, bIsPublic, userID);

        }
        catch (JAXBException jaxbEx) {

            if ( logger.isErrorEnabled() )
                logger.error(jaxbEx.getMessage(), jaxbEx);

            throw new GMException(jaxbEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID));
        }
        catch (IOException ioEx) {

            if ( logger.isErrorEnabled() )
                logger.error(ioEx.getMessage(), ioEx);

            throw new GMException(ioEx, Constants.getFormatString("XMLGroupDAO.FlusingXML.Error.notrans", userID));
        }
        return group;
    }

    /**
     * This method deletes a set of objects( as specified in the input) from the
     * data store corressponding to this gallery object implementation. The
     * input list may contain either core bean objects or jaxb bean objects
     * 
     * @param galleryObjects
     *            List of Core!! bean objects to be deleted from the data store
     * @param userID
     *            userID used for authentication
     * 
     * @throws GMException
     *             on failures that occur in performing requested operation
     */
    public void deleteObjects(List galleryObjects, String userID) throws GMException {
        try {
            // Any JAXB or I/O failure from the base delete is converted into a GMException
            // carrying the user ID. The original exception is logged and kept as the cause.
            super.deleteObjects(galleryObjects, userID);
        }
        catch (JAXBException jaxbEx) {

            if ( logger.isErrorEnabled() )
                logger.error(jaxbEx.getMessage(), jaxbEx);

            throw new GMException(jaxbEx, Constants.getFormatString(
                    "XMLGroupDAO.DeleteObjectsFromPrivateXML.Error.notrans", userID));
        }
        catch (IOException ioEx) {

            if ( logger.isErrorEnabled() )
                logger.error(ioEx.getMessage(), ioEx);

            throw new GMException(ioEx, Constants.getFormatString("XMLGroupDAO.FlushingPrivateXML.Error.notrans", userID));
        }

    }

    /**
     * 
     * This method updates an object (as specified in the input) in the
     * data store corressponding to this gallery object implementation.
     * 
     * @param group
     *            Core!! bean object to be updated in the data store
     * @param userID
     *            userID used for authentication
     * @param prevParentID
     *            previous parent id of that gallery object
     * @param prevParentAccessType
     *            previous access type of the parent
     * 
     * @throws GMException
     *             on failures that occur in performing requested operation
     */
    public synchronized GalleryObject updateObject(GalleryObject group, String userID, String prevParentID, String prevParentAccessType)
            throws GMException {
        String accessType = group.getAccessType();

        boolean bNewGroupIsPublic = accessType.equals("PUBLIC");
        // prevParentAccessType must be non-null. It chooses the file the group is removed from,
        // independently of the file it is added to, so a move between the public and private files
        // happens here as well.
        boolean bPrevIsPublic = prevParentAccessType.equals("PUBLIC");
        GroupType typeImplObject = null;
        GalleryManager rootNode = null;
        GalleryManager prevRootNode = null;
        String objectID = group.getID();

        GalleryGroup parent = group.getParent();
        // "-1" stands for "no parent" when the position of the new parent is resolved.
        String parentID = "-1";
        if ( parent != null ) {
            parentID = parent.getID();
        }

        if ( bNewGroupIsPublic ) {
            rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
        }
        else {
            rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
        }

        if ( bPrevIsPublic ) {
            prevRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
        }
        else {
            prevRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
        }

        List prevParentList = super.getPosition(prevRootNode, prevParentID, userID, "GALLERYGROUP");
        typeImplObject = (GroupType) findTypeImplObject(prevRootNode, objectID, userID, "GALLERYGROUP");
        // The removal runs before the null check. Removing a null from the list changes nothing,
        // and the missing-object case is reported below.
        prevParentList.remove(typeImplObject);

        // A null here means the group is gone from the old file. The "GalleryObjectsNotExists"
        // code with the group name in "Data1" lets the caller refresh instead of showing a write
        // error.
        if ( typeImplObject == null ) {
            if ( logger.isWarnEnabled() )
                logger.warn("Selected Object " + group.getName() + " has been deleted by another user. Gallery Objects will be refreshed.");
            GMException ex = new GMException();
            HashMap<String, String> extData = new HashMap<String, String>();
            extData.put("Data1", group.getName());
            ex.setExtendedData(extData);
            ex.setCode("GalleryObjectsNotExists");
            throw ex;
        }

        // The access type is changed on the existing JAXB subtree before it is re-converted, so
        // that nested groups and galleries follow the group into its new file.
        if ( !typeImplObject.getAccessType().equals(accessType) ) {
            changeAccess(typeImplObject, accessType);
        }

        List newParentList = super.getPosition(rootNode, parentID, userID, "GALLERYGROUP");
        // The existing JAXB object is passed in so it is updated in place. Its children therefore
        // move with it.
        typeImplObject = (GroupType) getTypeImplObject(typeImplObject, group, userID);
        newParentList.add(typeImplObject);

        try {
            // The old file is written first and the new one second. When both are the same file it
            // is simply written twice.
            super.marshall(prevRootNode, bPrevIsPublic, userID);
            super.marshall(rootNode, bNewGroupIsPublic, userID);
            return group;
        }
        catch (JAXBException jaxbEx) {
            if ( logger.isErrorEnabled() )
                logger.error(jaxbEx.getMessage(), jaxbEx);

            throw new GMException(jaxbEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID)); // does not need translation
        }
        catch (IOException ioEx) {
            if ( logger.isErrorEnabled() )
                logger.error(ioEx.getMessage(), ioEx);
            throw new GMException(ioEx, Constants.getFormatString("XMLGroupDAO.FlusingXML.Error.notrans", userID)); // not translating
        }
    }

    /**
     * This method returns the groups under a given group specified in the
     * input. Depending upon the recursive value in the input , it may recursive
     * and obtain all the groups from level 0 to level N. If recursive
     * is false only groups that are direct children of the group are
     * obtained.
     * 
     * @param group
     *            parent gallery group
     * @param userID
     *            userID used for authentication
     * @param recursive
     *            whether to include all descendant groups
     * 
     * @throws GMException
     *             on failures that occur in performing requested operation
     */

    public List getGroups(GalleryGroup group, String userID, boolean recursive) throws GMException {

        String strAccessType = group.getAccessType();

        boolean bIsPublic = strAccessType.equals("PUBLIC");
        // Each entry in the result is itself a list: element 0 is the group, and when recursive is
        // set, element 1 is the list of all its descendant groups.
        List foundGroups = new ArrayList(5);
        String objectID = group.getID();

        // "MY_GALLERY_GROUPS_ID" is a virtual root. Its children are the caller's top-level groups
        // from both the public and the private file, public first, and a missing user entry in
        // either file is skipped.
        if ( objectID.equals("MY_GALLERY_GROUPS_ID") ) {
            GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);

            UserType userInPubFile = getExistingUser(userID, publicRootNode);
            UserType userInPriFile = getExistingUser(userID, privateRootNode);

            // public groups
            if ( userInPubFile != null ) {
                Iterator pubXMLItr = userInPubFile.getGroup().iterator();
                while (pubXMLItr.hasNext()) {
                    GroupType parentType = (GroupType) (pubXMLItr.next());
                    GalleryGroup parentObject = (GalleryGroup) getGalleryObject(parentType);
                    List list = new ArrayList(2);
                    list.add(parentObject);
                    if ( recursive ) {
                        list.add(getGroupsAllDepth(parentType));
                    }
                    foundGroups.add(list);
                }
            }
            // private groups
            if ( userInPriFile != null ) {
                Iterator priXMLItr = userInPriFile.getGroup().iterator();
                while (priXMLItr.hasNext()) {
                    GroupType parentType = (GroupType) (priXMLItr.next());
                    GalleryGroup parentObject = (GalleryGroup) getGalleryObject(parentType);
                    List list = new ArrayList(2);
                    list.add(parentObject);
                    if ( recursive ) {
                        list.add(getGroupsAllDepth(parentType));
                    }
                    foundGroups.add(list);
                }
            }

        }
        else if ( objectID.equals("SUPPLIED_GROUPS_ID") ) {

            GalleryManager suppliedRootNode = m_JAXBConnectionManager.getSuppliedXMLRootNode();

            // add the supplied groups; the first user in this file holds them
            UserType userType = suppliedRootNode.getUser().get(0);
            Iterator suppliedXMLItr = userType.getGroup().iterator();
            while (suppliedXMLItr.hasNext()) {
                GroupType parentType = (GroupType) suppliedXMLItr.next();
                GalleryGroup parentObject = (GalleryGroup) getGalleryObject(parentType);
                List list = new ArrayList(2);
                list.add(parentObject);
                if ( recursive ) {
                    list.add(getGroupsAllDepth(parentType));
                }
                foundGroups.add(list);
            }
        }
        else {
            GalleryManager rootNode = null;
            // Checking for only public or private groups
            if ( bIsPublic ) {
                rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            }
            else {
                rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
            }
            List typeImplGroups = super.getPosition(rootNode, objectID, userID, "GALLERYGROUP");
            Iterator parentIterator = typeImplGroups.iterator();
            while (parentIterator.hasNext()) {
                Object parentObj = parentIterator.next();
                // The position list can hold objects other than groups, so only GroupType entries
                // are kept.
                if ( parentObj instanceof GroupType ) {
                    GroupType parentType = (GroupType) parentObj;
                    GalleryGroup parentObject = (GalleryGroup) getGalleryObject(parentType);
                    List list = new ArrayList(2);
                    list.add(parentObject);
                    if ( recursive ) {
                        list.add(getGroupsAllDepth(parentType));
                    }
                    foundGroups.add(list);
                }
            }
        }
        return foundGroups;
    }

    /**
     * Returns in n-depth search all of the children, children's children, etc
     * of the parent.
     * 
     * @param parent
     *            starting point for the search
     */
    private List getGroupsAllDepth(GroupType parent) {

        List groupObjects = new ArrayList(5);

        List childTypeImplList = parent.getGroup();

        // gallery groups
        Iterator childTypeImplItr = childTypeImplList.iterator();
        while (childTypeImplItr.hasNext()) {
            Object childTypeImplObj = childTypeImplItr.next();
            if ( childTypeImplObj instanceof GroupType ) {
                GroupType childTypeImpl = (GroupType) childTypeImplObj;
                GalleryGroup childGroup = (GalleryGroup) getGalleryObject(childTypeImpl);
                List groups = childTypeImpl.getGroup();
                if ( groups != null && groups.size() > 0 ) {
                    childGroup.setGalleryObjects(getGroupsAllDepth(childTypeImpl));
                }
                groupObjects.add(childGroup);
            }

        }
        return groupObjects;
    }

    /**
     * This method returns the gallery objects of every user in the public
     * file, keyed by user name. Depending upon the recursive value in the
     * input , it may recursive and obtain all the gallery object from level 0
     * to level N. If recursive is false only top level gallery objects are
     * obtained.
     * 
     * @param recursive
     *            whether to include all descendant gallery objects
     * 
     * @throws GMException
     *             on failures that occur in performing requested operation
     */
    public Hashtable getAllPublicGalleryObjects(boolean recursive) throws GMException {
        Hashtable foundGroupsAll = new Hashtable(7);

        // public groups
        GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();

        // The result maps each user name in the public file to that user's galleries followed by
        // that user's groups. Because this is a Hashtable, a repeated name keeps only the last
        // user's list.
        Iterator usersItr = publicRootNode.getUser().iterator();
        while (usersItr.hasNext()) {

            List foundGroups = new ArrayList(10);
            UserType userInPubFile = (UserType) usersItr.next();
            if ( userInPubFile != null ) {
                buildGalleryObjects(userInPubFile, foundGroups, recursive);
                foundGroupsAll.put(userInPubFile.getName(), foundGroups);
            }
        }

        return foundGroupsAll;
    }

    public Hashtable getAllOtherGalleryObjects(boolean recursive) throws GMException {
        Hashtable foundGroupsAll = new Hashtable(7);

        // public groups
        GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();

        Iterator usersItr = publicRootNode.getUser().iterator();
        while (usersItr.hasNext()) {

            List foundGroups = new ArrayList(10);
            UserType userInPubFile = (UserType) usersItr.next();
            if ( userInPubFile != null ) {
                buildGalleryObjects(userInPubFile, foundGroups, recursive);
                foundGroupsAll.put(userInPubFile.getName(), foundGroups);
            }
        }

        // now process the private groups
        String xmlRoot = m_JAXBConnectionManager.getValue("itrmgm.XMLRoot");
        File xmlRootDir = new File(xmlRoot);
        File[] files = xmlRootDir.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                if ( pathname != null && pathname.isFile() ) {
                    String fileName = pathname.getName();
                    // Only regular files whose names end in ".xml" and contain "gm-private" are
                    // private stores.
                    if ( fileName.endsWith(".xml") && fileName.indexOf("gm-private") != -1 ) {
                        return true;
                    }
                }
                return false;
            }
        });

        int fileCnt = files.length;

        for (int i = 0; i < fileCnt; ++i) {
            File file = files[i];
            String fileName = file.getName();
            // the user name is the part between the last '-' and the extension
            String userName = fileName.substring(fileName.lastIndexOf("-") + 1, fileName.lastIndexOf("."));

            // get the private root node for the user
            GalleryManager rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userName);

            UserType userInPriFile = getExistingUser(userName, rootNode);
            if ( userInPriFile != null ) {
                List foundGroups = new ArrayList(10);
                buildGalleryObjects(userInPriFile, foundGroups, recursive);

                // A user who has both public and private content gets one merged list, with the
                // public entries first.
                if ( foundGroupsAll.containsKey(userName) ) {
                    List existingObjects = (List) foundGroupsAll.get(userName);
                    existingObjects.addAll(foundGroups);
                }
                else {
                    foundGroupsAll.put(userName, foundGroups);
                }

            }

        }

        return foundGroupsAll;
    }

    public List getGalleryObjects(GalleryGroup group, String userID, boolean recursive) throws GMException {

        String strAccessType = group.getAccessType();

        boolean bIsPublic = strAccessType.equals("PUBLIC");
        List foundGroups = new ArrayList(10);
        String objectID = group.getID();

        // "USER_GROUPS_ID" is only a display grouping with no backing node, so asking for its
        // contents here is rejected.
        if ( objectID.equals("USER_GROUPS_ID") ) {
            if ( logger.isWarnEnabled() ) {
                logger.warn(Constants.getFormatString("XMLGroupDAO.InvalideMethodInvocation.Error.notrans", "USER_GROUPS_ID"));
            }
            throw new GMException(Constants.getFormatString("XMLGroupDAO.InvalideMethodInvocation.Error.notrans", "USER_GROUPS_ID"));
        }

        if ( objectID.equals("MY_GALLERY_GROUPS_ID") ) {
            // public group
            GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();

            GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
            UserType userInPubFile = getExistingUser(userID, publicRootNode);
            UserType userInPriFile = getExistingUser(userID, privateRootNode);

            if ( userInPubFile != null ) {
                buildGalleryObjects(userInPubFile, foundGroups, recursive);
            }

            // private group
            if ( userInPriFile != null ) {
                buildGalleryObjects(userInPriFile, foundGroups, recursive);
            }

        }
        else if ( objectID.equals("SUPPLIED_GROUPS_ID") ) {
            // supplied groups yield no gallery objects here
        }
        else {
            GalleryManager rootNode = null;
            if ( bIsPublic ) {
                rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            }
            else {
                rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
            }

            List typeImplGroups = super.getPosition(rootNode, objectID, userID, "GALLERYGROUP");
            // The same node is resolved twice, once for its child groups and once for its child
            // galleries.
            List typeImplGalleries = super.getPosition(rootNode, objectID, userID, "GALLERY");

            buildGalleryObjects(typeImplGroups.iterator(), typeImplGalleries.iterator(), foundGroups, recursive);
        }

        return foundGroups;
    }

    private void buildGalleryObjects(UserType userType, List foundGroups, boolean recursive) {
        Iterator galleryItr = userType.getGallery().iterator();
        Iterator groupItr = userType.getGroup().iterator();
        buildGalleryObjects(groupItr, galleryItr, foundGroups, recursive);
    }

    private void buildGalleryObjects(Iterator groupItr, Iterator galleryItr, List foundGroups, boolean recursive) {
        // Galleries are always added before groups, so the callers and the UI see this order.
        while (galleryItr.hasNext()) {
            GalleryType parentType = (GalleryType) (galleryItr.next());
            Gallery parentObject = (Gallery) getGalleryObject(parentType);
            foundGroups.add(parentObject);
        }

        while (groupItr.hasNext()) {
            GroupType parentType = (GroupType) (groupItr.next());
            GalleryGroup parentObject = (GalleryGroup) getGalleryObject(parentType);
            // A non-recursive call returns groups without their contents.
            if ( recursive ) {
                buildGalleryObjectAllDepth(parentType, parentObject);
            }
            foundGroups.add(parentObject);
        }
    }

    private void buildGalleryObjectAllDepth(GroupType groupTypeObject, GalleryGroup parentGroup) {
        List galleryTypeImplList = groupTypeObject.getGallery();

        Iterator galleryTypeImplItr = galleryTypeImplList.iterator();
        while (galleryTypeImplItr.hasNext()) {
            GalleryType galleryTypeImplObj = (GalleryType) galleryTypeImplItr.next();
            Gallery galleryObj = (Gallery) getGalleryObject(galleryTypeImplObj);
            parentGroup.addGalleryObject(galleryObj);
        }

        List groupTypeImplList = groupTypeObject.getGroup();
        Iterator groupTypeImplItr = groupTypeImplList.iterator();
        while (groupTypeImplItr.hasNext()) {
            GroupType groupTypeImplObj = (GroupType) groupTypeImplItr.next();
            GalleryGroup galleryGroupObj = (GalleryGroup) getGalleryObject(groupTypeImplObj);
            parentGroup.addGalleryObject(galleryGroupObj);

            List groups = groupTypeImplObj.getGroup();
            List galleries = groupTypeImplObj.getGallery();

            // do recursive call to build groups and galleries
            if ( groups.size() > 0 || galleries.size() > 0 ) {
                buildGalleryObjectAllDepth(groupTypeImplObj, galleryGroupObj);
            }
        }
    }

    public void changeAccess(List groups, String userID) throws GMException {

        GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
        GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);

        Iterator groupItr = groups.iterator();
        while (groupItr.hasNext()) {
            GalleryGroup group = (GalleryGroup) groupItr.next();

            String accessType = group.getAccessType();
            boolean isPublic = accessType.equals("PUBLIC");
            // The group's access type is the target state, so wasPublic is its inverse. A group
            // marked "PUBLIC" is looked up in the private file and moved into the public one.
            boolean wasPublic = !isPublic;
            String objectID = group.getID();

            GalleryGroup parent = group.getParent();
            String parentID = parent.getID();
            List parentList = null;

            GroupType typeImpleObject = null;
            UserType userType = null;

            if ( wasPublic ) {
                // The parent list and the stored group are both taken from the file the group is
                // leaving. The parent comes from the core bean, so that parent must still be in
                // the old file.
                parentList = getPosition(publicRootNode, parentID, userID, "GALLERYGROUP");
                typeImpleObject = (GroupType) findTypeImplObject(publicRootNode, objectID, userID, "GALLERYGROUP");
                // The new access type is pushed down through every nested group and gallery, so
                // the subtree stays consistent with the file it is moved into.
                changeAccess(typeImpleObject, "PRIVATE");

                userType = getExistingUser(userID, privateRootNode);

            }
            else {
                parentList = getPosition(privateRootNode, parentID, userID, "GALLERYGROUP");
                typeImpleObject = (GroupType) findTypeImplObject(privateRootNode, objectID, userID, "GALLERYGROUP");
                changeAccess(typeImpleObject, "PUBLIC");
                userType = getExistingUser(userID, publicRootNode);
            }

            // The destination user entry is created on demand. The branch is chosen from the
            // stored type's new access type, so it always targets the file the group is moving to.
            if ( userType == null ) {
                if ( typeImpleObject.getAccessType().equals("PUBLIC") ) {
                    userType = createUser(userID, publicRootNode, true);
                }
                else if ( typeImpleObject.getAccessType().equals("PRIVATE") ) {
                    userType = createUser(userID, privateRootNode, false);
                }
            }

            if ( parentList.contains(typeImpleObject) ) {
                parentList.remove(typeImpleObject);
            }
            // set the parent id of that gallery
            typeImpleObject.setParentID("MY_GALLERY_GROUPS_ID");
            typeImpleObject.setLMDate(new Date().getTime());
            List userGroups = userType.getGroup();
            // The group object is only moved, not copied, so its whole subtree moves with it.
            userGroups.add(typeImpleObject);

        }

        try {
            // Both files are written once, after every group has been moved. A failure while
            // writing leaves the in-memory trees changed even though a file may not have been
            // written.
            super.marshall(privateRootNode, false, userID);
            super.marshall(publicRootNode, true, userID);

        }
        catch (JAXBException jaxbEx) {
            if ( logger.isErrorEnabled() ) {
                logger.error(jaxbEx.getMessage(), jaxbEx);
            }
            throw new GMException(jaxbEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID));
        }
        catch (IOException ioEx) {
            if ( logger.isErrorEnabled() ) {
                logger.error(ioEx.getMessage(), ioEx);
            }
            throw new GMException(ioEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID));
        }

    }

    /**
     * This recurses through all descendant groups, while galleries are updated only at each level
     * they sit on. Depth is bounded by the nesting of the XML tree.
     */
    private void changeAccess(GroupType group, String accessType) {
        group.setAccessType(accessType);

        List<GroupType> groups = group.getGroup();
        if ( !groups.isEmpty() ) {
            Iterator<GroupType> itr = groups.iterator();
            while (itr.hasNext()) {
                GroupType currGroup = itr.next();
                changeAccess(currGroup, accessType);
            }
        }

        List<GalleryType> galleries = group.getGallery();
        if ( !galleries.isEmpty() ) {
            Iterator<GalleryType> itr = galleries.iterator();
            while (itr.hasNext()) {
                GalleryType currGallery = itr.next();
                currGallery.setAccessType(accessType);
            }
        }
    }

    /*
     * Changing of access takes place on object that have already been saved to
     * the XML file
     */
    public void changeAccess(GalleryObject object, String previousParentID, String userID) throws GMException {
        // NOTE: The impl is currently for gallery groups, and the object is
        // assumed to belong to the user
        GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();

        GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
        GalleryGroup galleryGroup = (GalleryGroup) object;
        String accessType = galleryGroup.getAccessType();
        boolean isPublic = accessType.equals("PUBLIC");
        boolean wasPublic = !isPublic;

        String objectID = galleryGroup.getID();
        GalleryObject parent = galleryGroup.getParent();
        String parentID = parent.getID();

        List parentListToRemvoe = null;
        List parentListToAdd = null;
        GroupType typeImpleObject = null;

        // This overload sets the access type only on the moved group itself and, unlike the loop
        // version, does not touch its descendants. The new parent comes from the core bean and the
        // old one from previousParentID.
        if ( wasPublic ) {
            parentListToRemvoe = getPosition(publicRootNode, previousParentID, userID, "GALLERYGROUP");
            typeImpleObject = (GroupType) findTypeImplObject(publicRootNode, objectID, userID, "GALLERYGROUP");
            // set the new access type to private
            typeImpleObject.setAccessType("PRIVATE");

            // and add it to the parent from the private root node
            parentListToAdd = getPosition(privateRootNode, parentID, userID, "GALLERYGROUP");
        }
        else {
            parentListToRemvoe = getPosition(privateRootNode, previousParentID, userID, "GALLERYGROUP");
            typeImpleObject = (GroupType) findTypeImplObject(privateRootNode, objectID, userID, "GALLERYGROUP");
            // set the new access type to public
            typeImpleObject.setAccessType("PUBLIC");

            // and add it to the parent from the public root node
            parentListToAdd = getPosition(publicRootNode, parentID, userID, "GALLERYGROUP");
        }

        // The group is removed from the old parent only when it is present there. It is then
        // always added to the new parent, so a missing old entry still produces an insert.
        if ( parentListToRemvoe.contains(typeImpleObject) ) {
            parentListToRemvoe.remove(typeImpleObject);
        }
        parentListToAdd.add(typeImpleObject);

        try {
            // The private file is written before the public one. If the second write fails, the
            // two files disagree about where the group lives.
            super.marshall(privateRootNode, false, userID);
            super.marshall(publicRootNode, true, userID);

        }
        catch (JAXBException jaxbEx) {
            if ( logger.isErrorEnabled() ) {
                logger.error(jaxbEx.getMessage(), jaxbEx);
            }
            throw new GMException(jaxbEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID));
        }
        catch (IOException ioEx) {
            if ( logger.isErrorEnabled() ) {
                logger.error(ioEx.getMessage(), ioEx);
            }
            throw new GMException(ioEx, Constants.getFormatString("XMLGroupDAO.WritingXML.Error.notrans", userID));
        }
    }

    public List getGalleries(GalleryGroup group, String userID) throws GMException {

        String strAccessType = group.getAccessType();

        boolean bIsPublic = strAccessType.equals("PUBLIC");
        // Each entry is a one-element list holding a single Gallery, so the shape matches what
        // getGroups returns.
        List foundGroups = new ArrayList(5);
        String objectID = group.getID();

        if ( objectID.equals("MY_GALLERY_GROUPS_ID") ) {
            GalleryManager publicRootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            GalleryManager privateRootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);

            UserType userInPubFile = getExistingUser(userID, publicRootNode);
            UserType userInPriFile = getExistingUser(userID, privateRootNode);

            // A missing user entry in either file is skipped.
            Iterator pubXMLItr = userInPubFile != null ? userInPubFile.getGallery().iterator() : new ArrayList().iterator();
            while (pubXMLItr.hasNext()) {
                GalleryType objectType = (GalleryType) (pubXMLItr.next());
                List list = new ArrayList(5);
                Gallery galleryObject = (Gallery) getGalleryObject(objectType);
                list.add(galleryObject);
                foundGroups.add(list);
            }

            Iterator priXMLItr = userInPriFile != null ? userInPriFile.getGallery().iterator() : new ArrayList().iterator();
            while (priXMLItr.hasNext()) {
                GalleryType objectType = (GalleryType) (priXMLItr.next());
                Gallery groupObject = (Gallery) getGalleryObject(objectType);
                List list = new ArrayList(5);
                list.add(groupObject);
                foundGroups.add(list);
            }

        }
        // This check follows the "MY_GALLERY_GROUPS_ID" branch above. For
        // "USER_GROUPS_ID" the galleries come from the first user in the supplied file.
        else if ( objectID.equals("USER_GROUPS_ID") ) {

            GalleryManager suppliedRootNode = m_JAXBConnectionManager.getSuppliedXMLRootNode();
            // add the supplied groups; the first user in this file holds them
            UserType user = suppliedRootNode.getUser().get(0);

            Iterator suppliedXMLItr = user.getGallery().iterator();
            while (suppliedXMLItr.hasNext()) {
                GalleryType objectType = (GalleryType) (suppliedXMLItr.next());
                List list = new ArrayList(5);
                Gallery galleryObject = (Gallery) getGalleryObject(objectType);
                list.add(galleryObject);
                foundGroups.add(list);
            }

        }
        else {
            GalleryManager rootNode = null;
            if ( bIsPublic ) {
                rootNode = m_JAXBConnectionManager.getPublicXMLRootNode();
            }
            else {
                rootNode = m_JAXBConnectionManager.getPrivateXMLRootNode(userID);
            }
            // Every entry at a "GALLERY" position is cast to GalleryType, so that position must
            // hold only galleries.
            List typeImplGalleries = super.getPosition(rootNode, objectID, userID, "GALLERY");
            Iterator parentIterator = typeImplGalleries.iterator();
            while (parentIterator.hasNext()) {
                Object parentObj = parentIterator.next();
                GalleryType objectType = (GalleryType) parentObj;
                Gallery galleryObject = (Gallery) getGalleryObject(objectType);
                List list = new ArrayList(5);
                list.add(galleryObject);
                foundGroups.add(list);
            }
        }
        return foundGroups;
    }

    /**
     * This method returns all the gallery groups that a user has access to. The
     * input specifies the userID and the access level of the user. Based on the
     * access level the method would return the set of groups.
     * 
     * @param userID
     *            userID used for authentication
     * @param accessLevel
     *            accessLevel of the user making the request
     * 
     * @param locale
     * @return Set of GalleryObject objects specifying the groups that user has
     *         access to
     * 
     * @throws GMException
     *             on failures that occur in performing requested operation
     */
    public List getUserGalleryObjects(String userID, int accessLevel, Locale locale) throws GMException {
        // Level 0 gets only the shared entry, level 1 gets "My galleries" plus public objects, and
        // level 2 gets "My galleries" plus every user's public and private objects.
        List userObjects = new ArrayList();
        // my galleries
        if ( accessLevel > ITRM_USER ) {
            GalleryGroup myGalleryGroup = new GalleryGroup();
            myGalleryGroup.setID("MY_GALLERY_GROUPS_ID");
            myGalleryGroup.setAccessType("PRIVATE");
            myGalleryGroup.setName(RB.getString("galleryview.mygalleries.txt", locale));
            List myGalleryObjects = getGalleryObjects(myGalleryGroup, userID, true);
            myGalleryGroup.setGalleryObjects(myGalleryObjects);
            userObjects.add(myGalleryGroup);
        }

        // public or other user galleries
        Hashtable allUserGalleryObjects = null;
        // For a portal admin the per-user lists merge public and private objects. Other callers
        // see only what each user put in the public file.
        if ( accessLevel > CAPACITY_MGR ) {
            // portal admin gets all the groups/galleries
            // except his/her
            allUserGalleryObjects = getAllOtherGalleryObjects(true);
        }
        else {
            allUserGalleryObjects = getAllPublicGalleryObjects(true);
        }

        GalleryGroup sharedGalleryGroup = null;
        // When no user has any entry, the shared group is left out entirely rather than added
        // empty.
        if ( allUserGalleryObjects.size() > 0 ) {
            sharedGalleryGroup = new GalleryGroup();
            sharedGalleryGroup.setID("USER_GROUPS_ID");
            sharedGalleryGroup.setAccessType("PUBLIC");
            sharedGalleryGroup.setName(RB.getString("galleryview.publicgalleries.txt", locale));

            List userGalleryData = new ArrayList(allUserGalleryObjects.size());
            for (Iterator iterator = allUserGalleryObjects.keySet().iterator(); iterator.hasNext();) {
                String userName = (String) iterator.next();
                List userGalleryObjects = (List) allUserGalleryObjects.get(userName);
                // if the user is loggedon user, skip it
                if ( userID.equals(userName) )
                    continue;
                GalleryGroup userGalleryGroup = new GalleryGroup();
                // The user name is used as the ID of this synthetic group, so it is not an ID from
                // IDGenerator.
                userGalleryGroup.setID(userName);
                userGalleryGroup.setAccessType("PUBLIC");
                userGalleryGroup.setName(RB.formatString("galleryview.publicgalleries.label.fmt", locale, userName));

                userGalleryGroup.setGalleryObjects(userGalleryObjects);
                userGalleryData.add(userGalleryGroup);
            }

            sharedGalleryGroup.setGalleryObjects(userGalleryData);
            userObjects.add(sharedGalleryGroup);
        }

        return userObjects;
    }

}
