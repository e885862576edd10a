/*
 * Searches for users, and for groups when asked, using options read from this command's value
 * store, and shows the combined results in a search results view. onConstruct reads the search
 * text, roles, result limit, case flag and group flag, replacing any missing value with an empty
 * array or a class default, then queries the user service and, if enabled, the group service with
 * the current security context. onFinished takes an object and, only when it is a List, hands it
 * to the view stored under the SearchResultsInterface class name.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FinanceSessionBeanManager;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SearchResultsInterface;
import com.ralnoro.solutions.user.client.GroupManagerService;
import com.ralnoro.solutions.user.client.UserManagerService;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This command will search for users (and optionally) groups using the parameters passed in.
 *
 * <p>Obtains parameters from commands value manager using specific key
 * and returns a {@link java.util.List} of results.
 */
public class UserGroupSearchCommand extends FinanceCommand {

    public static final String SEARCH_GROUPS = "searchGroups";
    public static final String SEARCH_ROLES = "searchRoles";
    public static final String SEARCH_MAX_RESULTS = "searchMaxResults";
    public static final String SEARCH_CASE_SENSITIVE = "searchCaseSensitive";
    public static final String USER_GROUP_SEARCH_ACTION = "SearchForUserOrGroup";

    /**
     * Used when no value is stored under SEARCH_MAX_RESULTS.
     */
    public static final Integer DEFAULT_MAX_RESULTS = new Integer(1000);
    public static final Boolean DEFAULT_CASE_SENSITIVE = Boolean.FALSE;
    public static final Boolean DEFAULT_SEARCH_GROUPS = Boolean.FALSE;

    @Override
    protected Object onConstruct() throws UserDataException {

        SecurityContext security = WIPUtilities.getSecurityContext();
        FinanceSessionBeanManager sessionMgr = FinanceApp.getInstance().getSessionBeanManager();
        UserManagerService userMgr = sessionMgr.getUserManager();
        GroupManagerService groupMgr = sessionMgr.getGroupManager();

        String searchContext = (String) getValue("search.context");

        int[] roles = (int[]) getValue(SEARCH_ROLES);
        // A missing roles value becomes an empty array so getUsers always receives a non-null
        // array.
        if (roles == null) {
            roles = new int[0];
        }
        Integer maxResults = (Integer) getValue(SEARCH_MAX_RESULTS);
        if (maxResults == null) {
        	maxResults = DEFAULT_MAX_RESULTS;
        }
        Boolean caseSensitive = (Boolean) getValue(SEARCH_CASE_SENSITIVE);
        if (caseSensitive == null) {
        	caseSensitive = DEFAULT_CASE_SENSITIVE;
        }
        Boolean searchGroups = (Boolean) getValue(SEARCH_GROUPS);
        if (searchGroups == null) {
        	searchGroups = DEFAULT_SEARCH_GROUPS;
        }

        List userGroupList = new ArrayList();

        // search for users using passed parameters
        Collection users =  userMgr.getUsers(roles, searchContext, searchContext, caseSensitive, maxResults, security);
        // Users are added first, so in the returned list every user comes before any group.
        userGroupList.addAll(users);

        // if we are searching groups, do that as well
        if (searchGroups) {
            // The same search text, case flag and limit are passed to this call as to the user
            // search, each call getting the limit separately.
            Collection groups = groupMgr.getGroups(searchContext, searchContext, caseSensitive, maxResults, security);
            userGroupList.addAll(groups);
        }
        return userGroupList;
    }


    @Override
    protected void onFinished(Object obj) {
        // Any other object is ignored and the view is left unchanged.
        if (obj instanceof List) {
            List userGroupList = (List)obj;
            SearchResultsInterface searchResultsView = (SearchResultsInterface)getValue(SearchResultsInterface.class.getName());
            searchResultsView.setSearchResults(userGroupList);
        }
    }
}
