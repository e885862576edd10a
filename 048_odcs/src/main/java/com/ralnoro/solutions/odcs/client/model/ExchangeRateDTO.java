/*
 * Carries an exchange rate. Its member array, when built by the four-member constructor, is
 * ordered as rate type, from currency, to currency and time. The getters read positions 1 to 3
 * directly and assume that order.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class ExchangeRateDTO extends RateDTO 
{

	// The serial version UID
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE_NAME = "odcs/exchng_rate"; 
	
	public ExchangeRateDTO(){}
	
	public ExchangeRateDTO(MemberID[] mbrIds, double rate)
	{
        super(0, mbrIds, rate);
	}
	
	public ExchangeRateDTO(MemberID xrateTypeMbrId, MemberID fromCurrencyMbrId, MemberID toCurrencyMbrId, 
	                       MemberID timeMbrId, double rate)
	{
        super(0, new MemberID[]{xrateTypeMbrId,fromCurrencyMbrId,toCurrencyMbrId,timeMbrId}, rate);
	}
	
    public void affirmValid()
    {
        super.affirmValid();
        
        // Rejects zero, negative and NaN rates after the inherited checks pass.
        if (rate <= 0.0 || Double.isNaN(rate))
        {
            throw new IllegalArgumentException(rate + " is an illegal exchange rate value");
        }
    }
    
    public MemberID getFromMemberID(){
        return mbrIds[1];
    }
    
    public MemberID getToMemberID(){
        return mbrIds[2];
    }
    
    public MemberID getTimeMemberID(){
        return mbrIds[3];
    }
}
