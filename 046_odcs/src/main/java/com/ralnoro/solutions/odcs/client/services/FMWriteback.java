/*
 * Declares remote calls that run formulas, either for a VCubeID or for an array of
 * VCubeFormulasDTO, and that write values back singly, in batches or per child. The four writeback
 * signatures match those in ExcelService exactly, so a class implementing both interfaces needs
 * each of them only once.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;

/**
 *   FMWriteback service.
 */

public interface FMWriteback extends java.rmi.Remote {
  /**
   * params is a raw Map, so its key and value types are not checked at compile time; updateMode
   * and the result are plain ints.
   */
  public int
    executeFormulas(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, java.util.Map params, com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimTypeId, com.ralnoro.solutions.odcs.client.model.FactSetID factId, int updateMode, FormulaPersistFactsOptions persistFactsOption, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
    throws java.rmi.RemoteException;

  public void
    executeFormulas(com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO[] vcube, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
    throws java.rmi.RemoteException;

  public int
    executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] params, int calcMode, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
    throws java.rmi.RemoteException;

  public int
    executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO params, int calcMode, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
    throws java.rmi.RemoteException;
	
	public int[]
	  executeBatchChildWriteback(com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO[] params, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
		throws java.rmi.RemoteException;
												
	/**
	 * Same parameter types in the same order as ExcelService.executeChildWriteback, under
	 * different names; arguments bind only by position.
	 */
	public int
	  executeChildWriteback(int cubeId, int tableId, int dimId, double change, double orig, int currentMem, int scenarioMem, int timeMem, int currMem, int xrateMem, int[] NSparentMemberIds, int[] MDSets, int[] MDSizes, int spreadFlags, int[] weightedVtals, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
		throws java.rmi.RemoteException;												

}
