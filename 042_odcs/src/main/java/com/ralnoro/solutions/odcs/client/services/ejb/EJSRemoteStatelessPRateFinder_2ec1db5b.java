/*
 * Exposes the business methods of the PRateFinder bean to remote clients, covering rate, rate
 * group, rate set and group code lookups. Each method borrows an EJSDeployedSupport from the
 * inherited container and gets a PRateFinderBean from preInvoke under its own method index. It
 * forwards its parameters unchanged to the method of the same name and returns the bean's array.
 * postInvoke and putEJSDeployedSupport then run in finally blocks. None of these methods declares
 * a checked application exception, so any Throwable other than RemoteException leaves as a wrapped
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.ejb.PRateFinderBean;

public class EJSRemoteStatelessPRateFinder_2ec1db5b extends EJSWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder {
    /**
     * Index 0; the SecurityContext is the last parameter here and in every other method of this
     * class, and it is forwarded to the bean together with the set and member ids.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID psID, com.ralnoro.solutions.odcs.client.model.MemberID memberID, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateDTO[] ret = null;
        try {
            // When the container needs the arguments, they go into the array in the same order as
            // the parameters: set id, member id, context.
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[3];
            	args[0]=psID;
            	args[1]=memberID;
            	args[2]=context;
            }
            // The object from preInvoke is cast to PRateFinderBean and receives the same three
            // references, so the wrapper adds no filtering or copying of its own.
            ret = ((PRateFinderBean)container.preInvoke(this, 0, s,args)).getPRates(psID, memberID, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // For example, an IllegalArgumentException thrown by the bean becomes a
            // RemoteException carrying that exception as its cause, after the support object has
            // recorded it.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested finally returns the support object even if postInvoke fails.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 1; this overload has no member id, so the argument array has two slots: set id and
     * context.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID psID, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[2];
            	args[0]=psID;
            	args[1]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 1, s,args)).getPRates(psID, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 2; this overload looks up rate groups from a Locator alone, and the array holds the
     * Locator and then the context.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[2];
            	args[0]=l;
            	args[1]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 2, s,args)).findPRateGroups(l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 3; the id array is placed in the first slot as a single object, so the container sees
     * three entries whatever the length of ids.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] ids, com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[3];
            	args[0]=ids;
            	args[1]=l;
            	args[2]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 3, s,args)).findPRateGroups(ids, l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 4; this overload uses a String array of codes in place of PRateGroupID values, and the
     * array layout matches the id variant: codes, Locator, context.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(java.lang.String[] code, com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[3];
            	args[0]=code;
            	args[1]=l;
            	args[2]=context;
            }
            // Each findPRateGroups overload uses its own index (2, 3, 4), so preInvoke and
            // postInvoke can tell them apart even though they share a name.
            ret = ((PRateFinderBean)container.preInvoke(this, 4, s,args)).findPRateGroups(code, l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 5; this is the rate-set counterpart of the id-based group lookup, with the same
     * three-slot argument layout.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] ids, com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[3];
            	args[0]=ids;
            	args[1]=l;
            	args[2]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 5, s,args)).findPRateSets(ids, l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 6; this variant looks up sets by String codes. A null or empty codes array is passed
     * through to the bean as it is.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(java.lang.String[] code, com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[3];
            	args[0]=code;
            	args[1]=l;
            	args[2]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 6, s,args)).findPRateSets(code, l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 7; this variant uses only a Locator and the context, giving a two-slot argument array.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(com.ralnoro.solutions.odcs.client.model.Locator l, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[2];
            	args[0]=l;
            	args[1]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 7, s,args)).getPRateSets(l, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Index 8 is the highest in use, so each of the nine business methods here takes its own value
     * from 0 to 8.
     */
    public java.lang.String[] getPRateGroupCodes(com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        java.lang.String[] ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	// The context is the only parameter, so it fills the single slot.
            	args = new Object[1];
            	args[0]=context;
            }
            ret = ((PRateFinderBean)container.preInvoke(this, 8, s,args)).getPRateGroupCodes(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 8, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * The no-argument constructor only calls EJSWrapper's and declares RemoteException.
     */
    public EJSRemoteStatelessPRateFinder_2ec1db5b() throws java.rmi.RemoteException {
        super();
    }
}
