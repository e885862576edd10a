/*
 * Converts DimensionType entities to DimensionTypeDTO objects and back, and builds
 * DimensionTypeNLS records from client localizations or ETL input. The base class merges NLS data
 * into DTOs and copies common fields before the type-specific ones. ETL conversion takes two
 * steps: toDimensionTypes builds entities with id 0, and toDimensionTypeNLSs later reads ids from
 * those same entities by position.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Localization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DimensionTypeMill extends SlowlyChangingBaseEntityMill {
    public DimensionTypeMill() {
        super(DimensionTypeDTO.class, DimensionType.class, DimensionTypeNLS.class);
    }

    /**
     * Builds one NLS entity per localization, all tied to dimId; the locale id is unboxed, so a
     * null locale id throws.
     */
    public List toNLSEntities(int dimId, Localization[] l10ns) {
        Object[] a = new Object[l10ns.length];
        for (int i = 0; i < l10ns.length; i++) {
            a[i] = toNLSEntity(dimId, l10ns[i]);
        }
        return Arrays.asList(a);
    }

    private DimensionTypeNLS toNLSEntity(int id, Localization l10n) {
        return new DimensionTypeNLS(id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId().intValue(),
                l10n.getRevision(), 0L, 0L);
    }

    /**
     * A zero default dimension id leaves the DTO default unset instead of wrapping 0.
     */
    protected Object toDTO(Object entity) {
        if (entity == null)
            return null;
        DimensionType dt = (DimensionType) entity;
        DimensionTypeDTO dto = new DimensionTypeDTO();
        dto.setID(new DimensionTypeID(dt.id));
        dto.setIntDimTypeId(dt.intDimTypeId);
        dto.setRole(dt.role);
        dto.setCode(dt.code);
        dto.setHidden(dt.hidden);
        if (dt.getDefaultDimId() != 0) {
            dto.setDefaultDimensionId(new DimensionID(dt.getDefaultDimId()));
        }
        return dto;
    }

    /**
     * Builds the type-specific DTO first, then lets the base class copy the NLS fields into it.
     */
    public BaseEntityDTO toDTO(Object entity, SlowlyChangingNLSEntity nls) {
        DimensionTypeDTO dto = (DimensionTypeDTO) toDTO(entity);
        toDTO((DimensionType) entity, nls, dto);
        return dto;
    }

    /**
     * The inherited toEntity copies common fields first, then the type fields are set; ids are
     * unwrapped through BaseEntityID.toInt.
     */
    public Entity toEntity(Object dto) {
        DimensionType dt = new DimensionType();
        DimensionTypeDTO dtDTO = (DimensionTypeDTO) dto;
        toEntity(dtDTO, dt);
        dt.id = BaseEntityID.toInt(dtDTO.getID());
        dt.intDimTypeId = dtDTO.getIntDimTypeId();
        dt.role = dtDTO.getRole();
        dt.code = dtDTO.getCode();
        dt.hidden = dtDTO.isHidden();
        dt.dfltDimId = BaseEntityID.toInt(dtDTO.getDefaultDimensionId());
        return dt;
    }
    
    /**
     * Convert ETLDimensionType objects to DimensionType database objects
     */
    public DimensionType[] toDimensionTypes(ETLDimensionType[] dtos) {
        // Takes code and role from each ETL record; the other constructor arguments are fixed
        // literals.
        DimensionType[] dts = new DimensionType[dtos.length];
        for (int i = 0; i < dts.length; i++) {
            ETLDimensionType t = dtos[i];
            DimensionType dt = new DimensionType(
                0, 
                t.getCode(),
                0,
                t.getRole(),
                false,
                1,
                0L,
                0L
            );
            dts[i] = dt; 
        }
                
        return dts;
    }
    
    /**
     * Matches edts and dts by index, so dts must be at least as long and in the same order; a type
     * without localizations adds nothing.
     */
    public ArrayList toDimensionTypeNLSs(ETLDimensionType[] edts, DimensionType[] dts) {
        ArrayList list=new ArrayList(edts.length);
        for (int i = 0; i < edts.length; i++) {
            ETLDimensionType etl=edts[i];
            ETLLocalization[] l10ns=etl.getLocalizations();
            if (l10ns!=null) {
                int dtId=dts[i].id;
                for (int j=0; j<l10ns.length; j++){
                    ETLLocalization loc=l10ns[j];
                    list.add(new DimensionTypeNLS(
                        dtId,
                        loc.getName(), 
                        loc.getDescription(),
                        loc.getLocaleId(),
                        0,
                        0L,
                        0L));
                }
            }
        }
        return list;
    }
}
