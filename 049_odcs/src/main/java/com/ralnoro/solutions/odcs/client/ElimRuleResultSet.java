package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;

import java.util.Collection;

/**
 * Class returned from running an elim rule. Defines the results of running an
 * elim rule.
 * 
 */
public final class ElimRuleResultSet extends FactQueryResults {

	/**
	 * Default constructor
	 */
	public ElimRuleResultSet() {
		super();
	}

	/**
	 * Set accounts and their processed flat map results
	 * 
	 * @param results
	 *            the results to set
	 */
	public void setResults(ElimRuleResultElement[] results) {
		// Null becomes an empty array, so getResults() and toString() never see null results.
		this.results = results != null ? results : new ElimRuleResultElement[0];
	}

	/**
	 * Get Accounts and their processed multi dimensional map results
	 * 
	 * @return a not null Elim Rule result set - may also be an empty rule
	 *         result set
	 */
	public ElimRuleResultElement[] getResults() {
		return this.results;
	}

	/**
	 * @return the missingXRates
	 */
	public Collection<ExchangeRateDTO> getMissingXRates() {
		return missingXRates;
	}

	/**
	 * @param missingXRates
	 *            the missingXRates to set
	 */
	public void setMissingXRates(Collection<ExchangeRateDTO> missingXRates) {
		// Unlike the results, this collection is stored as given and may be null.
		this.missingXRates = missingXRates;
	}

	public DimensionTypeID[] getFineGrainedDims() {
		return fineGrainedDims;
	}

	public void setFineGrainedDims(DimensionTypeID[] fineGrainedDims) {
		// A null array is stored as given, so the empty-array default from the field declaration
		// is not kept.
		this.fineGrainedDims = fineGrainedDims;
	}

	/* ======================== private ========================= */

	private ElimRuleResultElement[] results = new ElimRuleResultElement[0];

	private DimensionTypeID[] fineGrainedDims = new DimensionTypeID[0];

	/**
	 * MISSING EXCHANGE RATE DTO
	 */
	private Collection<ExchangeRateDTO> missingXRates;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		// Each result element goes on its own line after the superclass text.
		for (int i = 0; i < results.length; ++i) {
			sb.append("\n").append(results[i]);
		}
		return sb.toString();
	}
}  // END CLASS ElimRuleResultSet
