/*
 * Struts form bean that carries an identity search: the search text, whether users and/or groups
 * are searched, the command, and the id of the metadata object the results are compared against.
 * Display and filtering flags travel with it; createTableModel reads isIncludeUser and
 * getObjectId. reset clears the users and groups checkboxes before population, and validate checks
 * the search fields only when the command is find.
 */
package com.ralnoro.solutions.webapp.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Formbean defining attributes associated with users and groups.
 * and determing the context in which users and groups are searched
 */
public class AddUsersAndGroupsForm extends ActionForm {

    /**
     * command value for the find command
     */
    public static final String FIND_COMMAND = "find";
 
    /**
     * Resource bundle request key
     */
    private static final String RB_KEY = "AddUsersAndGroupsForm.";

    /**
     * search property
     */
    private static final String SEARCH = "search";

    /**
     * search value
     */
    private String search;

    /**
     * is searching for users allowed
     */
    private boolean users;
    /**
     * is searching for groups allowed
     */
    private boolean groups;

    /**
     * command to be processed.  Currently there is 
     * only one(find)
     */
    private String command;

    /**
     * id of the Metadata object used in the search
     */
    private String objectId;
    
    /**
     * Plain string property with no default. Only its accessor pair reads or writes it.
     */
    private String searchSelected;


    /**
     * is the authenticated user to be included in the search
     */
    private boolean includeUser = false;

    /**
     * are roles to be included in the search
     */
    private boolean includeRoles = false;

    /**
     * Plain flag, false until set. This class does not read it itself.
     */
    private boolean ignoreGroups = false;

    /**
     * Use radio boxes instead of checkboxes
     */
    private boolean useRadioBoxes = false;
    
    /**
     * Used to determine is the form has been initialized
     */
    private boolean initialized = false;   

    /**
     * Default constructor
     */
    public AddUsersAndGroupsForm() {
        super();
    }

    /**
     * Are groups allowed in the search
     */
    public boolean getGroups() {
        return groups;
    }

    /**
     * Are groups allowed in the search
     * 
     * @param theGroups is true or false
     */
    public void setGroups(boolean theGroups) {
        groups = theGroups;
    }

    /**
     * Search value
     */
    public String getSearch() {
        return search;
    }

    /**
     * Search value
     * 
     * @param theSearch is a search parameter
     */
    public void setSearch(String theSearch) {
        search = theSearch;
    }

    /**
     * Are users allowed in the search
     */
    public boolean getUsers() {
        return users;
    }

    /**
     * @param theUsers is true or false
     */
    public void setUsers(boolean theUsers) 
    {
        users = theUsers;
    }

    /**
     * THe command to be processed
     */
    public String getCommand() {
        return command;
    }

    /**
     * Then command to be processed
     * @param theCommand is a command
     */
    public void setCommand(String theCommand) {
        command = theCommand;
    }

    /**
     * The metadata object's id
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * The metadata object's id
     * @param objectId is a metadata object's id
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

  /**
   * @param mapping  ActionMapping object
   * @param request servlet request object
   */
  public void reset( ActionMapping mapping, HttpServletRequest request ) {
    // unchecked checkboxes are not submitted, so clear them before population
    setGroups( false );
    // Only these two flags are cleared. includeUser, includeRoles, ignoreGroups, useRadioBoxes and
    // initialized keep whatever values they already had.
    setUsers( false );
  }

  /**
   * 
   * @param mapping  ActionMapping object
   * @param request servlet request object
   * 
   * @return ActionErrors Validation errors of the form
   */
  public ActionErrors validate( ActionMapping mapping,
                                HttpServletRequest request )
  {
    ActionErrors errors = new ActionErrors();

    String search  = getSearch();
    boolean groups = getGroups();
    boolean users  = getUsers();

    // With any other command, including null, validation passes with no errors.
    if ( ( FIND_COMMAND.equals( getCommand() )) ) {
      // A search of only spaces counts as missing. For example, "  ".trim() is empty, so the
      // search.required.txt error is added under the search property.
      if ( search == null || "".equals( search.trim() ) ) {
        errors.add( SEARCH, new ActionError( RB_KEY + SEARCH + 
                                             ".required.txt" ) );
      }
      // At least one of users or groups must be on. A find with a blank search and neither box
      // checked therefore yields two errors.
      if ( !( users || groups ) ) 
      {
        // This error is filed under the property name irrelevant, not under either checkbox field.
        errors.add( "irrelevant",
                    new ActionError( RB_KEY + "users.or.groups.required.txt" ) );
      }
    }
    // An empty ActionErrors means the form passed validation.
    return errors;
  }

  /**
   * Determine if the form has been initialzed
   */
  public boolean isInitialized()
  {
      return initialized;
  }

  /**
   * Determine if the form has been initialzed
   * @param initialized
   */
  public void setInitialized(boolean initialized)
  {
      this.initialized = initialized;
  }

  /**
   * Get the property that determines if the current
   * authenicated user is to be included in the search
   * results
   * @return true or false
   */
  public boolean isIncludeUser()
  {
    return includeUser;
  }

  /**
   * Set the property that determines if the current
   * authenicated user is to be included in the search
   * results
   * @param includeUser is true or false
   */
  public void setIncludeUser(boolean includeUser)
  {
    this.includeUser = includeUser;
  }

  /**
   * This and the pairs below only store their values, and the booleans default to false.
   */
  public boolean isIncludeRoles()
  {
    return includeRoles;
  }

  public void setIncludeRoles(boolean includeRoles)
  {
    this.includeRoles = includeRoles;
  }

  public boolean isIgnoreGroups()
  {
      return ignoreGroups;
  }

  public void setIgnoreGroups(boolean ignoreGroups)
  {
      this.ignoreGroups = ignoreGroups;
  }

  public boolean isUseRadioBoxes()
  {
      return useRadioBoxes;
  }

  public void setUseRadioBoxes(boolean useRadioBoxes)
  {
      this.useRadioBoxes = useRadioBoxes;
  }

public String getSearchSelected()
{
  return searchSelected;
}

public void setSearchSelected(String searchSelected)
{
  this.searchSelected = searchSelected;
}
  
}
