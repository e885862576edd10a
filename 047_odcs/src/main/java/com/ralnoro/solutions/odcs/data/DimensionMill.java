/*
 * Converts between Dimension entities, their DimensionNLS localization entities and the client
 * DimensionDTO, building on SlowlyChangingBaseEntityMill for the fields they share. Localizations
 * from the client model keep their own revision, while ETL localizations start at revision 0; both
 * get 0 for created and retired.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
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
 * DTO mill for Dimension entities
 */
public final class DimensionMill
extends SlowlyChangingBaseEntityMill<Dimension,DimensionNLS,DimensionDTO>
{
   public DimensionMill()
   {
      super(DimensionDTO.class, Dimension.class, DimensionNLS.class);
   }
   
   /**
    * The result has the same length and order as l10ns, one NLS entity per localization.
    */
   public DimensionNLS[] toDimensionNLSs(int dimId, Localization[] l10ns)
   {
      DimensionNLS[] rv = new DimensionNLS[l10ns.length];
      for(int i=0; i<l10ns.length; i++) rv[i] = toNLSEntity(dimId, l10ns[i]);
      return rv;
   }
   
   /**
    * translate localizations to DimensionNLS entities
    * @param dimId Dimension id
    * @param etl dimension data bin
    * @return Dimension NLS entity list
    */
   public List<DimensionNLS> toDimensionNLSs(int dimId, ETLDimension etl)
   {
      ETLLocalization[] l10ns = etl.getLocalizations();
      // No localizations gives an empty list rather than null; otherwise the list is a fixed-size
      // view over the array, from Arrays.asList.
      if(l10ns==null) return Collections.emptyList();
      DimensionNLS[] rv = new DimensionNLS[l10ns.length];
      for(int i=0; i<l10ns.length; i++) rv[i] = toDimensionNLS(dimId, l10ns[i]);
      return Arrays.asList(rv);
   }
   
   private DimensionNLS toNLSEntity(int id, Localization l10n)
   {
      return new DimensionNLS
      (
         id
        ,l10n.getName()
        ,l10n.getDescription()
        ,l10n.getLocaleId().intValue()
        ,l10n.getRevision()
        ,0
        ,0
      );         
   }
   
   private DimensionNLS toDimensionNLS(int id, ETLLocalization l10n)
   {
      return new DimensionNLS
      (
         id
        ,l10n.getName()
        ,l10n.getDescription()
        ,l10n.getLocaleId()
        ,0
        ,0l
        ,0l
      );         
   }
   
   protected DimensionDTO toDTO(Dimension entity)
   {
      // A null entity gives a null DTO.
      if(entity==null) return null;
      Dimension dim = entity;
      DimensionDTO dto = new DimensionDTO();
      dto.setID(new DimensionID(dim.id));
      dto.setDimInternalId(dim.intDimId);
      dto.setCode(dim.code);
      dto.setHidden(dim.hidden);
      dto.setDimensionTypeId(new DimensionTypeID(dim.dimTypeId));
      // Only a positive default hierarchy id is set on the DTO; 0, which getEntity reads for SQL
      // NULL, leaves it unset.
      if (dim.dfltHierId > 0) {
         dto.setDefaultHierarchyId(new HierarchyID(dim.dfltHierId));
      }
      dto.setEditable(dim.editable);
      dto.setEditablePast(dim.editablePast);
      return dto;
   }

   /**
    * Get the dto with localizations
    * @return DimensionDTO
    */
   public DimensionDTO toDTO(Dimension entity, DimensionNLS nls) {
      // Fills the base fields first, then hands entity, nls and that DTO to updateDTO for the
      // localized values.
      DimensionDTO dto = toDTO(entity);
      updateDTO(entity, nls, dto);
      return dto;
   }


   public Dimension toEntity(DimensionDTO dto)
   {
      Dimension dim = new Dimension();
      DimensionDTO dimDTO = dto;
      // updateEntity runs first, so the assignments below win over anything it sets on the same
      // fields.
      updateEntity(dimDTO,dim);
      dim.id = BaseEntityID.toInt(dimDTO.getID());
      dim.intDimId = dimDTO.getDimInternalId();
      dim.code = dimDTO.getCode();
      dim.hidden = dimDTO.isHidden();
      // A missing dimension type id gives 0; toEntity(int, DimensionDTO) overwrites it
      // anyway.
      dim.dimTypeId = dimDTO.getDimensionTypeId() == null ? 0 : dimDTO.getDimensionTypeId().intValue();
      dim.dfltHierId = BaseEntityID.toInt(dimDTO.getDefaultHierarchyId());
      dim.editable = dimDTO.isEditable();
      dim.editablePast = dimDTO.isEditablePast();
      return dim;
   }
   
   public Dimension toEntity(int dimTypeId, DimensionDTO dto)
   {
      Dimension dim = toEntity(dto);
      dim.dimTypeId = dimTypeId;
      return dim;
   }
}
