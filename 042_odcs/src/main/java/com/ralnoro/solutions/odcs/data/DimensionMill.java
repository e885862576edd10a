package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This mill handles the conversions between DimensionDTO objects and Dimension objects
 * (data layer entities), and from localizations to DimensionNLS objects.
 */
public final class DimensionMill extends SlowlyChangingBaseEntityMill {
    /**
     * Constructor
     */
    public DimensionMill() {
        super(DimensionDTO.class, Dimension.class, DimensionNLS.class);
    }

    /**
     * Convert an array of Localizations to an array of DimensionNLS objects
     */
    public DimensionNLS[] toDimensionNLSs(int dimId, Localization[] l10ns) {
        // Output order matches input order; every localization maps to one record under the same
        // dimension id, with no locale deduplication.
        DimensionNLS[] rv = new DimensionNLS[l10ns.length];
        for (int i = 0; i < l10ns.length; i++) {
            rv[i] = toNLSEntity(dimId, l10ns[i]);
        }
        return rv;
    }

    /**
     * Convert the localization records for a dimension into a list of DimensionNLS records
     */
    public List toDimensionNLSs(int dimId, ETLDimension etl) {
        // ETL input may omit localizations entirely; a null array yields an empty immutable list
        // rather than an error.
        ETLLocalization[] l10ns = etl.getLocalizations();
        if (l10ns == null)
            return Collections.EMPTY_LIST;
        DimensionNLS[] rv = new DimensionNLS[l10ns.length];
        for (int i = 0; i < l10ns.length; i++) {
            rv[i] = toDimensionNLS(dimId, l10ns[i]);
        }
        // The returned list is fixed-size and backed by the array, so callers cannot add or remove
        // records.
        return Arrays.asList(rv);
    }

    /**
     * Convert a Localization object to a DimensionNLS object
     */
    private DimensionNLS toNLSEntity(int id, Localization l10n) {
        // The revision is taken from the localization, while both validity timestamps start at 0L.
        // getLocaleId() is unboxed, so a null locale id throws NullPointerException.
        return new DimensionNLS(id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId().intValue(), l10n.getRevision(), 0L, 0L);
    }
    
    /**
     * Convert a ETLLocalization object into a DimensionNLS object
     */
    private DimensionNLS toDimensionNLS(int id, ETLLocalization l10n) {
        // ETL localizations carry no revision, so the record always starts at revision 0 with 0L
        // validity timestamps.
        return new DimensionNLS(id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId(), 0, 0L, 0L);
    }

    /**
     * Convert a Dimension entity into a DimensionDTO object
     */
    protected Object toDTO(Object entity) {
        if (entity == null)
            return null;
        Dimension dim = (Dimension)entity;
        DimensionDTO dto = new DimensionDTO();
        dto.setID(new DimensionID(dim.id));
        dto.setDimInternalId(dim.intDimId);
        dto.setCode(dim.code);
        dto.setHidden(dim.hidden);
        dto.setDimensionTypeId(new DimensionTypeID(dim.dimTypeId));
        // Zero or a negative value means no default hierarchy, and the DTO's default hierarchy id
        // is left unset in that case.
        if (dim.dfltHierId > 0) {
            dto.setDefaultHierarchyId(new HierarchyID(dim.dfltHierId));
        }
        dto.setEditable(dim.editable);
        dto.setEditablePast(dim.editablePast);
        return dto;
    }

    /**
     * Convert the supplied dimension and its NLS record to a DimensionDTO object
     */
    public BaseEntityDTO toDTO(Object entity, SlowlyChangingNLSEntity nls) {
        // The NLS fields are copied onto the DTO only after the entity fields, so the shared
        // base-class step sees a fully built DTO.
        DimensionDTO dto = (DimensionDTO) toDTO(entity);
        toDTO((Dimension) entity, nls, dto);
        return dto;
    }

    /**
     * Convert a DimensionDTO object into a Dimension entity
     */
    public Entity toEntity(Object dto) {
        Dimension dim = new Dimension();
        DimensionDTO dimDTO = (DimensionDTO) dto;
        // Base fields are copied first, then the dimension fields below are assigned over whatever
        // the base copy set.
        toEntity(dimDTO, dim);
        dim.id = BaseEntityID.toInt(dimDTO.getID());
        dim.intDimId = dimDTO.getDimInternalId();
        dim.code = dimDTO.getCode();
        dim.hidden = dimDTO.isHidden();
        // The dimension type id must be present on the DTO; a null id throws NullPointerException
        // here.
        dim.dimTypeId = dimDTO.getDimensionTypeId().intValue();
        dim.dfltHierId = BaseEntityID.toInt(dimDTO.getDefaultHierarchyId());
        dim.editable = dimDTO.isEditable();
        dim.editablePast = dimDTO.isEditablePast();
        return dim;
    }
    
    /**
     * Convert a DimensionDTO object into a Dimension entity - this has
     * the dimTypeId provided separate from the info in the DimensionDTO object
     */
    public Dimension toEntity(int dimTypeId, DimensionDTO dto) {
        // The id from the caller replaces whatever dimension type id the DTO carried. The DTO
        // still needs a non-null type id, because the generic conversion reads it first.
        Dimension dim = (Dimension) toEntity(dto);
        dim.dimTypeId = dimTypeId;
        return dim;
    }
}
