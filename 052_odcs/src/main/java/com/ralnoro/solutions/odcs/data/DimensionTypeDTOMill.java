/*
 * Converts dimension types between the data-layer DimensionType entity and the client
 * DimensionTypeDTO, and turns ETL DTO arrays into fresh DimensionType and DimensionTypeNLS rows.
 * One shared instance, created at class load, passes the DTO, entity and NLS Class objects to the
 * SlowlyChangingBaseEntityDTOMill parent. The two-argument toDTO builds the core fields itself and
 * then lets the parent merge the NLS row into the same DTO. toDimensionTypes and
 * toDimensionTypeNLSs work on arrays matched by position, so the NLS call needs the stored types
 * in the same order as the ETL DTOs.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

public final class DimensionTypeDTOMill extends SlowlyChangingBaseEntityDTOMill {

    /**
     * This is built before the static Class fields below are reached, but those fields have no
     * initializers, so the values the constructor stores in them are kept.
     */
    private static final DimensionTypeDTOMill singleton = new DimensionTypeDTOMill();

    public static DimensionTypeDTOMill getInstance() {
        return singleton;
    }

    static Class dimensionTypeDTOClass;
    static Class dimensionTypeClass;
    static Class dimensionTypeNLSClass;

    private DimensionTypeDTOMill() {
        // Each Class is looked up by name once and cached in its static field; a missing class
        // surfaces as NoClassDefFoundError from classForName.
        super((dimensionTypeDTOClass == null) ? (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO")) : dimensionTypeDTOClass,
              (dimensionTypeClass == null) ? (dimensionTypeClass = classForName("com.ralnoro.solutions.odcs.data.DimensionType")) : dimensionTypeClass,
              (dimensionTypeNLSClass == null) ? (dimensionTypeNLSClass = classForName("com.ralnoro.solutions.odcs.data.DimensionTypeNLS")) : dimensionTypeNLSClass);
    }

   protected Object toDTO(Object o) {

      if(o == null) {
         return null;      
      }

      DimensionType coreEntity = (DimensionType) o;

      DimensionTypeDTO dto = new DimensionTypeDTO();

      dto.setID(new DimensionTypeID(coreEntity.id));
      dto.setIntDimTypeId(coreEntity.intDimTypeId);
      dto.setRole(coreEntity.role);
      dto.setCode(coreEntity.code);
      dto.setHidden(coreEntity.hidden);

      // Zero in the entity means no default dimension, so the DTO's default dimension id stays
      // unset instead of wrapping 0.
      if(coreEntity.getDefaultDimId() != 0) {
          dto.setDefaultDimensionId(new DimensionID(coreEntity.getDefaultDimId()));
      }

      return dto;
   
   }

   public BaseEntityDTO toDTO(Object o, SlowlyChangingNLSEntity nls) {

      // The core fields are filled first; the parent's toDTO then copies the NLS values into this
      // same DTO object.
      DimensionTypeDTO dto = (DimensionTypeDTO) toDTO(o);
      
      super.toDTO((DimensionType) o, nls, dto);
      
      return dto;
      
   }

    public Entity toEntity(Object o) {

      DimensionType coreEntity = new DimensionType();

      DimensionTypeDTO dto = (DimensionTypeDTO)o;

      // The parent copies its shared fields first; the lines below then set the dimension-type
      // columns on the new entity.
      super.toEntity(dto, coreEntity);    

      coreEntity.id = BaseEntityID.toInt(dto.getID());
      coreEntity.intDimTypeId = dto.getIntDimTypeId();
      coreEntity.role = dto.getRole();
      coreEntity.code = dto.getCode();
      coreEntity.hidden = dto.isHidden();
      coreEntity.dfltDimId = BaseEntityID.toInt(dto.getDefaultDimensionId());
      
      return coreEntity;
      
   }

   public DimensionTypeNLS[] toDimensionTypeNLSs(ETLDimensionTypeDTO[] etlDimensionTypeDTOs, DimensionType[] db) {
      DimensionTypeNLS[] result = new DimensionTypeNLS[etlDimensionTypeDTOs.length];
      for(int i=0; i < result.length; i++) {
          ETLDimensionTypeDTO dto = etlDimensionTypeDTOs[i];
          // Rows are paired by position: the NLS row for etlDimensionTypeDTOs[i] takes its id from
          // db[i], so db must hold the stored types in the same order and be at least as long.
          // Each row starts at revision 1.
          result[i] = new DimensionTypeNLS(db[i].id,
                                           dto.getName(),
                                           dto.getDesc(),
                                           getLocaleId(dto.getLocaleId()),
                                           1,
                                           dto.getCreated(),
                                           dto.getRetired());
      }

      return result;

   }

    public DimensionType[] toDimensionTypes(ETLDimensionTypeDTO[] dtos) {

       DimensionType[] result = new DimensionType[dtos.length];
       for(int i=0; i < result.length; i++) {
           ETLDimensionTypeDTO dto = dtos[i];
           // Only code, role and the validity times come from the ETL DTO; the other numeric
           // fields start at zero and the flag at false.
           result[i] = new DimensionType(0,
                                         dto.getCode(),
                                         0,
                                         dto.getRole(),
                                         false,
                                         1, // REVISION
                                         dto.getCreated(),
                                         dto.getRetired());
       }
       
       return result;
   }

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, which lets
    * the lookup sit inside the constructor's super(...) call.
    */
   static Class classForName(String name) {

      try {
         return Class.forName(name);
      }
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }

   }
    
}
