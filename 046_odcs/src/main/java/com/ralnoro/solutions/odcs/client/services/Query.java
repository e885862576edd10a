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
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The Query service is used run query operation on SAS OLAP Cube Studio
 * metadata.
 * 
 * The following method is NOT supported: - Query method of the VACubeQuery
 * class, and related methods.
 */
public interface Query extends Remote {

  /**
   * Query builds a query to return a MultiDimension object for the specified
   * query in the query selector. The query object has to be contained in this
   * ViewID. The QueryOption values control some the format of the MDD object.
   * 
   * @param cubeID the cube or view that contains the query
   * @param selectors the selectors that act as parameters to the query
   * @param option
   * @param context
   * @return The QueryResult should be non null result if called correctly.
   */
  public QueryResult query(VCubeID cubeID, Selector[] selectors,
                           QueryOptions option,
                           SecurityContext context) throws RemoteException;

  /**
   * This method is not fully implemented now. The mdx Argument is currently
   * passed untouched to the VACubeQuery method DataModelQuery method that sets
   * the query using this get the results set.
   * 
   * @param queryText
   * @param option
   * @param context
   * @return MDD Describes data for first cube and Axis.
   */
  public QueryResult query(String queryText, QueryOptions option,
                           SecurityContext context) throws RemoteException;

  /**
   * The query method that both supports a mdx query and a selector type query.
   * This would have to print out MDD from HFM to support a MDX like queriy.
   * 
   * @param _Cube
   * @param axes
   * @param slicer
   * @param option
   * @param context
   * @return MultidDimension that has only the first Cube and axis beeing
   * processed.
   */
  public QueryResult query(MDXCube _Cube, MDXAxis[] axes, MDXSlicer slicer,
                           QueryOptions option,
                           SecurityContext context) throws RemoteException;

  /**
   * Queries the specified FactSet for the sepcified VCube and Selector.
   * 
   * @param cubeID the cube or view reference
   * @param selectors selectors that act as parameters to the query
   * @param option the query options
   * @param context security context
   * @return Query Results
   */
  public FactQueryResults factQuery(VCubeID cubeID, Selector[] selectors,
                              FactQueryOptions option,
                              SecurityContext context) throws
      RemoteException;

  /**
   * Runs an elimination query against inputCubeID. Results come back as an ElimRuleResultSet, not
   * the QueryResult returned by the query overloads, and the call is controlled by
   * ElimQueryOptions.
   */
  public ElimRuleResultSet elimQuery(VCubeID inputCubeID,
				     ElimQueryOptions option,
				     SecurityContext context) throws RemoteException;




}
