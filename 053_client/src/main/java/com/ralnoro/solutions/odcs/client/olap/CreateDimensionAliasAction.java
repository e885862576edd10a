/*
 * Creates a dimension alias on the server. commit asks the dimension type's Metadata to make
 * _dimension an alias of _dimensionToAlias under _dimType, then stores the returned DTO on
 * _dimension.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.storage.olap.OLAPException;

/**
 * This action creates a dimension alias on the server.
 *
 */
class CreateDimensionAliasAction implements OLAPAction {

	private DimensionType _dimType;

	private Dimension _dimension;

	private Dimension _dimensionToAlias;

	CreateDimensionAliasAction(DimensionType dimType, Dimension dimension,
			Dimension dimensionToAlias) {
		_dimType = dimType;

		_dimension = dimension;

		_dimensionToAlias = dimensionToAlias;
	}

	public void commit() throws OLAPException {
		// Metadata comes from the dimension type, not from either dimension.
		Metadata metadata = (Metadata) _dimType.getMetadata();
		DimensionDTO dto = metadata.createDimensionAliasDTO(_dimType, _dimension,
				_dimensionToAlias);
		// The DTO belongs to the new alias dimension; the aliased dimension is left unchanged.
		_dimension.setDTO(dto);
	}

	public void rollback() throws OLAPException {
		System.out
				.println("CreateDimensionAliasAction.rollback() - NOT IMPLEMENTED YET");
	}

	private void updateMember(DimensionMember member, MemberDTO dto) {
		member.getMember().setDTO(dto);
	}
}
