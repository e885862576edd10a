/*
 * Maps agreement-folder proxy wrappers to generic Entity objects and exposes a folder tree whose
 * members are agreements and nested agreement folders. Its getAssociation, setAssociation and
 * removeAssociation do not call the superclass: AGREEMENT, AGREEMENTFOLDER and CHILDREN are served
 * directly from the AgreementFolder wrapper fetched with getProxyWrapper. The folder interface
 * methods addItems and getItems route to setAssociation and getChildren. The architecture methods
 * report both association names, each with a range of 0 to 1000.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Agreement;
import com.ralnoro.solutions.itms.slm.proxywrappers.AgreementFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

public class AgreementFolderESBO
    extends NamedObjectESBO
    implements FolderESBOInterface
{
    public AgreementFolderESBO(Connection con) {
        super(con);
    }

    /**
     * Converts whatever a temporary AgreementFolder's list() returns into entities tagged
     * AGREEMENTFOLDER.
     */
    public List list() throws SLMMidTierException {
        AgreementFolder pw = new AgreementFolder(con);
        return toEntityList("AGREEMENTFOLDER", pw.list());
    }

    /**
     * Folders may hold agreements and other folders; any other TYPE, or none, is refused.
     */
    public boolean isValidChild(Entity entity) {
        String entityType = (String)entity.getAttribute("TYPE");
        if ( !"AGREEMENT".equals(entityType) && !"AGREEMENTFOLDER".equals(entityType) )
            return false;
        return true;
    }

    protected Entity toEntity(ProxyWrapper agreementFolder) throws SLMMidTierException {
        if ( null == agreementFolder )
            return null;

        // Only TYPE is added on top of the NamedObjectESBO conversion; a failure to set it is
        // printed and the entity is still returned.
        Entity entity = super.toEntity(null, agreementFolder);
        
        // Type
        try {
            entity.setAttribute("TYPE", "AGREEMENTFOLDER");
        }
        catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Pairs the new wrapper with its entity through cacheProxyWrapper; the association methods
     * fetch folder wrappers with getProxyWrapper.
     */
    public Entity newInstance() throws SLMMidTierException {
        AgreementFolder agreementFolder = new AgreementFolder(con);
        Entity entity = toEntity(agreementFolder);
        cacheProxyWrapper(entity, agreementFolder);
        return entity;
    }

    /**
     * Sub-folders are listed before agreements, and the AGREEMENTFOLDER list is extended in place.
     */
    public List getChildren(Entity agreementFolderEntity)
        throws SLMMidTierException
    {
        List entities = getAssociation(agreementFolderEntity, "AGREEMENTFOLDER");
        entities.addAll(getAssociation(agreementFolderEntity, "AGREEMENT"));
        return entities;    
    }


	/**
	 * Goes through the AGREEMENT branch of setAssociation, which adds folder entities as
	 * sub-folders as well as agreements, so a mixed list is accepted.
	 */
	public void addItems(Entity entity, List list)
		throws SLMMidTierException 
	{
		setAssociation(entity, "AGREEMENT", list);
	}

	/**
	 * Returns the same folders-then-agreements list as getChildren.
	 */
	public List getItems(Entity entity)
		throws SLMMidTierException 
	{
		return getChildren(entity);
	}
	
	
	/**
	 *  Begin ArchitectureAPI
	 */
	
	public String [] getAssociations()
	{
		// CHILDREN, though accepted by getAssociation, is not among the reported names.
		return new String [] { "AGREEMENT", "AGREEMENTFOLDER" };
	}

	/**
	 * Either association may be empty; any other name, such as "CONTACT", gives -1.
	 */
	public int getMinimumCardinality(String associationName)
	{
		if ("AGREEMENT".equals(associationName)) {
			return 0;
		}
		else if ("AGREEMENTFOLDER".equals(associationName)) {
			return 0;
		}
		return -1;
	}

	/**
	 * Both associations report 1000 as their upper bound; unknown names again give -1.
	 */
	public int getMaximumCardinality(String associationName)
	{
		if ("AGREEMENT".equals(associationName)) {
			return 1000;
		}
		else if ("AGREEMENTFOLDER".equals(associationName)) {
			return 1000;
		}
		return -1;
	}

	public List getAssociation(Entity entity, String association)
		throws SLMMidTierException
	{
		// The wrapper's list must have at least one element; a null first element is treated as no
		// agreements and gives an empty list.
		if ("AGREEMENT".equals(association)) {
			List proxyWrappers = ((AgreementFolder)getProxyWrapper(entity)).getAgreements();
			if (null != proxyWrappers.get(0)) {
				return toEntityList("AGREEMENT", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}
		else if ("AGREEMENTFOLDER".equals(association)) {
			List proxyWrappers = ((AgreementFolder)getProxyWrapper(entity)).getAgreementFolders();
			if (null != proxyWrappers.get(0)) {
				return toEntityList("AGREEMENTFOLDER", proxyWrappers);
			}
			else {
				return new ArrayList();
			}
		}
		else if ("CHILDREN".equals(association)) {
			return getChildren(entity);
		}
		else {
			// Unrecognised names give null, distinct from the empty list of a known association
			// with no members.
			return null;
		}
	}

	public void setAssociation(Entity agreementFolderEntity, String association, List entityList)
		throws SLMMidTierException
	{
		// An association name other than the two below falls through both branches and changes
		// nothing.
		AgreementFolder agreementFolder = (AgreementFolder)getProxyWrapper(agreementFolderEntity);
		
		if ("AGREEMENT".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				// Under AGREEMENT, folder entities are also accepted and added as sub-folders;
				// entities of other types are skipped.
				if ("AGREEMENT".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.addAgreement((Agreement)getProxyWrapper(entity));
				}
				else if ("AGREEMENTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.addAgreementFolder((AgreementFolder)getProxyWrapper(entity));
				}
			}
			
			return;
		}

		if ("AGREEMENTFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				// Under AGREEMENTFOLDER only folder entities are added; agreements in the list are
				// ignored.
				if ("AGREEMENTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.addAgreementFolder((AgreementFolder)getProxyWrapper(entity));
				}
			}
			
			return;
		}
	}

	public void removeAssociation(Entity agreementFolderEntity, String association, List entityList)
		throws SLMMidTierException
	{
		// Mirrors setAssociation: AGREEMENT removes both agreements and sub-folders,
		// AGREEMENTFOLDER removes only sub-folders.
		AgreementFolder agreementFolder = (AgreementFolder)getProxyWrapper(agreementFolderEntity);

		if ("AGREEMENT".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("AGREEMENT".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.removeAgreement((Agreement)getProxyWrapper(entity));
				}
				else if ("AGREEMENTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.removeAgreementFolder((AgreementFolder)getProxyWrapper(entity));
				}
			}
			
			return;
		}

		if ("AGREEMENTFOLDER".equals(association)) {
			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = (Entity)entityList.get(i);
				if ("AGREEMENTFOLDER".equals((String)entity.getAttribute("TYPE"))) {
					agreementFolder.removeAgreementFolder((AgreementFolder)getProxyWrapper(entity));
				}
			}
			
			return;
		}

	}

	
	/*
	 *  End ArchitectureAPI
	 */
}
