// Stand-in for the platform's com.ralnoro.iquery.dataretrieval.QueryConnector (iquery.dataretrieval): only the members this program calls.
package com.ralnoro.iquery.dataretrieval;

public class QueryConnector {
}
