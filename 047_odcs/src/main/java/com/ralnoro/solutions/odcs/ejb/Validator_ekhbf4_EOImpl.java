/*
 * Serves remote calls for a stateless validator bean by wrapping each call to the bean instance in
 * the container's invocation protocol. Each validate overload runs the same sequence: look up its
 * own method descriptor on the home, call preInvoke with the shared dummy context handler, and
 * retry with a real EJBContextHandler holding the arguments if the container throws
 * NeedRealContextHandlerError. It then takes the bean from the returned InvocationWrapper, runs
 * the bean's matching validate with its method state set to 128, and calls postInvoke with
 * whatever the bean threw. The order matters: postInvoke needs the wrapper from preInvoke, and the
 * bean's previous method state is restored before postInvoke runs. remove hands its descriptor to
 * the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
    Remote interface implementation for the ejb component named "ValidatorBean".
*/
public final class Validator_ekhbf4_EOImpl extends StatelessEJBObject implements com.ralnoro.solutions.odcs.client.services.ejb.Validator, PlatformConstants
{
    public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID id, com.ralnoro.solutions.odcs.client.model.HierarchyID[] ids,
        com.ralnoro.solutions.odcs.client.ValidateOptions options,
        com.ralnoro.solutions.security.dto.SecurityDTO dto) throws  java.rmi.RemoteException
    {
        // Stays null if the bean throws, so in that case the method returns null unless postInvoke
        // raises an exception.
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;

        // Each overload reads a different descriptor field from the home, which tells the
        // container which overload is running; the cast requires the home to be a
        // Validator_ekhbf4_HomeImpl.
        MethodDescriptor md = ((Validator_ekhbf4_HomeImpl) this.getEJBHome()).md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;

        try {
            // try the dummy context handler first, fall back to a real one when required
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The real handler gets the call arguments in declared parameter order, four entries
            // for the overload that takes hierarchy IDs.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[] {id, ids, options,dto}));
        }

        // The bean instance comes from the wrapper that preInvoke produced, so it is only
        // reachable once preInvoke has succeeded.
        Validator_ekhbf4_Intf cmp = (Validator_ekhbf4_Intf) iw.getBean();
        Throwable throwable = null;
        // Saved so the state can be put back after the call, whether the bean returns or throws.
        int oldMethodState = cmp.__WL_getMethodState();
        try {
            // The value 128 is in force only while the delegated validate call runs.
            cmp.__WL_setMethodState(128);
            __result = cmp.validate(id, ids, options, dto);
        } catch (Throwable ex) {
            // Catching Throwable keeps a bean failure from skipping postInvoke; the failure is
            // handed to postInvoke instead of being thrown here.
            throwable = ex;
        } finally {
            // Restoring in finally resets the bean's state before postInvoke even when validate
            // failed.
            cmp.__WL_setMethodState(oldMethodState);
        }

        try {
            // postInvoke receives the wrapper from preInvoke and the bean's throwable, or null
            // when validate returned normally.
            super.postInvoke(iw, throwable);
        } catch (Exception ex) {
            // RemoteExceptions from postInvoke pass through unchanged, matching the method's
            // throws clause.
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            // Any other exception is wrapped in UnexpectedException, with its stack trace appended
            // after a line separator, so callers only ever see RemoteException types from this
            // step.
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID id,
        com.ralnoro.solutions.odcs.client.ValidateOptions options,
        com.ralnoro.solutions.security.dto.SecurityDTO dto) throws  java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;

        // Same sequence as the hierarchy overload, but using the descriptor for a dimension ID
        // without hierarchy IDs.
        MethodDescriptor md = ((Validator_ekhbf4_HomeImpl) this.getEJBHome()).md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;

        try {
            // try the dummy context handler first, fall back to a real one when required
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Three arguments here, so the real handler's array holds three entries.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[] {id, options,dto}));
        }

        Validator_ekhbf4_Intf cmp = (Validator_ekhbf4_Intf) iw.getBean();
        Throwable throwable = null;
        int oldMethodState = cmp.__WL_getMethodState();
        try {
            cmp.__WL_setMethodState(128);
            __result = cmp.validate(id, options, dto);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            cmp.__WL_setMethodState(oldMethodState);
        }

        try {
            super.postInvoke(iw, throwable);
        } catch (Exception ex) {
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(java.lang.String s, java.lang.String[] ss,
        com.ralnoro.solutions.odcs.client.ValidateOptions options,
        com.ralnoro.solutions.security.dto.SecurityDTO dto) throws  java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;

        // String-based overload taking a single String plus a String array; its descriptor is
        // distinct from the two ID-based ones.
        MethodDescriptor md = ((Validator_ekhbf4_HomeImpl) this.getEJBHome()).md_eo_validate_SAScom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;

        try {
            // try the dummy context handler first, fall back to a real one when required
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Fallback array mirrors the four parameters of this overload.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[] {s, ss, options,dto}));
        }

        Validator_ekhbf4_Intf cmp = (Validator_ekhbf4_Intf) iw.getBean();
        Throwable throwable = null;
        int oldMethodState = cmp.__WL_getMethodState();
        try {
            cmp.__WL_setMethodState(128);
            __result = cmp.validate(s, ss, options, dto);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            cmp.__WL_setMethodState(oldMethodState);
        }

        try {
            super.postInvoke(iw, throwable);
        } catch (Exception ex) {
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return __result;
    }

    public com.ralnoro.solutions.odcs.client.ValidationResult validate(java.lang.String s,
        com.ralnoro.solutions.odcs.client.ValidateOptions options,
        com.ralnoro.solutions.security.dto.SecurityDTO dto) throws  java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.ValidationResult __result = null;

        // Single-String overload; it follows the same steps with its own descriptor.
        MethodDescriptor md = ((Validator_ekhbf4_HomeImpl) this.getEJBHome()).md_eo_validate_Scom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;

        try {
            // try the dummy context handler first, fall back to a real one when required
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Fallback array holds the three parameters of this overload.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[] {s, options,dto}));
        }

        Validator_ekhbf4_Intf cmp = (Validator_ekhbf4_Intf) iw.getBean();
        Throwable throwable = null;
        int oldMethodState = cmp.__WL_getMethodState();
        try {
            cmp.__WL_setMethodState(128);
            __result = cmp.validate(s, options, dto);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            cmp.__WL_setMethodState(oldMethodState);
        }

        try {
            super.postInvoke(iw, throwable);
        } catch (Exception ex) {
            if (ex instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) ex;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return __result;
    }

    public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        // Unlike validate, no preInvoke or postInvoke appears here; the superclass's remove
        // receives the remove descriptor read from the home.
        super.remove(((Validator_ekhbf4_HomeImpl) this.getEJBHome()).md_eo_remove);
    }

}
