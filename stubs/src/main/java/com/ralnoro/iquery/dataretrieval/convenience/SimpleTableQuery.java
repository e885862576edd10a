// Stand-in for the platform's com.ralnoro.iquery.dataretrieval.convenience.SimpleTableQuery (iquery.dataretrieval.convenience): only the members this program calls.
package com.ralnoro.iquery.dataretrieval.convenience;

public class SimpleTableQuery {
}
