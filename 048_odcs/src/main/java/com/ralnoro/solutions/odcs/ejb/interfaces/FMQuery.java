/*
 * Remote query entry points over a cube given as a VCubeID: an elimination-rule query, plus two
 * selector-driven queries whose signatures differ only in result type, FactQueryResults or
 * QueryResult. FMQueryLocal declares the same three methods without RemoteException.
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

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface FMQuery extends EJBObject {
	/**
	 * Query Elimination rules for a given vcubeID				   
	 */
	
	 public ElimRuleResultSet elimQuery (VCubeID vCubeID, ElimRuleQuery query, SecurityDTO security)throws RemoteException ;
	 public FactQueryResults factQuery(VCubeID vCube, Selector[] select, QueryOptions options, SecurityDTO security) throws RemoteException ; 
	 /**
	  * Takes the same arguments as factQuery; only the declared return type differs.
	  */
	 public QueryResult query (VCubeID vCube, Selector[] select, QueryOptions options,SecurityDTO security) throws RemoteException ;
	 
}
