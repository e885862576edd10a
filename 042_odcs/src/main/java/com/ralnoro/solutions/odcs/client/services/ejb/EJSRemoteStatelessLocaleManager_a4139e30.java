/*
 * Forwards remote setLocales calls to the locale manager bean that the container supplies. The
 * call is bracketed by preInvoke and postInvoke under method index 0, with a per-call support
 * object that is borrowed first and always returned last.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.ejb.LocaleManagerBean;

public class EJSRemoteStatelessLocaleManager_a4139e30 extends com.ibm.ejs.container.EJSWrapper implements LocaleManager {
    private final static int METHOD_SETLOCALES0 = 0;

    public EJSRemoteStatelessLocaleManager_a4139e30() throws java.rmi.RemoteException {
        super();
    }

    @Override
    public void setLocales(com.ralnoro.solutions.odcs.client.model.DataLocale[] locales, boolean flag, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        try {
            Object[] $EJSparms = null;

            // The three parameters are stored in declaration order. The boolean is boxed because
            // the array holds objects, so a flag of true lands in slot 1 as a Boolean true.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[3];
                $EJSparms[0] = locales;
                java.lang.Boolean $Flags_1 = new java.lang.Boolean(flag);
                $EJSparms[1] = $Flags_1;
                $EJSparms[2] = context;
            }
            ((LocaleManagerBean) container.preInvoke(this, METHOD_SETLOCALES0, $EJSs, $EJSparms)).setLocales(locales, flag, context);
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            // setLocales declares only RemoteException, so any other throwable is marked unchecked
            // and wrapped with its cause.
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested finally returns the support object to the container even if postInvoke
            // throws.
            try {
                container.postInvoke(this, METHOD_SETLOCALES0, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
    }
}
