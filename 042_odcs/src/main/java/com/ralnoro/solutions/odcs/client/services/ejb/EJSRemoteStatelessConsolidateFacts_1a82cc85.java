/*
 * Routes the two fact consolidation calls through the EJB container to a ConsolidateFactsBean.
 * Both methods take the same six parameters and differ only in the bean method they reach and in
 * their container index (0 and 1). Each borrows an EJSDeployedSupport, gets the bean from
 * preInvoke and runs the call. It then always calls postInvoke and returns the EJSDeployedSupport.
 * Throwables other than RemoteException are recorded as unchecked and rethrown wrapped in a
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.ConsolidateFactsBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

public class EJSRemoteStatelessConsolidateFacts_1a82cc85 extends EJSWrapper implements ConsolidateFacts {

    public EJSRemoteStatelessConsolidateFacts_1a82cc85() throws RemoteException {
    }

    public void consolidateCompressedFacts(VCubeID vcubeID, ServerID cubeServerID, FactSetID dataSetID, Collection compressedFactsTable, Selector[] axes, SecurityContext seCtx) throws RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            
                      // The six arguments are placed in parameter order, from 0 to 5, only when
                      // the JACC check needs them; the array holds the same references the bean
                      // receives.
                      if(container.doesJaccNeedsEJBArguments(this)) {
                                            args = new Object[6];
                                            args[0] = vcubeID;
                                            args[1] = cubeServerID;
                                            args[2] = dataSetID;
                                            args[3] = compressedFactsTable;
                                            args[4] = axes;
                                            args[5] = seCtx; } 
              ((ConsolidateFactsBean) container.preInvoke(this, 0, s, args)).consolidateCompressedFacts(vcubeID, cubeServerID, dataSetID, compressedFactsTable, axes, seCtx);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // The method declares only RemoteException, so any other failure from the bean is
            // wrapped with the original kept as its cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
            container.postInvoke(this, 0, s);    
            } finally {
	     // Runs even if postInvoke throws, so the EJSDeployedSupport is always returned.
	     container.putEJSDeployedSupport(s);
            }
        }                
    }

    /**
     * Same parameter list as consolidateCompressedFacts, but uses index 1 and calls
     * consolidateFacts on the bean.
     */
    public void consolidateFacts(VCubeID vcubeID, ServerID serverID, FactSetID dataSetID, Collection compressedFactsTable, Selector[] axes, SecurityContext seCtx) throws RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            
                      if(container.doesJaccNeedsEJBArguments(this)) {
                                            args = new Object[6];
                                            args[0] = vcubeID;
                                            args[1] = serverID;
                                            args[2] = dataSetID;
                                            args[3] = compressedFactsTable;
                                            args[4] = axes;
                                            args[5] = seCtx; } 
              ((ConsolidateFactsBean) container.preInvoke(this, 1, s, args)).consolidateFacts(vcubeID, serverID, dataSetID, compressedFactsTable, axes, seCtx);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
            // Index 1 here must match the preInvoke call for consolidateFacts.
            container.postInvoke(this, 1, s);    
            } finally {
	     container.putEJSDeployedSupport(s);
            }
        }                
    }

}
