/*
 * Declares remote query calls. Each call extends java.rmi.Remote, so it can throw RemoteException,
 * and each takes a SecurityDTO beside its inputs. The three query overloads return the same
 * QueryResult type from different inputs. Fact and elimination queries each return their own
 * result type and take their own options class.
 */
package com.ralnoro.solutions.odcs.client.services;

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

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Query extends Remote
{
	/**
	 * Starts from a VCubeID and a Selector slicer array. The next overload takes separate cube,
	 * axes and slicer objects. The third takes one query string. Callers pick the overload by the
	 * form their query is already in.
	 */
	public QueryResult query(VCubeID vcube, Selector[] slicer, QueryOptions options, SecurityDTO securityDTO)
		throws RemoteException;
	public QueryResult query(MDXCube mdxCube, MDXAxis[] mdxAxes, MDXSlicer mdxSlicer, QueryOptions queryOptions,
                                                    SecurityDTO securityInfo) throws RemoteException;
    public QueryResult query(String mdxQueryStr, QueryOptions options, SecurityDTO securityDTO) throws RemoteException;
	public FactQueryResults factQuery(VCubeID vcube, Selector[] slicer, FactQueryOptions options, SecurityDTO securityDTO)
		throws RemoteException;

	public ElimRuleResultSet elimQuery(VCubeID eliminations, ElimQueryOptions options, SecurityDTO securityDTO)
		throws RemoteException;
}
