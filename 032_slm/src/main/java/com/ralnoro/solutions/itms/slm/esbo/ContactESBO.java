/*
 * Exposes contacts as generic entities: toEntity copies 23 contact fields from a Contact proxy
 * wrapper into entity attributes plus a TYPE of "CONTACT", and toProxyWrapper copies the same
 * fields back. The two mappings must stay in step, key for key, or a field would be lost on a
 * round trip. duplicateToContractDomain runs both directions around the wrapper's own duplicate
 * call. Contacts declare no associations of their own, so the association methods defer to the
 * superclass and getChildren is always empty.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contact;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ESBO for contacts
 */
public class ContactESBO extends NamedObjectESBO implements ContractableESBOInterface
{
    /**
     * constructor
     * @param con connection to use for this ESBO
     */
    public ContactESBO( Connection con )
    {
        super( con );
    }

    /**
     * Fetches every contact through a new wrapper on the shared ITMSESBO.con and tags each result
     * as "CONTACT".
     */
    public List list() throws SLMMidTierException
    {
        Contact pw = new Contact( ITMSESBO.con );
        return ITMSESBO.toEntityList( "CONTACT", pw.list() );
    }
    /**
     * Returns true only when the parent's TYPE is "CUSTOMER" or "PROVIDER" and its ISINCATALOG is
     * exactly "Y". For example, a PROVIDER parent with ISINCATALOG "N" gives false. The entity
     * argument does not affect the result.
     */
    public boolean isLinkedObject(Entity parent, Entity entity) {
        if ( ( ((String)parent.getAttribute( "TYPE" )).equals( "CUSTOMER" ) ) || ( ((String)parent.getAttribute( "TYPE" )).equals( "PROVIDER" ) ) )
            if ( ( ((String)parent.getAttribute( "ISINCATALOG" )).equals( "Y" ) ) )
            {
                return true;
            }
        return false;
    }


    /**
     * Returns null for a null wrapper. Otherwise it builds a new entity through the superclass and
     * then overlays the contact-specific fields.
     */
    protected Entity toEntity( ProxyWrapper pw ) throws SLMMidTierException {
        if ( null == pw )
            return null;
        Contact c = ( Contact )pw;
        // The null entity makes the superclass create the entity that the attributes below are set
        // on.
        Entity entity = super.toEntity( (Entity)null, pw );
        try {
            entity.setAttribute("TYPE", "CONTACT");
            entity.setAttribute("NAME1", c.getName1());
            entity.setAttribute("NAME2", c.getName2());
            entity.setAttribute("NAME3", c.getName3());
            entity.setAttribute("NAME4", c.getName4());
            entity.setAttribute("TITLE", c.getTitle());
            entity.setAttribute("DEPARTMENT", c.getDepartment());
            entity.setAttribute("ADDRESS1", c.getAddress1());
            entity.setAttribute("ADDRESS2", c.getAddress2());
            entity.setAttribute("ADDRESS3", c.getAddress3());
            entity.setAttribute("ADDRESS4", c.getAddress4());
            entity.setAttribute("CITY", c.getCity());
            entity.setAttribute("COUNTYCD", c.getCountycd());
            entity.setAttribute("STATECD", c.getStatecd());
            entity.setAttribute("COUNTRYCD", c.getCountrycd());
            entity.setAttribute("POSTALCD", c.getPostalcd());
            entity.setAttribute("PHONE", c.getPhone());
            entity.setAttribute("PAGER", c.getPager());
            entity.setAttribute("FAX", c.getFax());
            entity.setAttribute("EMAIL", c.getEmail());
            entity.setAttribute("CUSTOMERFLAG", c.getCustomerFlag());
            entity.setAttribute("PROVIDERFLAG", c.getProviderFlag());
            entity.setAttribute("SERVICECOMPONENTFLAG", c.getServiceComponentFlag());
            entity.setAttribute("ISINCATALOG", c.getIsInCatalog());
        } catch ( AttributeSetException ase ) {
            ase.printStackTrace();
        }
        // The filled entity is passed once more through the two-argument toEntity with the same
        // wrapper before it is returned. If an attribute set failed above, only a trace is printed
        // and the remaining fields of the block are skipped.
        return toEntity( entity, pw );
    }
    /**
     * Reverses toEntity. Missing attributes arrive as whatever getAttribute returns for them and
     * are passed to the setters unchanged.
     */
    protected ProxyWrapper toProxyWrapper( Entity entity) throws SLMMidTierException
    {
        // The superclass supplies the wrapper for this entity, and the cast means it must be a
        // Contact.
        Contact c = (Contact)super.toProxyWrapper( entity );
        c.setName1( (String)entity.getAttribute( "NAME1" ) );
        c.setName2( (String)entity.getAttribute( "NAME2" ) );
        c.setName3( (String)entity.getAttribute( "NAME3" ) );
        c.setName4( (String)entity.getAttribute( "NAME4" ) );
        c.setTitle( (String)entity.getAttribute( "TITLE" ) );
        c.setDepartment( (String)entity.getAttribute( "DEPARTMENT" ) );
        c.setAddress1( (String)entity.getAttribute( "ADDRESS1" ) );
        c.setAddress2( (String)entity.getAttribute( "ADDRESS2" ) );
        c.setAddress3( (String)entity.getAttribute( "ADDRESS3" ) );
        c.setAddress4( (String)entity.getAttribute( "ADDRESS4" ) );
        c.setCity( (String)entity.getAttribute( "CITY" ) );
        c.setCountycd( (String)entity.getAttribute( "COUNTYCD" ) );
        c.setStatecd( (String)entity.getAttribute( "STATECD" ) );
        c.setCountrycd( (String)entity.getAttribute( "COUNTRYCD" ) );
        c.setPostalcd( (String)entity.getAttribute( "POSTALCD" ) );
        c.setPhone( (String)entity.getAttribute( "PHONE" ) );
        c.setPager( (String)entity.getAttribute( "PAGER" ) );
        c.setFax( (String)entity.getAttribute( "FAX" ) );
        c.setEmail( (String)entity.getAttribute( "EMAIL" ) );
        c.setCustomerFlag( (String)entity.getAttribute( "CUSTOMERFLAG" ) );
        c.setProviderFlag( (String)entity.getAttribute( "PROVIDERFLAG" ) );
        c.setServiceComponentFlag( (String)entity.getAttribute( "SERVICECOMPONENTFLAG" ) );
        c.setIsInCatalog( (String)entity.getAttribute( "ISINCATALOG" ) );
        return c;
    }

    /**
     * Creates an unsaved contact on the shared connection and converts it to an entity.
     */
    public Entity newInstance() throws SLMMidTierException
    {
        Contact contact = new Contact( ITMSESBO.con );
        Entity entity = toEntity( contact );
        // Caching links the entity to its wrapper, so that later toProxyWrapper and association
        // calls work on the same Contact object.
        ITMSESBO.cacheProxyWrapper( entity, contact );
        return entity;
    }
    /**
     * The entity's current attributes are first written into its wrapper, so the duplicate
     * reflects any unsaved edits. The copy is then converted into a new entity.
     */
    public Entity duplicateToContractDomain(Entity entity) throws SLMMidTierException {
        Contact contact = (Contact)toProxyWrapper( entity  );
        Contact duplicate = contact.duplicateToContractDomain();
        return toEntity( duplicate );
    }

    /**
     * An empty array: contacts have no associations of their own.
     */
    public String[] getAssociations()
    {
        return new String[] {};
    }

    /**
     * With no associations, every name reports -1.
     */
    public int getMinimumCardinality(String associationName) {
        return -1;
    }
    public int getMaximumCardinality(String associationName) {
        return -1;
    }



    /**
     * Returns whatever the superclass returns, including null when it has nothing for this name.
     */
    public List getAssociation( Entity entity, String association ) throws SLMMidTierException {
        List assocs = super.getAssociation( entity, association );
        if (assocs != null){
            return assocs;
        }
        return null;
    }
    /**
     * Contacts add no association handling, so the superclass handles all of it.
     */
    public void setAssociation( Entity contactESBOEntity, String association, List entityList ) throws SLMMidTierException {
        super.setAssociation( contactESBOEntity, association, entityList );
    }
    public void removeAssociation( Entity contactESBOEntity, String association, List entityList ) throws SLMMidTierException {
        super.removeAssociation( contactESBOEntity, association, entityList );
    }

    /**
     * A contact has no children, so a new empty list is returned on every call.
     */
    public List getChildren(Entity contactESBOEntity) throws SLMMidTierException {
        return new ArrayList();
    }
}
