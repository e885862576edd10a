/*
 * Runs the BatchMaintainTable command line through main and checks what it prints to standard
 * output. Each test points the itms.appData and itms.plugins.dir properties into a temporary
 * folder. It then creates, in MdMemory, the adapter tree object and the key extension that the run
 * reaches through -AdapterName, and calls run with the command-line flags. The finally block
 * removes every object the test created and clears both properties, so a later test starts from
 * the same shared state. The second test also builds a data mart, a saved version 2 template table
 * and a staged table from version 1, so the printed report shows their difference.
 */
package com.ralnoro.solutions.itms.batch.maintaintable;

import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.XMLImporterForTemplateTable;
import com.ralnoro.solutions.itms.plugins.DesignerExample;
import com.ralnoro.workspace.Workspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BatchMaintainTableTest {

    /**
     * Holds the application data, plugin and mart folders and the template file. It is deleted
     * after each test, which is why the properties pointing into it are cleared in finally.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs main and returns what it printed. */
    @SuppressWarnings("removal")
    private static String run(String... args) throws Exception {
        // If main calls System.exit, the installed manager's checkExit throws a SecurityException
        // instead, which is caught below, so the test JVM keeps running. checkPermission allows
        // everything else, including the later setSecurityManager call that puts the previous
        // manager back.
        SecurityManager previous = System.getSecurityManager();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        // Autoflush makes each println reach the byte buffer at once, so output printed before an
        // interrupted exit is not lost.
        System.setOut(new PrintStream(printed, true));
        try {
            BatchMaintainTable.main(args);
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally, so a main that throws something other than SecurityException
            // still leaves System.out and the security manager as they were; that exception then
            // reaches the test.
            System.setOut(out);
            System.setSecurityManager(previous);
        }
        // toString uses the platform default charset, the same one the PrintStream used, since
        // neither names a charset.
        return printed.toString();
    }

    @Test
    public void aDataMartThatIsNotThereIsReported() throws Exception {
        // Set before main runs and cleared in finally, so no other test sees these folders.
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "BatchMaintainTableTest");
        // Its name matches the -AdapterName argument below, and its ITMSAdapterKey extension
        // carries the key SAR.
        Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
        Extension key = (Extension) MdMemory.create("ITMSAdapterKey", "Extension", null);
        key.setValue("SAR");
        adapter.getExtensions().add(key);
        try {
            // No data mart named Nowhere was ever created, so the run must print its log path and
            // the not-found message.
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

    /**
     * Builds the CPU template with MACHINE and BUSY. extraColumn goes after BUSY, so template("")
     * is the version 1 table and the IDLE variant is version 2.
     */
    private static String template(String extraColumn) {
        return "<TEMPLATESTAGEDTABLE NAME=\"CPU\" DESCRIPTION=\"Processor use\" ADAPTERKEY=\"SAR\">"
            + "<DATACOLUMN COLUMNNAME=\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"32\" RECOMMEND=\"Y\"/>"
            + "<DATACOLUMN COLUMNNAME=\"BUSY\" COLUMNTYPE=\"N\" LENGTH=\"8\" RECOMMEND=\"Y\"/>" + extraColumn
            + "</TEMPLATESTAGEDTABLE>";
    }

    /** A staged table made from version 1 of its template table, whose version 2 adds IDLE: the report lists IDLE as a new column. */
    @Test
    public void theReportListsTheTemplateChangesOfAStagedTable() throws Exception {
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        // Supplies the model, job, library and data mart that the staged table is placed in, all
        // under the mart folder.
        DesignerExample designer = new DesignerExample(tmp.newFolder("mart").getPath());
        BaseModel model = designer.getModel();
        OMRAdapter omr = new OMRAdapter(model, Workspace.getMdFactory(), "BatchMaintainTableTest");
        // a name no other data mart has
        MdMemory.find(ITMSDataUtil.getITDataMartFor(omr, designer.getJob()).getID()).setName("Maintained Mart");
        // Named as the -AdapterName argument, with key SAR matching the template's ADAPTERKEY.
        Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
        Extension key = (Extension) MdMemory.create("ITMSAdapterKey", "Extension", null);
        key.setValue("SAR");
        adapter.getExtensions().add(key);
        // The current template table is reached through the adapter, its Template Tables tree and
        // the System domain folder built here.
        Tree templates = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "Template Tables", adapter, "ITMS:ITTemplateTables");
        Tree domain = ITMSDataUtil.createTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "System", templates);
        File xml = tmp.newFile("cpu.xml");
        Files.write(xml.toPath(), template("<DATACOLUMN COLUMNNAME=\"IDLE\" COLUMNTYPE=\"N\" LENGTH=\"8\" RECOMMEND=\"Y\"/>").getBytes("UTF-8"));
        ITTemplateTable current = new ITTemplateTable(model.createIDForNewObject("File"), model);
        // The importer fills current from the XML bytes. The file name is set as well, so the
        // saved table refers to cpu.xml on disk.
        new XMLImporterForTemplateTable(current, new ByteArrayInputStream(Files.readAllBytes(xml.toPath())));
        current.setFileName(xml.getPath());
        // Version 2 here and version 1 on the staged table produce the report's "1 to 2" line.
        current.setDataModelVersion("2");
        current.saveToOMR(omr);
        // The stored object, found by id after saveToOMR, becomes a member of the System domain
        // folder.
        domain.getMembers().add(MdMemory.find(current.getID()));
        ITTemplateTable earlier = new ITTemplateTable(model.createIDForNewObject("File"), model);
        new XMLImporterForTemplateTable(earlier, new ByteArrayInputStream(template("").getBytes("UTF-8")));
        // earlier is never saved. It only supplies the version 1 columns for the staged table,
        // which is the object the run maintains.
        StagedTable staged = earlier.createNewStagedTable();
        // Gives staged MACHINE and BUSY from the version 1 template, but not IDLE.
        earlier.createColumnsFor(staged, true, null);
        staged.setDataModelVersion("1");
        // Library and folder come from the designer's job, so the staged table belongs to the data
        // mart renamed above.
        staged.setLibrary(designer.getLibrary());
        staged.setFolder(designer.getJob().getFolder());
        staged.saveToOMR(omr);
        try {
            String printed = run("-Commit", "N", "-AdapterName", "SAR Adapter", "-ITDataMartName", "Maintained Mart", "-AddAndUpdateColumns", "Y");
            // The staged table saved above is the only one found.
            assertTrue(printed, printed.contains("There is 1 staged table found to maintain."));
            assertTrue(printed, printed.contains("Maintain table report: "));
            // 23 is the length of "Maintain table report: ", so the substring starts right after
            // the label. The path is the first run of non-whitespace that follows it.
            String report = printed.substring(printed.indexOf("Maintain table report: ") + 23).trim().split("\\s")[0];
            String html = new String(Files.readAllBytes(new File(report).toPath()), "UTF-8");
            assertTrue(html, html.contains("Data model version: 1 to 2"));
            // IDLE is the only column version 2 adds. BUSY is in both versions, so it must not be
            // listed as new.
            assertTrue(html, html.contains("IDLE (new)"));
            assertTrue(html, !html.contains("BUSY (new)"));
        } finally {
            // Removed in finally even when an assertion fails, because MdMemory is shared by all
            // tests and a leftover adapter or table would be found by name in a later run.
            MdMemory.remove(adapter);
            MdMemory.remove(key);
            MdMemory.remove(templates);
            MdMemory.remove(domain);
            MdMemory.remove(MdMemory.find(current.getID()));
            MdMemory.remove(MdMemory.find(staged.getID()));
            System.clearProperty("itms.appData");
            System.clearProperty("itms.plugins.dir");
        }
    }
}
