/*
 * Checks partial checking in CheckTreeSelectionModel on a folder with three leaves. Checking the
 * folder checks every leaf below it. Unchecking one leaf then turns the folder partial and keeps
 * the two siblings checked. checkedLeaves reads the selection back through
 * TreeUtil.getSelectedData and the NodeData ids.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class CheckTreeSelectionModelTest {

    /**
     * The id and the label are both the name, so checkedLeaves returns the same strings the tree
     * was built from.
     */
    private static DefaultMutableTreeNode leaf(String name) {
        return new DefaultMutableTreeNode(new NodeData(name, name, false, null));
    }

    /**
     * Only the NodeData objects found on the selection paths are read; the root and the folder
     * hold plain strings.
     */
    private static List<String> checkedLeaves(CheckTreeSelectionModel model) {
        List<String> ids = new ArrayList<String>();
        for (Object o : TreeUtil.getSelectedData(model.getSelectionPaths())) ids.add(((NodeData) o).getNodeID());
        return ids;
    }

    @Test
    public void uncheckingALeafUnderACheckedFolderKeepsItsSiblings() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode folder = new DefaultMutableTreeNode("CPU");
        DefaultMutableTreeNode busy = leaf("BUSY");
        folder.add(busy);
        folder.add(leaf("IDLE"));
        folder.add(leaf("WAIT"));
        root.add(folder);
        CheckTreeSelectionModel model = new CheckTreeSelectionModel(new DefaultTreeModel(root));
        TreePath folderPath = new TreePath(new Object[] { root, folder });
        TreePath busyPath = folderPath.pathByAddingChild(busy);

        // Only the folder path is added; the true passed to isPathSelected lets the leaf count as
        // selected through its checked ancestor.
        model.addSelectionPath(folderPath);
        assertTrue(model.isPathSelected(busyPath, true));
        assertEquals(3, checkedLeaves(model).size());

        // The folder path gives way to the paths of the remaining children, in child order, which
        // is why the text is "[IDLE, WAIT]".
        model.removeSelectionPath(busyPath);
        assertFalse(model.isPathSelected(folderPath, true));
        assertTrue(model.isPartiallySelected(folderPath));
        assertEquals("[IDLE, WAIT]", String.valueOf(checkedLeaves(model)));
    }
}
