// Stand-in for the maker platform class com.ralnoro.services.information.OMIServer (members the project calls only): the signed-in user's server, browsing the in-memory metadata server; it holds no home folders.
package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OMIServer implements ServerInterface {
    /** The entity key of the folders' root. */
    private static final String ROOT = "OMSOBJ:Tree/ROOT";
    public OMIServer() { }
    public com.ralnoro.services.information.metadata.FolderInterface getHomeFolder(java.lang.Object a0, UserFolderType a1, java.lang.Object a2) { return null; }

    public com.ralnoro.services.information.metadata.FolderInterface getRootFolder() {
        return new com.ralnoro.services.information.metadata.FolderInterface() {
            public String getEntityKey() { return ROOT; }
        };
    }

    /** The objects of the filter's type whose attribute has the filter's value. */
    public List browseSearch(Filter filter) throws RemoteException {
        FilterComponent c = filter.getFilterComponent();
        List out = new ArrayList();
        for (Object o : MdMemory.findAll(filter.getType(), null))
            if (c == null || String.valueOf(c.getValue()).equals(String.valueOf(MdMemory.attr(o, c.getProperty()))))
                out.add(browse((CMetadata) o, false));
        return out;
    }

    public BrowseMetadataInterface browseFetch(String entityKey, Filter filter) throws RemoteException { return browse(entityKey); }

    public BrowseMetadataInterface browseFolder(String entityKey, Filter filter) throws RemoteException { return browse(entityKey); }

    /** The entity with its members and sub-folders; the root holds the folders that have no parent. */
    private BrowseMetadataInterface browse(String entityKey) throws RemoteException {
        if (ROOT.equals(entityKey)) {
            Map<String, Object> p = new HashMap<String, Object>();
            p.put("Name", "Folders");
            p.put("NativeType", "Tree");
            p.put("SmartType", "Folder");
            p.put("Id", "ROOT");
            BrowseMetadata root = new BrowseMetadata(ROOT, true, new java.util.Date(), p);
            List top = new ArrayList();
            for (Object t : MdMemory.findAll("Tree", null))
                if (MdMemory.attr(t, "ParentTree") == null && "Folder".equals(MdMemory.attr(t, "PublicType"))) top.add(browse((CMetadata) t, false));
            root.setSubfolders(top);
            return root;
        }
        CMetadata o = MdMemory.find(entityKey);
        // an object URI "<id>/<type>"
        if (o == null && !entityKey.startsWith("OMSOBJ:") && entityKey.indexOf('/') > 0) o = MdMemory.find(entityKey.substring(0, entityKey.indexOf('/')));
        if (o == null) throw new RemoteException("No object " + entityKey);
        return browse(o, true);
    }

    private static BrowseMetadata browse(CMetadata o, boolean contents) throws RemoteException {
        String type = o.getCMetadataType();
        Object publicType = MdMemory.attr(o, "PublicType");
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("Name", o.getName());
        p.put("Id", o.getId());
        p.put("NativeType", type);
        p.put("SmartType", publicType == null ? type : publicType.toString());
        p.put("PublicType", publicType == null ? type : publicType.toString());
        p.put("Description", o.getDesc());
        BrowseMetadata b = new BrowseMetadata(o.getFQID(), "Tree".equals(type), new java.util.Date(), p);
        if (contents) {
            List subfolders = new ArrayList(), members = new ArrayList(), parents = new ArrayList();
            if ("Tree".equals(type)) for (Object t : MdMemory.list(o, "SubTrees")) subfolders.add(browse((CMetadata) t, false));
            for (Object m : MdMemory.list(o, "Members")) members.add(browse((CMetadata) m, false));
            Object parent = MdMemory.attr(o, "ParentTree");
            if (parent != null) parents.add(browse((CMetadata) parent, false));
            b.setSubfolders(subfolders);
            b.setMembers(members);
            b.setParents(parents);
        }
        return b;
    }
}
