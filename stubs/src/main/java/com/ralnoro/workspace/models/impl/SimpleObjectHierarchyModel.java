// Stand-in for the designer's default hierarchy model: no relations beyond the folders.
package com.ralnoro.workspace.models.impl;

import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.SimpleObject;

public class SimpleObjectHierarchyModel implements com.ralnoro.workspace.models.ISimpleObjectHierarchyModel {
    protected final com.ralnoro.services.information.ServerInterface m_server;
    public SimpleObjectHierarchyModel(com.ralnoro.services.information.ServerInterface server) { m_server = server; }
    private final java.util.Map<String, Object> m_elements = new java.util.HashMap<String, Object>();
    /** Objects of the public type are shown with the inventory element's children (no inventory relations are held here: none are found). */
    public void addElement(Object element, String publicType) { m_elements.put(publicType, element); }
    public SimpleBrowseObject[] getChildrenOf(SimpleObject parent) { return new SimpleBrowseObject[0]; }
    public SimpleBrowseObject[] getParentsOf(SimpleObject child) { return new SimpleBrowseObject[0]; }
    public boolean areChildrenAllowed(SimpleObject object) { return false; }
}
