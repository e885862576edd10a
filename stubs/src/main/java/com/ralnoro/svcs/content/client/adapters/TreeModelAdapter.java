// Stand-in for the platform's adapter of the content server's folders to a tree model: one tree node a folder (name: its path, text: its name).
package com.ralnoro.svcs.content.client.adapters;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;

public class TreeModelAdapter {

	private VirtualFileSystemInterface fileSystem;

	public void setFileSystem(VirtualFileSystemInterface fileSystem) {
		this.fileSystem = fileSystem;
	}

	/** The folders under a root node of the path "/". */
	public TreeModel getTreeModel() {
		TreeNode root = new TreeNode("/", "/");
		Map<String, TreeNode> nodes = new HashMap<String, TreeNode>();
		nodes.put("", root);
		for (String path : fileSystem.getFolderPaths()) {
			int slash = path.lastIndexOf('/');
			TreeNode node = new TreeNode(path, path.substring(slash + 1));
			TreeNode parent = nodes.get(path.substring(0, Math.max(slash, 0)));
			(parent == null ? root : parent).add(node);
			nodes.put(path, node);
		}
		return new DefaultTreeModel(root);
	}
}
