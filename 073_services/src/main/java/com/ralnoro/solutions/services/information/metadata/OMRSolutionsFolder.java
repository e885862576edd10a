/*
 * Wraps a remote metadata Tree, or its implementation, in a Metadata bean; the constructors only
 * pass the tree to the Metadata superclass and add no behaviour of their own.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

/**
 * A solutions folder bean over a remote metadata Tree.
 */
public class OMRSolutionsFolder extends Metadata {

	public OMRSolutionsFolder() throws RemoteException {
	}

	public OMRSolutionsFolder(Tree tree) throws RemoteException {
		super(tree);
	}

	public OMRSolutionsFolder(TreeImpl treeImpl) throws RemoteException {
		super(treeImpl);
	}
}
