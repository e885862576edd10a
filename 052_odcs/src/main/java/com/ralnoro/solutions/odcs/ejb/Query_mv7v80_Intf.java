/*
 * Contract for the Query bean implementation: the session lifecycle callbacks plus two query
 * operations that take a cube id, selectors, options and a security object. Extending
 * WLEnterpriseBean makes the container accessors part of the contract. Query_mv7v80_Impl does not
 * declare factQuery or query, so as a concrete class it inherits both from QueryBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface Query_mv7v80_Intf extends WLEnterpriseBean {
    void ejbActivate() throws EJBException, RemoteException;

    void ejbCreate() throws CreateException;

    void ejbPassivate() throws EJBException, RemoteException;

    void ejbRemove() throws EJBException, RemoteException;

    /**
     * Takes the same parameters as query but returns FactQueryResults instead of a QueryResult.
     */
    FactQueryResults factQuery(VCubeID cubeId, Selector[] selectors, QueryOptions options, SecurityDTO security);

    QueryResult query(VCubeID cubeId, Selector[] selectors, QueryOptions options, SecurityDTO security);

    void setSessionContext(SessionContext context) throws EJBException, RemoteException;
}
