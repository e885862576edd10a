/*
 * Runs the example build file's create target for each test, then applies one admin task to the
 * objects it made. The outcome is checked with MetadataExists searches. The exists helper wraps
 * one search, so each check is a single call returning whether any object matches.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.solutions.installer.tools.metadata.Connection;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Test;

/** The 013 admin tasks on objects made by the example build file's "create" target. */
public class MetadataAdminTasksTest {

    /**
     * Builds a fresh MetadataExists on the given project each time, so no search state carries
     * over between checks.
     */
    private static boolean exists(Project p, String type, String search) {
        MetadataExists exists = ExampleBuild.task(new MetadataExists(), p);
        exists.setType(type);
        exists.setSearch(search);
        return exists.eval();
    }

    @Test
    public void loginsWithoutDomainGetTheDomain() {
        Project p = ExampleBuild.run("create");
        CreateMetadata create = ExampleBuild.task(new CreateMetadata(), p);
        CreateMetadata.User user = create.createUser();
        user.setName("Domainless User");
        user.setUserId("nodomain");
        create.execute();
        // Right after it is created, the new user's login has no InstallerAuth domain.
        // SetAuthDomain is the step that adds it.
        assertFalse(exists(p, "Login", "*[@UserID='nodomain'][Domain/AuthenticationDomain[@Name='InstallerAuth']]"));

        SetAuthDomain set = ExampleBuild.task(new SetAuthDomain(), p);
        set.setName("Domainless User");
        set.setAuthDomain("InstallerAuth");
        set.execute();
        assertTrue(exists(p, "Login", "*[@UserID='nodomain'][Domain/AuthenticationDomain[@Name='InstallerAuth']]"));
    }

    @Test
    public void newGroupJoinsItsParentGroups() {
        Project p = ExampleBuild.run("create");
        CreateMetadata create = ExampleBuild.task(new CreateMetadata(), p);
        CreateMetadata.Group group = create.createGroup();
        group.setName("Solutions Viewers");
        group.setGroups("Solutions Users");
        create.execute();
        // Membership is searched from the parent side: the parent group's MemberIdentities must
        // list the new group.
        assertTrue(exists(p, "IdentityGroup", "*[@Name='Solutions Users'][MemberIdentities/IdentityGroup[@Name='Solutions Viewers']]"));
    }

    @Test
    public void deniedUserGetsAnEntryInTheDefaultTemplate() throws Exception {
        Project p = ExampleBuild.run("create");
        // the server's default access control template, which the installer expects to find
        Connection connection = new Connection();
        connection.connect("localhost", "8561", "admin", "admin");
        String reposId = new Repository("Foundation", connection).getId();
        MdObjectFactory.createComplexMetadataObject(MdObjectFactory.createObjectStore(), null, "Default ACT",
                "AccessControlTemplate", reposId).updateMetadataAll();
        // Disconnected before the task runs, since the task opens its own connection through the
        // build file's reference.
        connection.disconnect();

        DenyUserReposAccess deny = ExampleBuild.task(new DenyUserReposAccess(), p);
        deny.setUser("Jane Installer");
        deny.execute();
        // The entry's name embeds the person's name, with the space replaced by a dot, and the
        // entry must list that person among its identities.
        assertTrue(exists(p, "AccessControlEntry",
                "*[@Name='ace.Deny.Jane.Installer.Repository.Access'][Identities/Person[@Name='Jane Installer']]"));
        // The template must now hold the new entry among its access control items.
        assertTrue(exists(p, "AccessControlTemplate",
                "*[@Name='Default ACT'][AccessControlItems/AccessControlEntry[@Name='ace.Deny.Jane.Installer.Repository.Access']]"));
    }


    @Test
    public void storedProcessDomainNeedsServerAndDomain() {
        Project p = ExampleBuild.run("create");
        SetSTPDomain noDomain = ExampleBuild.task(new SetSTPDomain(), p);
        noDomain.setServerName("No Such Server");
        // The missing authDomain is reported even though the server is also unknown, so this check
        // comes before the server lookup.
        assertEquals("The attribute \"authDomain\" is required.", ExampleBuild.failure(noDomain::execute));
        SetSTPDomain noServer = ExampleBuild.task(new SetSTPDomain(), p);
        noServer.setServerName("No Such Server");
        noServer.setAuthDomain("InstallerAuth");
        // With a domain given, the server lookup fails next, and its message ends the exception
        // text.
        assertTrue(ExampleBuild.failure(noServer::execute).endsWith("The server \"No Such Server\" has no connections."));
    }
}
