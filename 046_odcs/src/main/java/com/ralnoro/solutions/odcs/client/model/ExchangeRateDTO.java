package com.ralnoro.solutions.odcs.client.model;

/**
 * Data transfer object representing ODCS ExchangeRate.
 */
public final class ExchangeRateDTO extends RateDTO {
    
    /** The object type name */
    public final static String OBJECT_TYPE_NAME = "odcs/exchng_rate";

    public ExchangeRateDTO() {
	    //empty
    }
    
    public ExchangeRateDTO(MemberID[] mbrIds, double rate) {
        super(0, mbrIds, rate);
    }
    
    public ExchangeRateDTO(MemberID xrateTypeMbrId, 
                           MemberID fromCurrencyMbrId, 
                           MemberID toCurrencyMbrId, 
                           MemberID timeMbrId, 
                           double rate) {
        // The slot order is rate type, from currency, to currency, time; the getters below depend
        // on it.
        super(0, new MemberID[] { xrateTypeMbrId, 
                    fromCurrencyMbrId, toCurrencyMbrId, timeMbrId }, 
              rate);
    }
    
    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        super.affirmValid();
        
        // Zero, negative and NaN rates are rejected; NaN needs its own test since every comparison
        // with NaN is false. Positive infinity still passes.
        if (rate <= 0 || Double.isNaN(rate)) {
            throw new IllegalArgumentException(
                rate + " is an illegal exchange rate value");
        }
        
   }

    /**
     * Convenience method to return the from currency.
     * 
     * @return the from currency's member ID.
     */
    public MemberID getFromMemberID() {
        // Index 1 exists only if the member array has the four-slot layout; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return mbrIds[1];
    }

    /**
     * Convenience method to return the to currency. 
     * 
     * @return the to currency's member ID.
     */
    public MemberID getToMemberID() {
        return mbrIds[2];
    }

    /**
     * Convenience method to return the time member.
     * 
     * @return the time member's ID.
     */
    public MemberID getTimeMemberID() {
        return mbrIds[3];
    }
    
}
