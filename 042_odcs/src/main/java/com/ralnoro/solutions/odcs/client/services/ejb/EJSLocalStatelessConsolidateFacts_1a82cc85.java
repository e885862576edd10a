/*
 * Forwards local calls for two fact-consolidation operations to a ConsolidateFactsBean instance
 * that the EJB container supplies, with the container's pre- and post-invocation steps around each
 * call. Each method first takes a per-call EJSDeployedSupport from the container. It passes that
 * object to preInvoke, which returns the bean to call, and then to postInvoke, and finally hands
 * it back with putEJSDeployedSupport. The two methods differ only in the method index they report
 * and in which bean method they call.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.ejb.ConsolidateFactsBean;

public class EJSLocalStatelessConsolidateFacts_1a82cc85
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements ConsolidateFactsLocal
{
    public void consolidateCompressedFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.solutions.odcs.client.model.FactSetID compressedFacts, java.util.Collection memberTypeMap, com.ralnoro.solutions.odcs.client.query.Selector[] filters, com.ralnoro.svcs.authentication.client.SecurityContext ctx) {
        // Index 0 tells preInvoke and postInvoke which interface method is running, so it must
        // stay distinct from the 1 used by consolidateFacts.
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        try {
            // The six arguments are boxed into an array in declaration order only when the
            // container reports that its JACC authorization check needs them; otherwise preInvoke
            // gets null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[6];
                ivParams[0] = vcubeID;
                ivParams[1] = serverID;
                ivParams[2] = compressedFacts;
                ivParams[3] = memberTypeMap;
                ivParams[4] = filters;
                ivParams[5] = ctx;
            }

            ((ConsolidateFactsBean) container.preInvoke(this, methodIndex, ivSupport, ivParams)).consolidateCompressedFacts(vcubeID, serverID, compressedFacts, memberTypeMap, filters, ctx);
        } catch (java.rmi.RemoteException e) {
            // A failure in preInvoke, in the cast of its result or in the bean call is recorded on
            // the support object; this code does not rethrow it.
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                // Kept in an inner finally so the support object is returned to the container even
                // when postInvoke throws.
                container.putEJSDeployedSupport(ivSupport);
            }
        }
    }

    public void consolidateFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.solutions.odcs.client.model.FactSetID compressedFacts, java.util.Collection memberTypeMap, com.ralnoro.solutions.odcs.client.query.Selector[] filters, com.ralnoro.svcs.authentication.client.SecurityContext ctx) {
        // Index 1 identifies consolidateFacts to the container; the body otherwise mirrors
        // consolidateCompressedFacts.
        final int methodIndex = 1;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[6];
                ivParams[0] = vcubeID;
                ivParams[1] = serverID;
                ivParams[2] = compressedFacts;
                ivParams[3] = memberTypeMap;
                ivParams[4] = filters;
                ivParams[5] = ctx;
            }

            ((ConsolidateFactsBean) container.preInvoke(this, methodIndex, ivSupport, ivParams)).consolidateFacts(vcubeID, serverID, compressedFacts, memberTypeMap, filters, ctx);
        } catch (java.rmi.RemoteException e) {
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ivSupport);
            }
        }
    }
}
