/*
 * Converts between rate group entities, their localized NLS records and PRateGroupDTO objects.
 * Shared fields go through the base mill, and this class adds the code. It builds DTOs from
 * parallel lists of groups, NLS records, lookthru rows and precedence rows. In the other
 * direction, it splits a DTO's rate set ids and dimension type ids into rows numbered by array
 * position.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PRateGroupMill
extends BaseEntityMill<PRateGroup, PRateGroupNLS, PRateGroupDTO>
{
	/************************************************************
	 * Constructor 
	 */
	public PRateGroupMill()
	{
		super(PRateGroupDTO.class, PRateGroup.class, PRateGroupNLS.class);
	}
	
	public PRateGroupNLS[] toPRateGroupNLSs(PRateGroupDTO dtos[], PRateGroup groups[])
	{
		// Parallel to dtos: slot i gets a record only if dto i has a name or description,
		// otherwise null. Its id is copied from groups[i], so groups must line up with dtos and
		// already have ids.
		final PRateGroupNLS nlss[] = new PRateGroupNLS[dtos.length];
		for (int i = 0; i < dtos.length; ++i)
			if (dtos[i].getName() != null || dtos[i].getDescription() != null)
			{
				nlss[i] = new PRateGroupNLS(dtos[i]);
				nlss[i].id = groups[i].id;
			}
		return nlss;
	}

	/*******************************************************
	 * @param o is an entity
	 * @return a corresponding transport object.
	 */
	@Override
    protected PRateGroupDTO toDTO(PRateGroup o)
	{
		final PRateGroup group = o;
		final PRateGroupDTO dto = new PRateGroupDTO();
		// Only id and code are set here; the two-argument toDTO adds the NLS fields through
		// updateDTO.
		dto.setId(new PRateGroupID(group.id));
		dto.setCode(group.code);
		return dto;
	}

	/*******************************************************
	 * @param o is a transport object
	 * @return a corresponding entity object, not inserted into the database.
	 */
	@Override
    public PRateGroup toEntity(PRateGroupDTO o)
	{
		final PRateGroup group = new PRateGroup();
		final PRateGroupDTO dto = o;
		// id and code are set after updateEntity, so the DTO's values for them win.
		updateEntity(dto, group);
		group.id = BaseEntityID.toInt(dto.getId());
		group.code = dto.getCode();
		return group;
	}

	@Override
	public PRateGroupDTO toDTO(PRateGroup o, PRateGroupNLS nls)
	{
		// A null group gives a null DTO, and toDTOs leaves that slot null.
		if (o == null) return null;
		
		final PRateGroupDTO dto = toDTO(o);
		updateDTO(o, nls, dto);  
		return dto;
	}
	
	public PRateGroupDTO[] toDTOs(List<PRateGroup> groups, PRateGroupNLS[] nlss, List<RateGroupLookthru> lookthrus[], List<RateGroupPrecedence> precs[])
	{
		// All four inputs are parallel by index; these checks run only with assertions enabled.
		assert groups.size() == nlss.length;
		assert nlss.length == lookthrus.length;
		assert lookthrus.length == precs.length;
		
		final PRateGroupDTO[] dtos = new PRateGroupDTO[groups.size()];
		for (int i = 0; i < dtos.length; ++i)
		{
			dtos[i] = toDTO(groups.get(i), nlss[i]);
			if (dtos[i] == null) continue;
			
			// Dimension type ids keep the precedence list's order.
			final DimensionTypeID[] dimTypeIds = new DimensionTypeID[precs[i].size()];
			CollectionUtil.toArray(precs[i], RateGroupPrecedence.dimTypeIdTransform, dimTypeIds);
			dtos[i].setDimTypeIds(dimTypeIds);
			
			final PRateSetID[] setIds = new PRateSetID[lookthrus[i].size()]; 
			CollectionUtil.toArray(lookthrus[i], PRateGroupLookthru.rateSetIdTransform, setIds);
			dtos[i].setPrateSetIds(setIds);
		}
		return dtos;
	}
	
	public List<PRateGroupLookthru> toLookthrus(int groupId, PRateGroupDTO dto)
	{
		final PRateSetID[] setIds = dto.getPrateSetIds();
		// A DTO without rate set ids gives an empty list rather than null.
		if (setIds == null) return Collections.emptyList();
		final ArrayList<PRateGroupLookthru> list = new ArrayList<PRateGroupLookthru>(setIds.length);
		for (int i = 0; i < setIds.length; ++i)
			list.add(new PRateGroupLookthru(groupId, i, setIds[i].intValue()));
		return list;
	}
	
	public List<PRateGroupPrecedence> toPrecedences(int groupId, PRateGroupDTO dto)
	{
		final DimensionTypeID[] dtIds = dto.getDimTypeIds();
		final ArrayList<PRateGroupPrecedence> list = new ArrayList<PRateGroupPrecedence>(dtIds.length);
		for (int i = 0; i < dtIds.length; ++i)
			list.add(new PRateGroupPrecedence(groupId, i, dtIds[i].intValue()));
		return list;
	}
}
