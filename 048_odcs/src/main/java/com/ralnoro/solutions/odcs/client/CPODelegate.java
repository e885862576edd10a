/*
 * Client-side delegate that forwards POC factor and association queries for a VCubeID to a
 * CPOInterfaceRemote found under "odcs.cpoHttpService". Each query comes in two forms: one takes
 * dimension ids plus fact DTOs, the other a fact set id. Both pass their arguments through
 * unchanged.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.interfaces.CPOInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

public class CPODelegate extends ODCSBaseDelegate {
	
	private CPOInterfaceRemote manager;
	
	public POCFactors getPOCFactors(VCubeID vcubeId) {
		return getBean().getPOCFactors(vcubeId);
	}
	
	public POCFactors getAssociations(VCubeID vcubeId, DimensionID[] dimIds, FactDTO[] facts) {
		return getBean().getAssociations(vcubeId,dimIds,facts);
	}
	
	public POCFactors getAssociations(VCubeID vcubeId, FactSetID factSetId) {
		return getBean().getAssociations(vcubeId,factSetId);
	}
	
	/**
	 * Returns a POCAssociations, whereas getAssociations returns POCFactors.
	 */
	public POCAssociations getRelationsClosure(VCubeID vcubeId,
            DimensionID[] dimIds, FactDTO[] facts) {
    return getBean().getRelationsClosure(vcubeId, dimIds, facts);
  }

  public POCAssociations getRelationsClosure(VCubeID vcubeId,
          FactSetID factSetId) {
    return getBean().getRelationsClosure(vcubeId, factSetId);
  }
	
	/**
	 * Reuses the inherited lookup with the stored field and writes its result back on every call.
	 */
	private CPOInterfaceRemote getBean() {
		this.manager = (CPOInterfaceRemote) this.getBean(manager, "odcs.cpoHttpService");
        return manager;
	}
	
}
