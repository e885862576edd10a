// Stand-in for the platform information-map (intelligent query) API: how a query is retrieved.
package com.ralnoro.iquery.dataretrieval;

public class RetrievalPolicy {
    private int policyValue;

    public int getPolicyValue() { return policyValue; }
    public void setPolicyValue(int policyValue) { this.policyValue = policyValue; }
}
