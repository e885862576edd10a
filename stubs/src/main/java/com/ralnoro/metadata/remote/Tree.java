// Stand-in for the maker's remote metadata API: a folder tree.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Tree extends CMetadata implements com.ralnoro.metadata.Tree {
    public String getPublicType() throws RemoteException { return attr("PublicType"); }
    public void setPublicType(String value) throws RemoteException { attr("PublicType", value); }
    public String getTreeType() throws RemoteException { return attr("TreeType"); }
    public void setTreeType(String value) throws RemoteException { attr("TreeType", value); }
    public String getUsageVersion() throws RemoteException { return attr("UsageVersion"); }
    public void setUsageVersion(String value) throws RemoteException { attr("UsageVersion", value); }
    public AssociationList getSubTrees() throws MdException, RemoteException { return assoc("SubTrees"); }
    public AssociationList getMembers() throws MdException, RemoteException { return assoc("Members"); }
    public void setUsageVersion(double version) throws RemoteException { attr("UsageVersion", version); }

    /** Hangs this tree below the parent. */
    public void setParentTree(Tree parent) throws RemoteException {
        assoc("ParentTree").clear();
        assoc("ParentTree").add(parent);
        parent.assoc("SubTrees").add(this);
    }
}
