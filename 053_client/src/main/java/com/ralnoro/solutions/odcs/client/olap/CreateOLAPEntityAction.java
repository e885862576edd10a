/*
 * Gives newly created entities their server-generated DTOs. commit tests the entity's runtime type
 * against four kinds and calls the matching Metadata create method, storing the result. rollback
 * uses the same type tests to remove the entity locally. Entities of any other type are ignored by
 * both methods. The static updateHierarchy is also called by CopyDimensionAction to refresh a
 * hierarchy and its alias copies.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Iterator;

/**
 * This action is used by the Metadata class when new 'base' entities are
 * created on the server (DimensionTypes, Hierarchies, etc.) and need to be
 * populated with the returned, server-generated, DTO.
 */
class CreateOLAPEntityAction implements OLAPAction {

	/**
	 * Supplies the Metadata for commit, and in rollback the type a Dimension is removed from.
	 */
	private DimensionType _dimType;

	private MetadataEntityInterface _entity;

	/**
	 * Used when the dimension type itself is the new entity, so both fields refer to the same
	 * object.
	 */
	CreateOLAPEntityAction(DimensionType dimType) {
		this(dimType, dimType);
	}

	CreateOLAPEntityAction(DimensionType dimType, MetadataEntityInterface entity) {
		_dimType = dimType;
		_entity = entity;
	}

	public void commit() throws OLAPException {
		// Metadata is always taken from _dimType, whatever kind of entity is being created.
		Metadata metadata = (Metadata) _dimType.getMetadata();
		// Update the entity with the DTO created on the server
		if (_entity instanceof DimensionType) {
			DimensionType dimType = (DimensionType) _entity;
			DimensionTypeDTO dtDTO = metadata.createDimensionTypeDTO(dimType);
			updateDimensionType(dimType, dtDTO);
		} else if (_entity instanceof Dimension) {
			Dimension dim = (Dimension) _entity;
			dim.getDimensionType();
			DimensionDTO dimDTO = metadata.createDimensionDTO(dim);
			updateDimension(dim, dimDTO);
		} else if (_entity instanceof Hierarchy) {
			Hierarchy hier = (Hierarchy) _entity;
			HierarchyDTO hierDTO = metadata.createHierarchy(hier);
			updateHierarchy(hier, hierDTO);
		} else if (_entity instanceof DimensionMember) {
			DimensionMember dm = (DimensionMember) _entity;
			dm.getDimension();
			MemberDTO memNode = metadata.createMemberDTO(dm);
			updateMember(dm, memNode);
		}
	}

	public void rollback() throws OLAPException {
		if (_entity instanceof DimensionType) {
			DimensionType dimType = (DimensionType) _entity;
			((Metadata) dimType.getMetadata()).removeDimensionType(dimType,
					false);
		} else if (_entity instanceof Dimension) {
			Dimension dim = (Dimension) _entity;
			// Removal goes through _dimType, the type given at construction.
			_dimType.internalRemoveDimension(dim, false, false);
		} else if (_entity instanceof Hierarchy) {
			Hierarchy hier = (Hierarchy) _entity;
			((Dimension) hier.getDimension())
					.removeHierarchy(hier, false);
		} else if (_entity instanceof DimensionMember) {
			DimensionMember dm = (DimensionMember) _entity;
			dm.getDimension().removeMember(dm, false);
		}
	}

	private void updateDimensionType(DimensionType dimType, DimensionTypeDTO dto) {
		dimType.setDTO(dto);
	}

	private void updateDimension(Dimension dimension, DimensionDTO dimDTO) {
		dimension.setDTO(dimDTO);
	}

	/**
	 * Sets the hierarchy's DTO and ID, then visits each alias of its dimension and finds the
	 * hierarchy with the same name. Each match gets its own DTO fetched from the server, and
	 * aliases without such a hierarchy are skipped. For example, hierarchy Geo in a dimension with
	 * aliases D1 and D2, where only D1 has a Geo, leads to one server fetch for D1.
	 */
	static void updateHierarchy(Hierarchy hier, HierarchyDTO hierDTO)
			throws OLAPException {

		hier.setDTO(hierDTO);
		// The ID is also copied into the hierarchy's HierId, separately from setDTO.
		hier.getHierId().setHierarchyId(hierDTO.getID());

		// Assume the update affects the hierarchy of the same name in each dim
		// alias.
		for (Iterator it = ((Dimension) hier.getDimension()) // the org dim
				.getAliases().iterator(); it.hasNext();) {
			Dimension dim = (Dimension) it.next();
			Hierarchy hh = dim.getHierarchyByName(hier.getName());
			if (hh == null)
				continue;
			
			// Each alias hierarchy is fetched by itself, so it gets its own DTO and ID rather than
			// the original's.
			HierarchyDTO hDTO = ((Metadata) hier.getMetadata())
					.getHierarchyFromServer(hh);
			hh.setDTO(hDTO);
			hh.getHierId().setHierarchyId(hDTO.getID());
		}
	}
	
	private void updateMember(DimensionMember member, MemberDTO newDTO) {
		member.getMember().setDTO(newDTO);
	}
}
