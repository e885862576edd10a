/*
 * Forwards remote calls of the four validate overloads to the Validator bean instance through the
 * container. Each overload takes an EJSDeployedSupport and lets the container pick the bean
 * instance in preInvoke by a fixed index, 0 to 3 in declaration order. It calls validate on the
 * returned ValidatorBean, then pairs that with postInvoke on the same index and
 * putEJSDeployedSupport in a finally block. The overloads differ only in their parameters: a
 * DimensionID or a String for the dimension, with or without an array of hierarchy identifiers,
 * each followed by ValidateOptions and a SecurityContext. The container field they all use is
 * inherited from EJSWrapper.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

//--------------------------
//  EJSRemoteStatelessValidator_24e9750c
//--------------------------

public class EJSRemoteStatelessValidator_24e9750c
        extends com.ibm.ejs.container.EJSWrapper
        implements com.ralnoro.solutions.odcs.client.services.ejb.Validator
{
    public EJSRemoteStatelessValidator_24e9750c()
            throws java.rmi.RemoteException
    {
    }

 //----------------------------------------------------------------------
 //      Business Methods for:  Validator
 //----------------------------------------------------------------------

public com.ralnoro.solutions.odcs.client.ValidationResult
validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
        throws
                java.rmi.RemoteException
{
// Borrowed from the container for this one call; it carries the call's state from preInvoke to
// postInvoke and is released in the finally block.
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

com.ralnoro.solutions.odcs.client.ValidationResult result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            // The JACC array holds the arguments in parameter order, three here, and is allocated
            // only when the container needs them for its authorization check; otherwise preInvoke
            // receives null.
            _jacc_parms = new Object[3];
                _jacc_parms[0] = dimensionID;
                _jacc_parms[1] = options;
                _jacc_parms[2] = secCtx;
        }
        // preInvoke with index 0 yields the ValidatorBean instance for this call, and the casts on
        // the arguments match the parameter types so that this exact validate overload is
        // selected.
        result = ((com.ralnoro.solutions.odcs.ejb.ValidatorBean)
                container.preInvoke(this, 0, s, _jacc_parms)).
                validate((com.ralnoro.solutions.odcs.client.model.DimensionID) dimensionID, (com.ralnoro.solutions.odcs.client.ValidateOptions) options, (com.ralnoro.svcs.authentication.client.SecurityContext) secCtx);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (Throwable ex) {
    // Failures other than RemoteException are recorded as unchecked and wrapped in a
    // RemoteException, the only checked exception that validate declares.
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    // postInvoke must receive the same index as preInvoke, and the nested finally returns the
    // support object to the container even when postInvoke throws.
    try {
        container.postInvoke(this, 0, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}
        return result;

}

/**
 * Index 1: the dimension is given as a DimensionID together with an array of HierarchyID. The
 * array is passed through as given and also becomes the second of four JACC arguments.
 */
public com.ralnoro.solutions.odcs.client.ValidationResult
validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID[] hierarchyIDs, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
        throws
                java.rmi.RemoteException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

com.ralnoro.solutions.odcs.client.ValidationResult result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            _jacc_parms = new Object[4];
                _jacc_parms[0] = dimensionID;
                _jacc_parms[1] = hierarchyIDs;
                _jacc_parms[2] = options;
                _jacc_parms[3] = secCtx;
        }
        result = ((com.ralnoro.solutions.odcs.ejb.ValidatorBean)
                container.preInvoke(this, 1, s, _jacc_parms)).
                validate((com.ralnoro.solutions.odcs.client.model.DimensionID) dimensionID, (com.ralnoro.solutions.odcs.client.model.HierarchyID[]) hierarchyIDs, (com.ralnoro.solutions.odcs.client.ValidateOptions) options, (com.ralnoro.svcs.authentication.client.SecurityContext) secCtx);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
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
        return result;

}

/**
 * Index 2: the dimension is named by a String instead of a DimensionID, and the steps are
 * otherwise those of the first overload.
 */
public com.ralnoro.solutions.odcs.client.ValidationResult
validate(java.lang.String dimensionAssttachedTo, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
        throws
                java.rmi.RemoteException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

com.ralnoro.solutions.odcs.client.ValidationResult result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            _jacc_parms = new Object[3];
                _jacc_parms[0] = dimensionAssttachedTo;
                _jacc_parms[1] = options;
                _jacc_parms[2] = secCtx;
        }
        result = ((com.ralnoro.solutions.odcs.ejb.ValidatorBean)
                container.preInvoke(this, 2, s, _jacc_parms)).
                validate((java.lang.String) dimensionAssttachedTo, (com.ralnoro.solutions.odcs.client.ValidateOptions) options, (com.ralnoro.svcs.authentication.client.SecurityContext) secCtx);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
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
        return result;

}

/**
 * Index 3: a String dimension with a String array of hierarchies, giving four JACC arguments in
 * parameter order and a preInvoke/postInvoke pair on index 3.
 */
public com.ralnoro.solutions.odcs.client.ValidationResult
validate(java.lang.String dimensionAssttachedTo, java.lang.String[] hierarchyAssttachedTo, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
        throws
                java.rmi.RemoteException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

com.ralnoro.solutions.odcs.client.ValidationResult result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            _jacc_parms = new Object[4];
                _jacc_parms[0] = dimensionAssttachedTo;
                _jacc_parms[1] = hierarchyAssttachedTo;
                _jacc_parms[2] = options;
                _jacc_parms[3] = secCtx;
        }
        result = ((com.ralnoro.solutions.odcs.ejb.ValidatorBean)
                container.preInvoke(this, 3, s, _jacc_parms)).
                validate((java.lang.String) dimensionAssttachedTo, (java.lang.String[]) hierarchyAssttachedTo, (com.ralnoro.solutions.odcs.client.ValidateOptions) options, (com.ralnoro.svcs.authentication.client.SecurityContext) secCtx);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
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
        return result;

}

}
