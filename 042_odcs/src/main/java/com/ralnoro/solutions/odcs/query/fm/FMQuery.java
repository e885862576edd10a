/*
 * Base for FM queries: it takes the CubeFMInfo from the runtime and sorts every account in the
 * cube by behavior. Behavior 0 marks a balance account (0 in accountDeterminArray and added to
 * balanceAccountIdxs), and any other behavior marks a flow account (1 and flowAccountIdxs). Query
 * statistics are created as FMQueryStats, which getFMQueryStats relies on when it casts.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryStats;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;

public class FMQuery extends Query {
    protected final CubeFMInfo fmInfo;
    private final short accountIdx;
    protected final VarShortArray flowAccountIdxs;
    protected final VarShortArray balanceAccountIdxs;
    protected final int[] accountDeterminArray;

    public FMQuery(final IndexAxis[] indexAxes, final QueryRuntime runtime, final Axis[] axes, final QueryOptions options, final QueryParameters parameters) {
        super(indexAxes,runtime, axes, options, parameters);
        fmInfo = queryRuntime.getFMInfo();
        accountIdx = fmInfo.getAccountIdx();
        // Indexed by account cube index and sized to the dimension's cardinality, so every account
        // member is classified.
        accountDeterminArray = new int[queryCube.getCardinality(accountIdx)];

        flowAccountIdxs = new VarShortArray();
        balanceAccountIdxs = new VarShortArray();

        for (short i = 0; i < accountDeterminArray.length; i++) {
            FMAccount fmAccount = fmInfo.getFMAccount(i);

            // behavior 0 marks a balance account, anything else a flow account
            if (fmAccount.getAccountBehavior() == 0) {
                accountDeterminArray[i] = 0;
                balanceAccountIdxs.add(i);
            } else {
                accountDeterminArray[i] = 1;
                flowAccountIdxs.add(i);
            }
        }
    }

    @Override
    protected QueryStats createQueryStats() {
        return new FMQueryStats(queryId);
    }

    @Override
    public CubeFMInfo getFMInfo() {
        return fmInfo;
    }

    public FMQueryStats getFMQueryStats() {
        return (FMQueryStats) queryStats;
    }

    public int[] getAccountDeterminArray() {
        return accountDeterminArray;
    }
}
