// Stand-in for the metadata server: server contexts, logical servers, tables and folder trees held in memory, found by type, name or path, counted, deleted and browsed folder by folder.
package com.ralnoro.services.information;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.LocalObject;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalRepository implements OMIRepositoryInterface, MetadataServerInterface, InformationServiceInterface {
    private static final String SCHEME = "SBIP://METASERVER";
    private List<Object> objects = new ArrayList<Object>();
    private List<LocalObject> rootFolders = new ArrayList<LocalObject>();
    private String homeFolder;
    private String domain = "DefaultAuth";

    /** The server's objects; those held in memory (LocalObject) belong to this repository. */
    public void setObjects(List<Object> objects) {
        this.objects = objects;
        for (Object o : objects) {
            if (o instanceof LocalObject) {
                ((LocalObject) o).setRepository(this);
            }
        }
    }

    /** Removes an object of the server (one deleted). */
    public void remove(Object o) {
        objects.remove(o);
    }

    /** How many objects the filter finds (one repository here, whichever is named). */
    public int getCountNoSecurity(FilterInterface filter, String repository) throws ServiceException {
        return search(filter).size();
    }

    public void setRootFolders(List<LocalObject> rootFolders) {
        this.rootFolders = rootFolders;
        for (LocalObject root : rootFolders) {
            root.setRepository(this);
        }
    }

    public void setHomeFolder(String homeFolder) {
        this.homeFolder = homeFolder;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * The browsed entities (BrowseMetadataInterface) of the filter's type (their "Type") whose name is
     * the first @Name='...' of the filter's XMLSelect, or all of that type when it names none.
     */
    public List browseSearch(BaseAssociationFilter filter) {
        Matcher named = Pattern.compile("@Name='([^']*)'").matcher(String.valueOf(filter));
        String name = named.find() ? named.group(1) : null;
        List<Object> found = new ArrayList<Object>();
        for (Object o : objects) {
            if (o instanceof BrowseMetadataInterface) {
                BrowseMetadataInterface entity = (BrowseMetadataInterface) o;
                if ((filter.getType() == null || filter.getType().equals(entity.get("Type")))
                    && (name == null || name.equalsIgnoreCase(entity.getName()))) {
                    found.add(entity);
                }
            }
        }
        return found;
    }

    /** Objects whose class name ends with the filter's type (a logical server's: LogicalServer) and whose property equals the value. */
    public List search(Filter filter) throws ServiceException {
        List<Object> found = new ArrayList<Object>();
        try {
            for (Object o : objects) {
                if (matches(o, filter)) {
                    found.add(o);
                }
            }
        } catch (Exception e) {
            throw new ServiceException(e, "Cannot search for " + filter);
        }
        return found;
    }

    private static boolean matches(Object o, FilterInterface filter) throws Exception {
        if (filter.getType() != null && !o.getClass().getSimpleName().endsWith(filter.getType())
            && !(o instanceof LocalObject && ((LocalObject) o).getType().equals(filter.getType()))
            && !(o instanceof LogicalServerInterface && "LogicalServer".equals(filter.getType()))) {
            return false;
        }
        FilterComponent fc = filter.getFilterComponent();
        if (fc == null) {
            return true;
        }
        Method getter;
        try {
            // the ID of an object is its repository id
            getter = o.getClass().getMethod("ID".equals(fc.getProperty()) ? "getReposId" : "get" + fc.getProperty());
        } catch (NoSuchMethodException e) {
            return false;
        }
        try {
            return String.valueOf(fc.getValue()).equals(String.valueOf(getter.invoke(o)));
        } catch (java.lang.reflect.InvocationTargetException e) {
            // an object that refuses the property does not hold it
            return false;
        }
    }

    /**
     * Everything in the repository, server objects and folder trees, that the filter accepts; for an
     * XMLSelect (Type[@Name='A' or @Name='B']...), the objects of that type with one of those names.
     */
    public List search(FilterInterface filter) throws ServiceException {
        List<Object> found = new ArrayList<Object>();
        Matcher select = Pattern.compile("search=\"(\\w+)").matcher(String.valueOf(filter));
        if (filter instanceof BaseAssociationFilter && select.find()) {
            List<String> names = new ArrayList<String>();
            for (Matcher named = Pattern.compile("@Name='([^']*)'").matcher(filter.toString()); named.find();) {
                names.add(named.group(1).toUpperCase());
            }
            for (Object o : objects) {
                if (o instanceof LocalObject && select.group(1).equals(((LocalObject) o).getType())
                    && (names.isEmpty() || names.contains(((LocalObject) o).getName().toUpperCase()))) {
                    found.add(o);
                }
            }
            return found;
        }
        try {
            for (Object o : objects) {
                if (matches(o, filter)) {
                    found.add(o);
                }
            }
            for (LocalObject root : rootFolders) {
                collect(root, filter, found);
            }
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return found;
    }

    /** Everything under the folder, at any depth, that the filter accepts. */
    public List search(FolderInterface folder, FilterInterface filter) throws Exception {
        List<Object> found = new ArrayList<Object>();
        collect((LocalObject) folder, filter, found);
        return found;
    }

    private static void collect(LocalObject folder, FilterInterface filter, List<Object> found) throws Exception {
        for (LocalObject m : folder.getMembers()) {
            if (matches(m, filter)) {
                found.add(m);
            }
            collect(m, filter, found);
        }
        for (MetadataInterface document : folder.getDocuments()) {
            if (matches(document, filter)) {
                found.add(document);
            }
        }
    }

    /** The server's root folder, under whose path URL the root folders stand. */
    public FolderInterface getRootFolder() {
        return new FolderInterface() {
            public PathUrl getPathUrl() {
                return new PathUrl(SCHEME);
            }
        };
    }

    /** The root folder of that name, or null. */
    public FolderInterface getRootFolder(String name) {
        for (LocalObject root : rootFolders) {
            if (root.getName().equals(name)) {
                return root;
            }
        }
        return null;
    }

    /** A new object of the metadata server's type (Document, ...), held by the in-memory server. */
    public Object createMetadata(String name, String type) {
        return com.ralnoro.metadata.remote.impl.MdMemory.create(name, type, com.ralnoro.metadata.remote.MdServer.FOUNDATION_ID);
    }

    public String getDefaultRepositoryName() {
        return "Foundation";
    }

    /** Paths are "SBIP://METASERVER/folder/.../name(Type)", or without the type for a folder, else for the document of that name. */
    public MetadataInterface getObjectByPath(PathUrl path) {
        String p = path.toString();
        if (p.startsWith(SCHEME)) {
            p = p.substring(SCHEME.length());
        }
        String[] parts = p.replaceAll("^/+", "").split("/");
        LocalObject current = null;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            String type = "Folder";
            int paren = part.lastIndexOf('(');
            if (i == parts.length - 1 && paren > 0 && part.endsWith(")")) {
                type = part.substring(paren + 1, part.length() - 1);
                part = part.substring(0, paren);
            } else if (i == parts.length - 1 && current != null && current.getMember(part, type) == null) {
                type = null;
            }
            LocalObject next = null;
            if (current == null) {
                for (LocalObject root : rootFolders) {
                    if (root.getName().equals(part)) {
                        next = root;
                    }
                }
            } else {
                next = current.getMember(part, type);
            }
            if (next == null && current != null && i == parts.length - 1) {
                return current.getDocument(part, type);
            }
            if (next == null) {
                return null;
            }
            current = next;
        }
        return current;
    }

    public MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path) {
        return getObjectByPath(path);
    }

    public FolderInterface getHomeFolder(Object identity, UserFolderType type, Object options) {
        return (FolderInterface) getObjectByPath(new PathUrl(homeFolder));
    }

    public String getDomain() {
        return domain;
    }

    private String base = "";

    /** The repository's id (its base), as it is given. */
    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public MetadataInterface fetch(String key) throws ServiceException, RemoteException {
        return OMIRepositoryInterface.super.fetch(key);
    }

    /** The server's name: the host of its path URLs. */
    public String getISName() {
        return SCHEME.substring("SBIP://".length());
    }

    public List getRootFolders() {
        return new ArrayList<Object>(rootFolders);
    }

    /** The browsed entity of the folder or document of that entity key (LocalObject, OMRDocument: "...id=<its repository id>"). */
    public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) throws ServiceException, RemoteException {
        return browse(find(entityKey, rootFolders));
    }

    /** The members and documents of the folder of that entity key, browsed. */
    public List browseFolder(String entityKey, FilterInterface filter) throws ServiceException, RemoteException {
        LocalObject folder = (LocalObject) find(entityKey, rootFolders);
        List<Object> found = new ArrayList<Object>();
        for (LocalObject m : folder.getMembers()) {
            found.add(browse(m));
        }
        for (MetadataInterface document : folder.getDocuments()) {
            found.add(browse(document));
        }
        return found;
    }

    private static MetadataInterface find(String entityKey, List<LocalObject> folders) throws ServiceException, RemoteException {
        String id = entityKey.substring(entityKey.indexOf("id=") + 3);
        for (LocalObject folder : folders) {
            if (folder.getReposId().equals(id)) {
                return folder;
            }
            for (MetadataInterface document : folder.getDocuments()) {
                if (document.getReposId().equals(id)) {
                    return document;
                }
            }
            try {
                return find(entityKey, folder.getMembers());
            } catch (ServiceException e) {
                // not under this folder
            }
        }
        throw new ServiceException("No object of the entity key " + entityKey);
    }

    /** A folder, member or document as the browse finds it: its name, type, description and dates. */
    private static BrowseMetadataInterface browse(MetadataInterface o) throws ServiceException, RemoteException {
        java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();
        properties.put("Name", o.getName());
        properties.put("Description", o.getDescription());
        properties.put("SmartType", o.getType());
        boolean local = o instanceof LocalObject;
        properties.put("NativeType", local ? o.getType() : "Document");
        if (!local) {
            properties.put("ModifyDate", o.getModifyDate());
        }
        return new com.ralnoro.services.information.browse.BrowseMetadata(o.getEntityKey(), "Folder".equals(o.getType()), local ? null : o.getCreateDate(), properties);
    }
}
