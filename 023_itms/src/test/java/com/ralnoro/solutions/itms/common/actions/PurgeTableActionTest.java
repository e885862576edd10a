/*
 * Checks that purging a staged table that belongs to no data mart fails and reports the failure in
 * the log. The test saves the table through an OMRAdapter and wraps its metadata id in a browse
 * object. It then runs the purge action and collects every message logged under the workspace
 * logger while the action runs.
 */
package com.ralnoro.solutions.itms.common.actions;

import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.plugins.DesignerExample;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class PurgeTableActionTest {

    @Test
    public void tableOutsideAnyDataMartIsReportedNotPurged() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        StagedTable table = designer.stagedTable("LOOSE", new String[] { "MACHINE" });
        table.saveToOMR(new OMRAdapter(designer.getModel(), Workspace.getMdFactory(), "PurgeTableActionTest"));
        Map<String, String> found = new HashMap<String, String>();
        found.put("Name", "LOOSE");
        found.put("SmartType", "Table");
        // The id is built as OMSOBJ:PhysicalTable/ followed by the saved table's id, so the browse
        // object names the table that was just stored.
        SimpleBrowseObjectImpl browsed = new SimpleBrowseObjectImpl(
            new BrowseMetadata("OMSOBJ:PhysicalTable/" + table.getID(), false, new Date(), found));

        final List<String> shown = new ArrayList<String>();
        Handler messages = new Handler() {
            public void publish(LogRecord r) { shown.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        Logger log = Logger.getLogger("com.ralnoro.workspace");
        log.addHandler(messages);
        try {
            new PurgeTableAction(browsed).actionPerformed(null);
        } finally {
            // Removed in finally so that later tests in the same JVM no longer feed this list
            // through the shared logger.
            log.removeHandler(messages);
        }
        assertTrue(shown.toString(), shown.contains("Failed: The table LOOSE could not be purged."));
    }
}
