/*
 * Serves Flex remote calls that delete, re-share and copy Gallery Manager objects on behalf of the
 * user of the current HTTP request. Each method reads the request through FlexContext to resolve
 * the acting user. Changes are written either through the GroupDAO and GalleryDAO built in the
 * constructor or, for deletion and duplicate checks, through the JAXBConnectionManager singleton.
 * Results return as an ActionMessage or a boolean, and failures surface as GMException carrying a
 * code. copyObjects relies on the recursive createChildren to store nested groups and galleries
 * parent first.
 */
package com.ralnoro.solutions.itms.gm.webapp.flex;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.dao.DAOFactory;
import com.ralnoro.solutions.itms.gm.dao.GalleryDAO;
import com.ralnoro.solutions.itms.gm.dao.GroupDAO;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryManager;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.JAXBConnectionManager;
import com.ralnoro.solutions.itms.gm.webapp.i18n.RB;
import com.ralnoro.solutions.itms.gm.webapp.util.GalleryManagerUtil;

import flex.messaging.FlexContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The GalleryObjectsActionProxy class interacts with the persistent storage and
 * then marshals the response in appropriate form to the client.
 */
public class GalleryObjectsActionProxy {

    private static final Log logger = LogFactory
                                            .getLog(GalleryObjectsActionProxy.class);

    /** The group data access object */
    private GroupDAO         xmlGroupDAO;

    /** The gallery data access object */
    private GalleryDAO       xmlGalleryDAO;

    /**
     * The Constructor of the class. It initializes all the private data access
     * objects that would be user for reads and updates with a persistent
     * storage.
     * 
     * @throws GMException
     *             Th exception to be thrown in case of anything going wrong
     */
    public GalleryObjectsActionProxy() throws GMException {
        DAOFactory xmlDAOFactory;
        // Both DAOs come from one factory obtained for Constants.XML_DAO, and any GMException it
        // raises aborts construction.
        xmlDAOFactory = DAOFactory.getFactory(Constants.XML_DAO);
        xmlGroupDAO = xmlDAOFactory.getGroupDAO();
        xmlGalleryDAO = xmlDAOFactory.getGalleryDAO();
    }

    /**
     * Deletes the list of Galleries.
     * 
     * @param selectedGalleryObjects
     *            The list of gallery objects to be deleted
     * @throws GMException
     *             An exception to be thrown if anything goes wrong while the
     *             operation is in progress
     * @return Returns an instance of ActionMessage which will give us the
     *         status as whether this was success or not
     */
    public ActionMessage deleteObjects(List selectedGalleryObjects)
            throws GMException {

        HttpServletRequest request = FlexContext.getHttpRequest();

        ActionMessage message = new ActionMessage();
        ArrayList objectList = new ArrayList();

        ArrayList<String> objectPublicIdList = new ArrayList<String>();
        ArrayList<String> objectPrivateIdList = new ArrayList<String>();
        ArrayList<String> objectSuppliedIdList = new ArrayList<String>();

        // Deletion is keyed by the user name, whereas changeAccess and copyObjects pass the user
        // id. userName may be replaced by the admin branch below.
        String userName = FrameworkHelper.getUserResolver(request).getUserName();
        String portalAdminGroup = FrameworkHelper.getApplicationSettings(
                request).getProperty("itrmgm.PortalAdministrators");

        // A member of the portal administrators group deletes on behalf of
        // the user whose id prefixes the first selected node.
        if (GalleryManagerUtil.isInGroup(request, portalAdminGroup)
                && selectedGalleryObjects.size() > 0) {
            GalleryObject galObj = (GalleryObject) selectedGalleryObjects
                    .get(0);
            String nodeUserId = galObj.getID();
            // Only the first selected object decides the owner, so the whole selection is treated
            // as that user's. Example: ID "jdoe_123" yields jdoe. An ID without an underscore
            // makes substring throw StringIndexOutOfBoundsException.
            userName = nodeUserId.substring(0, nodeUserId.indexOf("_"));

        }

        // Objects are split by access type: PRIVATE and PUBLIC get their own lists and any other
        // value goes to the third list. A null access type throws NullPointerException.
        int count = selectedGalleryObjects.size();
        for (int i = 0; i < count; i++) {
            GalleryObject obj = (GalleryObject) selectedGalleryObjects.get(i);
            objectList.add(obj);

            if (obj.getAccessType().equals("PRIVATE")) {
                objectPrivateIdList.add(obj.getID());
            } else if (obj.getAccessType().equals("PUBLIC")) {
                objectPublicIdList.add(obj.getID());
            } else {
                objectSuppliedIdList.add(obj.getID());
            }
        }

        // Public objects are removed from the shared public tree. The call receives the public
        // root node and the public output stream together with userName and the IDs.
        if (!objectPublicIdList.isEmpty()) {

            GalleryManager publicNodeDataStream = JAXBConnectionManager
                    .getInstance().getPublicXMLRootNode();
            OutputStream outPutStream = JAXBConnectionManager.getInstance()
                    .getPublicXMLOutputStream();

            try {
                JAXBConnectionManager.getInstance().findNdeleteObject(
                        outPutStream, publicNodeDataStream, userName,
                        objectPublicIdList);
            } catch (IOException e) {
                if (logger.isErrorEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                // IO and JAXB failures are logged and rethrown as GMException, with the code
                // GenericIOException or GenericJAXBExcpetion spelled exactly as shown.
                GMException ex = new GMException(e, e.getMessage());
                ex.setCode("GenericIOException");
                throw ex;
            } catch (JAXBException e) {
                if (logger.isErrorEnabled()) {
                    logger.error(e.getMessage(), e);
                }

                GMException ex = new GMException(e, e.getMessage());
                ex.setCode("GenericJAXBExcpetion");
                throw ex;
            }
        }

        // Private objects live in a per-user tree chosen by userName. If the public deletion above
        // threw, this step never runs, so a mixed selection can stop after its public part.
        if (!objectPrivateIdList.isEmpty()) {
            GalleryManager privateNodeDataStream = JAXBConnectionManager
                    .getInstance().getPrivateXMLRootNode(userName);
            OutputStream outPutStream = JAXBConnectionManager.getInstance()
                    .getUserXMLOutputStream(userName);

            try {
                JAXBConnectionManager.getInstance().findNdeleteObject(
                        outPutStream, privateNodeDataStream, userName,
                        objectPrivateIdList);
            } catch (IOException e) {
                if (logger.isErrorEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                GMException ex = new GMException(e, e.getMessage());
                ex.setCode("GenericIOException");
                throw ex;
            } catch (JAXBException e) {
                if (logger.isErrorEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                GMException ex = new GMException(e, e.getMessage());
                ex.setCode("GenericJAXBExcpetion");
                throw ex;
            }
        }

        // status keeps its default SUCCESS; only the localized text is set.
        message.messageText = RB.getString("GMViewUpdate.Delete.success.txt",
                GalleryManagerUtil.getUserLocale());

        return message;
    }

    /**
     * This method changes the access type of a selected list of Galleries.
     * 
     * @param selectedGalleryObjects
     *            The list of galleries for which the access type is supposed to
     *            be changed.
     * @param acceessflag
     *            The flag indication as to what is the target access type.
     * @throws GMException
     *             An exception if anything goes wrong
     * @return ActionMessage which will carry to the client with the status and
     *         the relevant errors or messages if the operation either did not
     *         happen or did break in the progress.
     */    
    public ActionMessage changeAccess(List selectedGalleryObjects,
            String acceessflag) throws GMException {

        ActionMessage message = new ActionMessage();
        HttpServletRequest request = FlexContext.getHttpRequest();
        String sessionUser = FrameworkHelper.getUserResolver(request)
                .getUserId();

        // groups whose access type actually changes
        ArrayList makePublicList = new ArrayList(selectedGalleryObjects.size());

        // Only GalleryGroup entries are considered, and galleries in the selection are skipped. A
        // group already at the target type is left out, so the DAO receives only groups whose type
        // changes, already updated in memory.
        Iterator groupsItr = selectedGalleryObjects.iterator();

            while (groupsItr.hasNext()) {
                Object galleryObject = groupsItr.next();
                if (galleryObject instanceof GalleryGroup) {

                    GalleryGroup group = (GalleryGroup) galleryObject;

                    if (!group.getAccessType().equals(acceessflag)) {
                        group.setAccessType(acceessflag);
                        makePublicList.add(galleryObject);
                    }
                }
            }

            // call DAO API to change the access
            xmlGroupDAO.changeAccess(makePublicList, sessionUser);

        // The logged count is the whole selection, including skipped galleries and unchanged
        // groups.
        if (logger.isInfoEnabled()) {
            logger.info("Access right for " + selectedGalleryObjects.size()
                    + " gallery folders has been changed to " + acceessflag);
        }

        message.status = ActionMessage.SUCCESS;
        message.messageText = RB.getString(
                "GMViewUpdate.Update.Public.success.txt",
                GalleryManagerUtil.getUserLocale());

        return message;
    }

    /**
     * This method is used to create a placement of the selected Galleries at a
     * location specified by the client.It recursively creates each Gallery or
     * Group and hence each GalleryObject has to be given the values of the new
     * location so that it goes inside the right place in the tree. On
     * successful copy of the objects boolean value true is returned; if an
     * object of the same name already exists under the target group an
     * exception is thrown.
     *
     * @param selectedGalleryObjects
     *            The objects copied from the original location
     * @param parentGroup
     *            The target parent group under which the objects will be copied
     * @param name
     *            The name as provided in the copy dialog
     * @param descr
     *            The description as provided in the copy dialog
     * @throws GMException
     *             An exception if anything goes wrong
     * @return true once the objects have been copied
     */
    public boolean copyObjects(List selectedGalleryObjects,
            GalleryGroup parentGroup, String name, String descr)
            throws GMException {

        HttpServletRequest request = FlexContext.getHttpRequest();
        String sessionUser = FrameworkHelper.getUserResolver(request)
                .getUserId();

        // name and description from the dialog apply only to a single object
        if (selectedGalleryObjects.size() == 1) {
            // The dialog's name and description overwrite the client's object only for a single
            // selection; with several objects each keeps its own.
            GalleryObject gmObj = (GalleryObject) selectedGalleryObjects.get(0);
            gmObj.setName(name);
            gmObj.setDesc(descr);
        }

        // containsObject yields a selected object that clashes with an existing one under
        // parentGroup for this user, or null. When there is any clash, nothing is created.
        GalleryObject galObj = JAXBConnectionManager.getInstance()
                .containsObject(parentGroup, sessionUser,
                        selectedGalleryObjects);

        if (galObj != null) {
            // The clashing name travels in the extended data under the key Data1.
            GMException gmException = new GMException();
            gmException.setCode("GalleryObjectsExists");
            Map<String, String> data = new HashMap<String, String>();
            data.put("Data1", galObj.getName());
            gmException.setExtendedData(data);
            throw gmException;
        } else {
            Iterator objItr = selectedGalleryObjects.iterator();

            while (objItr.hasNext()) {
                GalleryObject galleryObj = (GalleryObject) objItr.next();
                // TODO: Check whether we can live with the data provided by the
                // client
                galleryObj.setParent(parentGroup);
                // Each copy is stored with the target parent's access type, then the top-level
                // object gets its former type back. Example: a PRIVATE gallery copied into a
                // PUBLIC group is stored as PUBLIC, and the in-memory object returns to PRIVATE.
                // Children changed by createChildren keep the new type.
                String tempAccessType = galleryObj.getAccessType();
                galleryObj.setAccessType(parentGroup.getAccessType());
                // A group is created together with its whole subtree, while a gallery needs one
                // create. An object of neither type is not stored.
                if (galleryObj instanceof GalleryGroup) {
                    createChildren((GalleryGroup) galleryObj, parentGroup,
                            parentGroup.getAccessType(), sessionUser);
                } else if (galleryObj instanceof Gallery) {
                    xmlGalleryDAO.createObject(galleryObj, sessionUser);
                }
                galleryObj.setAccessType(tempAccessType);
            }

            if (logger.isInfoEnabled()) {
                logger.info(" " + selectedGalleryObjects.size()
                        + " gallery objects has been copiied to "
                        + parentGroup.getName() + " gallery folder");
            }
        }

        // Returns true only on success; a clash or a DAO failure throws instead.
        return true;
    }

    /**
     * Recursive method invoked in the case that user's create request involves
     * other gallery objects which internally will be sub galleries or sub
     * groups.
     * 
     * @param group
     *            The group for which the create request was initiated. This is
     *            needed to attach the parent to the sub galleries if available.
     * @param parent
     *            The parent group under which this create operation will take
     *            place
     * @param accessType
     *            The access type of the target group
     * @param userName
     *            The logged in user
     * @throws GMException
     *             An exception if anything goes wrong
     */
    private void createChildren(GalleryGroup group, GalleryGroup parent,
            String accessType, String userName) throws GMException {

        // The group is stored before its children, so every child's parent already exists when the
        // child is created. Each level is re-parented and given the target access type.
        DAOFactory xmlDAOFactory = DAOFactory.getFactory(Constants.XML_DAO);
        group.setAccessType(accessType);
        group.setParent(parent);
        xmlDAOFactory.getGroupDAO().createObject(group, userName);
        Iterator itr = group.getGalleryObjects().iterator();

        while (itr.hasNext()) {
            Object obj = itr.next();
            // Children are handled in list order. Example: group A holding group B and gallery g
            // creates A, then B and its contents under A, then g under A, all with accessType.
            // Recursion depth equals the nesting depth.
            if (obj instanceof GalleryGroup) {
                GalleryGroup groupObj = (GalleryGroup) obj;
                createChildren(groupObj, group, accessType, userName);
            } else if (obj instanceof Gallery) {
                Gallery galObj = (Gallery) obj;
                galObj.setParent(group);
                galObj.setAccessType(accessType);
                xmlDAOFactory.getGalleryDAO().createObject(galObj, userName);
            }
        }
    }

}
