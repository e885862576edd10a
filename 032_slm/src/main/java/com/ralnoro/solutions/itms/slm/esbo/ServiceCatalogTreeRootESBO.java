/*
 * Presents the single root of the service catalog tree as an entity with only a TYPE attribute.
 * Its four kinds of children, each made of items plus folders, are exposed through four
 * associations. One ServiceCatalogTreeRoot wrapper is created lazily in list or newInstance (get
 * delegates to newInstance) and kept in treeRoot. getAssociation, setAssociation and
 * removeAssociation all read or change that shared wrapper. getChildren and getItems concatenate
 * the four associations, while addItems routes each entity to setAssociation by its own TYPE,
 * which the association methods accept as an alias for the matching group.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Agreement;
import com.ralnoro.solutions.itms.slm.proxywrappers.AgreementFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.ComponentFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSetFolder;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;
import com.ralnoro.solutions.itms.slm.proxywrappers.ServiceCatalogTreeRoot;
import com.ralnoro.solutions.itms.slm.proxywrappers.ServiceFolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceCatalogTreeRootESBO
	extends ITMSESBO
	implements TreeRootESBOInterface, FolderESBOInterface
{

	/**
	 * Created lazily in newInstance or list; the association methods use it directly, so
	 * newInstance, get or list must run first.
	 */
	protected ServiceCatalogTreeRoot treeRoot = null;
	
	// associations that define a link between entities
	public static final String COMPONENTCHILDREN = "COMPONENTCHILDREN";
	public static final String SERVICECHILDREN = "SERVICECHILDREN";
	public static final String RANGESETCHILDREN = "RANGESETCHILDREN";
	public static final String AGREEMENTCHILDREN = "AGREEMENTCHILDREN";

	public ServiceCatalogTreeRootESBO( Connection con )
	{
		super( con );
	}

	public List list( )
		throws SLMMidTierException
	{
		// The wrapper is shared with newInstance and the association methods, so later calls here
		// and there reuse the same instance.
		if( treeRoot == null ) {
			treeRoot = new ServiceCatalogTreeRoot( con );
		}
		ServiceCatalogTreeRoot pw = treeRoot;
		// Each returned element becomes an entity tagged SERVICECATALOGTREEROOT.
		return toEntityList( "SERVICECATALOGTREEROOT", pw.list() );
	}

	/** 
	 * Determine if the specified entity is a valid child of this entity
	 */
	public boolean isValidChild( Entity e )
	{
		// A null or unknown TYPE gives false, since each comparison calls equals on the constant.
		String type = ( String ) e.getAttribute( "TYPE" );
		// Exactly eight types are accepted: each of the four item types and its folder type.
		if( "SERVICE".equals( type )
				|| "SERVICEFOLDER".equals( type )
				|| "COMPONENT".equals( type )
				|| "COMPONENTFOLDER".equals( type )
				|| "RANGESET".equals( type )
				|| "RANGESETFOLDER".equals( type )
				|| "AGREEMENT".equals( type )
				|| "AGREEMENTFOLDER".equals( type ) )
		{
			return true;
		}
		return false;
	}
	
	protected Entity toEntity( ProxyWrapper pw )
		throws SLMMidTierException
	{
		if( null == pw )
			return null;

		// Unlike ResourceListESBO, the entity is built from scratch with only TYPE set; no value
		// from the wrapper is copied, so the entity just stands for the root held in treeRoot.
		Entity entity = new Entity();

		try {
			entity.setAttribute( "TYPE", "SERVICECATALOGTREEROOT" );
		}
		catch( AttributeSetException ase ) {
			// If TYPE cannot be set, the failure is printed and an entity without that attribute
			// is still returned.
			ase.printStackTrace();
		}
		return entity;
	}

	public Entity get( )
		throws SLMMidTierException
	{
		// Every call returns a new Entity, but all of them share the same treeRoot wrapper.
		return newInstance();
	}

	public List getChildren( Entity serviceCatalogTreeRootEntity )
		throws SLMMidTierException
	{
		// getAssociation builds a new ArrayList for each known name, so appending the other three
		// results to it changes no list held elsewhere. With 2 components, 1 component folder and
		// 3 services, the result starts with the 2 components, then the folder, then the 3
		// services, followed by range sets and agreements.
		List entities = getAssociation( serviceCatalogTreeRootEntity, COMPONENTCHILDREN );
		entities.addAll( getAssociation( serviceCatalogTreeRootEntity, SERVICECHILDREN ) );
		entities.addAll( getAssociation( serviceCatalogTreeRootEntity, RANGESETCHILDREN ) );
		entities.addAll( getAssociation( serviceCatalogTreeRootEntity, AGREEMENTCHILDREN ) );
		return entities;
	}

	public void addItems( Entity e, List l )
		throws SLMMidTierException
	{
		for( int i = 0; i < l.size(); i++ ) {
			// A one-element list is built per entity because setAssociation takes a list. The
			// entity's TYPE, such as COMPONENTFOLDER, is used as the association name and selects
			// the group.
			List entitiesToAdd = new ArrayList();
			Entity entityToAdd = ( Entity ) l.get( i );
			entitiesToAdd.add( entityToAdd );
			// An entity whose TYPE matches none of the eight accepted names falls through every
			// branch of setAssociation and is not added.
			setAssociation( e, ( String ) entityToAdd.getAttribute( "TYPE" ), entitiesToAdd );
		}
	}

	public List getItems( Entity e )
		throws SLMMidTierException
	{
		// The folder view of the root gives the same entities as getChildren.
		return getChildren( e );
	}

	public Entity newInstance( )
		throws SLMMidTierException
	{
		// This is the same lazy creation as in list. The resulting entity is not passed to
		// cacheProxyWrapper, because the association methods here use treeRoot directly.
		if( treeRoot == null ) {
			treeRoot = new ServiceCatalogTreeRoot( con );
		}
		Entity entity = toEntity( treeRoot );
		return entity;
	}

	/** 
	 * @return an array of association names which may exist on this ESBO's data
	 */
	public String[] getAssociations( )
	{
		// The order of these names matches the order in which getChildren concatenates the groups.
		return new String[] { COMPONENTCHILDREN, SERVICECHILDREN, RANGESETCHILDREN, AGREEMENTCHILDREN };
	}

	/** 
	 * @return the minimum cardinality for the given association
	 */
	public int getMinimumCardinality( String associationName )
	{
		// All four associations may be empty, and unknown names give -1, as in
		// getMaximumCardinality.
		if( COMPONENTCHILDREN.equals( associationName ) ) return 0;
		if( SERVICECHILDREN.equals ( associationName ) ) return 0;
		if( RANGESETCHILDREN.equals( associationName ) ) return 0;
		if( AGREEMENTCHILDREN.equals( associationName ) ) return 0;
		return -1;
	}
	
	/** 
	 * @return the maximum cardinality for the given association
	 */
	public int getMaximumCardinality( String associationName )
	{
		// Each association allows up to 1000 entities.
		if( COMPONENTCHILDREN.equals( associationName ) ) return 1000;
		if( SERVICECHILDREN.equals( associationName ) ) return 1000;
		if( RANGESETCHILDREN.equals( associationName ) ) return 1000;
		if( AGREEMENTCHILDREN.equals( associationName ) ) return 1000;
		return -1;
	}
	
	/**
	 * @param e
	 * @param association
	 * @return a List of entities which have been linked to this entity
	 *         through the given association.
	 * @throws SLMMidTierException
	 */
	public List getAssociation( Entity e, String association )
		throws SLMMidTierException
	{
		// treeRoot must already exist, created by list, get or newInstance. Each branch fetches
		// items and folders separately and puts the items first.
		if( COMPONENTCHILDREN.equals( association ) ) {
			List components = treeRoot.getComponents();
			List componentFolders = treeRoot.getComponentFolders();
			List entityList = new ArrayList();
			//handle the case where no list returned from SLM server
			if (null != components.get(0))
			{
				// A null first element is read as no list from the server, so that half is left
				// out. For example, two components plus a folder list whose first entry is null
				// give just two COMPONENT entities.
				entityList.addAll( toEntityList( "COMPONENT", components ) );
			}
			//handle the case where no list returned from SLM server
			if (null != componentFolders.get(0))
			{
				entityList.addAll( toEntityList( "COMPONENTFOLDER", componentFolders ) );
			}
			return entityList;
		}
		if( SERVICECHILDREN.equals( association ) ) {
			List services = treeRoot.getServices();
			List serviceFolders = treeRoot.getServiceFolders();
			List entityList = new ArrayList();
			//handle the case where no list returned from SLM server
			if (null != services.get(0))
			{
				entityList.addAll( toEntityList( "SERVICE", services ) );
			}
			//handle the case where no list returned from SLM server
			if (null != serviceFolders.get(0))
			{
				entityList.addAll( toEntityList( "SERVICEFOLDER", serviceFolders ) );
			}
			return entityList;
		}
		if( RANGESETCHILDREN.equals( association ) ) {
			List rangesets = treeRoot.getRangeSets();
			List rangesetFolders = treeRoot.getRangeSetFolders();
			List entityList = new ArrayList();
			//handle the case where no list returned from SLM server
			if (null != rangesets.get(0))
			{
				entityList.addAll( toEntityList( "RANGESET", rangesets ) );
			}
			//handle the case where no list returned from SLM server
			if (rangesetFolders.get(0) != null)
			{
				entityList.addAll( toEntityList( "RANGESETFOLDER", rangesetFolders ) );
			}
			return entityList;
		}
		if( AGREEMENTCHILDREN.equals( association ) ) {
			List agreements = treeRoot.getAgreements();
			List agreementFolders = treeRoot.getAgreementFolders();
			List entityList = new ArrayList();
			//handle the case where no list returned from SLM server
			if (null != agreements.get(0))
			{
				entityList.addAll( toEntityList( "AGREEMENT", agreements ) );
			}
			//handle the case where no list returned from SLM server
			if (agreementFolders.get(0) != null)
			{
				entityList.addAll( toEntityList( "AGREEMENTFOLDER", agreementFolders ) );
			}
			return entityList;
		}
		// Unknown names return null; getChildren only passes the four known names.
		return null;
	}

	/**
	 * Associates the given list of entities to the given entity
	 * through the given association.
	 * 
	 * @param e
	 * @param association
	 * @param l
	 * @throws SLMMidTierException
	 */
	public void setAssociation( Entity e, String association, List l )
		throws SLMMidTierException
	{
		// Either a group name or a single item or folder type selects the group. Within it, each
		// entity's own TYPE chooses which add method is called, and entities of other types are
		// skipped.
		if( COMPONENTCHILDREN.equals( association )
				|| "COMPONENT".equals( association ) 
				|| "COMPONENTFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity c = ( Entity )l.get( i );
				// For example, association COMPONENT with one COMPONENT entity and one
				// COMPONENTFOLDER entity adds both, each through its own add method on treeRoot.
				if( "COMPONENT".equals( ( String ) c.getAttribute( "TYPE" ) ) )
					treeRoot.addComponent( ( Component ) getProxyWrapper( c ) );
				else if( "COMPONENTFOLDER".equals( ( String ) c.getAttribute( "TYPE" ) ) )
					treeRoot.addComponentFolder( ( ComponentFolder ) getProxyWrapper( c ) );
			}
			// Returning here stops the later groups from being checked; an association name
			// outside all four groups changes nothing.
			return;
		}
		if( SERVICECHILDREN.equals( association )
				|| "SERVICE".equals( association )
				|| "SERVICEFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity s = ( Entity )l.get( i );
				if( "SERVICE".equals( ( String ) s.getAttribute( "TYPE" ) ) )
					treeRoot.addService( ( Service ) getProxyWrapper( s ) );
				else if( "SERVICEFOLDER".equals( ( String ) s.getAttribute( "TYPE" ) ) )
					treeRoot.addServiceFolder( ( ServiceFolder ) getProxyWrapper( s ) );
			}
			return;
		}
		if( RANGESETCHILDREN.equals( association )
				|| "RANGESET".equals( association )
				|| "RANGESETFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity r = ( Entity )l.get( i );
				if( "RANGESET".equals( ( String ) r.getAttribute( "TYPE" ) ) )
					treeRoot.addRangeSet( ( RangeSet ) getProxyWrapper( r ) );
				else if( "RANGESETFOLDER".equals( ( String ) r.getAttribute( "TYPE" ) ) )
					treeRoot.addRangeSetFolder( ( RangeSetFolder ) getProxyWrapper( r ) );
			}
			return;
		}
		if( AGREEMENTCHILDREN.equals( association )
				|| "AGREEMENT".equals( association )
				|| "AGREEMENTFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity a = ( Entity )l.get( i );
				if( "AGREEMENT".equals( ( String ) a.getAttribute( "TYPE" ) ) )
					treeRoot.addAgreement( ( Agreement ) getProxyWrapper( a ) );
				else if( "AGREEMENTFOLDER".equals( ( String ) a.getAttribute( "TYPE" ) ) )
					treeRoot.addAgreementFolder( ( AgreementFolder ) getProxyWrapper( a ) );
			}
			return;
		}
	}

	/**
	 * Strips the given entities from the given association for the
	 * specified entity
	 * @param e
	 * @param association
	 * @param l
	 * @throws SLMMidTierException
	 */
	public void removeAssociation( Entity e, String association, List l )
		throws SLMMidTierException
	{
		// This mirrors setAssociation: the same group names and aliases apply, and only entities
		// whose TYPE is that group's item or folder type are removed from treeRoot.
		if( COMPONENTCHILDREN.equals( association )
				|| "COMPONENT".equals( association ) 
				|| "COMPONENTFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity c = ( Entity )l.get( i );
				if( "COMPONENT".equals( ( String ) c.getAttribute( "TYPE" ) ) )
					treeRoot.removeComponent( ( Component ) getProxyWrapper( c ) );
				else if( "COMPONENTFOLDER".equals( ( String ) c.getAttribute( "TYPE" ) ) )
					treeRoot.removeComponentFolder( ( ComponentFolder ) getProxyWrapper( c ) );
			}
			return;
		}
		if( SERVICECHILDREN.equals( association )
				|| "SERVICE".equals( association )
				|| "SERVICEFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity s = ( Entity )l.get( i );
				if( "SERVICE".equals( ( String ) s.getAttribute( "TYPE" ) ) )
					treeRoot.removeService( ( Service ) getProxyWrapper( s ) );
				else if( "SERVICEFOLDER".equals( ( String ) s.getAttribute( "TYPE" ) ) )
					treeRoot.removeServiceFolder( ( ServiceFolder ) getProxyWrapper( s ) );
			}
			return;
		}
		if( RANGESETCHILDREN.equals( association )
				|| "RANGESET".equals( association )
				|| "RANGESETFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity r = ( Entity )l.get( i );
				if( "RANGESET".equals( ( String ) r.getAttribute( "TYPE" ) ) )
					treeRoot.removeRangeSet( ( RangeSet ) getProxyWrapper( r ) );
				else if( "RANGESETFOLDER".equals( ( String ) r.getAttribute( "TYPE" ) ) )
					treeRoot.removeRangeSetFolder( ( RangeSetFolder ) getProxyWrapper( r ) );
			}
			return;
		}
		// As in the other groups, an entity typed for a different group is ignored here even if it
		// appears in the list.
		if( AGREEMENTCHILDREN.equals( association )
				|| "AGREEMENT".equals( association )
				|| "AGREEMENTFOLDER".equals( association ) )
		{
			for( int i = 0; i < l.size(); i++ ) {
				Entity a = ( Entity )l.get( i );
				if( "AGREEMENT".equals( ( String ) a.getAttribute( "TYPE" ) ) )
					treeRoot.removeAgreement( ( Agreement ) getProxyWrapper( a ) );
				else if( "AGREEMENTFOLDER".equals( ( String ) a.getAttribute( "TYPE" ) ) )
					treeRoot.removeAgreementFolder( ( AgreementFolder ) getProxyWrapper( a ) );
			}
			return;
		}
	}
}
