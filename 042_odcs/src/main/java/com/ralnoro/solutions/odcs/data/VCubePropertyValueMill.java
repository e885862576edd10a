/*
 * Singleton that converts cube property values to and from their DTOs. It maps the cube, property
 * and value fields, and leaves the versioned fields to the inherited toDTO and toEntity.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

public final class VCubePropertyValueMill
  extends VersionedMill
{
  private static final VCubePropertyValueMill singleton = new VCubePropertyValueMill();
  public static VCubePropertyValueMill getInstance() {
    return singleton;
  }

  private VCubePropertyValueMill()
  {
    super(VCubePropertyValueDTO.class,VCubePropertyValue.class);
  }

  // Entity <--> DTO transformers
  public Object toDTO(Object entity) {
    // A null entity maps to a null DTO; otherwise the inherited fields are filled first and then
    // the cube, property and value.
    if (entity == null) return null;
    VCubePropertyValue e = (VCubePropertyValue)entity;
    VCubePropertyValueDTO dto = new VCubePropertyValueDTO();
    toDTO(e,dto);
    dto.setVCubeID(new VCubeID(e.vcubeId));
    dto.setPropertyID(new PropertyID(e.propId));
    dto.setPropertyValue(e.value);
    return dto;
  }

  /**
   * The inherited toEntity runs first, then the cube and property ids are unwrapped with
   * BaseEntityID.toInt.
   */
  public Entity toEntity(Object o) {
    VCubePropertyValueDTO dto = (VCubePropertyValueDTO)o;
    VCubePropertyValue e = new VCubePropertyValue();
    toEntity(dto,e);
    e.vcubeId = BaseEntityID.toInt(dto.getVCubeID());
    e.propId = BaseEntityID.toInt(dto.getPropertyID());
    e.value = dto.getPropertyValue();
    return e;
  }

}
