/*
 * Generates the code of an aggregation step that summarises a staged table into a summary table,
 * and checks how statistic columns are named. A DesignerExample supplies the model, the STAGE
 * library, numeric staged tables and the code generation, so every object here is made in that
 * example's model. The first case reads the generated text; the second needs no generation and
 * only looks at the name a new statistic column takes.
 */
package com.ralnoro.solutions.itms.models.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.plugins.DesignerExample;

import org.junit.Test;

public class AggregationTransformationTest {

    @Test
    public void generatesTheSummaryTableCode() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        BaseModel model = designer.getModel();
        // A numeric staged table in STAGE with the three named columns.
        StagedTable source = designer.stagedTable("CPU", new String[] { "MACHINE", "DATETIME", "BUSY" });
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        SummaryTable day = new SummaryTable(model.createIDForNewObject("PhysicalTable"), model);
        day.setName("CPUDAY");
        day.setLibrary(designer.getLibrary());
        agg.addDataSource(source);
        agg.addDataTarget(day);
        // The class column is built from the source's MACHINE column, and the generated code is
        // expected to name MACHINE.
        day.addColumn(new ClassColumn(model.createIDForNewObject("Column"), model, day, source.getColumnWithMatchingName("MACHINE")));
        // A SUM of BUSY with no weight (null); the code is expected to name it BUSYSUM, the source
        // column name followed by the statistic.
        day.addColumn(new StatisticColumn(model.createIDForNewObject("Column"), model, "SUM", day,
            source.getColumnWithMatchingName("BUSY"), null));

        // Attaches the step to the example's job and returns its code plus any private code.
        String code = designer.generate(agg);
        assertTrue(code, code.contains("CPUDAY"));
        // the step's code writes the table from its class and statistic columns, no template stands for code
        assertTrue(code, code.contains("data STAGE.CPUDAY") && code.contains("MACHINE") && code.contains("BUSYSUM"));
        assertFalse(code, code.contains("/* SummaryTableCG."));
    }

    @Test
    public void aSumWithAWeightBesideAPlainSumOfTheColumnGetsANameOfItsOwn() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        BaseModel model = designer.getModel();
        StagedTable source = designer.stagedTable("CPU", new String[] { "MACHINE", "BUSY", "IDLE" });
        IColumn busy = source.getColumnWithMatchingName("BUSY");
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        SummaryTable day = new SummaryTable(model.createIDForNewObject("PhysicalTable"), model);
        agg.addDataSource(source);
        agg.addDataTarget(day);
        // The plain SUM of BUSY is added first, so it holds the name BUSYSUM.
        day.addColumn(new StatisticColumn(model.createIDForNewObject("Column"), model, "SUM", day, busy, null));

        // Built but never added to the table: it has the same statistic and column but IDLE as its
        // weight, and since BUSYSUM is already taken in the table the new column must get the
        // suffix 1, giving BUSYSUM1.
        StatisticColumn weighted = new StatisticColumn(model.createIDForNewObject("Column"), model, "SUM", day, busy,
            source.getColumnWithMatchingName("IDLE"));
        assertEquals("BUSYSUM1", weighted.getName());
    }
}
