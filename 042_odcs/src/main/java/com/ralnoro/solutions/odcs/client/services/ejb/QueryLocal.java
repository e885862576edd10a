/*
 * Declares the local EJB view for running queries, all returning result objects. A cube query can
 * be given as selectors against a VCube, as MDX parts (cube, axes, slicer) or as one query string;
 * fact and elimination queries have their own option types and result types.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface QueryLocal extends javax.ejb.EJBLocalObject {

  /**
   * Three query overloads differ only in how the query is expressed and all return QueryResult
   * with the same QueryOptions.
   */
  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.query.MDXCube cube, com.ralnoro.solutions.odcs.client.query.MDXAxis[] axes, com.ralnoro.solutions.odcs.client.query.MDXSlicer slicer, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes the whole query as one String, with no VCubeID or selector array.
   */
  public com.ralnoro.solutions.odcs.client.query.QueryResult query(String query, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Uses FactQueryOptions and returns FactQueryResults rather than QueryResult.
   */
  public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.query.FactQueryOptions factQueryOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes no selectors: only the VCubeID and ElimQueryOptions.
   */
  public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.ElimQueryOptions elimQueryOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}
