/*
 * Checks which diagram node adapter the plugin makes for each kind of table, and what an
 * aggregation table adapter shows in its ports, menu and icon. All tables share one BaseModel and
 * get a fresh id from it, so no two objects in the model share an id. The menu tests tie a summary
 * table to a step by making it the step's data target, then count the items the adapter adds to an
 * empty popup menu.
 */
package com.ralnoro.solutions.itms.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.data.impl.BaseWorkTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.job.transforms.TableLoaderTransformModel;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.adapters.data.AggregationTableAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.data.CustomPhysicalTableAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.data.StagedTableAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;

import javax.swing.JPopupMenu;

import org.junit.Test;

public class DataObjectVisualsFactoryPluginTest {

    private final BaseModel model = new BaseModel();
    private final DataObjectVisualsFactoryPlugin plugin = new DataObjectVisualsFactoryPlugin();

    /**
     * Every table, whatever its class, gets its id under the PhysicalTable type from the shared
     * model.
     */
    private String id() {
        return model.createIDForNewObject("PhysicalTable");
    }

    /** Staged, summary, detail and other physical tables get their own node adapters; work tables and anything else get none. */
    @Test
    public void eachTableGetsTheAdapterOfItsKind() {
        IDiagramNodeAdapter staged = plugin.createNodeAdapter(new StagedTable(id(), model));
        assertTrue(staged instanceof StagedTableAdapter);
        // The staged table adapter's first input port takes exactly one connection, and only from
        // a PhysicalTable.
        IPortDescription in = staged.getInputPortDescriptions()[0];
        assertTrue(in.isInput());
        assertEquals(1, in.getMaximumConnections());
        assertArrayEquals(new String[] { "PhysicalTable" }, in.getPossibleTypes());
        // Summary and detail tables both map to AggregationTableAdapter, while a plain
        // BasePhysicalTable falls through to CustomPhysicalTableAdapter.
        assertTrue(plugin.createNodeAdapter(new SummaryTable(id(), model)) instanceof AggregationTableAdapter);
        assertTrue(plugin.createNodeAdapter(new DetailTable(id(), model)) instanceof AggregationTableAdapter);
        assertTrue(plugin.createNodeAdapter(new BasePhysicalTable(id(), model)) instanceof CustomPhysicalTableAdapter);
        // A work table and a null object both yield null, so callers must be ready to get no
        // adapter.
        assertNull(plugin.createNodeAdapter(new BaseWorkTable(id(), model)));
        assertNull(plugin.createNodeAdapter(null));
    }

    /** A summary table made by an aggregation step offers the step's wizard in its menu; one of no step offers nothing. */
    @Test
    public void aggregationTableOfAStepOffersItsWizard() {
        AggregationTransformationModel step = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        SummaryTable table = new SummaryTable(id(), model);
        table.setName("CPUDAY");
        step.addDataTarget(table);
        AggregationTableAdapter node = (AggregationTableAdapter) plugin.createNodeAdapter(table);
        assertEquals("CPUDAY", node.getName());
        // Unlike the staged table adapter's port, the aggregation table's input port accepts
        // AggregationTable, not PhysicalTable.
        assertArrayEquals(new String[] { "AggregationTable" }, node.getInputPortDescriptions()[0].getPossibleTypes());
        JPopupMenu menu = new JPopupMenu();
        node.addContextMenuItems(menu);
        // Because the table is a data target of an aggregation step, the adapter adds exactly one
        // item to the menu.
        assertEquals(1, menu.getComponentCount());

        JPopupMenu none = new JPopupMenu();
        // A summary table with no step behind it adds nothing to the menu and does not throw.
        plugin.createNodeAdapter(new SummaryTable(id(), model)).addContextMenuItems(none);
        assertEquals(0, none.getComponentCount());
        try {
            // Asking for an icon of size 32 must throw IllegalArgumentException, and its message
            // must name the table, CPUDAY.
            node.getIcon(32);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("CPUDAY"));
        }
    }

    /** A summary table that another kind of step loads, such as a table loader, is shown with no aggregation wizard in its menu. */
    @Test
    public void aggregationTableLoadedByAnotherStepOffersNoWizard() {
        SummaryTable table = new SummaryTable(id(), model);
        new TableLoaderTransformModel(model.createIDForNewObject("Step"), model).addDataTarget(table);
        JPopupMenu menu = new JPopupMenu();
        plugin.createNodeAdapter(table).addContextMenuItems(menu);
        assertEquals(0, menu.getComponentCount());
    }
}
