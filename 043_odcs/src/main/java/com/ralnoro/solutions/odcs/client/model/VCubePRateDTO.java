package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * VCubePRateDTO - java class to define a VCubes periodic rates
 * @see com.ralnoro.solutions.odcs.client.model.VCubeDTO
 *
 */
public class VCubePRateDTO implements Serializable  {
	public VCubePRateDTO(){
	}

	private MemberID analysisMember;
	/**
	 * May be null; getRateSetIds() then returns an empty array.
	 */
	private PRateSetID[] rateSets;
	
	/**
	 * @param analysisMember
	 * @param rateSets
	 */
	public VCubePRateDTO(MemberID analysisMember, PRateSetID[] rateSets) {
		this.analysisMember = analysisMember;
		this.rateSets = rateSets;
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
	 * @return Returns the PRateIDs.
	 */
	public PRateSetID[] getRateSets() {
		return rateSets;
	}
	
	/**
	 * convenience method that returns primitive int ids array
	 * @return rateSetIds
	 */
	public int[] getRateSetIds() {
		int[] rateSetIds;
		if(rateSets != null)
		{
			rateSetIds = new int[rateSets.length];
			for(int i=0;i<rateSets.length;i++)
			{
				rateSetIds[i] = rateSets[i].getId();
			}
		}
		else
		{
			rateSetIds = new int[0];
		}
		return rateSetIds;
	}	

	/**
	 * @param rateSets The PRateSetIDs to set.
	 */
	public void setRateSets(PRateSetID[] rateSets) {
		this.rateSets = rateSets;
	}
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("VCubeRate:");
		buf.append(" analysis=").append(analysisMember);
		buf.append(" rate sets=[");
		if (this.rateSets != null) {
			for (int i=0; i<rateSets.length; i++) {
				if (i>0) {
					buf.append(",");
				}
				buf.append(rateSets[i]);
			}
		} else {
			buf.append("null");
		}
		buf.append("]");
		return buf.toString();
	}

	/**
	 * Compares rate sets with the elements' own equals, unlike the exchange-rate class, which
	 * compares int ids.
	 */
	public boolean equals(Object object)
	{
		if(object == null)
		{
			return false;
		}
		else if(object == this)
		{
			return true;
		}
		else if(!(object instanceof VCubePRateDTO))
		{
			return false;
		}
		VCubePRateDTO v = (VCubePRateDTO) object;
		// Throws NullPointerException if this entry has no analysis member.
		if(!this.getAnalysisMember().equals(v.getAnalysisMember()))
		{
			return false;
		}
		else if(!Arrays.equals(this.getRateSets(),v.getRateSets()))
		{
			return false;
		}
		return true;
	}	
}
