/*
 * Selects part of the OLAP schema by dimension type (as an ID or a code), dimension ID and
 * hierarchy ID, checking every supplied value in the constructors. The find methods resolve those
 * values to DTOs through the metadata's delegate manager. When no type is given, findDimensionType
 * derives it from the dimension. The isMatch methods test an entity against the stored IDs or
 * code.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Filter subsets for querying the OLAP Schema.
 * DimensionType > Dimension > Hierarchy.
 */
public final class OLAPFilter {
	
	/**
	 * Any of these fields may stay null, depending on the constructor used; a filter built from a
	 * type code has no type ID until findDimensionType derives one.
	 */
	private DimensionTypeID _dimTypeID;
	private String _dimTypeCode;
	private DimensionID _dimID;
	private HierarchyID _hierID;
	
	public OLAPFilter(DimensionTypeID dimensionTypeID) {
		init(dimensionTypeID);
	}
	
	public OLAPFilter(String dimensionTypeCode) {
		initDimensionType(dimensionTypeCode);
	}
	
	public OLAPFilter(DimensionTypeID dimensionTypeID, DimensionID dimensionID) {
		this(dimensionTypeID);
		this.init(dimensionID);
	}
	
	public OLAPFilter(String dimensionTypeCode, DimensionID dimensionID) {
		this(dimensionTypeCode);
		this.init(dimensionID);
	}
	
	public OLAPFilter(DimensionID dimensionID) {
		init(dimensionID);
	}
	
	public OLAPFilter(DimensionTypeID dimensionTypeID, DimensionID dimensionID, HierarchyID hierarchyID) {
		this(dimensionTypeID, dimensionID);
		this.init(hierarchyID);
	}
	
	public OLAPFilter(String dimensionTypeCode, DimensionID dimensionID, HierarchyID hierarchyID) {
		this(dimensionTypeCode, dimensionID);
		this.init(hierarchyID);
	}
	
	/**
	 * No dimension type is given here; findDimensionType can later derive it from the dimension.
	 */
	public OLAPFilter(DimensionID dimensionID, HierarchyID hierarchyID) {
		this.init(dimensionID);
		this.init(hierarchyID);
	}
	
	private void init(DimensionTypeID dimensionTypeID) {
		if (dimensionTypeID == null)
			throw new IllegalArgumentException("DimensionTypeID must be non-null.");
		else
			_dimTypeID = dimensionTypeID;
	}
	
	/**
	 * A code must also be non-empty, while the ID forms only reject null.
	 */
	private void initDimensionType(String dimensionTypeCode) {
		// We don't care much about the format.
		if (dimensionTypeCode == null || dimensionTypeCode.length() == 0)
			throw new IllegalArgumentException("DimensionType code must be non-null and non-empty.");
		_dimTypeCode = dimensionTypeCode;
	}
	
	private void init(DimensionID dimensionID) {
		if (dimensionID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");
		else
			_dimID = dimensionID;
	}
	
	private void init(HierarchyID hierarchyID) {
		if (hierarchyID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");
		else
			_hierID = hierarchyID;
	}
	
	public final DimensionTypeID getDimensionTypeID() {
		return _dimTypeID;
	}
	
	public final String getDimensionTypeCode() {
		return _dimTypeCode;
	}
	
	public final DimensionID getDimensionID() {
		return _dimID;
	}
	
	public final HierarchyID getHierarchyID() {
		return _hierID;
	}
	
	/**
	 * Prefers the type ID, then the code. With neither, it looks up the dimension, stores that
	 * dimension's type ID in this filter and recurses to resolve it by ID, so this call can change
	 * the filter. It returns null when no dimension is found.
	 */
	final DimensionTypeDTO findDimensionType(Metadata metadata) throws OLAPException {
		if (_dimTypeID != null) {
			return metadata.getDelegateManager().findDimensionType(_dimTypeID);
		}
		else if (_dimTypeCode != null) {
			return metadata.getDelegateManager().findDimensionType(_dimTypeCode);
		}
		else {
			DimensionDTO dimDTO = findDimension(metadata);
			if (dimDTO != null) {
				_dimTypeID = dimDTO.getDimensionTypeId();
				return findDimensionType(metadata);
			}
		}
		return null;
	}

	/**
	 * Returns null when the filter holds no dimension ID, without consulting the metadata.
	 */
	final DimensionDTO findDimension(Metadata metadata) throws OLAPException {
		if (_dimID != null) {
			return metadata.getDelegateManager().findDimension(_dimID);
		}
		return null;
	}
	
	/**
	 * Returns null when the filter holds no hierarchy ID.
	 */
	final HierarchyDTO findHierarchy(Metadata metadata) throws OLAPException {
		if (_hierID != null) {
			return metadata.getDelegateManager().findHierarchy(_hierID);
		}
		return null;
	}
	
	/**
	 * The ID is tried before the code. A filter holding only the code "X" matches a dimension type
	 * whose DTO code is "X". A filter holding neither matches no dimension type.
	 */
	protected boolean isMatch(DimensionType dimType) {
		// If we have the IDs to compare.
		if (_dimTypeID != null && _dimTypeID.equals(dimType.getDimensionTypeID()))
			return true;
		// Or the unique names to compare.
		else if (_dimTypeCode != null && _dimTypeCode.equals(dimType.getDTO().getCode()))
			return true;
		// Note: the label won't identify the entity, so we don't bother storing it in this class.
		return false;
	}
	
	/**
	 * Only the dimension ID is compared, so a filter built from a dimension type alone matches no
	 * dimension.
	 */
	protected boolean isMatch(Dimension dimension) {
		// If we have the IDs to compare.
		if (_dimID != null && _dimID.equals(dimension.getDimensionId()))
			return true;
		// Note: the label and uniqueName won't identify the entity, so we don't bother storing it in this class.
		return false;
	}
	
	/**
	 * The identity hash tells apart separate filter instances that print the same field values.
	 */
	public String toString() {
		return new StringBuilder().append("OLAPFilter")
								  .append("[dimTypeID=").append(_dimTypeID)
								  .append(",dimTypeCode=\"").append(_dimTypeCode).append("\"")
								  .append(",dimID=").append(_dimID)
								  .append(",hierID=").append(_hierID)
								  .append("]")
								  .append("(ihc=").append(System.identityHashCode(this)).append(")")
								  .toString();
	}

}
