/*
 * Runs the user and machine domain strippers and the local user check directly, without a build
 * file. Each stripper gets a bare Project to hold the property it sets.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Test;

/** The installer property helpers: domain strippers and the local user check. */
public class ConfigTasksTest {

    @Test
    public void domainsAreStripped() {
        Project p = new Project();
        StripUserDomain user = new StripUserDomain();
        user.setProject(p);
        // The part before the backslash is removed from a user id, leaving the name after it. A
        // host name keeps only the part before its first dot.
        user.setUserId("HOST1\\jdoe");
        user.setProperty("short.user");
        user.execute();
        StripMachineDomain machine = new StripMachineDomain();
        machine.setProject(p);
        machine.setHostName("host1.example.com");
        machine.setProperty("short.host");
        machine.execute();
        assertEquals("jdoe", p.getProperty("short.user"));
        assertEquals("host1", p.getProperty("short.host"));
    }

    @Test
    public void localUserIsOneWithoutOrWithTheLocalDomain() {
        // A user counts as local when it has no domain or when its domain matches the local host's
        // short name. Case is ignored, since an upper-case domain still matches. Any other domain
        // is not local.
        IsLocalUser check = new IsLocalUser();
        check.setLocalHost("host1.example.com");
        check.setUserId("HOST1\\jdoe");
        assertTrue(check.eval());
        check.setUserId("jdoe");
        assertTrue(check.eval());
        check.setUserId("CORP\\jdoe");
        assertFalse(check.eval());
    }

    @Test
    public void missingPropertyIsReported() {
        StripUserDomain user = new StripUserDomain();
        user.setProject(new Project());
        user.setUserId("HOST1\\jdoe");
        // No property name was given, and execute reports it as a missing required attribute.
        try {
            user.execute();
            fail("no BuildException");
        } catch (BuildException e) {
            assertEquals("The attribute \"property\" is required.", e.getMessage());
        }
    }
}
