/*
 * Carries the results of an elimination fact query: credit and debit vectors, organization and
 * trader index maps, the exchange-rate type and any missing rates, each set and read through plain
 * accessors.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;

import java.util.Collection;
import java.util.HashSet;

public class ElimFactQueryResults 
{
	private MDVector credits;
	private MDVector debits;
	private StaticIntIntMap orgMap;
	private StaticIntIntMap traderMap;
	private Collection missingXRates;
	private int xRateType;
	
	public ElimFactQueryResults() 
	{		
	}	
	
	public MDVector getCredits() {
		return credits;
	}
	public void setCredits(MDVector credits) {
		this.credits = credits;
	}
	public MDVector getDebits() {
		return debits;
	}
	public void setDebits(MDVector debits) {
		this.debits = debits;
	}
	public StaticIntIntMap getOrgMap() {
		return orgMap;
	}
	public void setOrgMap(StaticIntIntMap orgMap) {
		this.orgMap = orgMap;
	}
	public StaticIntIntMap getTraderMap() {
		return traderMap;
	}
	public void setTraderMap(StaticIntIntMap traderMap) {
		this.traderMap = traderMap;
	}
	public int getXRateType() {
		return xRateType;
	}
	public void setXRateType(int type) {
		xRateType = type;
	}

	/**
	 * Created empty on first call, so callers never get null; with no setter, missing rates are
	 * added through the returned collection.
	 */
	public Collection getMissingXRates() {
		if (missingXRates == null) {
			missingXRates = new HashSet();
		}
		return missingXRates;
	}
}
