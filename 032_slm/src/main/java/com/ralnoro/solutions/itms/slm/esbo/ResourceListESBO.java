/*
 * Maps a server-side resource list to a flat Entity and back, and exposes its resources through a
 * single association named RESOURCE. list and newInstance create ResourceList wrappers on the
 * connection held by the base class. toEntity copies six columns, six column types and six column
 * descriptions into attributes, and toProxyWrapper copies the same eighteen attributes back.
 * newInstance registers each new entity with its wrapper through cacheProxyWrapper. clearResources
 * and the association methods look that wrapper up again with getProxyWrapper.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Resource;
import com.ralnoro.solutions.itms.slm.proxywrappers.ResourceList;

import java.util.ArrayList;
import java.util.List;

public class ResourceListESBO
	extends ITMSESBO
{

	public ResourceListESBO( Connection con )
	{
		super( con );
	}

	public List list( )
		throws SLMMidTierException
	{
		// A fresh wrapper is built on every call, and each row it returns is tagged RESOURCELIST
		// as toEntityList turns it into an entity.
		ResourceList pw = new ResourceList( con );
		return toEntityList( "RESOURCELIST", pw.list() );
	}

	protected Entity toEntity( ProxyWrapper pw )
		throws SLMMidTierException
	{
		// A null wrapper yields null before the cast below is attempted.
		if( null == pw )
			return null;

		// The cast throws ClassCastException if the wrapper is any other proxy type.
		ResourceList resourceList = ( ResourceList ) pw;
		// The two-argument toEntity is called first with no entity to obtain a base entity for
		// this wrapper; the attributes below are then added to that entity.
		Entity entity = super.toEntity( null, pw );

		// If a setAttribute call throws, the stack trace is printed and the remaining attributes
		// are skipped, but the partly filled entity still goes through the final call.
		try {
			entity.setAttribute( "TYPE", "RESOURCELIST" );
			entity.setAttribute( "COLUMN1", resourceList.getColumn1() );
			entity.setAttribute( "COLUMN2", resourceList.getColumn2() );
			entity.setAttribute( "COLUMN3", resourceList.getColumn3() );
			entity.setAttribute( "COLUMN4", resourceList.getColumn4() );
			entity.setAttribute( "COLUMN5", resourceList.getColumn5() );
			entity.setAttribute( "COLUMN6", resourceList.getColumn6() );
			entity.setAttribute( "COLUMNTYPE1", resourceList.getColumnType1() );
			entity.setAttribute( "COLUMNTYPE2", resourceList.getColumnType2() );
			entity.setAttribute( "COLUMNTYPE3", resourceList.getColumnType3() );
			entity.setAttribute( "COLUMNTYPE4", resourceList.getColumnType4() );
			entity.setAttribute( "COLUMNTYPE5", resourceList.getColumnType5() );
			entity.setAttribute( "COLUMNTYPE6", resourceList.getColumnType6() );
			entity.setAttribute( "COLUMNDESC1", resourceList.getColumnDesc1() );
			entity.setAttribute( "COLUMNDESC2", resourceList.getColumnDesc2() );
			entity.setAttribute( "COLUMNDESC3", resourceList.getColumnDesc3() );
			entity.setAttribute( "COLUMNDESC4", resourceList.getColumnDesc4() );
			entity.setAttribute( "COLUMNDESC5", resourceList.getColumnDesc5() );
			entity.setAttribute( "COLUMNDESC6", resourceList.getColumnDesc6() );
		}
		catch( AttributeSetException ase ) {
			ase.printStackTrace();
		}
		// The filled entity is handed back, with the same wrapper, to the two-argument toEntity,
		// and its result is what callers receive.
		return toEntity( entity, pw );
	}

	protected ProxyWrapper toProxyWrapper( Entity entity )
		throws SLMMidTierException
	{
		// The attribute names here must match those written in toEntity. Each value is cast to
		// String, so an attribute holding another type raises ClassCastException.
		ResourceList resourceList = ( ResourceList ) super.toProxyWrapper( entity );
		resourceList.setColumn1( ( String ) entity.getAttribute( "COLUMN1" ) );
		resourceList.setColumn2( ( String ) entity.getAttribute( "COLUMN2" ) );
		resourceList.setColumn3( ( String ) entity.getAttribute( "COLUMN3" ) );
		resourceList.setColumn4( ( String ) entity.getAttribute( "COLUMN4" ) );
		resourceList.setColumn5( ( String ) entity.getAttribute( "COLUMN5" ) );
		resourceList.setColumn6( ( String ) entity.getAttribute( "COLUMN6" ) );
		resourceList.setColumnType1( ( String ) entity.getAttribute( "COLUMNTYPE1" ) );
		resourceList.setColumnType2( ( String ) entity.getAttribute( "COLUMNTYPE2" ) );
		resourceList.setColumnType3( ( String ) entity.getAttribute( "COLUMNTYPE3" ) );
		resourceList.setColumnType4( ( String ) entity.getAttribute( "COLUMNTYPE4" ) );
		resourceList.setColumnType5( ( String ) entity.getAttribute( "COLUMNTYPE5" ) );
		resourceList.setColumnType6( ( String ) entity.getAttribute( "COLUMNTYPE6" ) );
		resourceList.setColumnDesc1( ( String ) entity.getAttribute( "COLUMNDESC1" ) );
		resourceList.setColumnDesc2( ( String ) entity.getAttribute( "COLUMNDESC2" ) );
		resourceList.setColumnDesc3( ( String ) entity.getAttribute( "COLUMNDESC3" ) );
		resourceList.setColumnDesc4( ( String ) entity.getAttribute( "COLUMNDESC4" ) );
		resourceList.setColumnDesc5( ( String ) entity.getAttribute( "COLUMNDESC5" ) );
		resourceList.setColumnDesc6( ( String ) entity.getAttribute( "COLUMNDESC6" ) );
		return resourceList;
	}

	public Entity newInstance( )
		throws SLMMidTierException
	{
		ResourceList resourceList = new ResourceList( con );
		// The wrapper starts empty, so the entity carries whatever column values a new
		// ResourceList reports.
		Entity entity = toEntity( resourceList );
		// The pairing is made before the entity is returned; clearResources and the association
		// methods obtain an entity's wrapper through getProxyWrapper.
		cacheProxyWrapper( entity, resourceList );
		return entity;
	}

	/**
	 * Removes all resources from the resource list behind the given entity.
	 */
	public void clearResources( Entity e )
	{
		// The lookup result is cast to ResourceList, so the entity must be one this ESBO produced.
		ResourceList rs = ( ResourceList ) getProxyWrapper( e );
		rs.clearResources();
	}

	/** 
	 * @return an array of association names which may exist on this ESBO's data
	 */
	public String[] getAssociations( )
	{
		return new String[] { "RESOURCE" };
	}

	/** 
	 * @return the minimum cardinality for the given association
	 */
	public int getMinimumCardinality( String associationName )
	{
		// Any association name other than RESOURCE returns -1, and getMaximumCardinality follows
		// the same rule.
		if( "RESOURCE".equals( associationName ) ) return 0;
		return -1;
	}

	/** 
	 * @return the maximum cardinality for the given association
	 */
	public int getMaximumCardinality( String associationName )
	{
		// At most 1000 resources may be linked.
		if( "RESOURCE".equals( associationName ) ) return 1000;
		return -1;
	}

	/**
	 * 
	 * @param e
	 * @param association
	 * @return a List of entities which have been linked to this entity
	 *         through the given association.
	 * @throws SLMMidTierException
	 */
	public List getAssociation( Entity e, String association )
		throws SLMMidTierException
	{
		if( "RESOURCE".equals( association ) ) {
			ResourceList pw = ( ResourceList ) getProxyWrapper( e );
			// A null first element is taken to mean the server sent no resources, and a new empty
			// list is returned in its place; otherwise every element is converted with type
			// RESOURCE.
			List l = pw.getResources();

			// handle the case where no list returned from SLM server
			if( null != l.get( 0 ) )
			{
				return toEntityList( "RESOURCE", l );
			}
			else
			{
				return new ArrayList();
			}
		}
		// Names other than RESOURCE return null, not an empty list.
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
		// The wrapper is looked up before the association name is checked.
		ResourceList pw = ( ResourceList ) getProxyWrapper( e );
		if( "RESOURCE".equals( association ) ) {
			for( int i = 0; i < l.size(); i++ ) {
				Entity resource = ( Entity )l.get( i );
				// Entities whose TYPE is not RESOURCE are skipped without error. For example, a
				// list of three entities with one of another type adds two resources.
				if( "RESOURCE".equals( ( String ) resource.getAttribute( "TYPE" ) ) )
					pw.addResource( ( Resource ) getProxyWrapper( resource ) );
			}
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
		ResourceList pw = ( ResourceList ) getProxyWrapper( e );
		if( "RESOURCE".equals( association ) ) {
			for( int i = 0; i < l.size(); i++ ) {
				Entity resource = ( Entity ) l.get( i );
				// The same filter as in setAssociation applies: only RESOURCE-typed entries are
				// removed from the wrapper.
				if( "RESOURCE".equals( ( String ) resource.getAttribute( "TYPE" ) ) )
					pw.removeResource( ( Resource ) getProxyWrapper( resource ) );
			}
		}
	}

	public List getChildren( Entity e )
		throws SLMMidTierException
	{
		// No children are reported, and callers get null rather than an empty list.
		return null;
	}

}
