// Stand-in for a metadata server object held in memory: folders, software components, stored processes and tables; deleted from its folder or server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalObject implements FolderInterface, SoftwareComponentInterface, StoredProcessInterface {
    private String type = "Folder";
    private String name;
    private String description;
    private LocalObject parent;
    private List<LocalObject> members = new ArrayList<LocalObject>();
    private List<String> permissions = Arrays.asList("Read", "Write", "Administer");
    private String classIdentifier;
    private String softwareVersion;
    private String productIdentifier;
    private String sourceCode;
    private List dependentComponents = new ArrayList();
    private List dependsOnComponents = new ArrayList();
    private List prompts = new ArrayList();
    private final List<MetadataInterface> items = new ArrayList<MetadataInterface>();

    /** No object model entity stands behind an object held in memory. */
    public Object getRepositoryEntity() {
        return null;
    }

    /** Folder, Application (a software component) or StoredProcess. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FolderInterface getParent() {
        return parent;
    }

    /** Folder members: subfolders and items; each member's parent becomes this folder. */
    public void setMembers(List<LocalObject> members) {
        this.members = members;
        for (LocalObject m : members) {
            m.parent = this;
        }
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    List<String> getPermissions() {
        return permissions;
    }

    public boolean isAuthorized(String permission) {
        return permissions.contains(permission);
    }

    /** The object's id in the in-memory repository: its path. */
    public String getReposId() {
        return getPath();
    }

    /** The key of the object on the server: its repository id. */
    public String getEntityKey() {
        return "SBIP://METASERVER?id=" + getReposId();
    }

    public String getPath() {
        return parent == null ? name : parent.getPath() + "/" + name;
    }

    public PathUrl getPathUrl() {
        String path = "SBIP://METASERVER/" + getPath();
        return new PathUrl("Folder".equals(type) ? path : path + "(" + type + ")");
    }

    public FolderInterface getSubfolder(String subfolderName) {
        for (LocalObject m : members) {
            if ("Folder".equals(m.type) && m.name.equals(subfolderName)) {
                return m;
            }
        }
        return null;
    }

    public List getSubfolders() {
        return getItemsByType("Folder");
    }

    public List getItemsByType(String itemType) {
        List<LocalObject> items = new ArrayList<LocalObject>();
        for (LocalObject m : members) {
            if (m.type.equals(itemType)) {
                items.add(m);
            }
        }
        return items;
    }

    /** The member of the given name, and of the given type when one is given. */
    public LocalObject getMember(String memberName, String memberType) {
        for (LocalObject m : members) {
            if (m.name.equals(memberName) && (memberType == null || m.type.equals(memberType))) {
                return m;
            }
        }
        return null;
    }

    public List<LocalObject> getMembers() {
        return members;
    }

    private com.ralnoro.services.information.RepositoryInterface repository;

    /** The repository of the object: that of its root folder. */
    public com.ralnoro.services.information.RepositoryInterface getRepository() {
        return parent == null ? repository : parent.getRepository();
    }

    public void setRepository(com.ralnoro.services.information.RepositoryInterface repository) {
        this.repository = repository;
    }

    /** Removes the object from its folder, or from the server that holds it. */
    public void delete() {
        if (parent != null) {
            parent.members.remove(this);
        } else if (repository instanceof com.ralnoro.services.information.LocalRepository) {
            ((com.ralnoro.services.information.LocalRepository) repository).remove(this);
        }
    }

    /** The documents saved in the folder. */
    public void addItem(MetadataInterface item) {
        items.add(item);
        if (item instanceof OMRDocument) {
            ((OMRDocument) item).setFolder(this);
        }
    }

    public List<MetadataInterface> getDocuments() {
        return items;
    }

    /** The document of that name and public type (any type when null) saved in the folder, or null. */
    public MetadataInterface getDocument(String documentName, String documentType) {
        for (MetadataInterface item : items) {
            try {
                if (item.getName().equals(documentName) && (documentType == null || documentType.equals(item.getType()))) {
                    return item;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Whether a member or document of the folder has that name and (public) type. */
    public boolean hasDuplicate(String itemName, String itemType) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        for (MetadataInterface item : items) {
            if (item.getName().equals(itemName) && itemType.equals(item.getType())) {
                return true;
            }
        }
        return getMember(itemName, itemType) != null;
    }

    public String getClassIdentifier() {
        return classIdentifier;
    }

    public void setClassIdentifier(String classIdentifier) {
        this.classIdentifier = classIdentifier;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public List getDependentComponents() {
        return dependentComponents;
    }

    public void setDependentComponents(List dependentComponents) {
        this.dependentComponents = dependentComponents;
    }

    public List getDependsOnComponents() {
        return dependsOnComponents;
    }

    public void setDependsOnComponents(List dependsOnComponents) {
        this.dependsOnComponents = dependsOnComponents;
    }

    public List getPrompts() {
        return prompts;
    }

    public void setPrompts(List prompts) {
        this.prompts = prompts;
    }

    /** A stored process's code, run on the analytics server with its parameters as macro variables. */
    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String toString() {
        return getPathUrl().toString();
    }
}
