/*
 * Tests DeployUpgrade by running its main method in this JVM, with exits captured as in the
 * validator test. The success case builds a small in-memory repository: an ITMS root tree, and a
 * data-mart tree holding a library deployed to one server and a deployed job. It also creates the
 * target server context, and then checks each change the tool makes. A temporary plugins folder is
 * set through itms.plugins.dir. That property and the created objects are removed in finally, so
 * later tests start from the same store.
 */
package com.ralnoro.solutions.itms.deploy.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.workspace.Workspace;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeployUpgradeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs main and returns the status it exits with. */
    @SuppressWarnings("removal")
    private static int run(String... args) {
        SecurityManager previous = System.getSecurityManager();
        final int[] code = { -1 };
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) {
                code[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            DeployUpgrade.main(args);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        return code[0];
    }

    @Test
    public void aMissingDataMartIdEndsWithAFailureStatus() {
        // Without -ITDataMartId, main exits with status 1.
        assertEquals(1, run("-Server", "UpgradeApp"));
    }

    @Test
    public void upgradesTheLibrariesOfADataMartAndDropsItsDeployedJobs() throws Exception {
        // TemporaryFolder deletes this folder after the test; the property only points the tool at
        // it.
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "DeployUpgradeTest");
        Tree itms = (Tree) MdMemory.create("ITMS", "Tree", "ITMS");
        itms.setDesc("Root folder for the ITMS repository.");
        Tree mart = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "Old Mart", null, "ITMS:DataMart");
        ServerContext server = (ServerContext) MdMemory.create("UpgradeApp", "ServerContext", "Foundation");
        ServerContext oldServer = (ServerContext) MdMemory.create("OldApp", "ServerContext", "Foundation");
        SASLibrary lib = (SASLibrary) MdMemory.create("Old admin", "SASLibrary", "Foundation");
        // The assertions below see these old values replaced: the version by the encoded
        // UsageVersion 1.0, and the empty type by Library.
        lib.attr("UsageVersion", 0d);
        lib.attr("PublicType", "");
        lib.getDeployedComponents().add(oldServer);
        mart.getMembers().add(lib);
        JFJob deployed = (JFJob) MdMemory.create("Old load", "JFJob", "Foundation");
        mart.getMembers().add(deployed);
        try {
            // The exit status is ignored here; the test checks the effects on the metadata
            // instead.
            run("-ITDataMartId", mart.getId(), "-Server", "UpgradeApp");
            // The library's deployment moves from OldApp to the server named by -Server.
            assertEquals(server, lib.getDeployedComponents().get(0));
            assertEquals("Library", lib.getPublicType());
            assertEquals(new UsageVersion(1, 0).encode(), lib.getUsageVersion(), 0);
            // The job that was a member of the mart is deleted from the store, not only removed
            // from the mart.
            assertNull(MdMemory.find(deployed.getId()));
            // The mart ends up under the Migrated and IT Data Marts folders of the ITMS root.
            assertEquals("/ITMS/Migrated/IT Data Marts/Old Mart", ITMSDataUtil.getCompleteTreePath(mart, new StringBuffer()).toString());
        } finally {
            // The tool creates these folder trees, and the test holds no reference to them, so
            // they are found by name.
            for (String name : new String[] { "Migrated", "IT Data Marts" })
                for (Object t : MdMemory.findAll("Tree", name)) MdMemory.remove(t);
            MdMemory.remove(itms);
            MdMemory.remove(mart);
            MdMemory.remove(server);
            MdMemory.remove(oldServer);
            System.clearProperty("itms.plugins.dir");
        }
    }
}
