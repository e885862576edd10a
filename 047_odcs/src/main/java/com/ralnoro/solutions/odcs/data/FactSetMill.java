/*
 * Converts FactSet entities and their localized FactSetNLS text to FactSetDTO and back, through
 * one shared instance. The DTO's volatile flag maps true to TYPE_READ_WRITE and false to
 * TYPE_READ_OPTIMIZED; on the way out, any type other than read-write reads as not volatile.
 * Dimension types travel apart from the set fields. toSetDimTypes builds link entities from a DTO,
 * and setDependentObjects fills DTOs from raw dimension type id arrays.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.util.ArrayList;
import java.util.List;

public final class FactSetMill extends com.ralnoro.solutions.odcs.data.BaseEntityMill<FactSet,FactSetNLS,FactSetDTO>
{
	private static final FactSetMill singleton = new FactSetMill();

	public static FactSetMill getInstance() {
		return singleton;
	}

	private FactSetMill() {
		super (FactSetDTO.class, FactSet.class, FactSetNLS.class );
	}

	/**
	 * uniqueFactCount is not copied; only factCount reaches the DTO.
	 */
	protected FactSetDTO toDTO(FactSet entity)
	{
		if (entity == null) {
			return null;
		}

		FactSet factSet = entity;

		FactSetDTO dto = new FactSetDTO();
		dto.setID (new FactSetID (factSet.id));
		dto.setCode(factSet.code);
		dto.setVolatile(factSet.getType() == FactSet.TYPE_READ_WRITE);
        dto.setFactCount(factSet.factCount);

		return dto;
	}
	public FactSetDTO toDTO(FactSet entity, FactSetNLS nls)
	{
		FactSetDTO dto = toDTO (entity);
		updateDTO(entity, nls, dto);
		return dto;
	}

	/**
	 * updateEntity runs first, so the id, code, type and count assigned afterwards take precedence
	 * over anything it sets.
	 */
	public FactSet toEntity(FactSetDTO dto)
	{
		FactSet factSet = new FactSet();
		FactSetDTO factSetDTO = dto;

		updateEntity(factSetDTO, factSet);

		factSet.id = BaseEntityID.toInt(factSetDTO.getID());
		factSet.code = factSetDTO.getCode();
		factSet.type = factSetDTO.isVolatile() ? FactSet.TYPE_READ_WRITE : FactSet.TYPE_READ_OPTIMIZED;
        factSet.factCount = factSetDTO.getFactCount();
		return factSet;
	}

	/**
	 * Ordinals are array positions. For set 5, ids {7, 3} produce links (5, 0, 7) and (5, 1, 3).
	 */
	public List<FactSetDimType> toSetDimTypes(FactSetDTO dto) {

		int setId = dto.getID().intValue();
		DimensionTypeID[] ids = dto.getDimensionTypeIDs();
		ArrayList<FactSetDimType> dts = new ArrayList<FactSetDimType>(ids.length);
		for(int i = 0; i < ids.length; i++) {
		    dts.add(new FactSetDimType(setId, i, ids[i].intValue()));
		}
		return dts;
	}

	/**
	 * dimTypeIdArys[i] belongs to dtos[i]. Null DTOs are skipped, but each non-null DTO needs a
	 * matching non-null id row.
	 */
	public void setDependentObjects(FactSetDTO[] dtos, int[][] dimTypeIdArys) {
		for(int i = 0; i < dtos.length; i++) {
			if(dtos[i] != null) {
				DimensionTypeID[] dimTypeIds = new DimensionTypeID[dimTypeIdArys[i].length];
				for(int j = 0; j < dimTypeIds.length; j++) {
					dimTypeIds[j] = new DimensionTypeID(dimTypeIdArys[i][j]);
				}
				dtos[i].setDimensionTypeIDs(dimTypeIds);
			}
		}
	}
}
