/*
 * A singleton mill that converts between Dimension entities and DimensionDTO objects, and builds
 * Dimension and DimensionNLS records from ETL DTOs. toDTO copies the fields and leaves the default
 * hierarchy unset when the id is not positive. The two-argument toDTO then lets the superclass add
 * data from the NLS mother entity. toEntity lets the superclass fill its shared fields, then
 * copies the ids and flags. On the ETL path, new dimensions get id 0, version 1 and no default
 * hierarchy, and toDimensionNLSs pairs each ETL DTO with the dimension at the same list index.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.util.Arrays;
import java.util.List;

public final class DimensionDTOMill extends SlowlyChangingBaseEntityDTOMill {
  /**
   * Created eagerly when the class loads; the private constructor keeps this the only instance.
   */
  private final static DimensionDTOMill singleton = new DimensionDTOMill();

  public static DimensionDTOMill getInstance() {
    return singleton;
  }

  private DimensionDTOMill() {
    // The DTO and entity classes are what the base DTOMill uses to create typed arrays in
    // toEntities and toDTOs.
    super( DimensionDTO.class, Dimension.class, DimensionNLS.class );
  }
  protected Object toDTO( Object entity ) {
    // A null entity gives a null DTO, so bulk toDTOs calls leave null slots for null entries.
    if ( entity == null ) { return null; }
    
    Dimension e = (Dimension)entity;
    DimensionDTO dto = new DimensionDTO();

    dto.setID( new DimensionID( e.id ));
    dto.setDimInternalId( e.intDimId );
    dto.setCode( e.code );
    dto.setHidden( e.hidden );
    // Dimension Type
    dto.setDimensionTypeId( new DimensionTypeID(e.dimTypeId) );

    // default hierarchy id
    if ( e.dfltHierId > 0 ) {
      // Only positive ids are set; for example, dfltHierId 0 leaves the DTO's default hierarchy
      // empty.
      dto.setDefaultHierarchyId( new HierarchyID( e.dfltHierId ));
    }

    dto.setEditable( e.editable );
    dto.setEditablePast( e.editablePast );
    
    return dto;
  }
  
  public BaseEntityDTO toDTO( Object daughter, SlowlyChangingNLSEntity mother ) {
    // The plain conversion runs first, then the superclass overload adds the mother's data to the
    // same DTO object.
    DimensionDTO slowDTO = (DimensionDTO)toDTO( daughter );
    toDTO( (Dimension)daughter, mother, slowDTO );
    
    return slowDTO;
    
  }
  
  public Entity toEntity( Object o ) {
    Dimension e = new Dimension();
    DimensionDTO dto = (DimensionDTO)o;
    // The superclass fills the fields it handles first; id and code are then set directly from the
    // DTO below.
    toEntity( dto, e );
    
    // id properties
    e.id = BaseEntityID.toInt( dto.getID() );
    
    // properties
    e.intDimId = dto.getDimInternalId();
    e.code = dto.getCode();
    e.hidden = dto.isHidden();
    // Zero if the DTO has no dimension type id.
    e.dimTypeId = BaseEntityID.toInt( dto.getDimensionTypeId() );
    // As with the type id, a missing hierarchy id becomes zero, which toDTO then leaves out again.
    e.dfltHierId = BaseEntityID.toInt( dto.getDefaultHierarchyId() );
    e.editable = dto.isEditable();
    e.editablePast = dto.isEditablePast();
    
    return e;
  }
  
  public Dimension toEntity( int dimTypeId, DimensionDTO dto ) {
    // The caller's type id replaces whatever type id the DTO carried.
    Dimension e = (Dimension)toEntity( dto );
    e.dimTypeId = dimTypeId;
    return e;
  }

  public Dimension toDimension( int dimTypeId, int internalId, ETLDimensionDTO dimDto ) {
    // Builds an unsaved dimension; its creation and retirement times come straight from the ETL
    // DTO.
    Dimension dim = new Dimension(
        0,                     // id
        dimDto.getCode(),      // code
        internalId,            // intDimId
        dimTypeId,             // dimTypeId
        0,                     // dfltHierId
        dimDto.isHidden(),     // hidden
        dimDto.isEditable(),   // editable
        dimDto.isEditablePast(),// editablePast 
        1,                     // version
        dimDto.getCreated(),   // created
        dimDto.getRetired()    // retired
    );
    return dim;
  }
  
  public java.util.List toDimensions( int dimTypeId, ETLDimensionDTO[] dimensionDTOs ) {
    Dimension[] dims = new Dimension[dimensionDTOs.length];

    // internal id is zero when new
    for ( int ii=0; ii<dims.length; ++ii) {
      dims[ii] = toDimension( dimTypeId, 0, dimensionDTOs[ii] );
    }

    // Arrays.asList returns a fixed-size list backed by the array, so add and remove on it throw.
    return Arrays.asList( dims );
  }

  public DimensionNLS toDimensionNLS( int dimId, ETLDimensionDTO dimDto ) {
    // An ETL locale id of 0 is replaced with the factory default through getLocaleId, and the
    // version is fixed at 1.
    return new DimensionNLS( dimId, dimDto.getName(), dimDto.getDesc(),
                           getLocaleId( dimDto.getLocaleId() ),
                           1, dimDto.getCreated(), dimDto.getRetired() );
  }
  
  public DimensionNLS[] toDimensionNLSs( ETLDimensionDTO[] dimensionDTOs, List dimensions ) {
    DimensionNLS[] nlss = new DimensionNLS[dimensionDTOs.length];

    // each DTO is paired with the dimension at the same position
    for ( int ii=0; ii<nlss.length; ++ii) {
        // The dimensions list must hold Dimension objects in the same order as the DTOs; a shorter
        // list throws IndexOutOfBoundsException.
        nlss[ii] = toDimensionNLS( ((Dimension)dimensions.get(ii)).id, dimensionDTOs[ii] );
    }

    return nlss;
  }

}
