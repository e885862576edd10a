/*
 * An elimination query that treats a fact as credit when its position on the account axis is below
 * the number of credit account members in the options. When that list is null the count is 0, so
 * every fact is treated as debit.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

public final class InterCompElimQuery extends ElimFactQuery {
	private final int numCredits;

	public InterCompElimQuery(final IndexAxis[] indexAxes, final QueryRuntime runtime, final Axis[] axes,
	        final FactQueryOptions options, final QueryParameters parameters) {
		super(indexAxes, runtime, axes, options, parameters);
		MemberID[] mbrIds = queryOptions.getCreditAccountMembers();
		this.numCredits = (mbrIds == null) ? 0 : (short) mbrIds.length;
	}

	@Override
    protected boolean isCredit() {
		return selectedIndices[this.acctIdx] < this.numCredits;
	}
}
