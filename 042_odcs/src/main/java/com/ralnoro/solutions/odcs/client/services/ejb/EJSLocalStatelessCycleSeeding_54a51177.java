/*
 * Passes a single seedCycle call through the container to a CycleSeedingBean and returns the
 * bean's int array. The call follows the usual order: take a support object, run preInvoke to get
 * the bean, invoke it, then run postInvoke and return the support object. When the container's
 * JACC check wants the arguments, all seventeen are packed into an Object array, with primitives
 * boxed.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.ejb.CycleSeedingBean;

public class EJSLocalStatelessCycleSeeding_54a51177
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements CycleSeedingLocal
{
    public int[] seedCycle(com.ralnoro.solutions.odcs.client.model.VCubeDTO _vcube, com.ralnoro.solutions.odcs.client.model.FactSetID[] seedData, com.ralnoro.solutions.odcs.client.model.FactSetID parentFactSetID, int frequencyCode, java.lang.Integer scenarioID, boolean tiForcedBuildShares, int cycleId, java.util.Map seedMap, java.util.Map benchMap, int maxDataDepthOverref, int maxDataDepthUnderref, double gapAmount, boolean adjustBelow, com.ralnoro.solutions.odcs.client.model.FactSetID bottomLevelFacts, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] memberDimensionTypes, boolean ignoreExistingOverrides, com.ralnoro.svcs.authentication.client.SecurityContext ctx) {
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        // Stays null unless the bean call completes, so a failed call that is not rethrown here
        // yields null.
        int[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The array size matches the seventeen parameters; each index must match its
                // parameter's position, from _vcube at 0 to ctx at 16.
                ivParams = new Object[17];
                ivParams[0] = _vcube;
                ivParams[1] = seedData;
                ivParams[2] = parentFactSetID;
                // Primitive ints and the double are boxed explicitly, for example frequencyCode 3
                // becomes Integer 3; the boolean slots at 5, 12 and 15 are autoboxed.
                ivParams[3] = Integer.valueOf(frequencyCode);
                ivParams[4] = scenarioID;
                ivParams[5] = tiForcedBuildShares;
                ivParams[6] = Integer.valueOf(cycleId);
                ivParams[7] = seedMap;
                ivParams[8] = benchMap;
                ivParams[9] = Integer.valueOf(maxDataDepthOverref);
                ivParams[10] = Integer.valueOf(maxDataDepthUnderref);
                ivParams[11] = Double.valueOf(gapAmount);
                ivParams[12] = adjustBelow;
                ivParams[13] = bottomLevelFacts;
                ivParams[14] = memberDimensionTypes;
                ivParams[15] = ignoreExistingOverrides;
                ivParams[16] = ctx;
            }

            result = ((CycleSeedingBean) container.preInvoke(this, methodIndex, ivSupport, ivParams)).seedCycle(_vcube, seedData, parentFactSetID, frequencyCode, scenarioID, tiForcedBuildShares, cycleId, seedMap, benchMap, maxDataDepthOverref, maxDataDepthUnderref, gapAmount, adjustBelow, bottomLevelFacts, memberDimensionTypes, ignoreExistingOverrides, ctx);
        } catch (java.rmi.RemoteException e) {
            // Any failure, including a ClassCastException from the cast of preInvoke's result, is
            // recorded as an unchecked local exception rather than rethrown by this method.
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                // The support object goes back to the container whether or not postInvoke throws.
                container.putEJSDeployedSupport(ivSupport);
            }
        }

        return result;
    }
}
