/*
 * Builds a list of the names of metadata objects, in the iteration order of the given collection.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MetadataNameList extends ArrayList
{
	@SuppressWarnings("unused")
	private MetadataNameList()
	{
		super();
	}
	
	private MetadataNameList( int initialCapacity )
	{
		super( initialCapacity );
	}

	public MetadataNameList( final Collection c )
	{
		super( c.size() );
		for ( Iterator i = c.iterator(); i.hasNext(); )
		{
			// Each element must be a CMetadata, or the cast throws ClassCastException.
			add( ((CMetadata) i.next()).getName() );
		}
	}
}
