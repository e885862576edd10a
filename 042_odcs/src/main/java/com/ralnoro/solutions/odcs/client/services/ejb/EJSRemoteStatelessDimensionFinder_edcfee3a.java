/*
 * Exposes the remote dimension finder operations by delegating each call to a DimensionFinderBean
 * instance supplied by the EJB container. The six operations are lookup by ids, lookup by codes,
 * listing by type, listing all, aliases at a timestamp and localizations for a set of locales.
 * They all pass through the same bracket: borrow an EJSDeployedSupport, pack the arguments when
 * authorization needs them, preInvoke to obtain the bean, call it, then postInvoke and return the
 * support object. Each method passes its own index, 0 through 5, to both preInvoke and postInvoke.
 * No method here declares a checked application exception, so any other failure from the bean
 * leaves as a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.ejb.DimensionFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Implements DimensionFinder on top of EJSWrapper, whose inherited container field drives every
 * call below.
 */
public class EJSRemoteStatelessDimensionFinder_edcfee3a extends EJSWrapper implements DimensionFinder {
    public DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator, SecurityContext context) throws RemoteException {
        // Borrowed before the try block, because the finally block hands it back to the container
        // and so it must exist before anything can fail.
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionDTO[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The array follows the parameter order of the bean method, three entries here,
                // and is built only when the container's JACC check needs the arguments.
                args = new Object[] { ids, locator, context };
            }
            // Index 0 must match the postInvoke call below. The bean's array becomes the result,
            // which is returned after the bracket closes.
            result = ((DimensionFinderBean) this.container.preInvoke(this, 0, deployedSupport, args)).findDimensions(ids, locator, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            // Errors such as a NullPointerException thrown inside the bean, or a failed cast of
            // the preInvoke result, are recorded as unchecked and rethrown as a RemoteException
            // that carries the original as its cause.
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                // Runs on every path, success or failure. The nested finally still returns the
                // support object if postInvoke throws, so it is handed back once per call.
                this.container.postInvoke(this, 0, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityContext context) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionDTO[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { codes, locator, context };
            }
            // Index 1 uses the same bracket as findDimensions, but the lookup is keyed by code
            // strings.
            result = ((DimensionFinderBean) this.container.preInvoke(this, 1, deployedSupport, args)).findDimensionsByCode(codes, locator, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 1, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public DimensionDTO[] getDimensions(DimensionTypeID typeId, Locator locator, SecurityContext context) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionDTO[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { typeId, locator, context };
            }
            // getDimensions is overloaded. The typed variant uses index 2 and the untyped one uses
            // index 3, so each overload keeps its own pairing with postInvoke.
            result = ((DimensionFinderBean) this.container.preInvoke(this, 2, deployedSupport, args)).getDimensions(typeId, locator, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 2, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public DimensionDTO[] getDimensions(Locator locator, SecurityContext context) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionDTO[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // Only two entries here, since this overload takes no type id; the array still
                // matches the bean method's parameter list.
                args = new Object[] { locator, context };
            }
            result = ((DimensionFinderBean) this.container.preInvoke(this, 3, deployedSupport, args)).getDimensions(locator, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 3, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public DimensionID[] getDimensionAliases(DimensionID id, Timestamp timestamp, SecurityContext context) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionID[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The timestamp is forwarded as given, and any meaning it has is applied in the
                // bean, not here.
                args = new Object[] { id, timestamp, context };
            }
            result = ((DimensionFinderBean) this.container.preInvoke(this, 4, deployedSupport, args)).getDimensionAliases(id, timestamp, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 4, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public Localization[] getLocalizations(DimensionID id, LocaleID[] localeIds, SecurityContext context) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        Localization[] result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { id, localeIds, context };
            }
            // Index 5 is the highest of this wrapper's six methods. The locale array is forwarded
            // as one argument, so the bean receives the whole array in a single call.
            result = ((DimensionFinderBean) this.container.preInvoke(this, 5, deployedSupport, args)).getLocalizations(id, localeIds, context);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 5, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    /**
     * The constructor does nothing; the container field that all methods rely on is inherited and
     * is not set here.
     */
    public EJSRemoteStatelessDimensionFinder_edcfee3a() throws RemoteException {
    }
}
