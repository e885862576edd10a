/*
 * Exposes source PDB folders as generic Entity objects and maps tree operations onto a
 * SourcePDBFolder proxy wrapper. toEntity builds on NamedObjectESBO and stamps TYPE as
 * SOURCEPDBFOLDER. Later calls get the wrapper back through getProxyWrapper(entity), and
 * newInstance registers each new wrapper with ITMSESBO.cacheProxyWrapper. Two associations are
 * handled, SOURCEPDB and SOURCEPDBFOLDER. The folder methods getChildren, addItems and getItems
 * are thin routes into getAssociation and setAssociation.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDBFolder;

import java.util.ArrayList;
import java.util.List;

public class SourcePDBFolderESBO extends NamedObjectESBO implements FolderESBOInterface
{
    public SourcePDBFolderESBO (Connection con)
    {
        super(con);
    }

    /**
     * Lists folders through a new SourcePDBFolder wrapper's list call and tags each result as
     * SOURCEPDBFOLDER; it uses the shared ITMSESBO.con, not the connection given to the
     * constructor.
     */
    public List list () throws SLMMidTierException
    {
        SourcePDBFolder pw = new SourcePDBFolder(ITMSESBO.con);
        return ITMSESBO.toEntityList("SOURCEPDBFOLDER", pw.list());
    }

    /**
     * Accepts only entities whose TYPE attribute is SOURCEPDB or SOURCEPDBFOLDER; a missing TYPE
     * reads as null, which matches neither, so the method returns false.
     */
    public boolean isValidChild(Entity entity)
    {
        String entityType = (String)entity.getAttribute("TYPE");
        if (!"SOURCEPDB".equals(entityType) && !"SOURCEPDBFOLDER".equals(entityType))
            return false;
        return true;
    }

    protected Entity toEntity (ProxyWrapper sourcePDBFolder) throws SLMMidTierException
    {
        // A null wrapper yields a null entity rather than an exception.
        if (null == sourcePDBFolder) return null;

        Entity entity = super.toEntity (null, sourcePDBFolder);

        try
        {
            // TYPE is what isValidChild and setAssociation test; if setting it fails, the stack
            // trace is printed and the entity is still returned without it.
            entity.setAttribute("TYPE", "SOURCEPDBFOLDER");
        }
        catch (AttributeSetException ase)
        {
            ase.printStackTrace();
        }
        return entity;
    }

// **************************************  FolderESBO METHODS ******************************************************

    public Entity newInstance () throws SLMMidTierException {
    	//	create a new proxy wrapper, cache it, and return its entity
        SourcePDBFolder sourcePDBFolder = new SourcePDBFolder(ITMSESBO.con);
        // toEntity must run before caching because cacheProxyWrapper takes the entity it produces
        // along with the wrapper.
        Entity entity = toEntity(sourcePDBFolder);
        ITMSESBO.cacheProxyWrapper (entity, sourcePDBFolder);
        return entity;
    }

// **************************************  FolderESBOInterface METHODS ******************************************************

    public List getChildren (Entity sourcePDBFolderEntity) throws SLMMidTierException
    {
	    // Subfolders come first and source PDBs are appended after them, so two subfolders and
	    // three PDBs give a five-element list with the folders at indexes 0 and 1.
	    List entities = getAssociation (sourcePDBFolderEntity, "SOURCEPDBFOLDER");

	    entities.addAll (getAssociation (sourcePDBFolderEntity, "SOURCEPDB"));

 	    return entities;
    }

    public void addItems (Entity entity, List list) throws SLMMidTierException
    {
	    // Goes through the SOURCEPDB branch of setAssociation, which adds SOURCEPDB entities as
	    // PDBs and SOURCEPDBFOLDER entities as subfolders, and skips any other type.
	    setAssociation(entity, "SOURCEPDB", list);
    }

    public List getItems (Entity entity) throws SLMMidTierException
    {
	    // Items are the same combined folder-then-PDB list that getChildren returns.
	    return getChildren(entity);
    }

// **************************************  ObjectESBO METHODS ******************************************************

    public String[] getAssociations()
    {
        // Names the two associations handled below; CHILDREN is accepted by getAssociation but is
        // not listed here.
        return new String[]{"SOURCEPDB", "SOURCEPDBFOLDER"};
    }

    /**
     * Both associations may be empty; any other name gets -1.
     */
    public int getMinimumCardinality (String associationName)
    {
	    if ("SOURCEPDB".equals(associationName))
	        return 0;
	    if ("SOURCEPDBFOLDER".equals(associationName))
	        return 0;
	    return -1;
    }

    /**
     * Both associations allow up to 1000 entries; any other name gets -1.
     */
    public int getMaximumCardinality (String associationName)
    {
	    if ("SOURCEPDB".equals(associationName))
	        return 1000;
	    if ("SOURCEPDBFOLDER".equals(associationName))
	        return 1000;
	    return -1;
    }

    /**
     * Each branch casts the cached wrapper to SourcePDBFolder, reads its list and converts it to
     * entities of the matching type; an unknown association name returns null.
     */
    public List getAssociation (Entity entity, String association) throws SLMMidTierException
    {
	    if ("SOURCEPDB".equals(association))
	    {
	        List proxyWrappers = ((SourcePDBFolder) getProxyWrapper(entity)).getSourcePDBs();
	        if (null != proxyWrappers.get(0)) //	in case there are no associations, which results in a null element in list
	            return ITMSESBO.toEntityList("SOURCEPDB", proxyWrappers);
			else
				return new ArrayList();
	    }
	    if ("SOURCEPDBFOLDER".equals(association))
	    {
	        List proxyWrappers = ((SourcePDBFolder) getProxyWrapper(entity)).getSourcePDBFolders();
	        if (null != proxyWrappers.get(0)) //	in case there are no associations, which results in a null element in list
	            return ITMSESBO.toEntityList("SOURCEPDBFOLDER", proxyWrappers);
	        else
	        	return new ArrayList();
	    }
	    // CHILDREN returns the combined subfolder and PDB list from getChildren.
	    if ("CHILDREN".equals(association))
	        return getChildren(entity);
	    return null;
    }

    /**
     * Adds entities by their TYPE attribute, not by the association name alone: the SOURCEPDB
     * branch takes both PDBs and subfolders, while the SOURCEPDBFOLDER branch takes only
     * subfolders; other types and unknown association names are ignored.
     */
    public void setAssociation (Entity sourcePDBFolderEntity, String association, List entityList) throws SLMMidTierException
    {
	    SourcePDBFolder sourcePDBFolder = (SourcePDBFolder) getProxyWrapper(sourcePDBFolderEntity);

	    if ("SOURCEPDB".equals(association))
	    {
	        for (int i = 0; i < entityList.size(); i++)
	        {
		        Entity entity = (Entity) entityList.get(i);
		        // TYPE decides both the add call and the wrapper cast, so an entity's TYPE must
		        // match the wrapper cached for it or the cast throws ClassCastException.
		        if ("SOURCEPDB".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.addSourcePDB((SourcePDB) getProxyWrapper(entity));
		        else if ("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.addSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
		    }
	        return;
	    }

	    if ("SOURCEPDBFOLDER".equals(association))
	    {
	        for (int i = 0; i < entityList.size(); i++)
	        {
		        Entity entity = (Entity) entityList.get(i);
		        if ("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.addSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
		    }
	        return;
	    }
    }

    /**
     * Mirrors setAssociation with remove calls: the SOURCEPDB branch removes PDBs and subfolders
     * by TYPE, the SOURCEPDBFOLDER branch removes only subfolders, and anything else is skipped.
     */
    public void removeAssociation (Entity sourcePDBFolderEntity, String association, List entityList) throws SLMMidTierException
    {
	    SourcePDBFolder sourcePDBFolder = (SourcePDBFolder) getProxyWrapper(sourcePDBFolderEntity);

	    if ("SOURCEPDB".equals(association))
	    {
	        for (int i = 0; i < entityList.size(); i++)
	        {
		        Entity entity = (Entity) entityList.get(i);
		        if ("SOURCEPDB".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.removeSourcePDB((SourcePDB) getProxyWrapper(entity));
		        else if ("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.removeSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
		    }
	        return;
	    }

	    if ("SOURCEPDBFOLDER".equals(association))
	    {
	        for (int i = 0; i < entityList.size(); i++)
	        {
		        Entity entity = (Entity) entityList.get(i);
		        if ("SOURCEPDBFOLDER".equals((String) entity.getAttribute("TYPE")))
		            sourcePDBFolder.removeSourcePDBFolder((SourcePDBFolder) getProxyWrapper(entity));
		    }
	        return;
	    }
    }

}
