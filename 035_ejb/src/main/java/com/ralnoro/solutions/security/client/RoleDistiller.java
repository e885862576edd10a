/*
 * Role ids are indexes into a fixed list of role names, and a check compares that name with the
 * roles of the context.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Whether the user of a security context has one of the solutions roles, by role id.
 */
public class RoleDistiller {

    /**
     * The position of each name is its id, so reordering or inserting names changes every later
     * id: id 0 is "Strategy Management Administrator", id 1 "Data Administrator".
     */
    private static final String[] ROLES = {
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

    public static boolean doesUserHaveRole(int roleId, SecurityContext context) throws ClientException {
        // Exact name match; an unknown id throws ClientException rather than answering false.
        return context.getRoles().contains(getRoleName(roleId));
    }

    /** The name of the role with the given id. */
    public static String getRoleName(int roleId) throws ClientException {
        if (roleId < 0 || roleId >= ROLES.length) {
            throw new ClientException("Unknown role id " + roleId);
        }
        return ROLES[roleId];
    }
}
