// Stand-in for the platform's com.ralnoro.iquery.metadata.business.DataSourceTable (iquery.metadata.business): only the members this program calls.
package com.ralnoro.iquery.metadata.business;

public class DataSourceTable {
}
