/*
 * Runs named targets of the example installer build file through Ant and checks the properties
 * they set. For some targets it also queries the repository directly with MetadataExists tasks
 * prepared by ExampleBuild. Each test starts from a freshly parsed project.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.apache.tools.ant.Project;
import org.junit.Test;

/** The jobs of the example installer build file, run through Ant against the metadata stand-in. */
public class InstallerBuildTest {

    @Test
    public void createdPersonAndGroupAreFoundByMetadataExists() {
        Project p = ExampleBuild.run("check");
        // Only the prefix of the returned object id is checked.
        assertTrue(p.getProperty("person.id").startsWith("A5000001."));
        assertEquals("true", p.getProperty("group.exists"));
    }

    @Test
    public void olapServerLibraryAndStoredProcessDomainAreCreated() {
        Project p = ExampleBuild.run("servers");
        assertNotNull(p.getProperty("olap.id"));
        // the connection of the OLAP server was moved to ServerAuth by set-stp-domain
        assertNotNull(p.getProperty("connection.id"));
        // A second project with no target run serves only to give the searches a connection. The
        // objects it looks for were written by the servers target.
        Project q = ExampleBuild.project();
        MetadataExists library = ExampleBuild.task(new MetadataExists(), q);
        library.setType("SASLibrary");
        // Matches a library with libref soldata that is deployed to the Solutions OLAP server
        // context.
        library.setSearch("*[@Libref='soldata'][DeployedComponents/ServerContext[@Name='Solutions OLAP']]");
        assertTrue(library.eval());
        MetadataExists mySql = ExampleBuild.task(new MetadataExists(), q);
        mySql.setType("SASLibrary");
        // Matches a MYSQL library that has a default login for solusers and a database schema
        // among its packages.
        mySql.setSearch("*[@Engine='MYSQL'][DefaultLogins/Login[@UserID='solusers']][UsingPackages/DatabaseSchema]");
        assertTrue(mySql.eval());
    }

    @Test
    public void personAndGroupJoinGroups() {
        Project p = ExampleBuild.run("memberships");
        assertNotNull(p.getProperty("jane.in.admins"));
        assertNotNull(p.getProperty("admins.in.users"));
    }

    @Test
    public void setinitLocationIsRegistered() {
        assertNotNull(ExampleBuild.run("setinit").getProperty("setinit.id"));
    }

    @Test
    public void propertyGroupIsSavedAndReadBack() {
        Project p = ExampleBuild.run("read-properties");
        assertEquals("/opt/solutions", p.getProperty("saved.install.dir"));
        assertEquals("8080", p.getProperty("saved.install.port"));
    }

    @Test
    public void installerComponentPropertiesAreStoredAndRead() {
        Project p = ExampleBuild.run("components");
        assertEquals("/solutions", p.getProperty("stored.web.context"));

        // Deletes the component that the components target just stored, identified by class id,
        // set and machine.
        InstallerProperties delete = ExampleBuild.task(new InstallerProperties(), p);
        InstallerProperties.DeleteComponent component = delete.createDeleteComponent();
        component.setClassId("SOLUTIONS_WEB");
        component.setSet("web");
        component.setMachine("localhost");
        // Runs on the same project, so it uses the build file's connection. The search that
        // follows proves the component is gone.
        delete.execute();
        MetadataExists exists = ExampleBuild.task(new MetadataExists(), p);
        exists.setType("ConfiguredComponent");
        exists.setSearch("*[@ClassIdentifier='SOLUTIONS_WEB']");
        assertFalse(exists.eval());
    }

    @Test
    public void passwordIsEncodedAndDecoded() {
        Project p = ExampleBuild.run("password");
        // Checks only that the encoded text differs from the plain password and that decoding
        // returns it. The encoding itself is not pinned.
        assertNotEquals("admin", p.getProperty("omr.password.encoded"));
        assertEquals("admin", p.getProperty("omr.password.decoded"));
    }
}
