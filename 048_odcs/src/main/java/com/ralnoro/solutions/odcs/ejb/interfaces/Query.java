package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote query interface over a VCube. Both calls take the same arguments and differ only in the
 * result shape: aggregated tuples or one row per fact.
 */
public interface Query extends EJBObject {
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
                             SecurityDTO  security)

       throws RemoteException;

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
                                      SecurityDTO  security)

       throws RemoteException;

}
