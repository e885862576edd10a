/*
 * Routes queries through QueryDelegate after forcing query type 1 onto the options object, and
 * creates a default options object where an overload checks for null. The options object is
 * changed in place, so a caller who reuses it keeps type 1 afterwards. Overloads without a
 * SecurityDTO pass the inherited security field. elimQuery bypasses the superclass query path,
 * calls the inherited getEJB() directly and wraps RemoteException in ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * A subclass of {@link QueryDelegate} for FM, which sets the query type of
 * every query to the FM query type.
 *
 */
public final class FMQueryDelegate extends QueryDelegate {


    public FMQueryDelegate() {
        this(null);
    }
    
    public FMQueryDelegate(SecurityDTO securityDTO) {    
        super(securityDTO);
    }
    
    /**
     * A null options is replaced by a fresh QueryOptions, so callers may omit it; the same holds
     * for the other two query overloads.
     */
    public QueryResult query(VCubeID id, Selector[] slicers, QueryOptions options, SecurityDTO securityDTO) {
        if (options == null) {
            options = new QueryOptions();
        }
        options.setQueryType(1);
        return super.query(id, slicers, options, securityDTO);        
    }

    public QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, QueryOptions options, SecurityDTO securityDTO) {
        if (options == null) {
            options = new QueryOptions();
        }
        options.setQueryType(1);
        return super.query(cube, axes, slicer, options, securityDTO);        
    }

	public QueryResult query(String mdx, QueryOptions options, SecurityDTO securityDTO) {
		if(options == null){
			options = new QueryOptions();
		}
		options.setQueryType(1);
		return super.query(mdx, options, securityDTO);
	}

    public FactQueryResults factQuery(VCubeID id, Selector[] axes, FactQueryOptions options) {
        return factQuery(id, axes, options, security);
    }

    /**
     * Unlike the query overloads, options is used without a null check, so callers must pass a
     * non-null FactQueryOptions.
     */
    public FactQueryResults factQuery(VCubeID id, Selector[] axes, FactQueryOptions options, SecurityDTO securityDTO) {
        options.setQueryType(1);
        return super.factQuery(id, axes, options, securityDTO);
    }

    public ElimRuleResultSet elimQuery(VCubeID id, ElimQueryOptions options) {
        return elimQuery(id, options, security);
    }

    /**
     * A null options becomes a default ElimQueryOptions before type 1 is set, and the result comes
     * straight from the EJB's elimQuery.
     */
    public ElimRuleResultSet elimQuery(VCubeID id, ElimQueryOptions options, SecurityDTO securityDTO) {
        if (options == null) {
            options = new ElimQueryOptions();
        }
        options.setQueryType(1);
        try {
            return getEJB().elimQuery(id, options, securityDTO);
        } catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        }
    }
}
