/*
 * Converts dimension types and their localizations between the client DTO and ETL forms and the
 * data entities, with the common base entity and NLS handling done by the base mill. ETL input
 * first becomes DimensionType entities, and their NLS rows are built afterwards from the same
 * index, using the ids those entities hold by then.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Localization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DimensionTypeMill extends SlowlyChangingBaseEntityMill<DimensionType, DimensionTypeNLS, DimensionTypeDTO> {
    public DimensionTypeMill() {
        super(DimensionTypeDTO.class, DimensionType.class, DimensionTypeNLS.class);
    }

    /**
     * Builds one NLS entity per localization in the same order; the returned list is backed by the
     * array and has a fixed size.
     */
    public List<DimensionTypeNLS> toNLSEntities(int dimId, Localization[] l10ns) {
        DimensionTypeNLS[] a = new DimensionTypeNLS[l10ns.length];
        for (int i = 0; i < l10ns.length; ++i) {
            a[i] = toNLSEntity(dimId, l10ns[i]);
        }

        return Arrays.asList(a);
    }

    private DimensionTypeNLS toNLSEntity(int id, Localization l10n) {
        // The revision comes from the localization, while both validity times start at 0.
        return new DimensionTypeNLS(id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId().intValue(), l10n.getRevision(), 0L, 0L);
    }

    protected DimensionTypeDTO toDTO(DimensionType entity) {
        if (entity == null) {
            return null;
        } else {
            DimensionType dt = entity;
            DimensionTypeDTO dto = new DimensionTypeDTO();
            dto.setID(new DimensionTypeID(dt.id));
            dto.setIntDimTypeId(dt.intDimTypeId);
            dto.setRole(dt.role);
            dto.setCode(dt.code);
            dto.setHidden(dt.hidden);
            // A default dimension id of 0 means none, so the DTO field is left unset.
            if (dt.getDefaultDimId() != 0) {
                dto.setDefaultDimensionId(new DimensionID(dt.getDefaultDimId()));
            }

            return dto;
        }
    }

    public DimensionTypeDTO toDTO(DimensionType entity, DimensionTypeNLS nls) {
        DimensionTypeDTO dto = this.toDTO(entity);
        this.updateDTO(entity, nls, dto);
        return dto;
    }

    public DimensionType toEntity(DimensionTypeDTO dto) {
        DimensionType dt = new DimensionType();
        DimensionTypeDTO dtDTO = dto;
        // Base fields are copied first, and the lines below then set the fields specific to
        // dimension types.
        this.updateEntity(dtDTO, dt);
        dt.id = BaseEntityID.toInt(dtDTO.getID());
        dt.intDimTypeId = dtDTO.getIntDimTypeId();
        dt.role = dtDTO.getRole();
        dt.code = dtDTO.getCode();
        dt.hidden = dtDTO.isHidden();
        dt.dfltDimId = BaseEntityID.toInt(dtDTO.getDefaultDimensionId());
        return dt;
    }

    public DimensionType[] toDimensionTypes(ETLDimensionType[] dtos) {
        DimensionType[] dts = new DimensionType[dtos.length];

        for (int i = 0; i < dts.length; ++i) {
            ETLDimensionType dto = dtos[i];
            // Each type starts with id 0, internal id 0, not hidden, revision 1 and zero validity
            // times; leaving intDimTypeId at 0 lets the factory derive it as the negated id once
            // an id is set.
            dts[i] = new DimensionType(0, dto.getCode(), 0, dto.getRole(), false, 1, 0L, 0L);
        }

        return dts;
    }

    /**
     * The two arrays must be parallel, because the id for edts[i] is read from dts[i], so the
     * types must already hold their ids. Types without localizations add nothing, and each NLS row
     * starts at revision 0.
     */
    public List<DimensionTypeNLS> toDimensionTypeNLSs(ETLDimensionType[] edts, DimensionType[] dts) {
        ArrayList<DimensionTypeNLS> list = new ArrayList(edts.length);

        for (int i = 0; i < edts.length; ++i) {
            ETLDimensionType edt = edts[i];
            ETLLocalization[] l10ns = edt.getLocalizations();
            if (l10ns != null) {
                int dtId = dts[i].id;

                for (int j = 0; j < l10ns.length; ++j) {
                    ETLLocalization l10n = l10ns[j];
                    list.add(new DimensionTypeNLS(dtId, l10n.getName(), l10n.getDescription(), l10n.getLocaleId(), 0, 0L, 0L));
                }
            }
        }

        return list;
    }
}
