/*
 * Server-side EJB object that routes each remote validate call through the container before it
 * reaches a stateless validator bean. Every business method looks up its MethodDescriptor on the
 * home, calls preInvoke to get a wrapper holding the bean, runs the bean method under a temporary
 * method state, then hands any caught failure to postInvoke, which decides what the caller sees.
 * The two validate overloads share this sequence and differ only in their descriptor and argument
 * list.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.ejb.interfaces.Validator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Generated from com/ralnoro/solutions/odcs/ejb/ValidatorBean
 **/
public final class Validator_ekhbf4_EOImpl extends StatelessEJBObject
        implements Validator, PlatformConstants
{
    /**
     * Overload that also passes a Collection to the bean; its descriptor name encodes all four
     * parameter types, which keeps it distinct from the three-argument overload.
     */
    public ValidationResult validate(DimensionID id, Collection collection, ValidateOptions options, SecurityDTO dto)
            throws RemoteException
    {
        Throwable __cleanupThrowable = null;
        MethodDescriptor __md = ((Validator_ekhbf4_HomeImpl)getEJBHome()).md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_util_Collectioncom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __wl_wrapper;
        try {
            // A shared dummy context handler is tried first; only when preInvoke signals that it
            // needs the real arguments is an EJBContextHandler built from them and preInvoke
            // repeated.
            __wl_wrapper = super.preInvoke(__md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError er) {
            __wl_wrapper = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {id, collection, options, dto}));
        }
        Validator_ekhbf4_Intf __bean = (Validator_ekhbf4_Intf) __wl_wrapper.getBean();

        ValidationResult __result = null;
        // The bean's current method state is saved so the finally block can restore it whether the
        // business call returns or throws.
        int __WL_methodState = __bean.__WL_getMethodState();
        try {
            __bean.__WL_setMethodState( 128 );
            __result = __bean.validate(id, collection, options, dto);
        } catch (Throwable t) {
            __cleanupThrowable = t;
        } finally {
            __bean.__WL_setMethodState(__WL_methodState);
        }
        try {
            super.postInvoke(__wl_wrapper, __cleanupThrowable);
        } catch(Exception postinex) {
            // A RemoteException from postInvoke passes through unchanged; any other exception is
            // wrapped in an UnexpectedException whose message carries the full stack trace.
            if (postinex instanceof RemoteException){
                throw (RemoteException) postinex;
            } else {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():" + EOL + StackTraceUtils.throwable2StackTrace(postinex), postinex);
            }
        }
        return __result;
    }

    /**
     * Same container sequence as the four-argument overload, with its own descriptor and only
     * three arguments in the context handler.
     */
    public ValidationResult validate(DimensionID id, ValidateOptions options, SecurityDTO dto)
            throws RemoteException
    {
        Throwable __cleanupThrowable = null;
        MethodDescriptor __md = ((Validator_ekhbf4_HomeImpl)getEJBHome()).md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __wl_wrapper;
        try {
            __wl_wrapper = super.preInvoke(__md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError er) {
            __wl_wrapper = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {id, options, dto}));
        }
        Validator_ekhbf4_Intf __bean = (Validator_ekhbf4_Intf) __wl_wrapper.getBean();

        ValidationResult __result = null;
        int __WL_methodState = __bean.__WL_getMethodState();
        try {
            __bean.__WL_setMethodState( 128 );
            __result = __bean.validate(id, options, dto);
        } catch (Throwable t) {
            __cleanupThrowable = t;
        } finally {
            __bean.__WL_setMethodState(__WL_methodState);
        }
        try {
            super.postInvoke(__wl_wrapper, __cleanupThrowable);
        } catch(Exception postinex) {
            if (postinex instanceof RemoteException){
                throw (RemoteException) postinex;
            } else {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ValidatorBean.validate():" + EOL + StackTraceUtils.throwable2StackTrace(postinex), postinex);
            }
        }
        return __result;
    }

    public void remove() throws RemoveException, RemoteException
    {
        // Removal goes through the base class with the home's remove descriptor rather than
        // through preInvoke here.
        super.remove( ((Validator_ekhbf4_HomeImpl)getEJBHome()).md_eo_remove );
    }
}
