package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CycleSeedingODCSInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.Map;

/**
 * <p>
 * Delegate class for Cycle Seeding services.
 * </p>
 */
public class CycleSeedingDelegate extends ODCSBaseDelegate
{

    /**
     * manager.
     */
    private CycleSeedingODCSInterfaceRemote manager;

    /**
     * Invokes seedCycle() on the cycle seeding manager with supplied parameters.
     * @param aVCubeDTO the cube to use
     * @param aSourceFactSetIDs the source fact set ids
     * @param aTargetFactSetID the destination fact set id
     * @param aFactSetIdToAdjustByObjectType the adjust fact set id
     * @param aObjectTypeToAdjust the object type to adjust
     * @param aIncludeByObjectType whether to include by object type
     * @param aFactSetIdNoNegativeObjectType the no-negative object type fact set id
     * @param aDimTypeSourceTargetMemberMap the source to target member mappings
     * @param aDimTypeDefaultMemberMap the default members per dimension type
     * @param aObjectType the object type
     * @param aObjectId the object id
     * @param aRate the rate
     * @param aDeleteAllExistingFacts whether to delete all existing facts
     * @param aBudgetFactSetID the budget fact set id
     * @param aDimTypeMemberIdSets the dimension type member id sets
     * @param aKeepFormFacts whether to keep form facts
     * @return result of the seeding
     */
    public int[] seedCycle(
                    VCubeDTO aVCubeDTO,
                    FactSetID[] aSourceFactSetIDs,
                    FactSetID aTargetFactSetID,
                    int aFactSetIdToAdjustByObjectType,
                    Integer aObjectTypeToAdjust,
                    boolean aIncludeByObjectType,
                    int aFactSetIdNoNegativeObjectType,
                    Map aDimTypeSourceTargetMemberMap,
                    Map aDimTypeDefaultMemberMap,
                    int aObjectType,
                    int aObjectId,
                    double aRate,
                    boolean aDeleteAllExistingFacts,
                    FactSetID aBudgetFactSetID,
                    MemberDimensionTypeIdSet[] aDimTypeMemberIdSets,
                    boolean aKeepFormFacts)
    {
        // All sixteen arguments are forwarded in the order they were given; no argument is checked
        // here, so nulls and rates reach the manager unchanged.
        return getBean().seedCycle(aVCubeDTO,
                                aSourceFactSetIDs,
                                aTargetFactSetID,
                                aFactSetIdToAdjustByObjectType,
                                aObjectTypeToAdjust,
                                aIncludeByObjectType,
                                aFactSetIdNoNegativeObjectType,
                                aDimTypeSourceTargetMemberMap,
                                aDimTypeDefaultMemberMap,
                                aObjectType,
                                aObjectId,
                                aRate,
                                aDeleteAllExistingFacts,
                                aBudgetFactSetID,
                                aDimTypeMemberIdSets,
                                aKeepFormFacts);
    }

    /**
     * lazy initialization.
     *
     * @return manager
     */
    private CycleSeedingODCSInterfaceRemote getBean()
    {
        // The manager is only looked up when first needed, and the stored value is passed back in
        // so it can be reused on later calls.
        manager =
                        (CycleSeedingODCSInterfaceRemote)getBean(manager,
                                        "odcs.cycleSeedingODCSHttpService");
        return manager;
    }

}
