/*
 * A singleton that converts DimTypeMemberSelector entities to DTOs and back, field by field. Plain
 * ints are wrapped in typed id objects on the way out and unwrapped with intValue on the way in.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

public final class DimTypeMemberSelectorMill
extends AbstractMill<DimTypeMemberSelector, DimTypeMemberSelectorDTO>
{
    private static DimTypeMemberSelectorMill instance =
    	new DimTypeMemberSelectorMill();

    private DimTypeMemberSelectorMill()
    {
    	super(DimTypeMemberSelector.class, DimTypeMemberSelectorDTO.class);
    }

    public static DimTypeMemberSelectorMill getInstance()
    {
        return instance;
    }

    public DimTypeMemberSelectorDTO toDTO(DimTypeMemberSelector entity)
    {
        // A null entity maps to a null DTO.
        if (entity == null) return null;

        DimTypeMemberSelector selector = entity;
        DimTypeMemberSelectorDTO dto =
    		new DimTypeMemberSelectorDTO(selector.selector);
        dto.setId(new DimTypeMemberSelectorID(selector.id));
        dto.setCellProtectionRuleId(new CellProtectionRuleID(entity.getCellProtectionRuleId()));
        dto.setDimensionTypeId(new DimensionTypeID(selector.dimTypeId));
        return dto;
    }

    /**
     * There is no null check: dto, its id, its rule id and its dimension type id must all be
     * non-null, or intValue throws NullPointerException.
     */
    public DimTypeMemberSelector toEntity(DimTypeMemberSelectorDTO dto)
    {
        DimTypeMemberSelector selector = new DimTypeMemberSelector();
        selector.id = dto.getId().intValue();
        selector.cellProtectionRuleId = dto.getCellProtectionRuleId().intValue();
        selector.dimTypeId = dto.getDimensionTypeId().intValue();
        selector.selector = dto.getSelector();
        return selector;
    }

}
