package com.ralnoro.solutions.itms.batch.maintaintable;

import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.workspace.Workspace;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BatchMaintainTableTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs main and returns what it printed. */
    @SuppressWarnings("removal")
    private static String run(String... args) throws Exception {
        SecurityManager previous = System.getSecurityManager();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        System.setOut(new PrintStream(printed, true));
        try {
            BatchMaintainTable.main(args);
        } catch (SecurityException expected) {
        } finally {
            System.setOut(out);
            System.setSecurityManager(previous);
        }
        return printed.toString();
    }

    @Test
    public void aDataMartThatIsNotThereIsReported() throws Exception {
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "BatchMaintainTableTest");
        Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
        Extension key = (Extension) MdMemory.create("ITMSAdapterKey", "Extension", null);
        key.setValue("SAR");
        adapter.getExtensions().add(key);
        try {
            String printed = run("-Commit", "N", "-AdapterName", "SAR Adapter", "-ITDataMartName", "Nowhere", "-AddAndUpdateColumns", "Y");
            assertTrue(printed, printed.contains("Maintain table log: "));
            assertTrue(printed, printed.contains("Specified IT Data Mart is not found."));
        } finally {
            MdMemory.remove(adapter);
            MdMemory.remove(key);
            System.clearProperty("itms.appData");
            System.clearProperty("itms.plugins.dir");
        }
    }
}
