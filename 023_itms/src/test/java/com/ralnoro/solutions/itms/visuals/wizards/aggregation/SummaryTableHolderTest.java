/*
 * Checks what SummaryTableHolder does with a new summary table. The table is attached to the step
 * and its job as soon as the holder is built. persist then stores it in the chosen library. When a
 * new library cannot be made, persist fails with MdException, nothing is stored and wasSuccessful
 * is false. There is no @After, so the first test removes the table it stored by itself.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.plugins.DesignerExample;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SummaryTableHolderTest {

    /** What the aggregation wizard's finish runs for a new summary table: the table joins the step and the job and is stored in its library. */
    @Test
    public void aNewSummaryTableIsAddedToTheStepAndStored() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        BaseModel model = designer.getModel();
        StagedTable source = designer.stagedTable("CPU", new String[] { "MACHINE", "DATETIME", "BUSY" });
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        BaseJob job = new BaseJob(model.createIDForNewObject("Job"), model);
        agg.setJob(job);
        agg.addDataSource(source);

        // Building the holder already makes the table and adds it to the step's targets and the
        // job's data objects, before any name is set or persist runs.
        SummaryTableHolder holder = new SummaryTableHolder(agg, null, null);
        assertTrue(holder.isNew());
        SummaryTable table = (SummaryTable) holder.getTable();
        assertTrue(Arrays.asList(agg.getDataTargets()).contains(table));
        assertTrue(job.getDataObjectsList().contains(table));

        holder.setName("CPUDAY");
        holder.setTableName("CPUDAY");
        // The library is set straight on the field, in place of the wizard's library tab.
        holder.baseLibrary = designer.getLibrary();
        holder.persist(null);

        assertEquals("CPUDAY", table.getName());
        // Compares the library IDs, which must be the very same object, not just equal.
        assertSame(designer.getLibrary().getID(), table.getLibrary().getID());
        List stored = MdMemory.findAll("PhysicalTable", "CPUDAY");
        assertEquals(1, stored.size());
        // No @After here, so the stored table is removed inline; a failing assertion above would
        // leave it in MdMemory.
        MdMemory.remove(stored.get(0));
    }

    /** A new library that cannot be made (no application server chosen) fails the finish: the table is not stored without its library. */
    @Test
    public void aTableWhoseNewLibraryCannotBeMadeIsNotStored() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        BaseModel model = designer.getModel();
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        agg.setJob(new BaseJob(model.createIDForNewObject("Job"), model));
        agg.addDataSource(designer.stagedTable("CPU", new String[] { "MACHINE", "DATETIME", "BUSY" }));

        SummaryTableHolder holder = new SummaryTableHolder(agg, null, null);
        holder.setName("CPUHOUR");
        holder.setTableName("CPUHOUR");
        // A new library name with no application server chosen is the case that makes persist
        // throw.
        holder.libraryDetails.libraryName = "AGGLIB";
        try {
            holder.persist(null);
            fail();
        } catch (MdException expected) {
        }
        assertFalse(holder.wasSuccessful());
        // Nothing named CPUHOUR is stored, so the table is not kept without its library.
        assertEquals(0, MdMemory.findAll("PhysicalTable", "CPUHOUR").size());
    }
}
