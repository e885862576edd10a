/*
 * Converts exchange-rate sets between ExchangeRateSetDTO and the XRateSet entity, along with the
 * set's ordered dimension types. The constructor caches the DTO, entity and NLS classes in static
 * fields, as the group mill does. toDTO(entity, nlsEntity) builds the plain DTO and then completes
 * it through the three-argument toDTO. toDTOs adds dimension-type arrays from a parallel int[][],
 * and toSetDimTypes turns that DTO array back into XRateSetDimType rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeRateSetDTOMill extends BaseEntityDTOMill {
	/** Implemented as a singleton. This is the instance. */
	private static final ExchangeRateSetDTOMill singleton = new ExchangeRateSetDTOMill();
	
	/** Returns the single instance (ever). */
	public static ExchangeRateSetDTOMill getInstance() { return singleton; }
	
	private ExchangeRateSetDTOMill() {
		super( exchangeRateSetDTOClass == null
				? (exchangeRateSetDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO"))
				: exchangeRateSetDTOClass
			 , xRateSetClass == null
			 	? (xRateSetClass = classForName("com.ralnoro.solutions.odcs.data.XRateSet"))
			 	: xRateSetClass
			 , xRateSetNLSClass == null
			 	? (xRateSetNLSClass = classForName("com.ralnoro.solutions.odcs.data.XRateSetNLS"))
			 	: xRateSetNLSClass
		);
	}
	
	// Static class data members
	static Class exchangeRateSetDTOClass;
	static Class xRateSetClass;
	static Class xRateSetNLSClass;

	/**
	 * Unlike the group mill, this always sets the base currency, even when the stored id is 0.
	 * There is no null check here; the two-argument toDTO handles null.
	 */
	protected Object toDTO(final Object entity) {
		final XRateSet xrateSet = (XRateSet)entity;
		final ExchangeRateSetDTO dto = new ExchangeRateSetDTO();
		dto.setBaseCurrency( new MemberID(xrateSet.baseCurrencyMbrId) );
		dto.setID( new ExchangeRateSetID(xrateSet.id) );
		dto.setCode(xrateSet.code);
		return dto;
	}
	
	/**
	 * A base currency must be present, because intValue is called on it directly.
	 */
	public Entity toEntity(final Object dto) {
		final XRateSet entity = new XRateSet();
		final ExchangeRateSetDTO rateSetDTO = (ExchangeRateSetDTO)dto;
		this.toEntity(rateSetDTO, entity);
		entity.id = BaseEntityID.toInt(rateSetDTO.getID());
		entity.code = rateSetDTO.getCode();
		entity.baseCurrencyMbrId = rateSetDTO.getBaseCurrency().intValue();
		return entity;
	}
	
	public BaseEntityDTO toDTO(final Object entity, final VersionedNLSEntity nlsEntity) {
		if (entity == null)
			return null;
		final ExchangeRateSetDTO dto = (ExchangeRateSetDTO)toDTO(entity);
		toDTO( (XRateSet)entity, nlsEntity, dto );
		return dto;
	}
	
	/**
	 * An iterator is advanced in step with i rather than calling entities.get(i). logEntities and
	 * dimTypeIds need at least entities.size() entries. Row i of dimTypeIds maps one for one, so
	 * {3, 5} gives DimensionTypeID(3) and DimensionTypeID(5).
	 */
	public ExchangeRateSetDTO[] toDTOs(final List entities, final VersionedNLSEntity[] logEntities, final int[][] dimTypeIds) {
		final ExchangeRateSetDTO[] dtos = new ExchangeRateSetDTO[entities.size()];
		final Iterator it = entities.iterator();
		for (int i = 0; i < dtos.length; ++i) {
			final Object e = it.next();
			// A null entity leaves a null dto in its slot
			if (e == null)
				continue;
			dtos[i] = (ExchangeRateSetDTO)toDTO(e, logEntities[i]);
			DimensionTypeID[] dtIds = new DimensionTypeID[dimTypeIds[i].length];
			for (int ii = 0; ii < dimTypeIds[i].length; ++ii)
				dtIds[ii] = new DimensionTypeID(dimTypeIds[i][ii]);
			dtos[i].setDimensionTypeIDs(dtIds);
		}
		return dtos;
	}
	
	/**
	 * The DTO's ID and dimension-type array must both be non-null; there is no empty fallback.
	 * Position i is kept, so ids [4, 6] for set s give (s, 0, 4) and (s, 1, 6).
	 */
	public ArrayList toSetDimTypes(final ExchangeRateSetDTO rateSetDto) {
		final int rateSetId = rateSetDto.getID().intValue();
		final DimensionTypeID[] dimTypeIds = rateSetDto.getDimensionTypeIDs();
		final ArrayList dimTypes = new ArrayList(dimTypeIds.length);
		for (int i = 0; i < dimTypeIds.length; ++i) {
			dimTypes.add( new XRateSetDimType(rateSetId, i, dimTypeIds[i].intValue()) );
		}
		return dimTypes;
	}
	
	/**
	 * @param clazz Fully qualified java class name to load.
	 * @throws NoClassDefFoundError if Class.forName fails.
	 * @return The Class instance for the given class name.
	 */
	static Class classForName(final String clazz) {
		// Class loading failure surfaces as NoClassDefFoundError, which stops the singleton from
		// being built.
		try {
			return Class.forName(clazz);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
