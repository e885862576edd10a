/*
 * Tests the dispatcher that creates and removes IT data marts and their libraries, folders, jobs
 * and formulas in an ITMS metadata repository, along with the importers for staging and summary
 * transforms. Every test except the last first calls connected(). That registers the ITMS
 * repository, initializes a dispatcher with host, port, user and password, and creates the
 * software component and its two trees if they are missing. Most tests then create a data mart
 * through the dispatcher and load it back as an ITDataMart by its returned id. That object
 * supplies the subtrees handed to the importers.
 */
package com.ralnoro.solutions.itms.omil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Tree;
import com.ralnoro.metadata.SoftwareComponent;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.solutions.itms.omil.meta.ComputedColumnDO;

import java.io.ByteArrayInputStream;
import java.security.InvalidParameterException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import org.junit.Test;

public class FoundationDispatcherTest {

    @Test
    public void createsAndDeletesADataMart() throws Exception {
        FoundationDispatcher fd = connected();
        // An empty returned id means the mart was not created; the dispatcher's getMessage text is
        // then shown as the failure message.
        String id = fd.createITDataMart("Mart1", "BASE", "/data/mart1", "DAY", "0", "1", "0", "0", "0", "12", "0", "0", "0");
        assertFalse(fd.getMessage(), id.length() == 0);
        // The test expects 1 when the id is found as a Tree; getName then reads the name from that
        // active object.
        assertEquals(1, fd.setActiveObject(id, "Tree"));
        assertEquals("Mart1", fd.getName());

        String lib = fd.createLibrary("MARTLIB", "BASE", id, "Mart library", "/data/mart1/lib");
        // Looking up "martlib" must return the library created as "MARTLIB", so the test expects
        // the lookup to ignore case.
        assertEquals(lib, fd.returnLibraryMetadataID(id, "martlib"));
        String folder = fd.createFolder("Jobs", id);
        assertFalse(fd.getMessage(), folder.length() == 0);
        String job = fd.createJob("LoadCPU", "Loads CPU data", id);
        assertFalse(fd.getMessage(), job.length() == 0);
        String formula = fd.createFormula("CPUPCT", "BUSY / TOTAL * 100");
        assertFalse(fd.getMessage(), formula.length() == 0);

        // The mart is deleted only after its library, folder, job and formula exist, so deletion
        // is tested on a mart that has content.
        assertEquals(1, fd.deleteDataMart(id));
    }

    @Test
    public void importedStagingTransformCreatesItsStagedTable() throws Exception {
        FoundationDispatcher fd = connected();
        String martId = fd.createITDataMart("Mart2", "BASE", "/data/mart2", "DAY", "0", "1", "0", "0", "0", "12", "0", "0", "0");
        String jobId = fd.createJob("StageSAR", "Stages SAR data", martId);
        // The "Tree" type argument loads the mart as the domain object for the same id the
        // dispatcher returned.
        ITDataMart mart = (ITDataMart) ITMSFactory.getInstance().loadInstanceById(martId, "Tree");
        // One staging transform with one staged table of two columns: MACHINE is character with
        // length 32, and BUSY is numeric with no length given.
        String xml = "<StagingTransforms><StagingTransform name=\"SAR staging\" adapter=\"SAR\">"
            + "<StagedTable name=\"CPU\" tableType=\"INTERVAL\" externalname=\"cpu\" description=\"Processor use\">"
            + "<ColumnList><StagedColumnList>"
            + "<StagedColumn outputColumnName=\"MACHINE\" outputColumnType=\"CHARACTER\" outputColumnLength=\"32\"/>"
            + "<StagedColumn outputColumnName=\"BUSY\" outputColumnType=\"NUMERIC\"/>"
            + "</StagedColumnList></ColumnList></StagedTable></StagingTransform></StagingTransforms>";
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        StagedTableTransformImporter importer = new StagedTableTransformImporter();
        StringBuffer messages = new StringBuffer();
        // The job comes from the repository store by its id, and the stage subtree is new and
        // named "SAR". Messages collects the importer's text, which becomes the failure message
        // when it returns false.
        boolean ok = importer.importStagingTransform(doc, (Job) ITMSFactory.getInstance().getStore().getObject(jobId), mart, mart.newStageSubtree("SAR"), messages);
        assertTrue(messages.toString(), ok);
        StagedTable table = (StagedTable) importer.getImportedTables().iterator().next();
        assertEquals("CPU", table.getName());
        // One table column is expected for each StagedColumn in the XML.
        assertEquals(2, table.getTable().getColumns().size());

        // One summary plan that groups by MACHINE as its class column and sums BUSY as its
        // statistic.
        String summaries = "<SummaryPlanSets><SummaryPlanSet name=\"CPU summaries\">"
            + "<SummaryPlan name=\"CPUDAY\" outputSASTableName=\"CPUDAY\"><ColumnList>"
            + "<ClassColumnList><ClassColumn inputColumnName=\"MACHINE\"/></ClassColumnList>"
            + "<StatisticColumnList><StatisticColumn inputColumnName=\"BUSY\" statistic=\"Sum\"/></StatisticColumnList>"
            + "</ColumnList></SummaryPlan></SummaryPlanSet></SummaryPlanSets>";
        // This importer reads from a file path rather than a Document, so the XML goes to a
        // temporary file that is removed when the JVM exits.
        java.io.File file = java.io.File.createTempFile("summaries", ".xml");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), summaries.getBytes("UTF-8"));
        AggregationTransformImporter aggregations = new AggregationTransformImporter();
        // Returns the number of summary plans imported, 1 here. Its input is the staged table
        // built above, plus three new subtrees of the mart.
        assertEquals(1, aggregations.importSummaryTransforms(file.getPath(), (Job) ITMSFactory.getInstance().getStore().getObject(jobId), mart,
            table.getTable(), mart.newIMapSubtree("Maps"), mart.newAggSubtree("Summaries"), mart.newAggSubtree("Details")));
        SummaryTable day = (SummaryTable) aggregations.getImportedTables().iterator().next();
        assertEquals("CPUDAY", day.getName());
        StringBuffer names = new StringBuffer();
        for (Object c : day.getTable().getColumns())
            names.append(((com.ralnoro.metadata.Column) c).getSASColumnName()).append(' ');
        assertTrue(names.toString(), names.toString().contains("MACHINE "));
        assertTrue(names.toString(), names.toString().contains("BUSY"));
    }

    @Test
    public void aJobFolderIsOneOfTheDataMartsJobSubtrees() throws Exception {
        FoundationDispatcher fd = connected();
        String martId = fd.createITDataMart("Mart3", "BASE", "/data/mart3", "DAY", "0", "1", "0", "0", "0", "12", "0", "0", "0");
        String folder = fd.createFolder("Daily", martId);
        ITDataMart mart = (ITDataMart) ITMSFactory.getInstance().loadInstanceById(martId, "Tree");
        // Creating a folder with the mart's id must make it the mart's one and only job subtree.
        assertEquals(1, mart.getJobSubtrees().size());
        assertEquals(folder, ((Tree) mart.getJobSubtrees().get(0)).getId());
    }

    @Test
    public void aLongDefaultServerNameIsReplacedByTheNextOne() throws Exception {
        FoundationDispatcher fd = connected();
        String martId = fd.createITDataMart("Mart4", "BASE", "/data/mart4", "DAY", "0", "1", "0", "0", "0", "12", "0", "0", "0");
        ITDataMart mart = (ITDataMart) ITMSFactory.getInstance().loadInstanceById(martId, "Tree");
        mart.setDefaultServer("SASITRM - Logical Workspace Server for capacity planning");
        // The second call must replace the first value rather than keep it.
        mart.setDefaultServer("SASITRM - Logical Workspace Server for service level reports");
        assertEquals("SASITRM - Logical Workspace Server for service level reports", mart.getDefaultServer());
    }

    @Test
    public void aComputedColumnClonedWithoutATableStaysOnItsTable() throws Exception {
        // Only the repository and the deployed software are needed here; the dispatcher it returns
        // goes unused.
        connected();
        ITMSFactory f = ITMSFactory.getInstance();
        PhysicalTable table = (PhysicalTable) MdObjectFactory.createComplexMetadataObject(f.getStore(), null, "CPU", "PhysicalTable", f.getRepository());
        Column busy = (Column) MdObjectFactory.createComplexMetadataObject(f.getStore(), null, "BUSY", "Column", f.getRepository());
        busy.setSASColumnName("BUSY");
        // The column is linked both ways: to its table, and into the table's column list.
        busy.setTable(table);
        table.getColumns().add(busy);
        ComputedColumnDO percent = new ComputedColumnDO();
        percent.initialize();
        ((Column) percent.getPersisted()).setTable(table);
        percent.addSourceColumn(busy);
        // With no target table given, the clone must keep the table of the column it came from.
        Column clone = percent.cloneColumn(null);
        assertEquals(table, clone.getTable());
    }

    /** A dispatcher connected to a deployed ITMS repository. */
    private static FoundationDispatcher connected() throws Exception {
        // The repository is registered before the dispatcher is initialized against it.
        MdOMIUtil.addRepository(ITMSFactory.ITMS);
        FoundationDispatcher fd = new FoundationDispatcher();
        fd.initialize("localhost", "8561", "itms", "secret");
        deployedSoftware();
        return fd;
    }

    /** A deployed ITMS repository: the software component and its tree with the data-mart tree. */
    private static void deployedSoftware() throws Exception {
        ITMSFactory f = ITMSFactory.getInstance();
        // Returns early once the component exists, so calls from later tests do not create a
        // second one.
        if (ITMSUtil.getITRMSoftwareComponent() != null)
            return;
        SoftwareComponent sc = (SoftwareComponent) MdObjectFactory.createComplexMetadataObject(
                f.getStore(), null, RB.getString("ITRMSoftware.name.txt"), "SoftwareComponent", f.getRepository());
        sc.setSoftwareVersion("3.1.1.4");
        sc.setMajor(3);
        sc.setMinor(1);
        Tree root = (Tree) MdObjectFactory.createComplexMetadataObject(f.getStore(), null, "ITRMSoftwareTree", "Tree", f.getRepository());
        // Marks this tree as the ITMS root; the data-mart tree below gets its own type.
        ITMSUtil.setITMSTreeType(root, "ITMS:Root");
        AssociationList trees = new AssociationList("SoftwareTrees");
        trees.add(root);
        sc.setSoftwareTrees(trees);
        Tree marts = (Tree) MdObjectFactory.createComplexMetadataObject(f.getStore(), null, "ITDataMartTree", "Tree", f.getRepository());
        ITMSUtil.setITMSTreeType(marts, "ITMS:DataMarts");
        // The data-mart tree is linked under the root through its parent tree, not through the
        // component's software-tree list.
        marts.setParentTree(root);
        // Called once, after every tree and link has been set.
        sc.updateMetadataAll();
    }

    @Test(expected = InvalidParameterException.class)
    public void deletingWithoutAnIdIsRefused() throws Exception {
        // No software is deployed here; the test only expects the empty id to make deleteDataMart
        // throw InvalidParameterException.
        MdOMIUtil.addRepository(ITMSFactory.ITMS);
        FoundationDispatcher fd = new FoundationDispatcher();
        fd.initialize("localhost", "8561", "itms", "secret");
        fd.deleteDataMart("");
    }
}
