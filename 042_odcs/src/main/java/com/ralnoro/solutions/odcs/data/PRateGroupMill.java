/*
 * Converts between PRateGroup entities and PRateGroupDTO objects, including the per-language NLS
 * rows and the two ordered child lists: rate set lookthrus and dimension type precedences. The
 * one-argument toDTO fills only id and code. The two-argument toDTO then has the three-argument
 * toDTO add the NLS data. toDTOs pairs each entity with its NLS row, lookthru list and precedence
 * list by index. toLookthrus and toPrecedences turn a DTO's id arrays back into child rows, using
 * the array position as the ordinal.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PRateGroupMill extends BaseEntityMill
{

	public PRateGroupMill()
	{
		super(PRateGroupDTO.class, PRateGroup.class, PRateGroupNLS.class);
	}



	/**
	 * dtos and prgs are parallel arrays. A slot stays null when its DTO has neither a name nor a
	 * description, so callers must skip null entries.
	 */
	public PRateGroupNLS[] toPRateGroupNLSs(PRateGroupDTO[] dtos, PRateGroup[] prgs)
	{
		PRateGroupNLS[] nlss = new PRateGroupNLS[dtos.length];
		for (int i = 0; i < dtos.length; i++)
		{
			if (dtos[i].getName() != null || dtos[i].getDescription() != null)
			{
				nlss[i] = new PRateGroupNLS(dtos[i]);
				// The NLS row takes the id of the entity at the same index, so prgs must already
				// carry their ids; for example, slot 2 gets prgs[2].id.
				nlss[i].id = prgs[i].id;
			}
		}
		return nlss;
	}

	protected Object toDTO(Object entity)
	{
		PRateGroup prg = (PRateGroup)entity;
		PRateGroupDTO dto = new PRateGroupDTO();
		dto.setId(new PRateGroupID(prg.id));
		dto.setCode(prg.code);
		return dto;
	}

	public Entity toEntity(Object obj)
	{
		PRateGroup prg = new PRateGroup();
		PRateGroupDTO dto = (PRateGroupDTO)obj;
		// Shared base fields are copied first; id and code are set afterwards.
		toEntity(dto, prg);
		prg.id = BaseEntityID.toInt(dto.getId());
		prg.code = dto.getCode();
		return prg;
	}

	public BaseEntityDTO toDTO(Object entity, VersionedNLSEntity nls)
	{
		// A null entity yields a null DTO, which toDTOs uses to leave that slot empty.
		if (entity == null) return null;
		PRateGroupDTO dto = (PRateGroupDTO)toDTO(entity);
		toDTO((PRateGroup)entity, nls, dto);
		return dto;
	}

	public PRateGroupDTO[] toDTOs(List prgs, PRateGroupNLS[] nlss,
			ArrayList[] lookthrus, ArrayList[] precs)
	{
		// These checks run only when assertions are enabled; otherwise arrays of different lengths
		// fail later with an index error.
		assert(prgs.size() == nlss.length);
		assert(nlss.length == lookthrus.length);
		assert(lookthrus.length == precs.length);
		PRateGroupDTO[] dtos = new PRateGroupDTO[prgs.size()];
		for (int i = 0; i < dtos.length; i++)
		{
			dtos[i] = (PRateGroupDTO)toDTO(prgs.get(i), nlss[i]);
			// Child id arrays are filled only for entities that exist; null slots stay null.
			if (dtos[i] != null)
			{
				// The arrays are sized from the lists, keeping the list order.
				DimensionTypeID[] dimTypeIds = new DimensionTypeID[precs[i].size()];
				com.ralnoro.solutions.util.CollectionUtil.toArray(precs[i],
						RateGroupPrecedence.dimTypeIdTransform, dimTypeIds);
				dtos[i].setDimTypeIds(dimTypeIds);

				PRateSetID[] setIds = new PRateSetID[lookthrus[i].size()];
				com.ralnoro.solutions.util.CollectionUtil.toArray(lookthrus[i],
						PRateGroupLookthru.rateSetIdTransform, setIds);
				dtos[i].setPrateSetIds(setIds);
			}
		}
		return dtos;
	}

	public List toLookthrus(int prateGroupId, PRateGroupDTO prop)
	{
		PRateSetID[] setIds = prop.getPrateSetIds();
		// A null array yields the shared immutable empty list, so callers must not add to the
		// result.
		if (setIds == null) return Collections.EMPTY_LIST;
		
		ArrayList list = new ArrayList(setIds.length);
		for (int i = 0; i < setIds.length; i++)
		{
			// The ordinal is the array position: set ids [7, 4] give rows (group, 0, 7) and
			// (group, 1, 4).
			list.add(new PRateGroupLookthru(prateGroupId, i, setIds[i].intValue()));
		}
		return list;
	}

	public ArrayList toPrecedences(int prateGroupId, PRateGroupDTO prop)
	{
		// getDimTypeIds must not be null here; an empty array gives an empty list.
		DimensionTypeID[] dtIds = prop.getDimTypeIds();
		ArrayList list = new ArrayList(dtIds.length);
		for (int i = 0; i < dtIds.length; i++)
		{
			list.add(new PRateGroupPrecedence(prateGroupId, i, dtIds[i].intValue()));
		}
		return list;
	}
}
