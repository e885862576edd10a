/*
 * Forwards each VCubeManager remote call to a VCubeManagerBean instance that the EJB container
 * supplies for that call. Every method borrows an EJSDeployedSupport and gathers its arguments for
 * JACC only when the container asks. It gets the bean from preInvoke under the method's fixed
 * index, 0 to 4 in the order of the methods here, and calls it with the caller's arguments. It
 * then calls postInvoke with that index and returns the support object in nested finally blocks.
 * createVCubes and updateVCubes return the bean's VCubeDTO array; the other three methods return
 * nothing, and throwables other than RemoteException reach the caller wrapped in one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.VCubeManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

//-----------------------------------------------------------------------------
// EJSRemoteStatelessVCubeManager_0e0af5b2
//-----------------------------------------------------------------------------
public class EJSRemoteStatelessVCubeManager_0e0af5b2 extends EJSWrapper implements VCubeManager {

    //--------------------------------------------------------------------------
    // EJSRemoteStatelessVCubeManager_0e0af5b2
    //--------------------------------------------------------------------------
    public EJSRemoteStatelessVCubeManager_0e0af5b2() throws java.rmi.RemoteException {
        // Only runs the EJSWrapper setup; the inherited container field is what every method below
        // talks to.
        super();
    }

    //--------------------------------------------------------------------------
    // Method: createVCubes
    //
    // @param VCubeDTO[] vcubes
    // @param CreateOptions createOptions
    // @param SecurityContext context
    //
    // @return vcubes
    //
    // @throws RemoteException
    //--------------------------------------------------------------------------
    public VCubeDTO[] createVCubes (VCubeDTO[] vcubes,
                                   CreateOptions createOptions,
                                   SecurityContext context) throws RemoteException {
        // Borrowed before the try, so a failure here leaves nothing to hand back. After this point
        // the finally block always returns it.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);

        // Bean reference for this call only; it stays null if preInvoke fails.
        VCubeManagerBean vcubeManagerBean = null;
        Object[] theArguments = null;
        // Stays null until the bean's createVCubes returns.
        VCubeDTO[] theResult = null;

        try {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................

            if (container.doesJaccNeedsEJBArguments (this)) {
                // Slots follow the parameter order (vcubes, createOptions, context), the same
                // order the bean receives.
                theArguments = new Object[3];
                theArguments[0] = vcubes;
                theArguments[1] = createOptions;
                theArguments[2] = context;
            }

            // Index 0 identifies createVCubes to the container, and the same 0 goes to postInvoke.
            // The returned object must be a VCubeManagerBean or the cast fails and is wrapped
            // below.
            vcubeManagerBean = (VCubeManagerBean) container.preInvoke (this, 0, ejsDeployedSupport,
                    theArguments);

            // The bean's array is returned to the caller as it comes back.
            theResult = vcubeManagerBean.createVCubes (vcubes, createOptions, context);
        } catch (java.rmi.RemoteException ex) {
            // Recorded on the support object that postInvoke also receives.
            ejsDeployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Runtime exceptions and errors from preInvoke or the bean are recorded as unchecked
            // too.
            ejsDeployedSupport.setUncheckedException(ex);
            // Wrapped because the remote method declares only RemoteException; the original is
            // kept as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Runs on every path with the same index 0 as preInvoke.
                container.postInvoke(this, 0, ejsDeployedSupport);
            } finally {
                // Inner finally returns the support object even when postInvoke throws.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
        return theResult;
    }

    //--------------------------------------------------------------------------
    // Method: updateVCubes
    //
    // @param VCubeDTO[] vcubes
    // @param UpdateOptions updateOptions
    // @param SecurityContext context
    //
    // @return vcubes
    //
    // @throws RemoteException
    //--------------------------------------------------------------------------
    public VCubeDTO[] updateVCubes (VCubeDTO[] vcubes,
                                   UpdateOptions updateOptions,
                                   SecurityContext context) throws RemoteException {
        // Same protocol as createVCubes, with method index 1 and UpdateOptions instead of
        // CreateOptions.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);

        VCubeManagerBean vcubeManagerBean = null;
        Object[] theArguments = null;
        VCubeDTO[] theResult = null;

        try {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................

            if (container.doesJaccNeedsEJBArguments (this)) {
                // Update options take slot 1, between the vcubes array and the context.
                theArguments = new Object[3];
                theArguments[0] = vcubes;
                theArguments[1] = updateOptions;
                theArguments[2] = context;
            }

            // Index 1 identifies updateVCubes and is matched in postInvoke.
            vcubeManagerBean = (VCubeManagerBean) container.preInvoke (this, 1, ejsDeployedSupport,
                    theArguments);

            theResult = vcubeManagerBean.updateVCubes (vcubes, updateOptions, context);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Same index 1 as preInvoke.
                container.postInvoke(this, 1, ejsDeployedSupport);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
        return theResult;
    }

    //--------------------------------------------------------------------------
    // Method: deleteVCubes
    //
    // @param VCubeID[] ids
    // @param DeleteOptions deleteOptions
    // @param SecurityContext context
    //
    // @throws RemoteException
    //--------------------------------------------------------------------------
    public void deleteVCubes (VCubeID[] ids, DeleteOptions deleteOptions, SecurityContext context)
        throws RemoteException {
        // Method index 2. There is no result to return, so only the bean and argument locals are
        // declared.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);

        VCubeManagerBean vcubeManagerBean = null;
        Object[] theArguments = null;

        try {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................

            if (container.doesJaccNeedsEJBArguments (this)) {
                // Slots hold ids, deleteOptions and context, in the order the bean call uses them.
                theArguments = new Object[3];
                theArguments[0] = ids;
                theArguments[1] = deleteOptions;
                theArguments[2] = context;
            }

            // Index 2 identifies deleteVCubes to the container, as in postInvoke below.
            vcubeManagerBean = (VCubeManagerBean) container.preInvoke (this, 2, ejsDeployedSupport,
                    theArguments);

            // Called only for its effect; completing normally means the caller gets no value back.
            vcubeManagerBean.deleteVCubes (ids, deleteOptions, context);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Same index 2 as preInvoke.
                container.postInvoke(this, 2, ejsDeployedSupport);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Method: setPropertyValues
    //
    // @param VCubeID vcubeID
    // @param PropertyValueDTO[] propertyValues
    // @param SecurityContext context
    //
    // @throws RemoteException
    //--------------------------------------------------------------------------
    public void setPropertyValues (VCubeID vcubeID,
                                   PropertyValueDTO[] propertyValues,
                                   SecurityContext context) throws RemoteException {
        // Method index 3. It writes property values for one VCubeID and returns nothing.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);

        VCubeManagerBean vcubeManagerBean = null;
        Object[] theArguments = null;

        try {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................

            if (container.doesJaccNeedsEJBArguments (this)) {
                // One id, the property value array and the context fill the three slots.
                theArguments = new Object[3];
                theArguments[0] = vcubeID;
                theArguments[1] = propertyValues;
                theArguments[2] = context;
            }

            // Index 3 identifies setPropertyValues and is repeated in postInvoke.
            vcubeManagerBean = (VCubeManagerBean) container.preInvoke (this, 3, ejsDeployedSupport,
                    theArguments);

            vcubeManagerBean.setPropertyValues (vcubeID, propertyValues, context);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Same index 3 as preInvoke.
                container.postInvoke(this, 3, ejsDeployedSupport);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Method: updateVCube
    //
    // @param VCubeID vcubeID
    // @param Localization[] localizations
    // @param UpdateOptions updateOptions
    // @param SecurityContext context
    //
    // @throws RemoteException
    //--------------------------------------------------------------------------
    public void updateVCube (VCubeID vcubeID,
                             Localization[] localizations,
                             UpdateOptions updateOptions,
                             SecurityContext context) throws RemoteException {
        // Method index 4. It updates a single VCubeID with localizations under the given update
        // options.
        EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);

        VCubeManagerBean vcubeManagerBean = null;
        Object[] theArguments = null;

        try {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................

            if (container.doesJaccNeedsEJBArguments (this)) {
                // Four slots, the most of any method here: vcubeID, localizations, updateOptions
                // and context, in parameter order.
                theArguments = new Object[4];
                theArguments[0] = vcubeID;
                theArguments[1] = localizations;
                theArguments[2] = updateOptions;
                theArguments[3] = context;
            }

            // Index 4 identifies updateVCube, the last index this wrapper uses.
            vcubeManagerBean = (VCubeManagerBean) container.preInvoke (this, 4, ejsDeployedSupport,
                    theArguments);

            // Called for its effect only; failures take the catch clauses below.
            vcubeManagerBean.updateVCube (vcubeID, localizations, updateOptions, context);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            ejsDeployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Same index 4 as preInvoke.
                container.postInvoke(this, 4, ejsDeployedSupport);
            } finally {
                // Nested finally so the borrowed support object always goes back to the container.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }
        }
    }
}
