/*
 * Exposes component folders as generic entities: it converts each ComponentFolder proxy wrapper
 * into an entity of TYPE "COMPONENTFOLDER" and answers association queries for two associations,
 * "COMPONENT" and "COMPONENTFOLDER". Instances made by newInstance are cached with their wrapper,
 * and every association method then looks the wrapper up again through getProxyWrapper(entity).
 * getChildren and getItems merge subfolders and components into one list. setAssociation and
 * removeAssociation pick the add or remove call by each entity's TYPE attribute. Entities of any
 * other type are skipped.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.ComponentFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ESBO for component folders
 */
public class ComponentFolderESBO  extends NamedObjectESBO implements FolderESBOInterface {
      /**
     * constructor
     * @param con connection to use for this ESBO
     */
    public ComponentFolderESBO( Connection con ) {
        super( con );
    }

    /**
     * Uses a fresh ComponentFolder wrapper on the shared ITMSESBO.con only to fetch all folders,
     * then tags each one as "COMPONENTFOLDER" while turning it into an entity.
     */
    public List list() throws SLMMidTierException
    {
        ComponentFolder pw = new ComponentFolder( ITMSESBO.con );
        return ITMSESBO.toEntityList( "COMPONENTFOLDER", pw.list() );
    }

   /**
    * Only components and other component folders may be placed in a component folder. Any other
    * TYPE, including a missing one, gives false.
    */
   public boolean isValidChild(Entity entity ) {
        String entityType = (String)entity.getAttribute( "TYPE" );
        if ( ( "COMPONENT".equals( entityType ) )
            || ( "COMPONENTFOLDER".equals( entityType ) ) )
            return true;
        else
            return false;
    }
    /**
     * Returns null for a null wrapper. Otherwise the superclass fills the common named-object
     * attributes and this method adds only the TYPE marker.
     */
    protected Entity toEntity( ProxyWrapper componentFolder ) throws SLMMidTierException {
        if ( null == componentFolder )
            return null;
        // Passing a null entity asks the superclass to build a new entity rather than update an
        // existing one.
        Entity entity = super.toEntity( (Entity)null, componentFolder );
        try {
            entity.setAttribute("TYPE", "COMPONENTFOLDER");
        } catch ( AttributeSetException ase ) {
            // A failed TYPE assignment is only printed, and the entity is still returned without
            // its TYPE.
            ase.printStackTrace();
        }
        return entity;
    }

    /**
     * The new wrapper is bound to the shared ITMSESBO.con, not to the connection given to the
     * constructor.
     */
    public Entity newInstance() throws SLMMidTierException
    {
        ComponentFolder componentFolder = new ComponentFolder( ITMSESBO.con );
        Entity entity = toEntity( componentFolder );
        // Registers the wrapper against the new entity. Later calls that cast
        // getProxyWrapper(entity) to ComponentFolder depend on this pairing.
        ITMSESBO.cacheProxyWrapper( entity, componentFolder );
        return entity;
    }
    /**
     * Goes through the "COMPONENT" association because that branch accepts both components and
     * subfolders, so a mixed list is split by TYPE.
     */
    public void addItems( Entity entity, List list) throws SLMMidTierException
    {
        setAssociation(entity,"COMPONENT", list);
    }

    /**
     * Items and children are the same list for this folder type.
     */
    public List getItems( Entity entity) throws SLMMidTierException
    {
        return getChildren(entity );
    }
    /**
     * Subfolders come first and components are appended after them. For example, 2 subfolders and
     * 3 components give a list of 5 with the folders at positions 0 and 1.
     */
    public List getChildren(Entity componentFolderEntity) throws SLMMidTierException {
    List entities = getAssociation(componentFolderEntity, "COMPONENTFOLDER");
        // Appends in place, so the list returned for the folder association must be modifiable.
        entities.addAll(getAssociation(componentFolderEntity, "COMPONENT"));
        return entities;
    }

    /**
     * These names match the branches in getAssociation, setAssociation and the cardinality
     * methods.
     */
    public String[] getAssociations()
    {
        return new String[] { "COMPONENT", "COMPONENTFOLDER"  };
    }

    /**
     * Both associations are optional. Any unknown name gives -1.
     */
    public int getMinimumCardinality(String associationName) {
        if( "COMPONENT".equals( associationName ) )
            return 0;
        else if( "COMPONENTFOLDER".equals( associationName ) )
            return 0;
        return -1;
    }
    /**
     * Each association allows up to 1000 members. Any unknown name gives -1.
     */
    public int getMaximumCardinality(String associationName) {
       if( "COMPONENT".equals( associationName ) )
            return 1000;
        else if( "COMPONENTFOLDER".equals( associationName ) )
            return 1000;
        return -1;
    }


    /**
     * Fetches the wrappers from the cached folder wrapper and converts them with the matching TYPE
     * tag. "CHILDREN" returns the merged list, and any other name returns null.
     */
    public List getAssociation( Entity entity, String association ) throws SLMMidTierException {
        if ( "COMPONENT".equals( association ) ) {
            List proxyWrappers = ((ComponentFolder )getProxyWrapper( entity ) ).getComponents();
            // A null first element is taken to mean there are no components, and a new empty list
            // is returned instead of converting.
            if ( null != proxyWrappers.get( 0 ) )
                return ITMSESBO.toEntityList( "COMPONENT", proxyWrappers );
            else
                return new ArrayList();
        }
        else if ( "COMPONENTFOLDER".equals( association ) ) {
            List proxyWrappers = ((ComponentFolder)getProxyWrapper(entity)).getComponentFolders();
            if ( null != proxyWrappers.get( 0 ) )
                return ITMSESBO.toEntityList( "COMPONENTFOLDER", proxyWrappers );
            else
                return new ArrayList();
        }
        else if ("CHILDREN".equals(association)){
            // Delegates to getChildren, which calls back into this method for the two concrete
            // associations.
            return getChildren( entity );
        }
        // Callers must handle null for an association name this class does not know.
        return null;
    }

    /**
     * Adds the listed entities to the folder's wrapper. Each entity must already have a cached
     * wrapper of the class matching its TYPE, or the cast fails. An unknown association name does
     * nothing.
     */
    public void setAssociation( Entity componentFolderEntity, String association, List entityList ) throws SLMMidTierException {
        ComponentFolder componentFolder = ( ComponentFolder )getProxyWrapper( componentFolderEntity );
        if ( "COMPONENT".equals( association ) ) {
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                // TYPE decides which add call is used. Under "COMPONENT", a folder entity is still
                // added, as a subfolder.
                if ( "COMPONENT".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.addComponent( ( Component )getProxyWrapper( entity ) );
                else if ( "COMPONENTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.addComponentFolder( ( ComponentFolder )getProxyWrapper( entity ) );
            }
            return;
        }
        else if ( "COMPONENTFOLDER".equals( association ) ) {
            // Under "COMPONENTFOLDER" only folder entities are added, and components in the list
            // are ignored.
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                if ( "COMPONENTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.addComponentFolder( ( ComponentFolder )getProxyWrapper( entity ) );
            }
            return;
        }
    }
    /**
     * Mirrors setAssociation with the remove calls, using the same TYPE routing and the same rule
     * for unknown names.
     */
    public void removeAssociation( Entity componentFolderEntity, String association, List entityList ) throws SLMMidTierException {
        ComponentFolder componentFolder = ( ComponentFolder )getProxyWrapper( componentFolderEntity );
        if ( "COMPONENT".equals( association ) ) {
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                // A component is removed as a component and a folder as a subfolder, even though
                // both sit under the "COMPONENT" name.
                if ( "COMPONENT".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.removeComponent( ( Component )getProxyWrapper( entity ) );
                else if ( "COMPONENTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.removeComponentFolder( ( ComponentFolder )getProxyWrapper( entity ) );
            }
            return;
        }
        else if ( "COMPONENTFOLDER".equals( association ) ) {
            // Only folder-typed entries are removed here, and any other TYPE is skipped.
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                if ( "COMPONENTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    componentFolder.removeComponentFolder( ( ComponentFolder )getProxyWrapper( entity ) );
            }
            return;
        }
    }

}
