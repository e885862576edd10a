/*
 * Runs the users-and-groups search for the dialog. Cancel clears the form's initialized flag and
 * marks the permissions tab. Find searches persons, groups or both by name and description, stores
 * the result in the session, and rebuilds the table. Both commands end in a forward named by the
 * command.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.webapp.forms.AddUsersAndGroupsForm;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Description:  <code>ProcessSearchUsersAndGroupsAction</code> is an
 * <code>Action</code> that is used to find users and groups.</p>
 */
public class ProcessSearchUsersAndGroupsAction extends ProcessUsersAndGroupsAction {

	public ProcessSearchUsersAndGroupsAction() {
        super();
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        	HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        AddUsersAndGroupsForm apForm = (AddUsersAndGroupsForm) form;        

        String command = apForm.getCommand();

        // Cancel does not search; it only resets the form so the next prepare pass reapplies
        // defaults.
        if ("cancel".equals(command)) {
            apForm.setInitialized(false);   
            request.setAttribute("sas_ui_section_Properties_permissions_txt",
        		"true");
        }

        if ("find".equals(command)) {
        	// find
            doSearch(apForm, request);

            // reset and reload
            createTableModel(apForm, request);
        }

        // forward with command first
        return StrutsHelper.forward(mapping, command);
    }

    /**
     * The <code>doSearch</code> performs the user and group search.
     * 
     * @param form <code>AddUsersAndGroupsForm</code> is the web form listing     
     * 		  groups, users, and permission information.
     * @param request <code>HttpServletRequest</code> is the http request object.  
     * @throws RemoteException
     * @throws SASFrameworkException
     * @throws ServiceException
     */
    protected void doSearch(AddUsersAndGroupsForm form,
    		HttpServletRequest request) throws RemoteException,
    		SASFrameworkException, ServiceException {
    	
    	// doSearch builds one filter with two components, Name and Desc, each carrying the search
    	// text. It reuses that filter for each requested identity type and collects the results in
    	// the order persons, then groups.
    	List identities = new ArrayList();
    	// getSearch() must not be null; PrepareAddUsersAndGroupsAction sets it to "" on first
    	// entry.
    	String temp = form.getSearch().trim();
        
    	// a single "*" matches everything
    	if ((temp.length() == 1) && (temp.charAt(0) == '*')) {
    		// The text is trimmed first, so " * " also becomes empty.
    		temp = "";
    	}

    	FilterComponent fc = new FilterComponent();
	    FilterComponent nameFC = new FilterComponent();
	    nameFC.setFilter("Name", 1, temp);
	    fc.addComponent(nameFC);
	    FilterComponent descFC = new FilterComponent();
	    descFC.setFilter("Desc", 1, temp);
	    fc.addComponent(descFC);
	    fc.setAggregation(1);
	    Filter f = new Filter();
	    f.setFilterComponent(fc);
	    
	    // The same filter is reused for both searches; setType is called before each one, so the
	    // group search replaces the Person type.
	    boolean findGroups = form.getGroups();
	    boolean findUsers = form.getUsers();
	    
    	UserContextInterface uci = ServicesDelegate.getUserContext(request);
    	
    	if (findUsers) {
    		f.setType("Person");
    		
    		identities.addAll(MetadataUtil.findWithGroup(uci, f,
    			"Foundation"));
    	}
    	
    	if (findGroups) {    		
    		f.setType("IdentityGroup");

    		List groups = MetadataUtil.findWithGroup(uci, f, "Foundation");

    		// Unless roles are included, RoleInterface entries are removed from the group results
    		// in place through the iterator.
    		if (!form.isIncludeRoles()) {
    			Iterator iter = groups.iterator();
    			while (iter.hasNext()) {
    				MetadataInterface mi = (MetadataInterface) iter.next();
    				if (mi instanceof RoleInterface) {
    					iter.remove();
    				}
    			}
    		}

    		identities.addAll(groups);
    	}
    	
    	// Passes the combined list through the subsetList hook before storing it.
    	List list = subsetList(identities, form, request);

        // Stored in the session under this key, replacing any earlier search result.
        request.getSession().setAttribute(
            "com.ralnoro.solutions.webapp.identity.list", list);
    }

    /**
     * Hook for narrowing the results; this version returns the same list unchanged.
     */
    protected List subsetList(List list, AddUsersAndGroupsForm form,
    		HttpServletRequest request) {
    	return list;
    }
}
