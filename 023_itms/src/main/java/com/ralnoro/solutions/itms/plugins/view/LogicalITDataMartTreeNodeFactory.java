/*
 * Tree node factory that wraps each `SimpleBrowseObject` in a
 * `LogicalITDataMartBrowseObjectTreeNode`, so folders and IT data marts accept children.
 */
package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.tree.ITreeNode;
import com.ralnoro.workspace.models.tree.ITreeNodeFactory;

public class LogicalITDataMartTreeNodeFactory implements
		ITreeNodeFactory {
	public ITreeNode createNode( SimpleBrowseObject simpleObj )
    {
      return new LogicalITDataMartBrowseObjectTreeNode(simpleObj);
    }
}
