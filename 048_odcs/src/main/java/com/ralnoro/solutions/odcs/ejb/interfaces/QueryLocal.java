package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * Local form of Query with the same two calls and no RemoteException. Results are passed by
 * reference.
 */
public interface QueryLocal extends EJBLocalObject {
    /*
     *  Aggregate query. Returns a set of tuples.
     *
     *  @param vcube           VCube on which to query
     *  @param selectors       Selectors against which query is made
     *  @param options		   QueryOptions option flags for query
     */
    public QueryResult query(VCubeID      vcube,
                             Selector[]   selectors,
                             QueryOptions options,
                             SecurityDTO  security);

    /*
     *  Fact level query. Returns a single table of fact values with each row representing
     *  a single fact.
     *
     *  @param vcube           VCube on which to query
     *  @param selectors       Selectors against which query is made
     *  @param options		   QueryOptions option flags for query
     */
    public FactQueryResults factQuery(VCubeID      vcube,
                                      Selector[]   selectors,
                                      QueryOptions options,
                                      SecurityDTO  security);

}
