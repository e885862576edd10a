/*
 * Tests the RRD transformation model's code generation and its plugin. One test builds a staged
 * table, a data mart and a job in a BaseModel, saves them through an OMRAdapter and checks the
 * staging code generated for the step. Another expects generation to fail for a table lacking the
 * needed column. A third checks that the plugin creates nothing for other types and offers one
 * type. A static block sets a code-generation property before any test runs.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.etl.models.data.impl.BaseDirectory;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.job.impl.CodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.plugins.RRDTransformationFactoryPlugin;

import org.junit.Test;

public class RRDTransformationTest {

    static {
        // no analytics server here: the private code is generated into the step, not published
        System.setProperty("DataTransformCG.publishPrivate", "false");
    }

    @Test
    public void registeredTypeGeneratesStagingCodeForItsTable() throws Exception {
        BaseModel model = new BaseModel();
        RRDTransformationFactoryPlugin plugin = new RRDTransformationFactoryPlugin();
        // The type ID comes from the plugin itself, so creation takes the same route the designer
        // uses.
        String type = plugin.getTransformationTypes()[0].getTypeID();
        RRDTransformationModel rrd = (RRDTransformationModel) plugin.createTransformation(type, "$RRD1", model);

        // Three numeric columns in library STAGE; the generated code is expected to use FILENAME
        // as the duplicate-id variable.
        StagedTable table = table(model, "FILENAME", "DATETIME", "CPUBUSY");
        rrd.addDataTarget(table);
        // the step belongs to a job in an IT data mart, which gives its admin library
        OMRAdapter omr = new OMRAdapter(model, Workspace.getMdFactory(), "test");
        // Folder, mart and job are each saved before the next refers to them, so the job's folder
        // is the mart's admin folder.
        BaseFolder martFolder = new BaseFolder(model.createIDForNewObject("Tree"), model);
        martFolder.setName("Mart");
        martFolder.saveToOMR(omr);
        ITDataMart mart = new ITDataMart(model.createIDForNewObject("Group"), model, martFolder);
        mart.setName("Mart");
        // The mart's admin library is the staging table's own library.
        mart.setAdminLibrary(table.getLibrary());
        mart.saveToOMR(omr);
        BaseJob job = new BaseJob(model.createIDForNewObject("Job"), model);
        job.setFolder(mart.getAdminFolder());
        job.saveToOMR(omr);
        rrd.setJob(job);

        CodeSegment code = new CodeSegment();
        rrd.getGeneratedCode(code);
        String text = code.getSourceCode();
        // The message argument prints the whole generated code when an assertion fails.
        assertTrue(text, text.contains("libref = 'STAGE'; tableName = 'CPU'"));
        assertTrue(text, text.contains("%let rm_DupIdvar = FILENAME;"));
        assertTrue(text, text.contains("%rm_makePerlScript(INFO);"));
    }

    @Test(expected = CodegenException.class)
    public void classVariableThatIsNoColumnIsRefused() throws Exception {
        BaseModel model = new BaseModel();
        // Built directly, with no job and a table holding only CPUBUSY; generation must throw a
        // CodegenException.
        RRDTransformationModel rrd = new RRDTransformationModel("$RRD2", model);
        rrd.addDataTarget(table(model, "CPUBUSY"));
        rrd.getGeneratedCode(new CodeSegment());
    }

    /**
     * Each call adds a new library, directory and table named CPU to the model, with every column
     * numeric and the directory set to the system temp directory.
     */
    private static StagedTable table(BaseModel model, String... columns) {
        StagedTable table = new StagedTable(model.createIDForNewObject("PhysicalTable"), model);
        table.setName("CPU");
        BaseLibrary lib = new BaseLibrary(model.createIDForNewObject("SASLibrary"), model);
        lib.setName("Stage");
        lib.setLibref("STAGE");
        BaseDirectory dir = new BaseDirectory(model.createIDForNewObject("Directory"), model);
        dir.setDirectoryName(System.getProperty("java.io.tmpdir"));
        lib.addDirectory(dir);
        table.setLibrary(lib);
        for (String name : columns) {
            DataColumn col = new DataColumn(model.createIDForNewObject("Column"), model, table);
            col.setName(name);
            col.setType(IColumn.NUMERIC);
            table.addColumn(col);
        }
        return table;
    }

    @Test
    public void otherTypesAreNotCreated() {
        assertNull(new RRDTransformationFactoryPlugin().createTransformation("SNMP", "$X", new BaseModel()));
        assertEquals(1, new RRDTransformationFactoryPlugin().getTransformationTypes().length);
    }
}
