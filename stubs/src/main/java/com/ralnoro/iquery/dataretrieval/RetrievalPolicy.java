// Stand-in for the platform's com.ralnoro.iquery.dataretrieval.RetrievalPolicy (iquery.dataretrieval): only the members this program calls.
package com.ralnoro.iquery.dataretrieval;

public class RetrievalPolicy {
}
