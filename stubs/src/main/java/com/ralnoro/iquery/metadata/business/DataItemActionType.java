// Stand-in for the platform's com.ralnoro.iquery.metadata.business.DataItemActionType (iquery.metadata.business): only the members this program calls.
package com.ralnoro.iquery.metadata.business;

public class DataItemActionType {
    public static final DataItemActionType USAGE_DETAIL = new DataItemActionType();
    public static final DataItemActionType SORT_ASCENDING = new DataItemActionType();
}
