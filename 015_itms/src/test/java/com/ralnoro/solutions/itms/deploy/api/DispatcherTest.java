package com.ralnoro.solutions.itms.deploy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.AppBuildInfo;
import com.ralnoro.solutions.itms.models.utils.VersionChecker;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DispatcherTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The folders and server this test adds to the metadata stand-in, for removal. */
    private final List<Object> added = new ArrayList<Object>();

    @After
    public void removeWhatTheTestAdded() {
        for (Object o : added)
            MdMemory.remove(o);
        System.clearProperty("itms.plugins.dir");
        System.clearProperty("tkj.app.launch.config");
    }

    @Test
    public void createsADataMartWithFolderLibraryFormulaAndJob() throws Exception {
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "DispatcherTest");
        added.add(ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Data Marts", null, "ITMS:ITDataMarts"));
        added.add(ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Formulas", null, "ITMS:SharedITFormulas"));
        added.add(MdMemory.create("BatchApp", "ServerContext", "Foundation"));
        SoftwareComponent sc = (SoftwareComponent) MdMemory.create(VersionChecker.ITRM_SOFTWARE, "SoftwareComponent", null);
        sc.attr("SoftwareVersion", AppBuildInfo.getInstance().getAppVersion() + ".1.4");
        added.add(sc);
        File code = tmp.newFile("admin.sas");
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        System.setProperty("tkj.app.launch.config", tmp.newFolder("launch").getPath());

        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String mart = d.createITDM("Capacity", null, tmp.getRoot().getPath(), "BatchApp", "Unix", code.getPath(), null, null, null, null);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String martFolder = d.getITDMFolder(mart);
            String folder = d.createFolder("Jobs", martFolder);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // stored folders have ids of their repository (no model's temporary id), so the new folder is the data mart's
            assertTrue(martFolder + " " + folder, (martFolder + folder).matches("(A5\\d{6}\\.\\w{8}){2}"));
            assertTrue(d.getSubFolders(martFolder), d.getSubFolders(martFolder).endsWith("=Contents;" + folder + "=Jobs"));
            String lib = d.createLibrary("Stage", "STAGE", tmp.getRoot().getPath(), "BatchApp", folder);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            d.createFormula("Utilization", null, "busy / elapsed");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String job = d.createJob(folder, "Load");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            assertEquals("Load", d.findJob(job));
            List<?> members = ((Tree) MdMemory.find(folder)).getMembers();
            assertTrue(members.contains(MdMemory.find(lib)) && members.contains(MdMemory.find(job)));
            String step = d.createStagingTransform(job, "USERWRITTEN", "Load CPU");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            assertTrue(step.length() > 0);
            // the step has no target table yet, so the job is not complete
            assertEquals("N", d.getJobIsComplete(job));
            // an adapter's staging step is of the class the adapter names
            Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
            added.add(adapter);
            adapter.getExtensions().add(extension("ITMSAdapterKey", "SAR"));
            adapter.getExtensions().add(extension("ITMSStagingTransformationClass", "com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel"));
            String sar = d.createStagingTransform(job, "SAR", "Load SAR");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            assertEquals("com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel", MdMemory.attr(MdMemory.find(sar), "ModelClass"));
            assertTrue(d.getLibnameStmt(lib), d.getLibnameStmt(lib).contains(tmp.getRoot().getPath()));
        } finally {
            d.disconnectFromOMR();
        }
    }

    private Extension extension(String name, String value) throws Exception {
        Extension e = (Extension) MdMemory.create(name, "Extension", null);
        e.setValue(value);
        added.add(e);
        return e;
    }

    @Test
    public void anUnknownLibraryIsReportedBad() {
        Dispatcher d = Dispatcher.INSTANCE;
        assertEquals("", d.getLibnameStmt("NOLIB"));
        assertEquals("BAD", d.getLatestStatus());
        assertTrue(d.getLatestMessage(), d.getLatestMessage().contains("NOLIB"));
    }
}
