/*
 * Maps SLM ContractFolder proxy wrappers to generic Entity objects and manages a folder's two
 * kinds of members, contracts and nested folders. Unlike ContractESBO, its association methods
 * never call the supertype: getAssociation, setAssociation and removeAssociation handle only
 * CONTRACT, CONTRACTFOLDER and, for reads, CHILDREN. The folder interface methods are thin routes
 * onto these: addItems stores through the CONTRACT association and getItems returns getChildren.
 * Cardinality runs from 0 to 1000 for both association names and is -1 for any other name.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contract;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Business Object for the ContractFolder entity in the mid
 * tier. The primary responsibilities of the BO is to implement
 * the behavior inherited from its supertypes, to establish
 * the relationship between EBS entities and SLM proxyWrappers, and 
 * the relationships that can be traversed from an instance
 * of this entity type.
 */
public class ContractFolderESBO extends NamedObjectESBO implements FolderESBOInterface {

    public ContractFolderESBO(Connection con) {
        super(con);
    }

    /**
     * Gets a List of ContractFolderESBO instances mapped to
     * all of the SLM ContractFolders stored in the database.
     */
    public List list()
              throws SLMMidTierException {

        // A fresh ContractFolder bound to ITMSESBO.con only runs the query, and each result
        // becomes an entity of type CONTRACTFOLDER.
        ContractFolder pw = new ContractFolder(ITMSESBO.con);
        return ITMSESBO.toEntityList("CONTRACTFOLDER", pw.list());

    }

    public boolean isValidChild(Entity entity) {
        // Both contracts and nested folders are accepted; any other or null TYPE gives false.
        String entityType = (String)entity.getAttribute("TYPE");
        if (("CONTRACT".equals(entityType)) ||
            ("CONTRACTFOLDER".equals(entityType))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a ContractFolder into a ContractFolder Entity.
     */
    protected Entity toEntity(ProxyWrapper contractFolder)
              throws SLMMidTierException {
        // A null wrapper yields a null entity.
        if (null == contractFolder) {
            return null;
        }

        // Only the supertype's attributes plus TYPE are set; unlike ContractESBO, no second
        // toEntity pass follows, and a failed setAttribute is printed while the entity is still
        // returned.
        Entity entity = super.toEntity(null, contractFolder);
        try {
            entity.setAttribute("TYPE", "CONTRACTFOLDER");
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Creates a new instance of the ContractFolder entity 
     * that is stored in the database.
     */
    public Entity newInstance()
                       throws SLMMidTierException {

        //Creates a new ContractFolder.
        ContractFolder contractFolder = new ContractFolder(ITMSESBO.con);

        //Creates a new ContractFolder entity instance.
        Entity entity = toEntity(contractFolder);

        //Cache the proxyWrapper for this entity instance.
        ITMSESBO.cacheProxyWrapper(entity, contractFolder);
        return entity;
    }

    public List getChildren(Entity contractFolderEntity)
                     throws SLMMidTierException {

       // Subfolders come first, then contracts; the CONTRACTFOLDER list is extended in place, so
       // it must be modifiable.
       List entities = getAssociation(contractFolderEntity, "CONTRACTFOLDER");
       entities.addAll(getAssociation(contractFolderEntity, "CONTRACT"));
       return entities;
    }

    public void addItems(Entity entity, List list)
           throws SLMMidTierException {
        // Because the CONTRACT branch of setAssociation also accepts CONTRACTFOLDER entities,
        // items of both types can be added through this one call.
        setAssociation(entity, "CONTRACT", list);
    }

    public List getItems(Entity entity)
              throws SLMMidTierException {
        // Items and children are the same list: subfolders first, then contracts.
        return getChildren(entity);
    }

    public String[] getAssociations() {
       String[] str = {"CONTRACT", "CONTRACTFOLDER"};
       return str;
    }

    /**
     * Both names allow zero members; -1 marks a name this folder does not know.
     */
    public int getMinimumCardinality(String associationName) {
        if ("CONTRACT".equals(associationName)) {
            return 0;
        } else if ("CONTRACTFOLDER".equals(associationName)) {
            return 0;
        } 
        return -1;
    }

    public int getMaximumCardinality(String associationName) {
       if ("CONTRACT".equals(associationName)) {
         // Each association reports an upper limit of 1000 members, and -1 again marks an unknown
         // name.
         return 1000;
       } else if ("CONTRACTFOLDER".equals(associationName)) {
         return 1000;
       }
       return -1;
    }

    public List getAssociation(Entity entity, String association)
                        throws SLMMidTierException {

            if ("CONTRACT".equals(association)) {
                List proxyWrappers = ((ContractFolder)getProxyWrapper(entity)).getContracts();
                // A null first element is treated as an empty folder; otherwise each wrapper
                // becomes a CONTRACT entity.
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("CONTRACT", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CONTRACTFOLDER".equals(association)) {
                List proxyWrappers = ((ContractFolder)getProxyWrapper(entity)).getContractFolders();
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("CONTRACTFOLDER", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CHILDREN".equals(association)) {
                // CHILDREN merges both lists through getChildren; any other name returns null.
                return getChildren(entity);                   
            } else {
                return null;
            }
    }

    public void setAssociation(Entity contractFolderEntity, 
                               String association, 
                               List entityList)
                        throws SLMMidTierException {

       ContractFolder contractFolder = (ContractFolder)getProxyWrapper(contractFolderEntity);
       if ("CONTRACT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             // The CONTRACT branch routes each entity by its own TYPE, adding contracts and
             // subfolders alike and skipping any other type, while the CONTRACTFOLDER branch
             // accepts only folders; for example, under CONTRACT a list of one contract and one
             // folder adds both.
             if ("CONTRACT".equals((String)entity.getAttribute("TYPE"))) {
                contractFolder.addContract((Contract)getProxyWrapper(entity));
             } else if ("CONTRACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
                contractFolder.addContractFolder((ContractFolder)getProxyWrapper(entity));
             }
          }
       } else if ("CONTRACTFOLDER".equals(association)) {
           for(int i = 0; i < entityList.size(); i++) {
               Entity entity = (Entity)entityList.get(i);
               if ("CONTRACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
                   contractFolder.addContractFolder((ContractFolder)getProxyWrapper(entity));
               }
           }
       }
    }

    public void removeAssociation(Entity contractFolderEntity, 
                                  String association, 
                                  List entityList)
                           throws SLMMidTierException {

       ContractFolder contractFolder = (ContractFolder)getProxyWrapper(contractFolderEntity);
       // Removal mirrors setAssociation: under CONTRACT both contracts and subfolders are removed
       // according to their TYPE, under CONTRACTFOLDER only subfolders, and any other name changes
       // nothing.
       if ("CONTRACT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("CONTRACT".equals((String)entity.getAttribute("TYPE"))) {
                contractFolder.removeContract((Contract)getProxyWrapper(entity));
             } else if ("CONTRACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
                contractFolder.removeContractFolder((ContractFolder)getProxyWrapper(entity));
             }
          }
       } else if ("CONTRACTFOLDER".equals(association)) {
           for(int i = 0; i < entityList.size(); i++) {
               Entity entity = (Entity)entityList.get(i);
               if ("CONTRACTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
                   contractFolder.removeContractFolder((ContractFolder)getProxyWrapper(entity));
               }
           }
       }
    }
}
