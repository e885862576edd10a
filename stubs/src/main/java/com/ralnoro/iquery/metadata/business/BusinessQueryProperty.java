// Stand-in for the platform's com.ralnoro.iquery.metadata.business.BusinessQueryProperty (iquery.metadata.business): only the members this program calls.
package com.ralnoro.iquery.metadata.business;

public class BusinessQueryProperty {
    public static final BusinessQueryProperty RETURN_UNFORMATTED_DATA = new BusinessQueryProperty();
}
