package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.Query;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Client wrapper over the Query service. RemoteException is rethrown as ODCSRuntimeException so
 * that callers handle unchecked exceptions only.
 */
public class QueryDelegate {
    private Query ejb;
    protected final SecurityContext security;
    
    /* Constructors
    -----------------------------------------------------------------------*/
    public QueryDelegate() {
        this(null);
    }
    
    /**
     * sec becomes the default context for every overload that omits it. A null value is stored and
     * forwarded as is.
     */
    public QueryDelegate(SecurityContext sec) {
        security = sec;
    }
    
    /* Business Methods
    -----------------------------------------------------------------------*/
    /**
     * Queries a vcube with the given selectors.
     * @param vcubeId  vcube id
     * @param selectors selectors
     * @param options query options
     * @return query result
     */
    public QueryResult query(VCubeID vcubeId, Selector[] selectors, QueryOptions options) {
        return query(vcubeId, selectors, options, security);
    }
    
    /**
     * Queries a vcube with the given selectors.
     * @param vcubeId  vcube id
     * @param selectors selectors
     * @param options query options
     * @return query results
     */
    public QueryResult query(VCubeID vcubeId, Selector[] selectors, QueryOptions options,
        SecurityContext sec)
    {
        try {
            return getEJB().query(vcubeId, selectors, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }
    
    /**
     * Query an mdx cube
     * @param mdxCube cube
     * @param mdxAxes axes
     * @param mdxSlicer slicer
     * @param options options
     * @return query results
     */
    public QueryResult query(
        MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, QueryOptions options)
    {
        return query(mdxCube, mdxAxes, mdxSlicer, options, security);
    }
    
    /**
     * Query an mdx cube
     * @param mdxCube cube
     * @param mdxAxes axes
     * @param mdxSlicer slicer
     * @param options options
     * @return query results
     */
    public QueryResult query(
        MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer,
        QueryOptions options, SecurityContext sec)
    {
        try {
            return getEJB().query(mdxCube, mdxAxes, mdxSlicer, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }
    
    /**
     * Query a cube using a serialization of an MDX query.
     * @param mdxQuery mdx query as string
     * @param options options
     * @return query results
     */
    public QueryResult query(String mdxQuery, QueryOptions options) {
        return query(mdxQuery, options, security);
    }
    
    /**
     * Query a cube using a serialization of an MDX query.
     * @param mdxQuery mdx query as string
     * @param options options
     * @return query results
     */
    public QueryResult query(String mdxQuery, QueryOptions options, SecurityContext sec) {
        try {
            return getEJB().query(mdxQuery, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * factQuery
     *
     * @param vcubeId
     * @param selectors
     * @param options
     * @return FactQueryResults
     */
    public FactQueryResults factQuery(VCubeID vcubeId, Selector[] selectors, FactQueryOptions options) {
        return factQuery(vcubeId, selectors, options, security);
    }

    /**
     * factQuery
     *
     * @param vcubeId
     * @param selectors
     * @param options
     * @param sec
     * @return FactQueryResults
     */
    public FactQueryResults factQuery(VCubeID vcubeId, Selector[] selectors, FactQueryOptions options,
        SecurityContext sec)
    {
        try {
            return getEJB().factQuery(vcubeId, selectors, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }
    
    /**
     * The service is looked up on first use and cached for the life of this delegate. The method
     * is protected so subclasses can substitute the service.
     */
    protected Query getEJB() {
        if (ejb == null) ejb = (Query)ServicesUtils.getService(Query.class);
        return ejb;
    }
}
