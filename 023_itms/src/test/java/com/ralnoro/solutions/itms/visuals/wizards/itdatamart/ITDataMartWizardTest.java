/*
 * Drives the ITDataMartWizard with no display. A successful run goes from the name tab through the
 * application server tab and the root path tab to Finish. Other runs show an empty root path and a
 * name already in use being refused, and a cancel that makes nothing. martsAndServer prepares the
 * data-marts folder and a server, which the fields hold for @After, and each test sets
 * itms.appData to its temporary folder. The successful run must leave a Tree and a Group named
 * after the mart, plus an admin library.
 */
package com.ralnoro.solutions.itms.visuals.wizards.itdatamart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.solutions.itms.visuals.PathAndBrowse;
import com.ralnoro.workspace.Workspace;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ITDataMartWizardTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Tree marts;

    /**
     * Stays null in the tests that do not call martsAndServer.
     */
    private Object server;

    /** The data-marts folder and the server this test adds to the metadata stand-in are removed again. */
    @After
    public void removeWhatTheTestAdded() {
        MdMemory.remove(marts);
        MdMemory.remove(server);
        System.clearProperty("itms.appData");
    }

    /** The data-marts folder and an application server in the metadata stand-in, the wizard's log in the temporary folder. */
    private void martsAndServer() throws Exception {
        // Set first, before anything else in the test builds objects from it.
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "ITDataMartWizardTest");
        // The type ITMS:ITDataMarts is what the wizard looks for as the parent folder of a new
        // mart.
        marts = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Data Marts", null, "ITMS:ITDataMarts");
        server = MdMemory.create("WizardApp", "ServerContext", "Foundation");
    }

    @Test
    public void wizardCreatesTheDataMartInTheDataMartsFolder() throws Exception {
        martsAndServer();
        File root = tmp.newFolder("marts");

        ITDataMartWizard wizard = new ITDataMartWizard();
        wizard.start();
        ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("Capacity Mart");
        // The tab order is fixed: name, then AppServerTab, then DefaultRootPathTab, then
        // FinishTab, each next asserted to succeed.
        assertTrue(wizard.next());
        assertEquals("AppServerTab", wizard.getCurrentTabId());
        assertTrue(wizard.next());
        // The path is an existing temporary directory, so the root path check passes.
        find(wizard.getTab("DefaultRootPathTab"), PathAndBrowse.class).setPath(root.getPath());
        assertTrue(wizard.next());
        assertEquals("FinishTab", wizard.getCurrentTabId());
        assertTrue(wizard.finish());

        List folders = MdMemory.findAll("Tree", "Capacity Mart");
        assertEquals(1, folders.size());
        // The new Tree has to hang under the data-marts folder, which is checked through its
        // ParentTree attribute.
        assertEquals(marts, MdMemory.attr(folders.get(0), "ParentTree"));
        assertEquals(1, MdMemory.findAll("Group", "Capacity Mart").size());
        // the admin library is named by the bundle's text
        boolean admin = false;
        // A null name searches every library; any name of the form "Admin Library" followed by
        // digits counts, for example "Admin Library 1".
        for (Object library : MdMemory.findAll("SASLibrary", null))
            admin |= String.valueOf(((com.ralnoro.metadata.remote.CMetadata) library).getName()).matches("Admin Library \\d+");
        assertTrue(admin);
    }

    @Test
    public void anEmptyRootPathIsRefusedWithItsMessage() throws Exception {
        martsAndServer();
        final List<String> shown = new java.util.ArrayList<String>();
        // Records every message logged, so the refusal text can be checked without a dialog.
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            public void publish(java.util.logging.LogRecord r) { shown.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        // The handler goes on the workspace logger and comes off in finally, so it never stays
        // attached after this test.
        java.util.logging.Logger.getLogger("com.ralnoro.workspace").addHandler(handler);
        try {
            ITDataMartWizard wizard = new ITDataMartWizard();
            wizard.start();
            ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("Empty Path Mart");
            assertTrue(wizard.next());
            assertTrue(wizard.next());
            find(wizard.getTab("DefaultRootPathTab"), PathAndBrowse.class).setPath("");
            // The empty path stops next, and the wizard stays on the root path tab.
            assertFalse(wizard.next());
            assertEquals("DefaultRootPathTab", wizard.getCurrentTabId());
            assertTrue(shown.toString(), shown.contains("Enter a value for Root path."));
        } finally {
            java.util.logging.Logger.getLogger("com.ralnoro.workspace").removeHandler(handler);
        }
    }

    @Test
    public void cancelOnTheFirstTabClosesTheWizardAndMakesNothing() throws Exception {
        // No folder and no server are made, so only the property needs clearing.
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        ITDataMartWizard wizard = new ITDataMartWizard();
        wizard.start();
        ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("Cancelled Mart");
        // Cancel works from the first tab, and no Group named after the mart may exist afterwards.
        assertTrue(wizard.cancel());
        assertEquals(0, MdMemory.findAll("Group", "Cancelled Mart").size());
    }

    @Test
    public void aNameThatIsInTheFolderAlreadyIsRefused() throws Exception {
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "ITDataMartWizardTest");
        marts = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Data Marts", null, "ITMS:ITDataMarts");
        // A child Tree named "Network Mart" under the data-marts folder is enough to make that
        // name refused.
        ITMSDataUtil.createTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "Network Mart", marts);

        ITDataMartWizard wizard = new ITDataMartWizard();
        wizard.start();
        ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("Network Mart");
        // The refusal comes on the first next, so the wizard never leaves the name tab.
        assertFalse(wizard.next());
        assertEquals("NameDescriptionTab", wizard.getCurrentTabId());
    }

    /**
     * Unlike the find in AggregationWizardTest, this search starts at the children of c and never
     * matches c itself.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
