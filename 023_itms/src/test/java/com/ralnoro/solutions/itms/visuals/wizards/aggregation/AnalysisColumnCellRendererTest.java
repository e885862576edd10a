/*
 * Checks that AnalysisColumnCellRenderer shows a column with statistics as a disabled label with
 * an explaining tooltip, and a column without statistics as a plain enabled label. Statistics are
 * recorded on a StagedTableHolder that the renderer reads.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.plugins.DesignerExample;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class AnalysisColumnCellRendererTest {

    @Test
    public void columnWithStatisticsIsShownDisabled() throws Exception {
        StagedTable table = new DesignerExample(System.getProperty("java.io.tmpdir"))
            .stagedTable("CPU", new String[] { "MACHINE", "BUSY" });
        StagedTableHolder holder = new StagedTableHolder(table);
        // Only BUSY gets a statistic, here "SUM", so MACHINE gives the contrasting case.
        holder.addStatistics("BUSY", "SUM");
        AnalysisColumnCellRenderer renderer = new AnalysisColumnCellRenderer(holder);
        JList list = new JList();

        // The two false flags mean not selected and no focus, so the state checked comes from the
        // statistics alone.
        JLabel busy = (JLabel) renderer.getListCellRendererComponent(list, table.getColumnWithMatchingName("BUSY"), 1, false, false);
        assertEquals("BUSY", busy.getText());
        assertFalse(busy.isEnabled());
        assertEquals("The column has statistics and cannot be removed from the analysis columns.", busy.getToolTipText());

        // With no statistics, the label is enabled, and the text is still the column name.
        JLabel machine = (JLabel) renderer.getListCellRendererComponent(list, table.getColumnWithMatchingName("MACHINE"), 0, false, false);
        assertEquals("MACHINE", machine.getText());
        assertTrue(machine.isEnabled());
    }
}
