/*
 * Forwards one cycle seeding request, with its source and target fact sets, member mappings, rate
 * and deletion options, unchanged to a remote seeding service, and returns the int array that
 * service produces. The service proxy comes from the inherited getBean lookup.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CycleSeedingODCSInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.Map;

public class CycleSeedingDelegate extends ODCSBaseDelegate {

  /**
   * Proxy from the last lookup; it starts null and is handed back to the inherited lookup on every
   * call.
   */
  private CycleSeedingODCSInterfaceRemote manager;

  /**
   * Arguments go to the remote method positionally in the same order, so keep both signatures
   * aligned; the result is returned without checks.
   */
  public int[] seedCycle(VCubeDTO vcubeDto, FactSetID[] sourceFactSetIds,
			FactSetID targetFactSetId, int factSetIdToAdjustByObjectType,
			Integer objectTypeToAdjust, boolean includeByObjectType,
			int factSetIdNoNegavtiveObjectType,
			Map<DimensionTypeID, Map<MemberID, MemberID>> dimTypeSourceTargetMemberMap,
			Map<DimensionTypeID, MemberID> dimTypeDefaultMemberMap,
			int objectType, int objectId, double rate,
			boolean isDeleteAllExistingFacts, FactSetID budgetFactSetId,
			MemberDimensionTypeIdSet[] dimTypeMemberIdSets,
			boolean isKeepFormFacts) {
    return getBean().seedCycle(vcubeDto, sourceFactSetIds, targetFactSetId,
			factSetIdToAdjustByObjectType, objectTypeToAdjust,
			includeByObjectType, factSetIdNoNegavtiveObjectType,
			dimTypeSourceTargetMemberMap, dimTypeDefaultMemberMap,
			objectType, objectId, rate,
			isDeleteAllExistingFacts, budgetFactSetId, dimTypeMemberIdSets,
			isKeepFormFacts);
  }

  private CycleSeedingODCSInterfaceRemote getBean() {
    // Reassigned on every call, so the field always holds the latest value returned for the named
    // service.
    manager = (CycleSeedingODCSInterfaceRemote) getBean(manager, "odcs.cycleSeedingODCSHttpService");
    return manager;
  }
}
