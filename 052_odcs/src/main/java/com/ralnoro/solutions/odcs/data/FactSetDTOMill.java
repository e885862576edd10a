/*
 * Converts between FactSet entities and FactSetDTO objects, and builds the dimension-type links of
 * a fact set, through one shared instance. The constructor resolves three classes by name, caches
 * them in static fields and hands them to the superclass. toDTO and toEntity map the volatile flag
 * to the set type and copy id, code and fact count, while the inherited overloads handle the rest.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.util.ArrayList;

public final class FactSetDTOMill extends BaseEntityDTOMill
{
	private final static FactSetDTOMill singleton = new FactSetDTOMill();
	
	/**
	 * No initializers on purpose: singleton is built first during static initialization, and an
	 * explicit "= null" here would run after it and clear what the constructor stored.
	 */
	static Class factSetDTOClass;
	static Class factSetClass;
	static Class factSetNLSClass;
	
	public static FactSetDTOMill getInstance()
	{
		return singleton;
	}

	private FactSetDTOMill()
	{
		super((factSetDTOClass != null ? factSetDTOClass : 
				(factSetDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetDTO"))),
				(factSetClass != null ? factSetClass :
					(factSetClass = classForName("com.ralnoro.solutions.odcs.data.FactSet"))),
				(factSetNLSClass != null ? factSetNLSClass :
					(factSetNLSClass = classForName("com.ralnoro.solutions.odcs.data.FactSetNLS"))));
	}

	protected Object toDTO(Object entity)
	{
		if (entity == null)
			return null;

		final FactSet set = (FactSet)entity;
		final FactSetDTO setDto = new FactSetDTO();
		setDto.setID(new FactSetID(set.id));
		setDto.setCode(set.code);
		// Only TYPE_READ_WRITE counts as volatile; any other type becomes non-volatile, which
		// toEntity turns back into TYPE_READ_OPTIMIZED.
		setDto.setVolatile(set.getType() == FactSet.TYPE_READ_WRITE);
		setDto.setFactCount(set.factCount);

		return setDto;
	}
	
	public BaseEntityDTO toDTO(Object entity, final VersionedNLSEntity nls)
	{
		final FactSetDTO setDto = (FactSetDTO)toDTO(entity);
		toDTO((FactSet)entity, nls, setDto);
		return setDto;
	}
	
	public Entity toEntity(Object dto)
	{
		final FactSet set = new FactSet();
		final FactSetDTO setDto = (FactSetDTO)dto;
		// The inherited copy runs first, so the fields set below override whatever it wrote.
		toEntity(setDto,set);
		set.id = BaseEntityID.toInt(setDto.getID());
		set.code = setDto.getCode();
		set.type = (setDto.isVolatile() ? FactSet.TYPE_READ_WRITE : FactSet.TYPE_READ_OPTIMIZED);
		set.factCount = setDto.getFactCount();
		return set;
	}
	
	public ArrayList toSetDimTypes(FactSetDTO setDto)
	{
		final int setId = setDto.getID().intValue();
		final DimensionTypeID dimTypeIDs[] = setDto.getDimensionTypeIDs();
		final ArrayList dimTypes = new ArrayList(dimTypeIDs.length);
		// The ordinal is the position of the dimension type in the DTO array.
		for (int i = 0; i < dimTypeIDs.length; ++i)
			dimTypes.add(new FactSetDimType(setId,i,dimTypeIDs[i].intValue()));
		
		return dimTypes;
	}
	
	/**
	 * factSetDimTypes runs parallel to factSetDTOs: row i holds the dimension type ids for DTO i,
	 * and null DTOs are skipped.
	 */
	public void setDependentObjects(FactSetDTO[] factSetDTOs, int[][] factSetDimTypes)
	{
		for (int i = 0; i < factSetDTOs.length; ++i)
		{
			if (factSetDTOs[i] == null)
				continue;
			DimensionTypeID[] dimTypes = new DimensionTypeID[factSetDimTypes[i].length];
			for (int j = 0; j < dimTypes.length; ++j)
				dimTypes[j] = new DimensionTypeID(factSetDimTypes[i][j]);
			factSetDTOs[i].setDimensionTypeIDs(dimTypes);
		}
	}
	
	static Class classForName(final String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			// Rethrown as an Error so the constructor can call it without handling a checked
			// exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
