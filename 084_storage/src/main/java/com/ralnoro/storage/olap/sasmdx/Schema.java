/*
 * Represents one schema of a server session, with both name and label set to the label given at
 * construction. Its cubes are fetched from RemoteMetadata on each getCubes call, using a filter
 * restricted to the schema name.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.SchemaInterface;

public class Schema implements SchemaInterface {
	protected String label;
	protected String name;
	protected MetadataInterface metadata;
	protected ISession _session;
	protected Filter filter;


	public Schema(MetadataInterface metadata, ISession session, String label)  throws OLAPException{
		this.metadata = metadata;
		this._session = session;
		this.label = label;
		this.name = label;
	}

	public String getName() throws OLAPException {
		return name;
	}

	public String getLabel() throws OLAPException {
		return label;
	}

	public CubeInterface[] getCubes() throws OLAPException{
		// No cube array is kept in this class, so each call passes the shared filter again.
		return RemoteMetadata.CubeMetadata(metadata, _session, getFilter());
	}

	/**
	 * Synchronized so that concurrent first calls create only one filter. Later calls return that
	 * same instance, so changes callers make to it carry into later getCubes calls.
	 */
	public synchronized Filter getFilter() throws OLAPException {
		if (filter == null) {
			filter = new Filter();
			filter.setSchemaName(name);
		}

		return filter;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.storage.olap.SchemaInterface#getMetadata()
	 */
	public MetadataInterface getMetadata() throws OLAPException {
		return metadata;
	}
}
