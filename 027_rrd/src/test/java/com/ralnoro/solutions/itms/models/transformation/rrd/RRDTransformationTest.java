package com.ralnoro.solutions.itms.models.transformation.rrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.data.IColumn;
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
        String type = plugin.getTransformationTypes()[0].getTypeID();
        RRDTransformationModel rrd = (RRDTransformationModel) plugin.createTransformation(type, "$RRD1", model);

        rrd.addDataTarget(table(model, "FILENAME", "DATETIME", "CPUBUSY"));

        CodeSegment code = new CodeSegment();
        rrd.getGeneratedCode(code);
        String text = code.getSourceCode();
        assertTrue(text, text.contains("CPU"));
        assertTrue(text, text.contains("CPUBUSY"));
    }

    @Test(expected = CodegenException.class)
    public void classVariableThatIsNoColumnIsRefused() throws Exception {
        BaseModel model = new BaseModel();
        RRDTransformationModel rrd = new RRDTransformationModel("$RRD2", model);
        rrd.addDataTarget(table(model, "CPUBUSY"));
        rrd.getGeneratedCode(new CodeSegment());
    }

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
