// Stand-in for the designer's default hierarchy model: no relations beyond the folders.
package com.ralnoro.workspace.models.impl;

import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.SimpleObject;

public class SimpleObjectHierarchyModel implements com.ralnoro.workspace.models.ISimpleObjectHierarchyModel {
    protected final com.ralnoro.services.information.ServerInterface m_server;
    public SimpleObjectHierarchyModel(com.ralnoro.services.information.ServerInterface server) { m_server = server; }
    public SimpleBrowseObject[] getChildrenOf(SimpleObject parent) { return new SimpleBrowseObject[0]; }
    public SimpleBrowseObject[] getParentsOf(SimpleObject child) { return new SimpleBrowseObject[0]; }
    public boolean areChildrenAllowed(SimpleObject object) { return false; }
}
