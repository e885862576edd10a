/*
 * Declares the bean contract on top of WLEnterpriseBean: elimQuery, factQuery and three query
 * overloads, each taking a SecurityDTO as its last argument, plus the session bean lifecycle
 * callbacks.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface Query_mv7v80_Intf extends WLEnterpriseBean
{
    /**
     * The business calls declare no checked exceptions, so their failures can only surface as
     * unchecked exceptions.
     */
    ElimRuleResultSet elimQuery(final VCubeID arg0, final ElimQueryOptions arg1, final SecurityDTO arg2);
    
    FactQueryResults factQuery(final VCubeID arg0, final Selector[] arg1, final FactQueryOptions arg2, final SecurityDTO arg3);
    
    /**
     * The three query overloads differ in how the target is named: an MDXCube with axes and a
     * slicer, a VCubeID with selectors, or a String. All three return QueryResult.
     */
    QueryResult query(final MDXCube arg0, final MDXAxis[] arg1, final MDXSlicer arg2, final QueryOptions arg3, final SecurityDTO arg4);
    
    QueryResult query(final VCubeID arg0, final Selector[] arg1, final QueryOptions arg2, final SecurityDTO arg3);
    
    QueryResult query(final String arg0, final QueryOptions arg1, final SecurityDTO arg2);
    
    /**
     * Only ejbCreate declares CreateException; the other callbacks declare EJBException and
     * RemoteException instead.
     */
    void ejbCreate() throws CreateException;
    
    void ejbActivate() throws EJBException, RemoteException;
    
    void ejbPassivate() throws EJBException, RemoteException;
    
    void ejbRemove() throws EJBException, RemoteException;
    
    void setSessionContext(final SessionContext arg0) throws EJBException, RemoteException;
}
