/*
 * Converts content-repository folder data into tree structures for the web tier. getTreeModel
 * opens a file system over the repository named by reposName, gets the user context from the
 * session and hands both to TreeModelAdapter. contextToTreeNode builds TreeNode objects by
 * recursion instead. Each folder becomes a node with an icon from setImages. Its subfolders, plus
 * its content items in deep mode, are sorted and converted: folders recursively, other items
 * through contentToTreeNode. A node carries a URL only when its action list contains View.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.content.managers.ContentException;
import com.ralnoro.solutions.content.managers.folder.FolderManager;
import com.ralnoro.solutions.content.util.ModelUtil;
import com.ralnoro.solutions.content.vfs.DefaultFolderInformation;
import com.ralnoro.solutions.content.vfs.FileSystem;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.tree.TreeModel;

public class ContentToTreeModel extends ModelUtil {

	private static final String reposName = "HR"; // Package Repository's name

	public ContentToTreeModel() {
	}

	/**
	 * Failures to get the user context are rethrown as java.lang.Error, so callers that catch
	 * ContentException or Exception will not intercept them.
	 */
	public static TreeModel getTreeModel(boolean deep, String nodeId, FolderManager fm, SessionContextInterface sci, Locale loc) throws ContentException {
		FileSystem fs = new FileSystem(DefaultFolderInformation.getInstance(), reposName );
		
		TreeModel result;
		UserContextInterface uci = null;
		
		try { 
			// connect to the remote session user context
			uci = (UserContextInterface)sci.getUserContext();
		} catch (IllegalStateException ise) {
			// handle exceptions thrown by getUserContext
			throw new java.lang.Error(ise);
		} catch (RemoteException re) {
			// handle exceptions thrown by getUserContext
			throw new java.lang.Error(re);
		}
		result = com.ralnoro.solutions.content.webapp.util.TreeModelAdapter.getTreeModel( fs, uci );
		return result;
	}
	
	public static com.ralnoro.servlet.tbeans.models.TreeNode contextToTreeNode(com.ralnoro.solutions.content.managers.folder.FolderTO context, boolean deep, SessionContextInterface sci) {
		String id = context.getGUID();
		com.ralnoro.servlet.tbeans.models.TreeNode root;

		// In deep mode a folder node never gets a URL, even when View is among its actions.
		if (!deep) {
			String[] actions = context.getActions();
			List validActions;

			if (actions != null)
				validActions = java.util.Arrays.asList(actions);
			else
				validActions = new ArrayList();

			if (validActions.indexOf("View") >= 0) {
				String url = ModelUtil.getURL(context, sci);
				root = new com.ralnoro.servlet.tbeans.models.TreeNode(id, context.getName(), url);
			} else {
				root = new com.ralnoro.servlet.tbeans.models.TreeNode(id, context.getName());
			}
		} else {
			root = new com.ralnoro.servlet.tbeans.models.TreeNode(id, context.getName());
		}

		root = setImages(root, context);

		Object[] subfolders = context.getSubfolders();
		List children = new ArrayList();

		if (subfolders != null)
			children.addAll(java.util.Arrays.asList(subfolders));

		// Content items are added only in deep mode, so a shallow tree holds folders alone.
		if (deep) {
			Object[] contentItems = context.getContentItems();
			if (contentItems != null)
				children.addAll(java.util.Arrays.asList(contentItems));
		}

		if (children == null)
			return root;

		children = sort(children);

		int size = children.size();

		for (int i = 0; i < size; i++) {
			// Every child is cast to ContentItemTO, so the subfolder and content arrays must hold
			// only such objects; FolderTO children recurse with the same deep flag.
			com.ralnoro.solutions.content.managers.ContentItemTO content = (com.ralnoro.solutions.content.managers.ContentItemTO) children.get(i);
			com.ralnoro.servlet.tbeans.models.TreeNode _TreeNode;

			if (content instanceof com.ralnoro.solutions.content.managers.folder.FolderTO) {
				_TreeNode = contextToTreeNode((com.ralnoro.solutions.content.managers.folder.FolderTO) content, deep, sci);
			} else {
				_TreeNode = contentToTreeNode(content, sci);
			}
			root.add(_TreeNode);
		}

		return root;
	}

	private static com.ralnoro.servlet.tbeans.models.TreeNode contentToTreeNode(com.ralnoro.solutions.content.managers.ContentItemTO content, SessionContextInterface sci) {
		String id = content.getID();
		// Only the first dot is removed: id "a.b.c" becomes node id "ab.c", and an id without a
		// dot is used as it is.
		int i = id.indexOf(".");
		String tId;

		if (i == -1) {
			tId = id;
		} else {
			tId = id.substring(0, i) + id.substring(i + 1);
		}

		String[] actions = content.getActions();
		List validActions;

		if (actions != null)
			validActions = java.util.Arrays.asList(actions);
		else
			validActions = new ArrayList();

		com.ralnoro.servlet.tbeans.models.TreeNode _TreeNode;

		// Unlike folder nodes, content nodes get no images set here.
		if (validActions.indexOf("View") >= 0) {
			String url = ModelUtil.getURL(content, sci);
			_TreeNode = new com.ralnoro.servlet.tbeans.models.TreeNode(tId, content.getName(), url);
		} else {
			_TreeNode = new com.ralnoro.servlet.tbeans.models.TreeNode(tId, content.getName());
		}

		return _TreeNode;
	}
	
	/**
	 * Sets one image for both the collapsed and expanded states, and returns the node it was
	 * given, changed in place.
	 */
	public static com.ralnoro.servlet.tbeans.models.TreeNode setImages(com.ralnoro.servlet.tbeans.models.TreeNode _TreeNode, com.ralnoro.solutions.content.managers.ContentItemTO content) {
		String image = ModelUtil.getImage( content );

		_TreeNode.setDefaultImage(image);
		_TreeNode.setExpandedImage(image);

		return _TreeNode;
	}

}
