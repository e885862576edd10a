package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;

/**
 * Wrapper class to allow storage of ExchangeRateDTO indication that an 
 * exchange rate is missing.
 * Specifically for the point in time table, an exchange rate is missing
 * for the to/fromMember
 */
public class MissingXRateDTO extends ExchangeRateDTO {

	/*
	 * Two instances are equal when all values other than the ID match.
	 */
	public boolean equals(Object obj) {
		// Equality ignores the ID, so two records for the same missing rate count as equal.
		return super.equalsIgnoreID(obj);
	}

	/*
	 * Hash built from the from member, to member and exchange rate type IDs.
	 */
	public int hashCode() {
		// Multiplying the IDs keeps the hash consistent with equals, but any zero ID makes the
		// hash 0, and swapping the from and to members gives the same hash.
		int hash = 1;
		if(getFromMemberID() != null ) {
			hash = hash * getFromMemberID().intValue();
		}
		if(getToMemberID() != null ) {
			hash = hash * getToMemberID().intValue();
		}
		if(getExchangeRateTypeID() != null ) {
			hash = hash * getExchangeRateTypeID().intValue();
		}
		return hash;
	}

}
