/*
 * Checks that the plugin's tab lists a data mart from the in-memory metadata and, once its node is
 * expanded, the folder it holds. The group and the folder are created with public types ITDataMart
 * and Folder. They are removed again in finally, so later tests do not see them.
 */
package com.ralnoro.solutions.itms.plugins.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.workspace.models.tree.ITreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class ITDataMartPluginTest {

    private static List<String> children(TreeNode node) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) names.add(node.getChildAt(i).toString());
        return names;
    }

    @Test
    public void tabShowsTheDataMartsAndTheirFolders() throws Exception {
        Group mart = (Group) MdMemory.create("Capacity Planning", "Group", null);
        mart.setPublicType("ITDataMart");
        Tree jobs = (Tree) MdMemory.create("Jobs", "Tree", null);
        jobs.setPublicType("Folder");
        mart.getMembers().add(jobs);
        try {
            ITDataMartTree tree = (ITDataMartTree) ((JScrollPane) new ITDataMartPlugin().getTab()).getViewport().getView();
            ITreeNode root = (ITreeNode) tree.getModel().getRoot();
            assertTrue(children(root).toString(), children(root).contains("Capacity Planning"));
            // The root may hold other marts as well, so the node is found by its name, not by its
            // position.
            ITreeNode martNode = (ITreeNode) root.getChildAt(children(root).indexOf("Capacity Planning"));
            // expand is called before the children are read; the test expects exactly one child,
            // the Jobs folder.
            martNode.expand();
            assertEquals("[Jobs]", children(martNode).toString());
        } finally {
            MdMemory.remove(mart);
            MdMemory.remove(jobs);
        }
    }
}
