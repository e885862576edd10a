/*
 * Forwards each VCubeFinderLocal call to a VCubeFinderBean that the container hands back from
 * preInvoke, and wraps the call in the container's pre- and post-invoke steps. Every method runs
 * the same steps in the same order. It takes an EJSDeployedSupport and builds an argument array
 * only when the container reports that JACC needs EJB arguments. It then calls preInvoke with the
 * method's index and calls the bean with the caller's arguments unchanged. After that it calls
 * postInvoke with the same index and hands the support object back with putEJSDeployedSupport.
 * Exceptions are recorded on the support object with setUncheckedLocalException, and the method
 * itself never rethrows them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.VCubeFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * Declares no fields of its own, so every call depends only on the container reference it
 * inherits.
 */
public class EJSLocalStatelessVCubeFinder_7e495fc5 extends EJSLocalWrapper implements VCubeFinderLocal {
    public Localization[] getLocalizations(VCubeID vcubeId, LocaleID[] localeIds, SecurityContext securityContext) {
        // The support object carries this call's state from preInvoke through postInvoke, so it is
        // taken first and is the same one handed back in the inner finally block.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for arguments, so the array is only built when it
        // will be used.
        Object[] args = (Object[])null;
        // Remains null if preInvoke or the bean call throws, because the assignment below is then
        // skipped, and that null is what the method returns.
        Localization[] _EJS_result = (Localization[])null;

        try {
            // The array order matches the parameter order: index 0 holds vcubeId and index 2 holds
            // securityContext.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = vcubeId;
                args[1] = localeIds;
                args[2] = securityContext;
            }

            // Index 0 identifies this method in both preInvoke and postInvoke below. Each method
            // in the class uses its own index, 0 to 6 in declaration order, and keeps it the same
            // in both calls.
            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 0, s, args);
            _EJS_result = ejb.getLocalizations(vcubeId, localeIds, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                // Runs whether or not the bean call succeeded, so the post-invoke step is not
                // skipped.
                container.postInvoke(this, 0, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                // Nested finally so the support object goes back to the container even when
                // postInvoke throws an unchecked exception.
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    /**
     * Same sequence as getLocalizations with index 1. The ID array reaches the bean exactly as
     * given, whether empty or null.
     */
    public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds, Locator locator, SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        VCubeComponentDTOHolder[] _EJS_result = (VCubeComponentDTOHolder[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = vcubeIds;
                args[1] = locator;
                args[2] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 1, s, args);
            _EJS_result = ejb.findVCubeComponentHolders(vcubeIds, locator, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    public VCubeDTO[] findVCubes(VCubeID[] vcubeIds, Locator locator, SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        VCubeDTO[] _EJS_result = (VCubeDTO[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = vcubeIds;
                args[1] = locator;
                args[2] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 2, s, args);
            _EJS_result = ejb.findVCubes(vcubeIds, locator, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    /**
     * Index 3; codes are passed as strings instead of VCubeID values, otherwise the flow is the
     * same.
     */
    public VCubeDTO[] findVCubesByCode(String[] vcubeCodes, Locator locator, SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        VCubeDTO[] _EJS_result = (VCubeDTO[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = vcubeCodes;
                args[1] = locator;
                args[2] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 3, s, args);
            _EJS_result = ejb.findVCubesByCode(vcubeCodes, locator, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    public VCubeDTO[] getVCubes(Locator locator, SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        VCubeDTO[] _EJS_result = (VCubeDTO[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots, because this method takes only locator and securityContext.
                args = new Object[2];
                args[0] = locator;
                args[1] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 4, s, args);
            _EJS_result = ejb.getVCubes(locator, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    /**
     * Index 5; takes a single VCubeID, unlike the finders that take arrays.
     */
    public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId, Locator locator, SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        VCubePropertyValueDTO[] _EJS_result = (VCubePropertyValueDTO[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = vcubeId;
                args[1] = locator;
                args[2] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 5, s, args);
            _EJS_result = ejb.getPropertyValues(vcubeId, locator, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    /**
     * Returns the raw Set exactly as the bean produced it, or null when a failure was recorded
     * instead; 6 is the last index in the class.
     */
    public Set getActiveVCubeCodes(SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Set _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // A one-slot array, because securityContext is the only argument.
                args = new Object[1];
                args[0] = securityContext;
            }

            VCubeFinderBean ejb = (VCubeFinderBean)container.preInvoke(this, 6, s, args);
            _EJS_result = ejb.getActiveVCubeCodes(securityContext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable e) {
            s.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }
}
