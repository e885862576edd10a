/*
 * Processes submissions from the users-and-groups dialog. It collects either the single radio
 * selection or the checked items, treats cancel as done with nothing selected, and then either
 * closes the dialog, adds the items, or reloads the table. Adding looks up the metadata object
 * named by the form's object id. For each selected identity it grants ReadMetadata and Read, then
 * every other GRANT-type Foundation permission, as GRANT or DENY. A group gets GRANT only if its
 * precedence step does not exceed that of the current user's first disabled group. The object is
 * written back once at the end.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.webapp.forms.AddUsersAndGroupsForm;
import com.ralnoro.solutions.webapp.i18n.RB;
import com.ralnoro.solutions.webapp.util.SecurityUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Description:  <code>ProcessAddUsersAndGroupsAction</code> is an <code>Action</code> that is used to 
 * add users and groups with permission.</p>
 */

public class ProcessAddUsersAndGroupsAction extends ProcessUsersAndGroupsAction {

	/**
	 * "Read" is granted directly in doAdd, so getPermissionList leaves it out of the selectable
	 * list.
	 */
	private static final String READ_PERMISSION = "Read";
	private final static String DONE_COMMAND = "done";
	private static final String RB_KEY = "ProcessAddUsersAndGroupsAction.";
	
	/** Class logger */
	private static final Logger logger = Logger.getLogger(
			ProcessAddUsersAndGroupsAction.class);

	public ProcessAddUsersAndGroupsAction() {
        super();
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        	HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    	
        // Get Form
        AddUsersAndGroupsForm apForm = (AddUsersAndGroupsForm) form;
        
        // Each item is a string of the form "type_name", parsed in doAdd.
        List items = null;    

        // Radio mode yields at most one item, taken from the "userRadioButtons" parameter.
        if (apForm.isUseRadioBoxes()) {
            items = new ArrayList();
            String selected = request.getParameter("userRadioButtons");
            if (selected != null) {
            	items.add(selected);
            }
        } else {
        	 // get items from request
            items = getCheckedItems(request);
        }

        String command = apForm.getCommand();
        
        // Cancel closes the dialog like done, but discards the selection.
        if ("cancel".equals(command)) {
        	command = DONE_COMMAND;
        	items = null;
        }
        
        // On done, a radio selection is added and the dialog closes. Checked boxes instead raise
        // an error, rebuild the table and return to the input page; for example, done with two
        // boxes checked stays open. With nothing selected, the dialog simply closes.
        if (DONE_COMMAND.equals(command)) {
        	boolean check = (items != null) && (items.size() > 0);
        	if (apForm.isUseRadioBoxes() && check) {
        		doAdd(items, apForm, request);
        	} else if (check) {
        		Messages messages = VisualsHelper.getMessages(request);
                messages.addError(RB.getString(
                    RB_KEY + "error.items.checked.txt",
                    ServicesDelegate.getUserLocale(request)));
                VisualsHelper.saveMessages(request, messages);
                // reset and reload
                createTableModel(apForm, request);
                return new ActionForward(mapping.getInput());
        	}

            // Cleared so that the next PrepareAddUsersAndGroupsAction pass reapplies the form
            // defaults.
            apForm.setInitialized(false);   

            // set the tab for permissions (considered part of sas.properties)
            request.setAttribute("sas_ui_section_Properties_permissions_txt",
            	"true");
        } else {

        	// Any other command adds whatever is checked and stays on the dialog with a reloaded
        	// table.
        	if ((items != null) && (items.size() > 0)) {
        		doAdd(items, apForm, request);	
        	}

            // reset and reload
            createTableModel(apForm, request);
        }

        // The forward is named by the command, so cancel forwards as "done" after the replacement
        // above.
        return StrutsHelper.forward(mapping, command);
    }


    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.webapp.actions.ProcessUsersAndGroupsAction
     * #doAdd(java.util.List, com.ralnoro.solutions.webapp.forms.AddUsersAndGroupsForm,
     * javax.servlet.http.HttpServletRequest)
     */
    protected void doAdd(List items, AddUsersAndGroupsForm form,
    		HttpServletRequest request) {

    	// Get Objects
    	UserContextInterface uci = null;
    	// doAdd fills these in one try block. Any lookup failure is logged and the method returns
    	// without changing anything or posting a message.
    	MetadataInterface objectToModify = null;
    	List permissionNames = null;
    	String userName = null;
    	// Stays -1 unless the user is not named directly in the object's ACEs and a disabled group
    	// is found. With myStep 2, a group with step 1 gets GRANT, while steps 3 and -1 get DENY.
    	int myStep = -1; // disabled group or my group

    	// Find Objects
    	try {

    		uci = ServicesDelegate.getUserContext(request);
    		objectToModify = MetadataUtil.findByGUID(uci, form.getObjectId());
    		permissionNames = getPermissionList(request);
    		// The user ID is compared against the identity names collected from the ACEs.
    		userName = ServicesDelegate.getUserID(request);

    	} catch (RemoteException re) {
            logger.warn(re.getMessage(), re);
            return;
        } catch (SASFrameworkException sfe) {
            logger.warn(sfe.getMessage(), sfe);
			return;
    	} catch (ServiceException mse) {
            logger.warn(mse.getMessage(), mse);
			return;
    	}  

    	try {
    		// Collects the names of identities from every ACE; duplicates are harmless because the
    		// list is only searched with contains().
    		List aceList = objectToModify.getAccessControls();

    		List existingUsers = new ArrayList();
    		
    		Iterator iter = aceList.iterator();
    		while (iter.hasNext()) {
    			AccessControlEntryInterface ace = 
    				(AccessControlEntryInterface) iter.next();
    			List identities = ace.getIdentities(); 
    			Iterator iiter = identities.iterator();
    			while (iiter.hasNext()) {
    				MetadataInterface mi = (MetadataInterface) iiter.next();
    				existingUsers.add(mi.getName());
    			}
    		}

    		// Only the first disabled group returned by SecurityUtil sets myStep.
    		if (!existingUsers.contains(userName)) {
    			List directDisabledGroups = 
    				SecurityUtil.getDisabledGroups(uci, existingUsers);
    			if (directDisabledGroups.size() != 0) {
    				String disabledGroup = (String) directDisabledGroups.get(0);
    				myStep = SecurityUtil.getSteps(uci, disabledGroup);
    			}
    		}
    	} catch (ServiceException mse) {
            // Failures in this precedence lookup are logged, myStep stays -1, and adding
            // continues.
            logger.warn(mse.getMessage(), mse);
    	} catch (RemoteException re) {
            logger.warn(re.getMessage(), re);
    	} catch (SASFrameworkException sfe) {
            logger.warn(sfe.getMessage(), sfe);
		}

    	Iterator iter = items.iterator();
    	while (iter.hasNext()) {
    		String item = (String) iter.next();
    		// Each item must contain an underscore; the split is at the first one.
    		// "group_Sales_EU" gives type "group" and name "Sales_EU".
    		int split = item.indexOf("_");    		
    		String type = item.substring(0, split);
    		String name = item.substring(split + 1);
    		Filter f = new Filter("Name", 0, name);

    		// Types other than person and group leave the filter without a type.
    		if ("person".equals(type)) {
    			f.setType("Person");
    		} else if ("group".equals(type)) {
    			f.setType("IdentityGroup");
    		}    
    		try {

    			List results = MetadataUtil.find(uci, f);

                // Names with no match are skipped; when there are several matches, only the first
                // is used.
                if (results.isEmpty()) {
                    continue;
                }

                IdentityInterface identity = (IdentityInterface) results.get(0);                

                // give them metdata read
                Permission read = new Permission("GRANT",
                		"ReadMetadata", objectToModify);

                Permission direct = new Permission("GRANT",
                		READ_PERMISSION, objectToModify);

                // Both read permissions are granted whatever the GRANT or DENY choice below.
                objectToModify.setPermission(identity, read);    
                objectToModify.setPermission(identity, direct);    

                // give them selected permissions
                String first = "DENY";
                // Persons always get DENY for the remaining permissions; only groups can reach
                // GRANT.
                if (!(identity instanceof PersonInterface)) {
                	String objectName = identity.getName();
                	int step = SecurityUtil.getSteps(uci, objectName);
                	// allow permissions only if my disabled membership is more
                	// precedent than the group-to-be
                	if ((step != -1) && (step <= myStep)) {
                		first = "GRANT";
                	}
                } 

                // Every remaining permission gets the same GRANT or DENY value decided above.
                Iterator piter = permissionNames.iterator();
                while (piter.hasNext()) {
                    String permissionName = (String) piter.next();
                    Permission p = new Permission(first, permissionName,
                    	objectToModify);
                    objectToModify.setPermission(identity, p);
                }

            } catch (RemoteException re) {
                // A failure on one item is logged, and the loop continues with the next item.
                logger.warn(re.getMessage(), re);
            } catch (SASFrameworkException sfe) {
                logger.warn(sfe.getMessage(), sfe);
            } catch (ServiceException mse) {
                logger.warn(mse.getMessage(), mse);
            }
        }
        // The object is updated once after all items. The message counts every submitted item,
        // including ones skipped or failed.
        try {

            // write back
            objectToModify.update();

            // Add Message to Screen
            Messages messages = VisualsHelper.getMessages(request);
            messages.addInfo(RB.formatString(
                RB_KEY + "items.added.txt",
                ServicesDelegate.getUserLocale(request),
            	new Integer(items.size())));
            VisualsHelper.saveMessages(request, messages);           

        } catch (ServiceException mse) {
            logger.warn(mse.getMessage(), mse);
        } catch (RemoteException re) {
            logger.warn(re.getMessage(), re);
        }
    }

    /**
     * Finds Foundation permissions whose Type is GRANT and drops ReadMetadata and Read, because
     * doAdd grants those separately.
     */
    private List getPermissionList(HttpServletRequest request)
    	throws RemoteException, SASFrameworkException, ServiceException {
    	
        Filter f = new Filter("Type", 0, "GRANT");
        f.setType("Permission");
        
        List results = MetadataUtil.findWithGroup(
        	ServicesDelegate.getUserContext(request), f, "Foundation");
        
        List list = new ArrayList();
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
        	MetadataInterface mi = (MetadataInterface) iter.next();
        	String name = mi.getName();
        	if (!name.equals("ReadMetadata") &&
        		!name.equals(READ_PERMISSION)) {
        		list.add(name);
        	}
        }
        return list;
    }
}
