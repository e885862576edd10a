/*
 * Converts member property values between the entity form used for storage and the client DTO and
 * ETL forms. Single conversions go through toDTO and toEntity, which also run the inherited
 * versioned conversion, while the bulk methods override the dimension and member ids from their
 * own arguments. Id factories turn integer ids into client id objects and back.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleIdFactory;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyIdFactory;

public final class MemberPropertyValueDTOMill extends VersionedDTOMill
{
    /**
     * Created once per mill and reused for every conversion.
     */
    private final MemberIdFactory mbrIdFactory;
    private final PropertyIdFactory propIdFactory;
	private final LocaleIdFactory localeIdFactory;
	
    public MemberPropertyValueDTOMill()
	{
		super(MemberPropertyValueDTO.class,
			  MemberPropertyValue.class);
		mbrIdFactory    = new MemberIdFactory();
        propIdFactory   = new PropertyIdFactory();
		localeIdFactory = new LocaleIdFactory();
	}

	/**
	 * A null entity maps to null; otherwise the inherited overload fills the common fields first
	 * and the member-property fields follow.
	 */
	public Object toDTO(Object oEntity)
	{
		if (oEntity == null)
			return null;
		MemberPropertyValue entity = (MemberPropertyValue)oEntity;
		MemberPropertyValueDTO dto = new MemberPropertyValueDTO();
		toDTO(entity, dto);
		dto.setInternalDimensionId(entity.intDimId);
		dto.setMemberID(mbrIdFactory.get(entity.mbrId));
        dto.setPropertyID(propIdFactory.get(entity.propId));
		dto.setLocaleID(localeIdFactory.get(entity.localeId));
		dto.setPropertyValue(entity.value);
		return dto;
	}

	/**
	 * The dimension id is read from the DTO here, but the bulk toEntities methods overwrite it.
	 */
	public Entity toEntity(Object oDTO)
	{
		MemberPropertyValueDTO dto = (MemberPropertyValueDTO)oDTO;
		MemberPropertyValue entity = new MemberPropertyValue();
		toEntity(dto, entity);
		entity.mbrId = BaseEntityID.toInt(dto.getMemberID());
		entity.propId = BaseEntityID.toInt(dto.getPropertyID());
		entity.localeId = toInt(dto.getLocaleID());
		entity.value  = dto.getPropertyValue();
		entity.intDimId = dto.getInternalDimensionId();
		return entity;
	}

	/**
	 * Every result takes the given intDimId, whatever the DTOs carry.
	 */
	public MemberPropertyValue[] toEntities(int intDimId, MemberPropertyValueDTO[] dtos)
	{
		MemberPropertyValue[] entities = new MemberPropertyValue[dtos.length];
		for (int i=0; i<dtos.length; i++)
		{
			entities[i] = (MemberPropertyValue)toEntity(dtos[i]);
			entities[i].intDimId = intDimId;
		}
		return entities;
	}

    /**
     * ETL rows always start at revision 1, keep their own created and retired values, and map the
     * locale through getLocaleId.
     */
    public MemberPropertyValue[] toMPVs(int intDimId, ETLMemberPropertyValue[] dtos)
    {
        MemberPropertyValue[] entities = new MemberPropertyValue[dtos.length];
        for (int i=0; i<dtos.length; i++)
        {
            ETLMemberPropertyValue dto = dtos[i]; 
            entities[i] = new MemberPropertyValue(intDimId,
            	dto.getMbrId(), dto.getPropId(), getLocaleId(dto.getLocaleId()), 
            	dto.getVal(), 1, 
            	dto.getCreated(), dto.getRetired());
        }
        return entities;
    }
	
    /** 
     * Expects MemberPropertyValueDTO[][] is indexed by Member[], 
     * i.e., flattened indexed by Member AND MemberPropertyValueDTO.
     * Note that this will map a single Member to many MemberPropertyValueDTOs.
     * 
     */
	public MemberPropertyValue[] toEntities(Member[] members, MemberPropertyValueDTO[][] dtos)
    {
		// Rows pair with members by position, so the two arrays must have equal length.
		if (members.length != dtos.length)
			throw new IllegalArgumentException();
			
		int mpvcount = 0;
		for (int i=0; i<dtos.length; i++)
		{
			if (dtos[i] != null)
				mpvcount += dtos[i].length;
		}

		MemberPropertyValue[] entities = new MemberPropertyValue[mpvcount];
		int j=0;

        for (int i=0; i<members.length; i++)
		{
			MemberPropertyValueDTO[] mpvDto = dtos[i];
			if (mpvDto != null)
			{
				Member member = members[i];
				for (int k=0; k<mpvDto.length; k++)
				{
					entities[j] = (MemberPropertyValue)toEntity(mpvDto[k]);
                    // The member's id and dimension replace whatever the DTO held.
                    entities[j].mbrId = member.id;
                    entities[j].intDimId = member.intDimId;
					j++;
				}
            }
		}
		return entities;
	}
}
