package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

/**
 * Implementation of Net elimination query using fact processing.
 */
public final class NetInterCoElimQuery extends ElimFactQuery {

	public NetInterCoElimQuery(
			QueryRuntime runtime,
			Axis[] axes,
			FactQueryOptions options,
			QueryParameters parameters) {
		super(runtime, axes, options, parameters);
	}


	/** the fact counts as a credit when the organization index is not greater
	 * than the trader index, otherwise as a debit.
	 */
	protected boolean isCredit() {
		// elimIndexes is already filled when this is called. Org never equals trader here, because
		// those rows are dropped earlier, so the lower index is always the credit side.
		return elimIndexes[orgElimIndex] <= elimIndexes[traderElimIndex];
	}

}
