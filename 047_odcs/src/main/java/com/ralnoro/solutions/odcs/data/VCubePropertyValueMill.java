/*
 * Converts VCubePropertyValue entities to VCubePropertyValueDTO objects and back. The base class's
 * updateDTO and updateEntity copy the shared versioned fields first. This class then sets the
 * vcube id, the property id and the value.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

public final class VCubePropertyValueMill extends VersionedMill<VCubePropertyValue, VCubePropertyValueDTO> {
	
	private static final VCubePropertyValueMill singleton = new VCubePropertyValueMill();

	public static VCubePropertyValueMill getInstance() { return singleton; }
	

	private VCubePropertyValueMill() {
		super(VCubePropertyValueDTO.class, VCubePropertyValue.class);
	}

	public VCubePropertyValueDTO toDTO(VCubePropertyValue entity) {

		// A null entity gives a null DTO.
		if (entity == null) return null;

		VCubePropertyValue e = entity;

		VCubePropertyValueDTO dto = new VCubePropertyValueDTO();

		 updateDTO(e, dto);

		dto.setVCubeID(new VCubeID(e.vcubeId));
		dto.setPropertyID(new PropertyID(e.propId));

		dto.setPropertyValue(e.value);

		return dto;
	}

	public VCubePropertyValue toEntity(VCubePropertyValueDTO o) {

		VCubePropertyValueDTO dto = o;

		VCubePropertyValue e = new VCubePropertyValue();

		 // The base fields are copied before the ids and the value are set from the DTO.
		 updateEntity(dto, e);

		e.vcubeId = BaseEntityID.toInt(dto.getVCubeID());
		e.propId = BaseEntityID.toInt(dto.getPropertyID());

		e.value = dto.getPropertyValue();

		return e;
	}
}
