package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.DataTreeRoot;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnectionFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDBFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise Server Business Object for a DataTreeRoot.
 */
public class DataTreeRootESBO extends ITMSESBO implements TreeRootESBOInterface, FolderESBOInterface {

    public static final String CONTRACTPDBCHILDREN = "CONTRACTPDBCHILDREN";
    public static final String SOURCEPDBCHILDREN = "SOURCEPDBCHILDREN";
    public static final String ITRMCONNECTIONCHILDREN = "ITRMCONNECTIONCHILDREN";

    protected DataTreeRoot treeRoot = null;

    /**
     * Constructor for DataTreeRootESBO.
     * @param con  Connection to the Stored Process Server
     */
    public DataTreeRootESBO(Connection con) {
        super(con);
    }

    /**
     * Lists the DataTreeRoot entities.
     *
     * @return         a List of entities of type DATATREEROOT
     * @exception  com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public List list() throws SLMMidTierException {
        DataTreeRoot pw = new DataTreeRoot(con);
        return toEntityList("DATATREEROOT", pw.list());
    }

    /**
     * Converts a DataTreeRoot ProxyWrapper into an Entity of type DATATREEROOT.
     *
     * @param      pw       proxy to be converted to an Entity
     * @return         an entity of type DATATREEROOT, or null if pw is null
     * @exception      com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        if(null == pw) {
            return null;
        }

        Entity entity = new Entity();

        // Set the Entity type
        try {
            entity.setAttribute("TYPE", "DATATREEROOT");
        } catch(AttributeSetException ase) {
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Returns an Entity of type DATATREEROOT.
     *
     * @return         an entity of type DATATREEROOT
     * @exception      com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public Entity get() throws SLMMidTierException {
        return newInstance();
    }

    /**
     * Returns a List of the DataTreeRoot's ContractPDBs, SourcePDBs and
     * ITRMConnections respectively.
     *
     * @param      dataTreeRootEntity
     * @return         a list of the children
     */
    public List getChildren(Entity dataTreeRootEntity) throws SLMMidTierException {
        // The first association's list is returned and then extended, so the result holds contract
        // children first, then source children, then connection children. This relies on
        // getAssociation returning a new mutable list for each of the three known names, which it
        // does.
        List entities = getAssociation(dataTreeRootEntity, CONTRACTPDBCHILDREN);
        entities.addAll(getAssociation(dataTreeRootEntity, SOURCEPDBCHILDREN));
        entities.addAll(getAssociation(dataTreeRootEntity, ITRMCONNECTIONCHILDREN));

        return entities;
    }

    /**
     * Adds each entity to the association named by its TYPE.
     *
     * @param  dataTreeRootEntity
     * @param  toAdd
     */
    public void addItems(Entity dataTreeRootEntity, List toAdd) throws SLMMidTierException {
        // Each entity is sent to setAssociation on its own, with its TYPE used as the association
        // name. An entity whose TYPE matches none of the names setAssociation checks is skipped
        // without error. An empty toAdd changes nothing.
        for(int i = 0; i < toAdd.size(); i++) {
            List entitiesToAdd = new ArrayList();
            Entity e = (Entity) toAdd.get(i);
            entitiesToAdd.add(e);

            setAssociation(dataTreeRootEntity, (String) e.getAttribute("TYPE"), entitiesToAdd);
        }
    }

    /**
     * Returns the list of items (ContractPDBs, SourcePDBs and ITRMConnections)
     * contained in this Tree Root.
     *
     * @param      dataTreeRootEntity
     */
    public List getItems(Entity dataTreeRootEntity) throws SLMMidTierException {
        return getChildren(dataTreeRootEntity);
    }

    /**
     * Creates the DataTreeRoot, just a ProxyWrapper that contains a List of
     * ContractPDBs, SourcePDBs and ITRMConnections.
     *
     * @return    an entity of type DATATREEROOT
     */
    public Entity newInstance() throws SLMMidTierException {
        // the treeRoot is created only once and reused afterwards
        if(treeRoot == null) {
            // Only one DataTreeRoot proxy exists per ESBO instance, and the association methods
            // read and change it through treeRoot. Those methods use treeRoot directly, so
            // newInstance, or get, must run before them or they fail on a null treeRoot.
            treeRoot = new DataTreeRoot(con);
        }

        // toEntity adds only the TYPE attribute, so the entity keeps no link to treeRoot. Every
        // call therefore works on the same shared root, whichever entity is passed in.
        Entity entity = toEntity(treeRoot);

        return entity;
    }

    /**
     *
     * @return    entities names associated with the DataTreeRoot entity
     */
    public String[] getAssociations() {
        return new String[] { CONTRACTPDBCHILDREN, SOURCEPDBCHILDREN, ITRMCONNECTIONCHILDREN };
    }

    /**
     *
     * @param  associationName
     * @return                 entities minimum cardinality for a particular entity
     */
    public int getMinimumCardinality(String associationName) {
        if(CONTRACTPDBCHILDREN.equals(associationName)) {
            return 0;
        } else if(SOURCEPDBCHILDREN.equals(associationName)) {
            return 0;
        } else if(ITRMCONNECTIONCHILDREN.equals(associationName)) {
            return 0;
        } else {
            // A negative value means the association name is unknown. Each of the three known
            // child associations may be empty, so its minimum is 0.
            return -1;
        }
    }

    /**
     *
     * @param  associationName
     * @return                 entities maximum cardinality for a particular entity
     */
    public int getMaximumCardinality(String associationName) {
        if(CONTRACTPDBCHILDREN.equals(associationName)) {
            return 1000;
        } else if(SOURCEPDBCHILDREN.equals(associationName)) {
            return 1000;
        } else if(ITRMCONNECTIONCHILDREN.equals(associationName)) {
            return 1000;
        } else {
            // Each known association allows at most 1000 children, and an unknown name gives -1.
            return -1;
        }
    }

    /**
     * Get CONTRACTPDBCHILDREN, SOURCEPDBCHILDREN and ITRMCONNECTIONCHILDREN associations.
     * (DataTREEROOT) 1<---Ms (SOURCEPDBFOLDER)
     * (DataTREEROOT) 1<---Ms (CONTRACTPDBFOLDER)
     * (DataTREEROOT) 1<---Ms (ITRMCONNECTIONFOLDER)
     *
     * @param      dataTreeRootEntity
     * @param      association
     * @return         entity of a particular association
     * @exception      com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public List getAssociation(Entity dataTreeRootEntity, String association) throws SLMMidTierException {
        if(CONTRACTPDBCHILDREN.equals(association)) {
            // The entity argument is ignored here, and children are always read from the cached
            // treeRoot.
            List contractPDBs = treeRoot.getContractPDBs();
            List contractPDBFolders = treeRoot.getContractPDBFolders();

            List entityList = new ArrayList();

            // Only element 0 is checked. An empty list from the proxy would throw
            // IndexOutOfBoundsException here, so the proxy must return a list with at least one
            // element, where a null first element means there are no children.
            if(null != contractPDBs.get(0)) {
                entityList.addAll(toEntityList("CONTRACTPDB", contractPDBs));
            }

            if(null != contractPDBFolders.get(0)) {
                entityList.addAll(toEntityList("CONTRACTPDBFOLDER", contractPDBFolders));
            }

            return entityList;
        } else if(SOURCEPDBCHILDREN.equals(association)) {
            List sourcePDBs = treeRoot.getSourcePDBs();
            List sourcePDBFolders = treeRoot.getSourcePDBFolders();

            List entityList = new ArrayList();

            if(null != sourcePDBs.get(0)) {
                entityList.addAll(toEntityList("SOURCEPDB", sourcePDBs));
            }

            if(null != sourcePDBFolders.get(0)) {
                entityList.addAll(toEntityList("SOURCEPDBFOLDER", sourcePDBFolders));
            }

            return entityList;
        } else if(ITRMCONNECTIONCHILDREN.equals(association)) {
            List ITRMConnections = treeRoot.getITRMConnections();
            List ITRMConnectionFolders = treeRoot.getITRMConnectionFolders();

            List entityList = new ArrayList();

            if(null != ITRMConnections.get(0)) {
                entityList.addAll(toEntityList("ITRMCONNECTION", ITRMConnections));
            }

            if(null != ITRMConnectionFolders.get(0)) {
                entityList.addAll(toEntityList("ITRMCONNECTIONFOLDER", ITRMConnectionFolders));
            }

            return entityList;
        }

        // An unknown association name returns null instead of an empty list. getChildren only
        // passes the three known names, so it never gets null back.
        return null;
    }

    /**
     * This service sets the CONTRACTPDBCHILDREN, SOURCEPDBCHILDREN and ITRMCONNECTIONCHILDREN associations.
     * (DATATREEROOT) 1-Ms--->(CONTRACTPDBFOLDER)
     * (DATATREEROOT) 1-Ms--->(SOURCEPDBFOLDER)
     * (DATATREEROOT) 1-Ms--->(ITRMCONNECTIONFOLDER)
     * (DATATREEROOT) 1-Ms--->(CONTRACTPDB)
     * (DATATREEROOT) 1-Ms--->(SOURCEPDB)
     * (DATATREEROOT) 1-Ms--->(ITRMCONNECTION)
     *
     * @param  catalogEntity
     * @param  association
     * @param  entityList
     */
    public void setAssociation(Entity catalogEntity, String association, List entityList) throws SLMMidTierException {
        // The group name and both child TYPE names are accepted, so addItems can pass an entity's
        // TYPE directly. Within the branch, each entity is sorted again by its own TYPE, and
        // entities of any other TYPE are skipped.
        if(CONTRACTPDBCHILDREN.equals(association) || "CONTRACTPDB".equals(association) || "CONTRACTPDBFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("CONTRACTPDB".equals((String) entity.getAttribute("TYPE"))) {
                    // The entity must already be registered with getProxyWrapper, or the cast or
                    // the add will fail.
                    treeRoot.addContractPDB((ContractPDB) getProxyWrapper(entity));
                } else if("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.addContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
                }
            }
        } else if(SOURCEPDBCHILDREN.equals(association) || "SOURCEPDB".equals(association) || "SOURCEPDBFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("SOURCEPDB".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.addSourcePDB((SourcePDB) getProxyWrapper(entity));
                } else if("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.addSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
                }
            }
        } else if(ITRMCONNECTIONCHILDREN.equals(association) || "ITRMCONNECTION".equals(association) || "ITRMCONNECTIONFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("ITRMCONNECTION".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.addITRMConnection((ITRMConnection) getProxyWrapper(entity));
                } else if("ITRMCONNECTIONFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.addITRMConnectionFolder((ITRMConnectionFolder) getProxyWrapper(entity));
                }
            }
        }
    }

    /**
     * This service breaks the CONTRACTPDBCHILDREN, SOURCEPDBCHILDREN and ITRMCONNECTIONCHILDREN
     * associations.
     *
     * (DATATREEROOT) 1-Ms--->(CONTRACTPDBFOLDER)
     * (DATATREEROOT) 1-Ms--->(SOURCEPDBFOLDER)
     * (DATATREEROOT) 1-Ms--->(ITRMCONNECTIONFOLDER)
     * (DATATREEROOT) 1-Ms--->(CONTRACTPDB)
     * (DATATREEROOT) 1-Ms--->(SOURCEPDB)
     * (DATATREEROOT) 1-Ms--->(ITRMCONNECTION)
     *
     * @param  catalogEntity
     * @param  association
     * @param  entityList
     */
    public void removeAssociation(Entity catalogEntity, String association, List entityList) throws SLMMidTierException {
        // The names are matched the same way as in setAssociation. Entities whose TYPE does not
        // fit the branch are ignored, and an empty list removes nothing.
        if(CONTRACTPDBCHILDREN.equals(association) || "CONTRACTPDB".equals(association) || "CONTRACTPDBFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("CONTRACTPDB".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeContractPDB((ContractPDB) getProxyWrapper(entity));
                } else if("CONTRACTPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeContractPDBFolder((ContractPDBFolder) getProxyWrapper(entity));
                }
            }
        } else if(SOURCEPDBCHILDREN.equals(association) || "SOURCEPDB".equals(association) || "SOURCEPDBFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("SOURCEPDB".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeSourcePDB((SourcePDB) getProxyWrapper(entity));
                } else if("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
                }
            }
        } else if(ITRMCONNECTIONCHILDREN.equals(association) || "ITRMCONNECTION".equals(association) || "ITRMCONNECTIONFOLDER".equals(association)) {
            for(int i = 0;i < entityList.size();i++) {
                Entity entity = (Entity) entityList.get(i);

                if("ITRMCONNECTION".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeITRMConnection((ITRMConnection) getProxyWrapper(entity));
                } else if("ITRMCONNECTIONFOLDER".equals((String) entity.getAttribute("TYPE"))) {
                    treeRoot.removeITRMConnectionFolder((ITRMConnectionFolder) getProxyWrapper(entity));
                }
            }
        }
    }
}
