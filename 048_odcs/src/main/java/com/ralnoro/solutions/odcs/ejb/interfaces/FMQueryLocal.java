/*
 * Local EJB view of the FMQuery methods for callers in the same container. It has the same
 * signatures without RemoteException, since it extends EJBLocalObject, and it is obtained through
 * FMQueryLocalHome.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

public interface FMQueryLocal extends EJBLocalObject {

	/**
	 * Query Elimination rules for a given vcubeID				   
	 */
	
	 public ElimRuleResultSet elimQuery (VCubeID vCubeID, ElimRuleQuery query, SecurityDTO security);
	 /**
	  * Keep these signatures in step with FMQuery so that local and remote callers see the same
	  * operations.
	  */
	 public FactQueryResults factQuery(VCubeID vCube, Selector[] select, QueryOptions options, SecurityDTO security); 
	 public QueryResult query (VCubeID vCube, Selector[] select, QueryOptions options,SecurityDTO security);

	
}
