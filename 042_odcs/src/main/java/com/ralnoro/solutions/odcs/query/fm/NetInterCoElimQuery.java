/*
 * An elimination query that decides credit by member order: a fact is credit when its org index is
 * at most its trader index.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

public final class NetInterCoElimQuery extends ElimFactQuery {

	public NetInterCoElimQuery(final IndexAxis[] indexAxes, final QueryRuntime runtime, final Axis[] axes,
	        final FactQueryOptions options, final QueryParameters parameters) {
		super(indexAxes, runtime, axes, options, parameters);
	}

    @Override
    protected boolean isCredit() {
		// Reads the unswapped key, so org 3 with trader 7 is credit and org 7 with trader 3 is
		// debit; both end up keyed (3, 7).
		return elimIndexes[this.orgElimIndex] <= elimIndexes[this.traderElimIndex];
    }
}
