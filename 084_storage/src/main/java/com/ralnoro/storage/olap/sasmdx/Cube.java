/*
 * Represents one cube on a server session and exposes the metadata it was built with. The cube
 * name also serves as its unique name and label, and a lowercase copy is kept as the normalized
 * name. The schema and the cube's filter are built lazily on first request and then reused.
 * Dimension and measure lookups instead build a fresh catalog, schema and cube filter on each call
 * and hand it to the shared metadata object.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.SchemaInterface;

import java.util.Date;

public class Cube implements CubeInterface {
	protected ISession _session;
	protected String label;
	protected String name;
	protected String type;
	protected String description;
	protected String schemaName;
	protected String catalogName;
	protected Date creationDateTime;
	protected Date updateDateTime;
	protected MetadataInterface metadata;
	protected Filter filter;
	protected SchemaInterface schema;
	protected boolean isDrillthroughEnabled;
	private String normalizedName;

	public Cube(MetadataInterface metadata, ISession session, String catalogName, String schemaName, String cubeName, 
			String type, Date createdDateTime, Date updatedDateTime, String description, boolean isDrillthroughEnabled) throws OLAPException {
		this.metadata = metadata;
		this._session = session;
		this.catalogName = catalogName;
		// A null cubeName throws NullPointerException here; lowercasing uses the default locale,
		// so "Sales" becomes "sales".
		normalizedName = cubeName.toLowerCase();
		name = cubeName;
		label = name;
		this.type = type;
		this.schemaName = schemaName;
		// Left null so that the first getFilter call builds and stores the cube-scoped filter.
		this.filter = null;
		this.description = description;
		this.isDrillthroughEnabled = isDrillthroughEnabled;
		this.creationDateTime = createdDateTime;
		this.updateDateTime = updatedDateTime;
	}
	
	public String getName() throws OLAPException {
		return name;
	}
	public String getUniqueName() throws OLAPException {
		return name;
	}

	public String getNormalizedName() throws OLAPException {
		return normalizedName;
	}
	public String getLabel() throws OLAPException {
		return label;
	}
	public String getType() {
		return type;
	}
	public Date getCreationDateTime() throws OLAPException {
		return creationDateTime;
	}
	public Date getUpdateDateTime() throws OLAPException {
		return updateDateTime;
	}
	public String getDescription() throws OLAPException {
		return description;
	}
	public boolean isDrillThroughEnabled() {
		return isDrillthroughEnabled;
	}
	/**
	 * Get the schema for this cube
	 * @return schema
	 * @exception OLAPException might be thrown
     */
	public synchronized SchemaInterface getSchema() throws OLAPException {
		// Synchronization lets concurrent first callers create only one Schema; the metadata null
		// check runs only until a schema exists.
		if (schema == null) {
			if (metadata == null) {
		        throw new IllegalStateException(RB.getStringResource("Metadata is null"));
		     }
			schema = new Schema(metadata, _session, schemaName);
		}
		return schema;
	}
	/**
	 * Gets the dimensions on the cube
	 * @exception OLAPException might be thrown
	 * @return An array of Dimension objects
	 */
	public DimensionInterface[] getDimensions() throws OLAPException {
		if (metadata == null) {
	        throw new IllegalStateException(RB.getStringResource("Metadata is null"));
	     }
		 // This filter is scoped by catalog, schema and cube name, like getMeasures.
		 // It is a local variable that shadows the field.
		 Filter filter = new Filter();
		 filter.setCatalogName(catalogName);
		 filter.setSchemaName(schemaName);
		 filter.setCubeName(name);
		 return metadata.getDimensions(filter);
	}
	/**
	 * Gets the measures defined on the cube
	 * @exception OLAPException might be thrown
	 * @return An array of Measure objects
	 */
	public MeasureInterface[] getMeasures() throws OLAPException {
		if (metadata == null) {
	        throw new IllegalStateException(RB.getStringResource("Metadata is null"));
	     }
		 // A new Filter is built on every call, so no state carries over between measure lookups,
		 // unlike the cached one from getFilter.
		 Filter filter = new Filter();
		 filter.setCatalogName(catalogName);
		 filter.setSchemaName(schemaName);
		 filter.setCubeName(name);
		 return metadata.getMeasures(filter);
	}
	
	public synchronized Filter getFilter() {
		// After the first call the same Filter object is returned, so any changes a caller makes
		// to it are seen by later callers.
		if (filter == null) {
			filter = new Filter();
			 filter.setCatalogName(catalogName);
			 filter.setSchemaName(schemaName);
			 filter.setCubeName(name);
		}
		return filter;
	}
	public MetadataInterface getMetadata() throws OLAPException {
		return metadata;
	}
	public String toString() {
		return name;
	}
}
