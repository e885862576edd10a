/*
 * Checks the diagram node built for an aggregation step, in a fresh model: its input and output
 * ports, the submenu it adds to a context menu, and its property tabs together with its details
 * panel.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;
import com.ralnoro.workspace.WAPropertyTab;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import org.junit.Test;

public class AggregationTransformationAdapterTest {

    /** The step's node takes physical or staged tables in and aggregation tables out, offers the three ways to add an aggregation and shows its filter tab among its properties. */
    @Test
    public void nodeOfAnAggregationStep() {
        BaseModel model = new BaseModel();
        AggregationTransformationAdapter node = new AggregationTransformationAdapter(
                new AggregationTransformationModel(model.createIDForNewObject("Step"), model));
        IPortDescription[] in = node.getInputPortDescriptions();
        assertEquals(2, in.length);
        // Input port 0 is the control port; port 1 takes data from a PhysicalTable or a
        // StagedTable.
        assertTrue(in[0].isControl());
        assertArrayEquals(new String[] { "PhysicalTable", "StagedTable" }, in[1].getPossibleTypes());
        IPortDescription[] out = node.getOutputPortDescriptions();
        assertArrayEquals(new String[] { "AggregationTable" }, out[1].getPossibleTypes());
        // Output port 1 takes AggregationTable targets, with Integer.MAX_VALUE as its connection
        // limit.
        assertEquals(Integer.MAX_VALUE, out[1].getMaximumConnections());

        JPopupMenu menu = new JPopupMenu();
        node.addContextMenuItems(menu);
        // The first menu component is a submenu that holds the three ways to add an aggregation.
        assertEquals(3, ((JMenu) menu.getComponent(0)).getItemCount());

        WAPropertyTab[] tabs = node.getPropertyTabs();
        assertEquals(7, tabs.length);
        assertTrue(tabs[1] instanceof FilterTab);
        // The second of the seven tabs is the filter tab, and the node's details panel is that
        // same instance.
        assertSame(tabs[1], node.getNodeDetailsPanel());
    }
}
