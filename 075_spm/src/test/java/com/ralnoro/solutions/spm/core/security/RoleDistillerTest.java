/*
 * Checks RoleDistiller's role tests against a SecurityContext built from a chosen list of role
 * names: one role id, any-of and all-of over an array of ids, and the exception for an id it does
 * not know. Each test builds its own contexts through user, so no state passes between tests.
 */
package com.ralnoro.solutions.spm.core.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Arrays;

import org.junit.Test;

/**
 * The role checks the scorecard core's security rests on: a user is refused a role the sign-in
 * did not give it.
 */
public class RoleDistillerTest {

    /**
     * Builds a context named "analyst" whose roles are exactly the given names; called with no
     * arguments it has an empty role list, which the last assertion of the first test relies on.
     */
    private static SecurityContext user(String... roles) {
        SecurityContext context = new SecurityContext("analyst", "ticket");
        context.setRoles(Arrays.asList(roles));
        return context;
    }

    @Test
    public void userWithoutTheRoleIsRefused() throws Exception {
        SecurityContext analyst = user("Strategy Management Analyst");
        assertTrue(RoleDistiller.doesUserHaveRole(RoleDistiller.AnalystRole, analyst));
        assertFalse(RoleDistiller.doesUserHaveRole(RoleDistiller.SysAdministratorRole, analyst));
        assertFalse(RoleDistiller.doesUserHaveRole(RoleDistiller.SysAdministratorRole, user()));
    }

    @Test
    public void anyOfNeedsOneRoleAllOfNeedsEvery() throws Exception {
        SecurityContext analyst = user("Strategy Management Analyst");
        // The analyst holds only the second of these ids, so any-of passes and all-of fails until
        // the user also has the administrator name.
        int[] adminOrAnalyst = { RoleDistiller.SysAdministratorRole, RoleDistiller.AnalystRole };
        assertTrue(RoleDistiller.doesUserHaveAnyOfTheseRoles(adminOrAnalyst, analyst));
        assertFalse(RoleDistiller.doesUserHaveAllOfTheseRoles(adminOrAnalyst, analyst));
        assertTrue(RoleDistiller.doesUserHaveAllOfTheseRoles(adminOrAnalyst,
                user("Strategy Management Administrator", "Strategy Management Analyst")));
    }

    @Test(expected = ExceptionSecurityInvalidIdentity.class)
    public void unknownRoleIdIsRejected() throws Exception {
        // The test expects an id RoleDistiller does not know to throw
        // ExceptionSecurityInvalidIdentity rather than answer false.
        RoleDistiller.doesUserHaveRole(99, user("Strategy Management Analyst"));
    }
}
