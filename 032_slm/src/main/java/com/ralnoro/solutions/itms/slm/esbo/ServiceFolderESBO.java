/*
 * Maps service folders between proxy wrappers and Entity objects, and maintains a folder tree
 * whose children are services and nested folders. The association methods here do not consult the
 * superclass. The association names, cardinalities, lookups and edits are all resolved locally
 * against the ServiceFolder wrapper obtained through getProxyWrapper. addItems and getItems serve
 * the folder interface by reusing setAssociation and getChildren.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;
import com.ralnoro.solutions.itms.slm.proxywrappers.ServiceFolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceFolderESBO extends NamedObjectESBO implements FolderESBOInterface {

    /**
     * Constructor for ServiceFolderESBO
     * @param con
     */
    public ServiceFolderESBO(Connection con) {
        super(con);
    }

    public List list() throws SLMMidTierException {
        ServiceFolder pw = new ServiceFolder(con);
        return toEntityList("SERVICEFOLDER", pw.list());
    }

    /**
     * Admits services and nested folders only; a missing TYPE is rejected.
     */
    public boolean isValidChild(Entity entity) {
        String entityType = (String) entity.getAttribute("TYPE");
        if (!"SERVICE".equals(entityType) && !"SERVICEFOLDER".equals(entityType)) {
            return false;
        }
        return true;
    }

    /**
     * Null gives null, and any ProxyWrapper is accepted because no cast is made. TYPE is the only
     * attribute added to the inherited base conversion, and a failure to set it is printed rather
     * than thrown.
     */
    protected Entity toEntity(ProxyWrapper serviceFolder) throws SLMMidTierException {
        if (null == serviceFolder)
            return null;

        Entity entity = super.toEntity(null, serviceFolder);
        try {
            entity.setAttribute("TYPE", "SERVICEFOLDER");
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Pairs a fresh ServiceFolder with its entity in the wrapper cache before returning the
     * entity.
     */
    public Entity newInstance() throws SLMMidTierException {

        ServiceFolder serviceFolder = new ServiceFolder(con);
        Entity entity = toEntity(serviceFolder);
        cacheProxyWrapper(entity, serviceFolder);
        return entity;
    }

    /**
     * Subfolders come first, and services are appended after them to the list the SERVICEFOLDER
     * lookup returned.
     */
    public List getChildren(Entity serviceFolderEntity) throws SLMMidTierException {
        List entities = getAssociation(serviceFolderEntity, "SERVICEFOLDER");
        entities.addAll(getAssociation(serviceFolderEntity, "SERVICE"));
        return entities;
    }

    /**
     * Goes through the SERVICE association, whose branch in setAssociation routes each entity by
     * TYPE. A list mixing services and folders therefore adds both.
     */
    public void addItems(Entity entity, List list) throws SLMMidTierException {

        setAssociation(entity, "SERVICE", list);
    }

    public List getItems(Entity entity) throws SLMMidTierException {

        return getChildren(entity);
    }

    public String[] getAssociations() {
        // A fixed pair, with no superclass names merged in.
        return new String[]{"SERVICE", "SERVICEFOLDER"};
    }

    /**
     * Both associations may be empty; any other name gives -1.
     */
    public int getMinimumCardinality(String associationName) {
        if ("SERVICE".equals(associationName))
            return 0;
        if ("SERVICEFOLDER".equals(associationName))
            return 0;
        return -1;
    }

    /**
     * Each association holds up to 1000 members; any other name gives -1.
     */
    public int getMaximumCardinality(String associationName) {
        if ("SERVICE".equals(associationName))
            return 1000;
        if ("SERVICEFOLDER".equals(associationName))
            return 1000;
        return -1;
    }


    /**
     * No superclass lookup precedes these branches. Each wrapper list is read at index 0 without a
     * size check, so it must hold at least one element. A null first element stands for no members
     * and yields an empty list, and unknown names give null.
     */
    public List getAssociation(Entity entity, String association) throws SLMMidTierException {

        if ("SERVICE".equals(association)) {
            List proxyWrappers = ((ServiceFolder) getProxyWrapper(entity)).getServices();
            if (null != proxyWrappers.get(0)) {
                return toEntityList("SERVICE", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("SERVICEFOLDER".equals(association)) {
            List proxyWrappers = ((ServiceFolder) getProxyWrapper(entity)).getServiceFolders();
            if (null != proxyWrappers.get(0)) {
                return toEntityList("SERVICEFOLDER", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        else if ("CHILDREN".equals(association)) {
            return getChildren(entity);
        }
        return null;
    }

    /**
     * In the SERVICE branch each entity is routed by its TYPE, so folders are accepted too; the
     * SERVICEFOLDER branch takes folders only. Entities of other types, and any other association
     * name, change nothing.
     */
    public void setAssociation(Entity serviceFolderEntity, String association, List entityList) throws SLMMidTierException {

        ServiceFolder serviceFolder = (ServiceFolder) getProxyWrapper(serviceFolderEntity);
        if ("SERVICE".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICE".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.addService((Service) getProxyWrapper(entity));
                else if ("SERVICEFOLDER".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.addServiceFolder((ServiceFolder) getProxyWrapper(entity));
            }
            return;
        }
        else if ("SERVICEFOLDER".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICEFOLDER".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.addServiceFolder((ServiceFolder) getProxyWrapper(entity));
            }
        }
    }

    /**
     * Removal mirrors setAssociation branch for branch, and its SERVICE branch also removes
     * folders.
     */
    public void removeAssociation(Entity serviceFolderEntity, String association, List entityList) throws SLMMidTierException {

        ServiceFolder serviceFolder = (ServiceFolder) getProxyWrapper(serviceFolderEntity);
        if ("SERVICE".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICE".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.removeService((Service) getProxyWrapper(entity));
                else if ("SERVICEFOLDER".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.removeServiceFolder((ServiceFolder) getProxyWrapper(entity));
            }
            return;
        }
        else if ("SERVICEFOLDER".equals(association)) {
            for (int i=0; i < entityList.size(); i++) {
                Entity entity = (Entity) entityList.get(i);
                if ("SERVICEFOLDER".equals((String) entity.getAttribute("TYPE")))
                    serviceFolder.removeServiceFolder((ServiceFolder) getProxyWrapper(entity));
            }
        }
    }

}
