/*
 * Checks the property tabs the plugin builds for a template table stored in the metadata. The
 * helper saves an ITTemplateTable that names an XML file and looks it up again by id, so the
 * plugin gets the stored metadata object rather than the model object. The first test writes a
 * small template XML, then reads the columns tab and the options tab back through the tables
 * inside them. The second test points the template at a file that does not exist.
 */
package com.ralnoro.solutions.itms.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyColumnsPropertyTab;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyColumnsTableModel;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyITRMOptionsTab;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.Workspace;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogicalObjectPropertyTabFactoryPluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A template table stored in the metadata as a File object naming its XML file. */
    private CMetadata storeTemplate(String fileName) throws Exception {
        // Each call uses a fresh model, so each test's template is stored on its own; the id is
        // made under the File type.
        BaseModel model = new BaseModel();
        ITTemplateTable template = new ITTemplateTable(model.createIDForNewObject("File"), model);
        template.setName("CPU");
        template.setFileName(fileName);
        template.setAdapterKey("RRD");
        template.saveToOMR(new OMRAdapter(model, Workspace.getMdFactory(), "test"));
        return MdFactory.find(template.getID());
    }

    /**
     * Searches the component tree depth first and returns the first WsTable met in child order, or
     * null when there is none.
     */
    private static WsTable tableIn(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof WsTable) return (WsTable) child;
            if (child instanceof Container) {
                WsTable t = tableIn((Container) child);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void templateTableGetsItsColumnsAndOptionsTabs() throws Exception {
        File xml = folder.newFile("cpu.xml");
        // Two columns: MACHINE is character, length 32 and recommended; BUSY is numeric with
        // format PERCENT8.2. The assertions below expect these back as Character, Numeric, the
        // format text and Yes.
        Files.write(xml.toPath(), ("<TEMPLATESTAGEDTABLE NAME=\"CPU\" ADAPTERKEY=\"RRD\">"
            + "<DATACOLUMN COLUMNNAME=\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"32\" RECOMMEND=\"Y\"/>"
            + "<DATACOLUMN COLUMNNAME=\"BUSY\" COLUMNTYPE=\"N\" LENGTH=\"8\" FORMAT=\"PERCENT8.2\"/>"
            + "</TEMPLATESTAGEDTABLE>").getBytes("UTF-8"));

        List tabs = new LogicalObjectPropertyTabFactoryPluginInterface().getPropertyTabs(storeTemplate(xml.getPath()));

        assertEquals(2, tabs.size());
        ReadOnlyColumnsPropertyTab columnsTab = (ReadOnlyColumnsPropertyTab) tabs.get(0);
        // Called before the inner table is read, so that the tab's table holds the template's
        // columns.
        columnsTab.doDataExchange(false);
        ReadOnlyColumnsTableModel columns = (ReadOnlyColumnsTableModel) tableIn(columnsTab).getModel();
        assertEquals(2, columns.getRowCount());
        assertEquals("MACHINE", columns.getValueAt(0, ReadOnlyColumnsTableModel.NAME_COLUMN));
        assertEquals("Character", columns.getValueAt(0, ReadOnlyColumnsTableModel.TYPE_COLUMN));
        assertEquals("Numeric", columns.getValueAt(1, ReadOnlyColumnsTableModel.TYPE_COLUMN));
        assertEquals("PERCENT8.2", columns.getValueAt(1, ReadOnlyColumnsTableModel.FORMAT_COLUMN));
        assertEquals("Yes", columns.getValueAt(0, ReadOnlyColumnsTableModel.RECOMMENDED_COLUMN));
        assertEquals("BUSY", columns.getTemplateColumnForRow(1).getName());

        ReadOnlyITRMOptionsTab optionsTab = (ReadOnlyITRMOptionsTab) tabs.get(1);
        optionsTab.doDataExchange(false);
        WsTable options = tableIn(optionsTab);
        // Row 0, column 1 of the options table holds the template's adapter key, RRD.
        assertEquals("RRD", options.getModel().getValueAt(0, 1));
    }

    @Test
    public void templateWhoseXMLCannotBeReadGetsNoTabs() throws Exception {
        // When the XML file cannot be read, the plugin returns null, not an empty list.
        assertNull(new LogicalObjectPropertyTabFactoryPluginInterface()
            .getPropertyTabs(storeTemplate(new File(folder.getRoot(), "missing.xml").getPath())));
    }
}
