package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Bulk operations on detail data for operational planning. Its maps, collections and lists are raw
 * types, so element types are not checked at compile time. Every element must be Serializable for
 * RMI. storeDetailData expects map keys that are Comparable, or arrays of such values.
 */
public interface OperationalPlanningManager extends Remote {

  /**
   * Store the key information for all non-leaf members and all detail facts. The
   * Map should have keys of type Comparable or arrays of these values.
   */
  public void storeDetailData(int cubeId, Map columnValueRequests,
                              int cubeFileSize,
                              SecurityContext context) throws RemoteException;

	/**
	 * Consolidates facts from sourceViewID into targetFactSetID of targetViewID. The factKeys and
	 * selectors limit which facts are consolidated.
	 */
	void consolidateFacts(VCubeID sourceViewID, VCubeID targetViewID,
			FactSetID targetFactSetID, Collection factKeys,
			Selector[] selectors, SecurityContext context) throws RemoteException;

	/**
	 * Distributes facts within pcubeID along pdimensionID. distributeFactDefs and fromPlanset are
	 * raw Lists, so their element types are not checked at compile time.
	 */
	public void distributeFacts(VCubeID pcubeID, List distributeFactDefs,List fromPlanset, DimensionID pdimensionID,
								SecurityContext pcontext ) throws RemoteException;

  /**
   *
   * @param cubeId         int
   * @param dimensionID    DimensionID
   * @param hierarchyID    HierarchyID
   * @param time           Timestamp
   * @param members        Collection
   * @param propertyValues Map
   * @param context        SecurityContext
   */
  public void loadDetailData(
      int cubeId,
      DimensionID dimensionID,
      HierarchyID hierarchyID,
      Timestamp time,
      Collection members,
      Map propertyValues,
      SecurityContext context) throws RemoteException;

}
