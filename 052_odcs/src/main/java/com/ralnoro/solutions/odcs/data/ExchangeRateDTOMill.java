package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * Singleton mill that converts between ExchangeRateDTO and XRate entities, passing both classes to
 * DTOMill.
 */
public final class ExchangeRateDTOMill extends DTOMill {
	/** Implemented as a singleton. This is the instance. */
	private static final ExchangeRateDTOMill singleton = new ExchangeRateDTOMill();
	
	/** Returns the single instance (ever). */
	public static ExchangeRateDTOMill getInstance() { return singleton; }
	
	private ExchangeRateDTOMill() {
		// The class fields are filled lazily inside the super call, because nothing can run before
		// super; a missing class fails construction with NoClassDefFoundError.
		super( exchangeRateDTOClass == null
				? (exchangeRateDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO"))
				: exchangeRateDTOClass
			 , xRateClass == null
		 	? (xRateClass = classForName("com.ralnoro.solutions.odcs.data.XRate"))
	 	: xRateClass
		);
	}

	protected Entity toEntity(Object dto) {
		ExchangeRateDTO xrateDTO = (ExchangeRateDTO)dto;
		XRate xrate = new XRate();
		xrate.index		= xrateDTO.getIndex();
		// Member ids are flattened to plain ints for storage; toDTO rebuilds them with
		// MemberID.toMemberIdArray.
		xrate.mbrIds	= BaseEntityID.toIntArray(xrateDTO.getMemberIds());
		xrate.rate		= xrateDTO.getRate();
		return xrate;
	}

	protected Object toDTO(Object entity) {
		// A null entity maps to a null DTO, so callers must allow null results.
		if (entity == null)
			return null;
		XRate xrate = (XRate)entity;
		ExchangeRateDTO xrateDTO = new ExchangeRateDTO();
		xrateDTO.setIndex(xrate.index);
		xrateDTO.setRate(xrate.rate);
		xrateDTO.setMemberIds(MemberID.toMemberIdArray(xrate.mbrIds));
		return xrateDTO;
	}

	/**
	 * @param clazz Fully qualified java class name to load.
	 * @throws NoClassDefFoundError if Class.forName fails.
	 * @return The Class instance for the given class name.
	 */
	static Class classForName(final String clazz) {
		try {
			return Class.forName(clazz);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	// Static class data members
	static Class exchangeRateDTOClass;
	static Class xRateClass;
}
