/*
 * Drives the Dispatcher singleton's string-based API end to end. It connects, creates data marts
 * with their folders, libraries, formulas, jobs and steps, generates and deploys code, and
 * deletes, purges or erases marts. Each call returns ids or text and records a status and message;
 * the tests read these back with getLatestStatus and getLatestMessage, expecting "OK" and showing
 * the message otherwise. Each test first builds, through addRepository, the folders, server
 * context and software component the calls need, connects, and disconnects in finally. The After
 * method then removes those objects and clears the system properties.
 */
package com.ralnoro.solutions.itms.deploy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.AppBuildInfo;
import com.ralnoro.solutions.itms.models.utils.VersionChecker;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DispatcherTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The folders and server this test adds to the metadata stand-in, for removal. */
    private final List<Object> added = new ArrayList<Object>();

    /**
     * Runs after every test, even a failed one, so objects created in one test are not found by
     * name in the next.
     */
    @After
    public void removeWhatTheTestAdded() {
        for (Object o : added)
            MdMemory.remove(o);
        System.clearProperty("itms.plugins.dir");
        System.clearProperty("tkj.app.launch.config");
    }

    /** The data-mart and formula folders, the server BatchApp and the ITRM software of this release, in the metadata stand-in. */
    private OMRAdapter addRepository() throws Exception {
        // The adapter is returned so a test can add more tree objects to the same store, as the
        // SAR adapter is added later.
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "DispatcherTest");
        added.add(ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Data Marts", null, "ITMS:ITDataMarts"));
        added.add(ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Formulas", null, "ITMS:SharedITFormulas"));
        added.add(MdMemory.create("BatchApp", "ServerContext", "Foundation"));
        // Its SoftwareVersion begins with AppBuildInfo's application version, so the stored
        // version agrees with the running application whatever that version is.
        SoftwareComponent sc = (SoftwareComponent) MdMemory.create(VersionChecker.ITRM_SOFTWARE, "SoftwareComponent", null);
        sc.attr("SoftwareVersion", AppBuildInfo.getInstance().getAppVersion() + ".1.4");
        added.add(sc);
        // Plugin and launch-configuration folders live in the temporary folder;
        // removeWhatTheTestAdded clears both properties.
        System.setProperty("itms.plugins.dir", tmp.newFolder("plugins").getPath());
        System.setProperty("tkj.app.launch.config", tmp.newFolder("launch").getPath());
        return omr;
    }

    @Test
    public void createsADataMartWithFolderLibraryFormulaAndJob() throws Exception {
        OMRAdapter omr = addRepository();
        File code = tmp.newFile("admin.sas");

        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            // Each status check shows the latest message as its failure text, so a failing step
            // reports why.
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The mart is rooted in the temporary folder and uses the BatchApp server context
            // added by addRepository. The returned string is its id.
            String mart = d.createITDM("Capacity", null, tmp.getRoot().getPath(), "BatchApp", "Unix", code.getPath(), null, null, null, null);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String martFolder = d.getITDMFolder(mart);
            String folder = d.createFolder("Jobs", martFolder);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // stored folders have ids of their repository (no model's temporary id), so the new folder is the data mart's
            assertTrue(martFolder + " " + folder, (martFolder + folder).matches("(A5\\d{6}\\.\\w{8}){2}"));
            // getSubFolders lists id=name pairs separated by semicolons. The new Jobs folder must
            // come last, after Contents.
            assertTrue(d.getSubFolders(martFolder), d.getSubFolders(martFolder).endsWith("=Contents;" + folder + "=Jobs"));
            String lib = d.createLibrary("Stage", "STAGE", tmp.getRoot().getPath(), "BatchApp", folder);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The return value is not used; only the status shows whether the formula was created.
            d.createFormula("Utilization", null, "busy / elapsed");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String job = d.createJob(folder, "Load");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // findJob maps the job id back to its name.
            assertEquals("Load", d.findJob(job));
            List<?> members = ((Tree) MdMemory.find(folder)).getMembers();
            // The library and the job were both created in folder, so the stored folder tree holds
            // both as members.
            assertTrue(members.contains(MdMemory.find(lib)) && members.contains(MdMemory.find(job)));
            String step = d.createStagingTransform(job, "USERWRITTEN", "Load CPU");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            assertTrue(step.length() > 0);
            // the step has no target table yet, so the job is not complete
            assertEquals("N", d.getJobIsComplete(job));
            // an adapter's staging step is of the class the adapter names
            Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
            added.add(adapter);
            // The key SAR is what createStagingTransform receives as its type below. The
            // staging-class extension names the model class the new step must carry.
            adapter.getExtensions().add(extension("ITMSAdapterKey", "SAR"));
            adapter.getExtensions().add(extension("ITMSStagingTransformationClass", "com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel"));
            String sar = d.createStagingTransform(job, "SAR", "Load SAR");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // ModelClass is read straight from the stored step, so it shows the class came from
            // the adapter's extension.
            assertEquals("com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel", MdMemory.attr(MdMemory.find(sar), "ModelClass"));
            // (?s) lets the statement span lines. It must name BASE and quote a path containing
            // the temporary folder; Pattern.quote keeps separators and dots in that path from
            // acting as regex syntax.
            assertTrue(d.getLibnameStmt(lib), d.getLibnameStmt(lib).matches("(?s)libname \\w+ BASE \".*" + Pattern.quote(tmp.getRoot().getPath()) + ".*\";\\s*"));
        } finally {
            // Disconnecting in finally keeps the shared INSTANCE from staying connected into the
            // next test.
            d.disconnectFromOMR();
        }
    }

    @Test
    public void generatesTheCodeOfASummaryTableAndItsJob() throws Exception {
        addRepository();
        File staged = tmp.newFile("flows.xml"), summary = tmp.newFile("flowday.xml");
        Files.write(staged.toPath(), ("<TEMPLATESTAGEDTABLE NAME=\"FLOWS\">"
            + "<DATACOLUMN COLUMNNAME=\"HOST\" COLUMNTYPE=\"C\" LENGTH=\"32\"/>"
            + "<DATACOLUMN COLUMNNAME=\"DATETIME\" COLUMNTYPE=\"N\" LENGTH=\"8\" FORMAT=\"DATETIME21.2\"/>"
            + "<DATACOLUMN COLUMNNAME=\"BYTES\" COLUMNTYPE=\"N\" LENGTH=\"8\"/>"
            + "<DATACOLUMN COLUMNNAME=\"PACKETS\" COLUMNTYPE=\"N\" LENGTH=\"8\"/></TEMPLATESTAGEDTABLE>").getBytes("UTF-8"));
        // DATETIME is the aging column, with rows kept for 30 days. The summary sums BYTES, takes
        // the maximum of PACKETS, and computes PKTSIZE from those two outputs.
        Files.write(summary.toPath(), ("<SummaryAggregation NAME=\"FLOWDAY\" INPUTTABLE=\"FLOWS\" AGING=\"TRUE\""
            + " AGINGCOLUMN=\"DATETIME\" AGINGCOLUMNTYPE=\"DATETIME\" AGELIMITDAYS=\"30\">"
            + "<CLASSCOLUMN INPUTCOLUMNNAME=\"HOST\"/>"
            + "<STATISTICCOLUMN INPUTCOLUMNNAME=\"BYTES\" STATISTICTYPE=\"SUM\" OUTPUTCOLUMNNAME=\"TOTBYTES\"/>"
            + "<STATISTICCOLUMN INPUTCOLUMNNAME=\"PACKETS\" STATISTICTYPE=\"MAX\" OUTPUTCOLUMNNAME=\"PEAKPKTS\"/>"
            + "<COMPUTEDCOLUMN INPUTCOLUMNLIST=\"TOTBYTES PEAKPKTS\" OUTPUTCOLUMNNAME=\"PKTSIZE\">TOTBYTES / PEAKPKTS</COMPUTEDCOLUMN>"
            + "</SummaryAggregation>").getBytes("UTF-8"));
        File dir = tmp.newFolder("flows");

        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            String[] ids = martWithATable(d, "Flows", dir, "FLOWLIB", "FLOWS", staged);
            // The array follows martWithATable's order: mart, folder, library, job, table. The
            // mart id at index 0 is not needed here.
            String jobs = ids[1], lib = ids[2], job = ids[3], table = ids[4];
            // the aggregation step's source, stored with the step, is read back when its tables are added
            String agg = d.createAggregationTransform(job, table, "Aggregate flows", "N");
            // Returns name=id pairs, starting with the summary table FLOWDAY.
            String tables = d.addAggTableFromXML(job, agg, summary.getPath(), jobs, lib);
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            assertTrue(tables, tables.startsWith("FLOWDAY="));
            // With the summary table as its target the job is complete; if not, the reasons become
            // the failure text.
            assertEquals(d.getJobReasonsIsComplete(job), "Y", d.getJobIsComplete(job));

            File init = new File(dir, "flowday.sas"), pub = new File(dir, "job.sas"), pvt = new File(dir, "private.sas");
            // Everything after the "FLOWDAY=" prefix is taken as the summary table's id.
            d.getTableInitCode(tables.substring("FLOWDAY=".length()), init.getPath(), "SUMMARY");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            d.getJobCode("BatchApp", job, pub.getPath(), pvt.getPath());
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The three outputs are joined so each check matches wherever the generator put its
            // text.
            String code = read(init) + read(pub) + read(pvt);
            // the table, its class and statistic columns in the table's code and the aggregation's stored macro
            assertTrue(code, code.contains("data FLOWLIB.FLOWDAY") && code.contains("DATA    FLOWLIB.FLOWDAY"));
            assertTrue(code, code.contains("set FLOWLIB.FLOWS") && code.contains("by \"HOST\"n \"DATETIME\"n;"));
            assertTrue(code, code.contains("attrib TOTBYTES") && code.contains("PEAKPKTS = "));
            assertTrue(code, code.contains("sum(NEW_") && code.contains(", BYTES)") && code.contains(", PACKETS)"));
            // the aggregation step writes its kept rows when it reads the last row of its input
            assertTrue(code, code.contains("end = _last;") && code.contains("if _last then do;"));
            assertFalse(code, Pattern.compile("/\\* *\\w+CG\\.\\w+ *\\*/|\\{\\d+\\}").matcher(code).find());
            // the computed column's own expression
            assertTrue(code, code.contains("PKTSIZE = TOTBYTES / PEAKPKTS;"));
            // deployed twice (the second replaces the first), as a job named from the file's name
            for (int i = 0; i < 2; i++) {
                // Both runs use the same public path, so findAll below must see one JFJob named
                // deploy-public, not two.
                d.deployJob("BatchApp", job, new File(dir, "deploy-public.sas").getPath(), pvt.getPath(), "Unix");
                assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            }
            assertEquals(1, MdMemory.findAll("JFJob", "deploy-public").size());
        } finally {
            d.disconnectFromOMR();
        }
    }

    /** A data mart whose root path is dir, with a folder Jobs holding a library, a job with a staging step and the step's staged table; the ids of the mart, folder, library, job and table. */
    private static String[] martWithATable(Dispatcher d, String name, File dir, String libref, String table, File template) throws Exception {
        // The mart's root path and admin code file both lie inside dir.
        String mart = d.createITDM(name, null, dir.getPath(), "BatchApp", "Unix", new File(dir, "admin.sas").getPath(), null, null, null, null);
        String folder = d.createFolder("Jobs", d.getITDMFolder(mart));
        String lib = d.createLibrary("Stage", libref, dir.getPath(), "BatchApp", folder);
        String job = d.createJob(folder, "Load");
        String step = d.createStagingTransform(job, "USERWRITTEN", "Stage " + table);
        // UWCODE points the user-written step at stage.sas inside dir.
        d.setStagingTransformProperty(job, "UWCODE", new File(dir, "stage.sas").getPath(), step);
        // Builds the staged table from the template XML, in folder, with the formula root and
        // library lib; its id is the last entry returned.
        String staged = d.addStagedTableFromXML(job, step, table, template.getPath(), "N", folder, d.getFormulaRoot(), lib);
        assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
        return new String[] { mart, folder, lib, job, staged };
    }

    /** A staged table's template: the table CPU with one column. */
    private File cpuTemplate() throws Exception {
        File template = new File(tmp.getRoot(), "cpu.xml");
        // A single numeric column is enough for a staged table and its generated code.
        Files.write(template.toPath(), "<TEMPLATESTAGEDTABLE NAME=\"CPU\"><DATACOLUMN COLUMNNAME=\"BUSY\" COLUMNTYPE=\"N\" LENGTH=\"8\"/></TEMPLATESTAGEDTABLE>".getBytes("UTF-8"));
        return template;
    }

    @Test
    public void deletesADataMartWithItsFolderLibraryTableAndDeployedJob() throws Exception {
        addRepository();
        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            // A second mart that must survive, showing deleteITDM removes only the mart it is
            // given.
            String kept = d.createITDM("Kept", null, tmp.newFolder("kept").getPath(), "BatchApp", "Unix", tmp.newFile("kept.sas").getPath(), null, null, null, null);
            String[] ids = martWithATable(d, "Spare", tmp.newFolder("Spare"), "STAGE", "CPU", cpuTemplate());
            d.deployJob("BatchApp", ids[3], new File(tmp.getRoot(), "spare-load.sas").getPath(), tmp.newFile("private.sas").getPath(), "Unix");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The deployed job is found by its file-derived name before deletion, so its id can be
            // checked afterwards.
            Object deployed = MdMemory.findAll("JFJob", "spare-load").get(0);
            d.deleteITDM(ids[0]);
            assertEquals("The IT data mart Spare was deleted.", d.getLatestMessage());
            // Mart, folder, library, job and staged table from martWithATable must all be gone
            // from MdMemory.
            for (String id : ids)
                assertEquals(id, null, MdMemory.find(id));
            assertEquals(null, MdMemory.find(((Root) deployed).getId()));
            // A deleted mart yields an empty folder id, while the kept mart still has its folder.
            assertEquals("", d.getITDMFolder(ids[0]));
            assertTrue(d.getITDMFolder(kept).length() > 0);
            // An id of the right shape that names no mart is reported in the message.
            d.deleteITDM("A5000001.NOSUCHMT");
            assertEquals("There is no IT data mart with the ID A5000001.NOSUCHMT.", d.getLatestMessage());
        } finally {
            d.disconnectFromOMR();
        }
    }

    /** The jobs of a folder deployed to partitioned data sets on MVS: each job's members are named from its id, the driver includes them. */
    @Test
    public void deploysTheJobsOfAFolderAsMembersOfPartitionedDataSets() throws Exception {
        addRepository();
        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            File dir = tmp.newFolder("MVS");
            String[] ids = martWithATable(d, "Mainframe", dir, "STAGE", "CPU", cpuTemplate());
            // The member is the part of the job id after the dot: the id A5123456.AB12CD34 gives
            // member AB12CD34.
            String member = ids[3].substring(ids[3].indexOf('.') + 1);
            // Written as a member name in parentheses after the data set name. Here it is an
            // ordinary file named PRIVATE(DRIVER) in dir.
            File driver = new File(dir, "PRIVATE(DRIVER)");
            d.deployAllJobsForFolder("BatchApp", ids[1], new File(dir, "PUBLIC").getPath(), driver.getPath(), "MVS", "Y");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The driver must %include the job's private member, whose name is built the same way
            // as the driver's own.
            assertTrue(read(driver), read(driver).contains("%include '" + new File(dir, "PRIVATE(" + member + ")").getPath() + "' ;"));
            // The public code is written as a member of PUBLIC named from the job id.
            assertTrue(new File(dir, "PUBLIC(" + member + ")").exists());
        } finally {
            d.disconnectFromOMR();
        }
    }

    @Test
    public void purgesAndErasesADataMartWithTheNotesOfItsCode() throws Exception {
        addRepository();
        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            String[] ids = martWithATable(d, "Old", tmp.newFolder("Old"), "STAGE", "CPU", cpuTemplate());
            File purge = new File(tmp.getRoot(), "purge.sas"), erase = new File(tmp.getRoot(), "erase.sas");
            // The purge code goes to purge.sas, and its notes name each table purged, here CPU.
            d.purgeITDM(ids[0], purge.getPath());
            assertEquals("OK", d.getLatestStatus());
            assertTrue(read(purge), read(purge).contains("%str(The table CPU has been purged.)"));
            // the purge reads the table as a plain physical table; it stays staged
            d.getTableInitCode(ids[4], new File(tmp.getRoot(), "init.sas").getPath(), "STAGED");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            d.eraseITDM(ids[0], erase.getPath());
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            // The erase code notes the mart's root directory, which martWithATable set to the Old
            // folder. The mart itself must be gone afterwards.
            assertTrue(read(erase), read(erase).contains("%str(The directory " + new File(tmp.getRoot(), "Old").getPath() + " has been erased.)"));
            assertEquals(null, MdMemory.find(ids[0]));
        } finally {
            d.disconnectFromOMR();
        }
    }

    /**
     * Decodes as UTF-8, the encoding the tests use when they write their templates.
     */
    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /**
     * Each extension is recorded in added, so the After method removes it along with the adapter.
     */
    private Extension extension(String name, String value) throws Exception {
        Extension e = (Extension) MdMemory.create(name, "Extension", null);
        e.setValue(value);
        added.add(e);
        return e;
    }

    /** The code that makes a library on a Windows server walks its path by backslashes. */
    @Test
    public void makesTheLibraryOfAWindowsServerWithItsDelimiter() throws Exception {
        addRepository();
        File code = tmp.newFile("stage.sas");

        Dispatcher d = Dispatcher.INSTANCE;
        try {
            d.connectToOMR("user", "secret", "localhost", "8561", "N");
            String mart = d.createITDM("Capacity", null, tmp.getRoot().getPath(), "BatchApp", "Unix", tmp.newFile("admin.sas").getPath(), null, null, null, null);
            // The backslashed path is the one whose components the generated code must split.
            String lib = d.createLibrary("Stage", "STAGE", "C:\\ITMS\\Stage", "BatchApp", d.getITDMFolder(mart));
            d.getCreatePhysicalLibraryCode(lib, code.getPath(), "Windows", " ", " ", " ", " ");
            assertEquals(d.getLatestMessage(), "OK", d.getLatestStatus());
            String sas = new String(Files.readAllBytes(code.toPath()), "UTF-8");
            // In Java source the text '\\' holds a single backslash, so the file must contain
            // delimiter= followed by one backslash in quotes.
            assertTrue(sas, sas.contains("delimiter='\\';"));
        } finally {
            d.disconnectFromOMR();
        }
    }

    @Test
    public void anUnknownLibraryIsReportedBad() {
        Dispatcher d = Dispatcher.INSTANCE;
        assertEquals("", d.getLibnameStmt("NOLIB"));
        assertEquals("BAD", d.getLatestStatus());
        assertTrue(d.getLatestMessage(), d.getLatestMessage().contains("NOLIB"));
    }
}
