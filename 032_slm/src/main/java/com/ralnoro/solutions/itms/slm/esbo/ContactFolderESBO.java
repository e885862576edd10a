/*
 * Exposes contact folders as generic entities: it wraps ContactFolder proxy wrappers as entities
 * of TYPE "CONTACTFOLDER" and handles two associations, "CONTACT" and "CONTACTFOLDER". newInstance
 * caches each new wrapper against its entity. The association methods then fetch that wrapper with
 * getProxyWrapper(entity) and choose add or remove calls by each member's TYPE attribute.
 * getChildren and getItems return subfolders followed by contacts.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContactFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ESBO for contact folders
 */
public class ContactFolderESBO  extends NamedObjectESBO implements FolderESBOInterface {
      /**
     * constructor
     * @param con connection to use for this ESBO
     */
    public ContactFolderESBO( Connection con ) {
        super( con );
    }

    /**
     * Lists all contact folders through a new wrapper on the shared ITMSESBO.con and tags each
     * result "CONTACTFOLDER".
     */
    public List list() throws SLMMidTierException
    {
        ContactFolder pw = new ContactFolder( ITMSESBO.con );
        return ITMSESBO.toEntityList( "CONTACTFOLDER", pw.list() );
    }

   /**
    * Only contacts and contact folders are accepted as children. A missing TYPE gives false.
    */
   public boolean isValidChild(Entity entity ) {
        String entityType = (String)entity.getAttribute( "TYPE" );
        if ( ( "CONTACT".equals( entityType ) )
            || ( "CONTACTFOLDER".equals( entityType ) ) )
            return true;
        else
            return false;
    }
    /**
     * Returns null for a null wrapper. Otherwise it adds only the TYPE marker to the superclass's
     * entity, and a failed set is printed rather than thrown.
     */
    protected Entity toEntity( ProxyWrapper contactFolder ) throws SLMMidTierException {
        if ( null == contactFolder )
            return null;
        Entity entity = super.toEntity( (Entity)null, contactFolder );
        try {
            entity.setAttribute("TYPE", "CONTACTFOLDER");
        } catch ( AttributeSetException ase ) {
            ase.printStackTrace();
        }
        return entity;
    }

    /**
     * The wrapper is built on the shared ITMSESBO.con and registered with the entity, so
     * association calls on this entity can find it.
     */
    public Entity newInstance() throws SLMMidTierException
    {
        ContactFolder contactFolder = new ContactFolder( ITMSESBO.con );
        Entity entity = toEntity( contactFolder );
        ITMSESBO.cacheProxyWrapper( entity, contactFolder );
        return entity;
    }
    /**
     * Subfolders are listed before contacts, and the contact list is appended to the folder list
     * in place.
     */
    public List getChildren(Entity contactFolderEntity) throws SLMMidTierException {
    List entities = getAssociation( contactFolderEntity, "CONTACTFOLDER" );
        entities.addAll( getAssociation( contactFolderEntity, "CONTACT" ) );
        return entities;
    }
    /**
     * The "CONTACT" branch of setAssociation accepts both contacts and subfolders, so a mixed list
     * is routed by TYPE.
     */
    public void addItems( Entity entity, List list) throws SLMMidTierException
    {
        setAssociation(entity,"CONTACT", list);
    }

    public List getItems( Entity entity) throws SLMMidTierException
    {
        return getChildren(entity );
    }

 /**
  * The same two names are the only ones that getAssociation and the cardinality methods recognise.
  */
 public String[] getAssociations()
    {
        return new String[] { "CONTACT", "CONTACTFOLDER"  };
    }
    /**
     * Both associations may be empty. Any other name gives -1.
     */
    public int getMinimumCardinality(String associationName) {

        if( "CONTACT".equals( associationName ) )
            return 0;
        else if( "CONTACTFOLDER".equals( associationName ) )
            return 0;
        return -1;
    }
    public int getMaximumCardinality(String associationName) {
        if( "CONTACT".equals( associationName ) )
            return 1000;
        else if( "CONTACTFOLDER".equals( associationName ) )
            return 1000;
        return -1;
    }

    /**
     * Converts the cached folder wrapper's contacts or subfolders into entities with the matching
     * TYPE. Unlike component folders, there is no "CHILDREN" branch here, so that name returns
     * null.
     */
    public List getAssociation( Entity entity, String association ) throws SLMMidTierException {
        if ( "CONTACT".equals( association ) ) {
            List proxyWrappers = ((ContactFolder )getProxyWrapper( entity ) ).getContacts();
            // When the first element is null, the result is treated as having no contacts and a
            // new empty list is returned.
            if ( null != proxyWrappers.get( 0 ) )
                return ITMSESBO.toEntityList( "CONTACT", proxyWrappers );
            else
                return new ArrayList();
        }
        else if ( "CONTACTFOLDER".equals( association ) ) {
            List proxyWrappers = ((ContactFolder)getProxyWrapper( entity )).getContactFolders();
            if ( null != proxyWrappers.get( 0 ) )
                return ITMSESBO.toEntityList( "CONTACTFOLDER", proxyWrappers );
            else
                return new ArrayList();
        }

        // Null signals an association name this class does not handle.
        return null;
    }
    /**
     * Adds each listed entity to the folder. Its cached wrapper is cast to the class matching its
     * TYPE, and other types are skipped. An unknown association name leaves the folder unchanged.
     */
    public void setAssociation( Entity contactFolderEntity, String association, List entityList ) throws SLMMidTierException {
        ContactFolder contactFolder = ( ContactFolder )getProxyWrapper( contactFolderEntity );
        if ( "CONTACT".equals( association ) ) {
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                // Under "CONTACT", a folder-typed entity is still accepted and added as a
                // subfolder.
                if ( "CONTACT".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.addContact( ( Contact )getProxyWrapper( entity ) );
                else if ( "CONTACTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.addContactFolder( ( ContactFolder )getProxyWrapper( entity ) );
            }
            return;
        }
        else if ( "CONTACTFOLDER".equals( association ) ) {
            // Under "CONTACTFOLDER", only folder-typed entries are added.
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                if ( "CONTACTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.addContactFolder( ( ContactFolder )getProxyWrapper( entity ) );
            }
            return;
        }
    }
    /**
     * Mirrors setAssociation with the remove calls, following the same TYPE routing.
     */
    public void removeAssociation( Entity contactFolderEntity, String association, List entityList ) throws SLMMidTierException {
        ContactFolder contactFolder = ( ContactFolder )getProxyWrapper( contactFolderEntity );
        if ( "CONTACT".equals( association ) ) {
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                if ( "CONTACT".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.removeContact( ( Contact )getProxyWrapper( entity ) );
                else if ( "CONTACTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.removeContactFolder( ( ContactFolder )getProxyWrapper( entity ) );
            }
            return;
        }
        else if ( "CONTACTFOLDER".equals( association ) ) {
            // Only folder-typed entries are removed under this association, and contacts in the
            // list are ignored.
            for ( int i = 0; i < entityList.size(); i++ ) {
                Entity entity = (Entity)entityList.get( i );
                if ( "CONTACTFOLDER".equals( (String)entity.getAttribute( "TYPE" ) ) )
                    contactFolder.removeContactFolder( ( ContactFolder )getProxyWrapper( entity ) );
            }
            return;
        }
    }
}
