/*
 * Pairs one analysis member with the exchange rate sets that apply to it; VCubeDTO.getExchangeRate
 * finds entries by that member. Both fields are stored as given. Equality compares the analysis
 * member, then the int ids from getExchangeRateSetIds in order. As a result, a null set array
 * equals an empty one, and two arrays holding different objects with the same ids are equal.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * VCubeExchangeRateDTO - java class to define a VCube Exchange Rates
 *
 */
public class VCubeExchangeRateDTO implements Serializable  {
	
	public VCubeExchangeRateDTO(){
	}

	private MemberID analysisMember;
	private ExchangeRateSetID[] exchangeRateSets;
	
	/**
	 * @param analysisMember
	 * @param exchangeRateSets
	 */
	public VCubeExchangeRateDTO(
		MemberID analysisMember,
		ExchangeRateSetID[] exchangeRateSets) {
		this.analysisMember = analysisMember;
		this.exchangeRateSets = exchangeRateSets;
	}

	
	/**
	 * @return Returns the analysisMember.
	 */
	public MemberID getAnalysisMember() {
		return analysisMember;
	}

	/**
	 * @param analysisMember The analysisMember to set.
	 */
	public void setAnalysisMember(MemberID analysisMember) {
		this.analysisMember = analysisMember;
	}

	/**
	 * @return Returns the exchangeRateSetIDs.
	 */
	public ExchangeRateSetID[] getExchangeRateSets() {
		return exchangeRateSets;
	}
	
	/**
	 * convenience method that returns primitive int ids array
	 */
	public int[] getExchangeRateSetIds() {
		// Unwraps each set id with getId() in order. A null array gives an empty result instead of
		// null, which the comparison in equals() relies on.
		int[] myExchangeSetIds;
		if(exchangeRateSets != null)
		{
			myExchangeSetIds = new int[exchangeRateSets.length];
			for(int i=0;i<exchangeRateSets.length;i++)
			{
				myExchangeSetIds[i] = exchangeRateSets[i].getId();
			}
		}
		else
		{
			myExchangeSetIds = new int[0];
		}
		return myExchangeSetIds;
	}	

	/**
	 * @param exchangeRateSets The exchangeRateSetIDs to set.
	 */
	public void setExchangeRateSets(ExchangeRateSetID[] exchangeRateSets) {
		this.exchangeRateSets = exchangeRateSets;
	}
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("VCubeExchangeRate:");
		buf.append(" analysis=").append(analysisMember);
		buf.append(" sets=[");
		if (this.exchangeRateSets != null) {
			for (int i=0; i<exchangeRateSets.length; i++) {
				if (i>0) {
					buf.append(",");
				}
				buf.append(exchangeRateSets[i]);
			}
		} else {
			buf.append("null");
		}
		buf.append("]");
		return buf.toString();
	}

	public boolean equals(Object o) {
		
		if(o == null)
		{
			return false;
		}
		else if(o == this)
		{
			return true;
		}
		else if(!(o instanceof VCubeExchangeRateDTO))
		{
			return false;
		}
		VCubeExchangeRateDTO v = (VCubeExchangeRateDTO) o;
		// Calls equals on this side's member directly, so this object needs a non-null analysis
		// member. The sets are then compared by int id in order, so ids [3, 5] and [5, 3] differ.
		if(!this.getAnalysisMember().equals(v.getAnalysisMember()))
		{
			return false;
		}
		else if(!Arrays.equals(this.getExchangeRateSetIds(),v.getExchangeRateSetIds()))
		{
			return false;
		}
		return true;
	}	
}
