package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * Converts between XRate entities and ExchangeRateDTO instances.
 *
 * @see XRate
 */

public final class ExchangeRateDTOMill extends AbstractMill<XRate,ExchangeRateDTO>

{
	/** holds the instance of this, the singleton */
	private static final ExchangeRateDTOMill singleton = new ExchangeRateDTOMill();

	/** provides access to the singleton instance */
	public static ExchangeRateDTOMill getInstance() {
		return singleton;
	}

	/** hidden constructor */
	private ExchangeRateDTOMill() {
		super(ExchangeRateDTO.class,XRate.class);
	}

	@Override
	protected XRate toEntity(ExchangeRateDTO dto) {
		// Copies index, member ids and rate; the member ids become plain ints.
		XRate xrate = new XRate();
		xrate.index = dto.getIndex();
		xrate.mbrIds = BaseEntityID.toIntArray(dto.getMemberIds());
		xrate.rate = dto.getRate();
		return xrate;
	}

	@Override
	protected ExchangeRateDTO toDTO(XRate xrate) {
		// A null entity maps to a null DTO, while toEntity has no null check.
		if (xrate==null)
			return null;
		ExchangeRateDTO dto = new ExchangeRateDTO();
		dto.setIndex(xrate.index);
		dto.setRate(xrate.rate);
		dto.setMemberIds(MemberID.toMemberIdArray(xrate.mbrIds));
		return dto;
	}
}
