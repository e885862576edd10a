package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

/**
 * Implementation of intercompany elimination query using fact processing.
 */
public final class InterCompElimQuery extends ElimFactQuery {

	private final int numCredits;

	public InterCompElimQuery(
			QueryRuntime runtime,
			Axis[] axes,
			FactQueryOptions options,
			QueryParameters parameters) {
		super(runtime, axes, options, parameters);
		
		final MemberID[] mbrIds = queryOptions.getCreditAccountMembers();
		// A null credit list counts as zero credits, so every account is treated as a debit.
		numCredits = mbrIds == null ? 0 : mbrIds.length;
	}


	/**
	 * Credit account members must come first on the account axis, since the position is compared
	 * with their count.
	 */
	protected boolean isCredit() {
		//if selected account is before the credit ones, then its counting for the credit things, otherwise debit
		return selectedIndices[acctIdx] < numCredits;
	}


}
