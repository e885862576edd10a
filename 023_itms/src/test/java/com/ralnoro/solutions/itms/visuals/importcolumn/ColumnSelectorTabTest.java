/*
 * Checks that the column selector tab lists the template columns of adapters found in the
 * metadata, and moves them between its tree and its list of picked columns. The test writes a
 * three-column template XML and stores an Adapters tree that holds a SAR Adapter tree, which holds
 * the template's file. It then walks the tab's tree down to the table node, picks two columns
 * together with the table node, and checks that only the columns move. Finally it moves everything
 * back. The created trees and the file are removed in finally.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import static org.junit.Assert.assertEquals;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ColumnSelectorTabTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Expands the node in the tree and returns its child. */
    private static CustomTreeNode expand(ColumnSelectorTab tab, CustomTreeNode node, int child) {
        ((JTree) tab.m_objectsSelector.getSourceComponent()).expandPath(new TreePath(node.getPath()));
        // Returns the child at the given index after expanding, so calls nest to walk down level
        // by level: root, Adapters, SAR Adapter, table.
        return (CustomTreeNode) node.getChildAt(child);
    }

    @Test
    public void columnsOfAnAdaptersTemplateTableArePickedAndPutBack() throws Exception {
        File xml = folder.newFile("cpu.xml");
        Files.write(xml.toPath(), ("<TEMPLATESTAGEDTABLE NAME=\"CPU\" ADAPTERKEY=\"SAR\">"
            + "<DATACOLUMN COLUMNNAME=\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"32\"/>"
            + "<DATACOLUMN COLUMNNAME=\"BUSY\" COLUMNTYPE=\"N\" LENGTH=\"8\"/>"
            + "<DATACOLUMN COLUMNNAME=\"IDLE\" COLUMNTYPE=\"N\" LENGTH=\"8\"/>"
            + "</TEMPLATESTAGEDTABLE>").getBytes("UTF-8"));
        BaseModel model = new BaseModel();
        OMRAdapter omr = new OMRAdapter(model, Workspace.getMdFactory(), "ColumnSelectorTabTest");
        // The Adapters tree holds the SAR Adapter tree, which in turn holds the template's File
        // object once it is added below.
        Tree adapters = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "Adapters", null, "ITMS:Adapters");
        Tree sar = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", adapters, "ITMS:Adapter");
        ITTemplateTable template = new ITTemplateTable(model.createIDForNewObject("File"), model);
        template.setName("CPU");
        template.setFileName(xml.getPath());
        template.saveToOMR(omr);
        CMetadata file = MdFactory.find(template.getID());
        sar.getMembers().add(file);
        try {
            ColumnSelectorTab tab = new ColumnSelectorTab();
            CustomTreeNode root = (CustomTreeNode) ((JTree) tab.m_objectsSelector.getSourceComponent()).getModel().getRoot();
            // Child 0 of the root is the Adapters tree, its child 0 is the SAR adapter, and that
            // one's child 0 is the CPU template table.
            CustomTreeNode table = expand(tab, expand(tab, (CustomTreeNode) root.getChildAt(0), 0), 0);
            // Expanding the table node gives it its three columns: MACHINE, BUSY and IDLE.
            expand(tab, table, 0);
            assertEquals(3, table.getChildCount());

            // the table itself is not a column and stays in the tree
            JTree tree = (JTree) tab.m_objectsSelector.getSourceComponent();
            // Selects the table node together with columns 0 and 2, which are MACHINE and IDLE.
            tree.setSelectionPaths(new TreePath[] { new TreePath(table.getPath()),
                new TreePath(((CustomTreeNode) table.getChildAt(0)).getPath()), new TreePath(((CustomTreeNode) table.getChildAt(2)).getPath()) });
            tab.m_objectsSelector.transferSourceItems();
            List picked = tab.getSelectedObjects();
            assertEquals(2, picked.size());
            assertEquals("MACHINE", ((TemplateColumn) picked.get(0)).getName());
            assertEquals("IDLE", ((TemplateColumn) picked.get(1)).getName());
            // Only the two columns left the tree, in tree order; the table node and BUSY remain,
            // so the table has one child.
            assertEquals(1, table.getChildCount());

            tab.m_objectsSelector.transferAllTargetItems();
            assertEquals(0, tab.getSelectedObjects().size());
            // Moving them all back puts MACHINE and IDLE at their old indices, 0 and 2, around
            // BUSY.
            assertEquals("MACHINE", ((TemplateColumn) ((CustomTreeNode) table.getChildAt(0)).getObject()).getName());
            assertEquals("IDLE", ((TemplateColumn) ((CustomTreeNode) table.getChildAt(2)).getObject()).getName());
        } finally {
            MdMemory.remove(sar);
            MdMemory.remove(adapters);
            MdMemory.remove(file);
        }
    }
}
