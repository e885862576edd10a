/*
 * Converts between PRateSet entities and PRateSetDTO objects through one shared instance. toDTO
 * and toEntity map id and code, and the three-argument toDTO adds the NLS data. toSetDimTypes
 * turns a DTO's ordered dimension type ids into PRateSetDimType rows. toDTOs does the reverse,
 * attaching raw dimension type id arrays to each DTO by index.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PRateSetMill extends BaseEntityMill
{

	// Singleton.
	private static final PRateSetMill singleton = new PRateSetMill();
	public static PRateSetMill getInstance()
	{
		return singleton;
	}
	private PRateSetMill()
	{
		super(PRateSetDTO.class, PRateSet.class, PRateSetNLS.class);
	}


	protected Object toDTO(Object entity)
	{
		PRateSet prs = (PRateSet)entity;
		PRateSetDTO dto = new PRateSetDTO();
		dto.setID(new PRateSetID(prs.id));
		dto.setCode(prs.code);
		return dto;
	}

	public Entity toEntity(Object obj)
	{
		PRateSet prs = new PRateSet();
		PRateSetDTO dto = (PRateSetDTO)obj;
		toEntity(dto, prs);
		prs.id = BaseEntityID.toInt(dto.getID());
		prs.code = dto.getCode();
		return prs;
	}

	public ArrayList toSetDimTypes(PRateSetDTO dto)
	{
		// The DTO must carry an ID and a non-null dimension type array; the ID becomes setId on
		// every row.
		int setId = dto.getID().intValue();
		DimensionTypeID[] dtIds = dto.getDimensionTypeIDs();
		ArrayList dts = new ArrayList(dtIds.length);
		for (int i = 0; i < dtIds.length; i++)
		{
			// The ordinal is the array position: ids [5, 9] give rows (set, 0, 5) and (set, 1, 9).
			dts.add(new PRateSetDimType(setId, i, dtIds[i].intValue()));
		}
		return dts;
	}

	public BaseEntityDTO toDTO(Object entity, VersionedNLSEntity nls)
	{
		if (entity == null) return null;
		PRateSetDTO dto = (PRateSetDTO)toDTO(entity);
		toDTO((PRateSet)entity, nls, dto);
		return dto;
	}

	public BaseEntityDTO[] toDTOs(List prss, VersionedNLSEntity[] nlss, int[][] dts)
	{
		assert(prss.size() == nlss.length);
		assert(prss.size() == dts.length);
		// The size comes from nlss; the asserts, when enabled, require prss and dts to match it.
		PRateSetDTO[] dtos = new PRateSetDTO[nlss.length];
		Iterator itr = prss.iterator();
		for (int i = 0; i < nlss.length ; i++)
		{
			Object obj =  itr.next();
			// A null entity leaves a null DTO slot and skips its dimension types.
			if (obj != null) {
				dtos[i] = (PRateSetDTO)toDTO(obj, nlss[i]);
				// dts[i] holds plain int ids, wrapped in order so the DTO keeps the stored
				// ordering.
				DimensionTypeID[] dtIds = new DimensionTypeID[dts[i].length];
				for (int j = 0; j < dts[i].length; j++)
				{
					dtIds[j] = new DimensionTypeID(dts[i][j]);
				}
				dtos[i].setDimensionTypeIDs(dtIds);
			}
		}
		return dtos;
	}
}
