// Stand-in for the maker's ETL model folder (a metadata tree).
package com.ralnoro.etl.models.data.impl;

public class BaseFolder extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IFolder {
    public BaseFolder(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "Tree"; }
    /** The folder's path through its parent folders. */
    public String getURLtoFolder() {
        String path = "/" + getName();
        Object t = com.ralnoro.metadata.remote.impl.MdMemory.find(getID());
        try {
            while (t instanceof com.ralnoro.metadata.remote.Tree && (t = ((com.ralnoro.metadata.remote.Tree) t).getParentTree()) != null)
                path = "/" + ((com.ralnoro.metadata.remote.Tree) t).getName() + path;
        } catch (java.rmi.RemoteException ex) {
            throw new IllegalStateException(ex);
        }
        return "SBIP://METASERVER" + path;
    }
}
