/*
 * Holds an as-of query's rows with the latest created and earliest retired times; both equal the
 * as-of time when no row matched.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.List;

public final class SlowlyChangingFindResult {
    public List val;
    public long latestCreated;
    public long earliestRetired;
    
    public SlowlyChangingFindResult(List val, long latestCreated, long earliestRetired) {
        this.val = val;
        this.latestCreated = latestCreated;
        this.earliestRetired = earliestRetired;
    }
}
