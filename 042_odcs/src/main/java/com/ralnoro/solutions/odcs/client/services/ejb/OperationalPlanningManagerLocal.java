/*
 * Declares the local EJB view for operational planning: loading and storing detail data,
 * consolidating facts from one VCube into another and distributing facts across members. Several
 * parameters are raw Collection, Map and List types, so the element types are not set by these
 * signatures.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;

public interface OperationalPlanningManagerLocal extends javax.ejb.EJBLocalObject {

  /**
   * The int id, the HierarchyID and the Timestamp come together with a members Collection and a
   * detailData Map.
   */
  public void loadDetailData(int id, com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, java.sql.Timestamp timestamp, java.util.Collection members, java.util.Map detailData, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public void consolidateFacts(com.ralnoro.solutions.odcs.client.model.VCubeID sourceVCubeID, com.ralnoro.solutions.odcs.client.model.VCubeID targetVCubeID, com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, java.util.Collection members, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes the same kind of int id and detailData Map as loadDetailData, plus an int mode.
   */
  public void storeDetailData(int id, java.util.Map detailData, int mode, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	/**
	 * Takes raw Lists of members and facts; sumOver names the DimensionID to sum over.
	 */
	public void distributeFacts(VCubeID vCubeId, List members, List facts, DimensionID sumOver, SecurityContext securityContext);

}
