package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * RoleDistiller maps role identifiers to role names and answers whether
 * the user of a security context holds given roles.
 */
public class RoleDistiller
{

    /**
     * Only debug and error messages are written here.
     */
    private static final Logger log =
        Logger.getLogger(RoleDistiller.class);
  


    /** Array of all the named roles */
    private final static String[] Roles =
        {
            "Strategy Management Administrator",
            "Data Administrator",
            "Finance Process Administrator",
            "Strategy Management Analyst",
            "Strategy Management Information Consumer",
            "Form Approver",
            "Form Submitter",
            "Strategy Management Modeler",
            "Strategy Management Data Entry",
            "Dimension Modeler",
            "FMS System Administrator (OBSOLETE)",
            "Finance Adjuster",
            "HCM User",
            "HCM Administrator",
            "Planning Data Entry User"
        };

    /** Code Identifier for Unknown Role */
    public final static int UnspecifiedRole = -1;

    /** Constant representing the SysAdministratorRole */
    public final static int SysAdministratorRole = 0;

    /** Constant representing the DataAdministratorRole */
    public final static int DataAdministratorRole = 1;

    /** Constant representing the FMSProcessAdministratorRole */
    public final static int FMSProcessAdministratorRole = 2;

    /** Constant representing the AnalystRole */
    public final static int AnalystRole = 3;

    /** Constant representing the InformationConsumerRole */
    public final static int InformationConsumerRole = 4;

    /** Constant representing the FormApproverRole */
    public final static int FormApproverRole = 5;

    /** Constant representing the FormSubmitterRole */
    public final static int FormSubmitterRole = 6;

    /** Constant representing the ScorecardModlerRole */
    public final static int ScorecardModlerRole = 7;

    /** Constant representing the ScorecardDataEntryRole */
    public final static int ScorecardDataEntryRole = 8;

    /** Constant representing the DimensionModelerRole */
    public final static int DimensionModelerRole = 9;

    // No constant for index 10 (obsolete role)
    /** Constant representing the FMSAdjusterRole */
    public final static int FMSAdjusterRole = 11;

    /** Constant representing the HCMUserRole */
    public final static int HCMUserRole = 12;

    /** Constant representing the HCMAdministratorRole */
    public final static int HCMAdministratorRole = 13;

    /** Constant representing the PlanningDataEntryRole */
    public final static int PlanningDataEntryRole = 14;

    /**
     * Code for returning all roles
     *
     * @return  An array of all the names of roles.
     */
    public static String[] getAllRoleNames()
    {
        // Returns the array itself rather than a copy, so changes made by a caller are seen by
        // every later lookup.
        return Roles;
    }

    // CAN Logic considered in HERE

    /**
     * Code to ask if the current user has a specified role ?
     *
     * @param roleId   Role identifier.
     *
     * @param dto  Uses it's role instance to decide.
     *
     * @return  True if the a user has the specific role, else false.
     *
     * @exception ExceptionSecurity
     */
    public static boolean doesUserHaveRole(int roleId, SecurityContext dto) throws ExceptionSecurity
    {
        log.debug("doesUserHaveRole(" + roleId + ")");
        try {
            // Ids outside 0 to Roles.length - 1 are rejected here with
            // ExceptionSecurityInvalidIdentity before any name lookup.
            RoleDistiller.validateRole(roleId);
        }
        catch (ExceptionSecurity e) {
            throw e;
        }

        String desiredRole = RoleDistiller.getRoleName(roleId);
        // Matching is by exact role name, as held in the array, against the names the context
        // reports.
        return dto.getRoles().contains(desiredRole);
    }


    /**
     * Code to ask if a user has role in a set. ie. is Administrator or User ?
     *
     * @param roleIds int idArray An array containing multiple IDs
     *
     * @param dto  Uses it's role instance to decide.
     *
     * @return  True if the user has any of the specified role IDs, else false.
     *
     * @exception ExceptionSecurity
     */
    public static boolean doesUserHaveAnyOfTheseRoles(int[] roleIds, SecurityContext dto) throws ExceptionSecurity
    {
        log.debug("doesUserHaveAnyOfTheseRoles()");
        // Role names from the context are compared with the names from the array using equals.
        List usersRoles = dto.getRoles();
        List desiredRoles = RoleDistiller.getNamesofRoles(roleIds);
        if (log.isDebugEnabled()) {
            log.debug("usersRoles: " + usersRoles);
            log.debug("desiredRoles: " + desiredRoles);
        }
        // All we want is for one.
        return desiredRoles.removeAll(usersRoles);
    }

    	
	/**
	 * Inquiring whether the user has all of the roles in question?
	 * 
	 * @param roleIds
	 *            Array of role identifiers whose existence is in question.
	 *            
	 * @param dto
	 *            Wrapped up content used to decide (source OF original content)
	 * 
	 * @return True If all of the roles are present.
	 * 
	 * @exception ExceptionSecurity
	 */
	public static boolean doesUserHaveAllOfTheseRoles(int[] roleIds,
			SecurityContext dto) throws ExceptionSecurity {
        log.debug("doesUserHaveAllOfTheseRoles()");
		List usersRoles = dto.getRoles();
		List desiredRoles = RoleDistiller.getNamesofRoles(roleIds);
        if (log.isDebugEnabled()) {
            log.debug("usersRoles: " + usersRoles);
            log.debug("desiredRoles: " + desiredRoles);
        }
		// With an empty roleIds array nothing is required, so the result is true.
		return usersRoles.containsAll(desiredRoles);
	}


    /** 
     * Returns the names of the roles held by the user.
     *
     *@param dto Security context of the user
     *
     *@return A string-list of the user's roles
     *
     *@exception ExceptionSecurity 
     **/
    public static List getNamesofUsersRoles(SecurityContext dto) throws ExceptionSecurity  {
        log.debug("getNamesOfUsersRoles()");
        return dto.getRoles();
    }


    /**
     * Code for returning the names of some roles.
     *
     * @param roles  Array of role IDs.
     *
     * @return  List of roles names
     *
     * @exception ExceptionSecurity
     */
    public static List getNamesofRoles(int[] roles)
        throws ExceptionSecurity
    {
        // An id outside the array bounds throws inside this block and is rethrown as
        // ExceptionSecurity with the cause attached.
        log.debug("getNamesOfUsersRoles()");
        try {
            List usersRoleNames = new ArrayList();

            // Capture the name of all the roles in this array
            if (roles.length > 0) {
                // Names are added in the order of the ids given; repeated ids give repeated names.
                for (int ndx = 0; ndx < roles.length; ndx++)
                    usersRoleNames.add(new String(Roles[roles[ndx]]));
            }
            return usersRoleNames;
        }
        catch (Exception e) {
            log.error("getNamesOfUsersRoles() caught Exception");
            throw new ExceptionSecurity("Exception: ", e);
        }
    }

    // GET Code is all centralized here

    /**
     * Code for returning the ID of the specified role.
     * @param roleName  String name of role
     * @return  Role ID
     * @exception ExceptionSecurity
     */
    public static int getRole(String roleName)
        throws ExceptionSecurity
    {
        log.debug("getRole(" + roleName + ")");
        try {
            // The id returned is the array index of the exact, case-sensitive name match.
            for (int ndx=0; ndx<RoleDistiller.Roles.length; ndx++)
                if (roleName.equals(Roles[ndx])) {
                    log.debug("returning: " + ndx);
                    return ndx;
                }
        } catch (Exception e) {
            log.error("getRole() caught Exception");
            throw new ExceptionSecurity("Exception: ", e);
        }
        // Reached only when no name matched; a null roleName instead throws inside the loop and is
        // wrapped as ExceptionSecurity.
        throw new ExceptionSecurityInvalidIdentity("The role " + roleName + " is not a known role.");
    }

    /**
     * Code for returning the name of the specified role.
     * @param roleId   Role identifier.
     * @return  String name of role
     * @exception ExceptionSecurity
     */
    public static String getRoleName(int roleId)
        throws ExceptionSecurity
    {
        log.debug("getRoleName(" + roleId + ")");
        
        try {
            RoleDistiller.validateRole(roleId);
        }
        catch (ExceptionSecurity e) {
            throw e;
        }

        // Safe to index because validateRole has already rejected ids outside the array.
        return new String(Roles[roleId]);
    }

    /**
     * Local routine used to verify if the specified role exists.
     * @param roleId   Role identifier.
     * @exception ExceptionSecurity
     */
    private static void validateRole(int roleId)
        throws ExceptionSecurity
    {
        // Verify that we are within bounds.
        if (roleId < 0 || roleId >= Roles.length) {
            // Valid ids are 0 to Roles.length - 1, which is 0 to 14 for the fifteen names listed.
            // Index 10 has no constant but still passes this check.
            String msg = "An invalid role id of " + roleId + " was passed in.";
            log.debug(msg);
            throw new ExceptionSecurityInvalidIdentity(msg);
        }
    }

}
