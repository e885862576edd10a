// Stand-in for the designer's tree node of a browsed object with its logical object.
package com.ralnoro.wadmin.model.tree;

import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.workspace.models.SimpleObject;

public class LogicalBrowseObjectTreeNode extends com.ralnoro.workspace.models.tree.SimpleBrowseObjectTreeNode {
    public LogicalBrowseObjectTreeNode(com.ralnoro.workspace.models.SimpleBrowseObject object) { super(object); }
    public LogicalObjectInterface getLogicalObject() { return getLogicalObject(m_simpleBrowseObject); }
    /** The logical object of the reference's metadata object, or null when none is held. */
    public LogicalObjectInterface getLogicalObject(SimpleObject object) {
        return com.ralnoro.metadata.logical.Factory.getInstance().getObject((com.ralnoro.metadata.remote.Root) com.ralnoro.metadata.remote.impl.MdMemory.find(object.getID()));
    }
}
