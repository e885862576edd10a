/*
 * Routes each PRateManager call from this EJB object to a stateless bean instance and wraps the
 * bean call in container bookkeeping. Every business method follows the same fixed order. It reads
 * its MethodDescriptor from the home object, calls preInvoke to get an InvocationWrapper that
 * holds the bean, and runs the bean method under a temporary method state. Any caught throwable is
 * then handed to postInvoke. The descriptors are fields on PRateManager_m13ad2_HomeImpl, so the
 * home object is the state shared by every method. Failures reach the caller only through
 * postInvoke, and this class narrows them to RemoteException or wraps them in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements the PRateManager remote interface on top of StatelessEJBObject, which supplies
 * preInvoke, postInvoke, remove and getEJBHome. Implementing PlatformConstants lets its constants
 * be used here without qualification.
 */
public final class PRateManager_m13ad2_EOImpl extends StatelessEJBObject implements PRateManager, PlatformConstants
{

    
    /**
     * Forwards an array of set DTOs, update options and a security DTO to the bean and returns the
     * bean's array. The step comments in this method apply equally to every business method below,
     * since each repeats the same sequence with its own descriptor and arguments.
     */
    public PRateSetDTO[] updatePRateSets(
        PRateSetDTO[] __WL_arg0,
        UpdateOptions __WL_arg1,
        SecurityDTO __WL_arg2
        ) throws java.rmi.RemoteException
    {
        // Stays null unless the bean call completes. If the bean throws and postInvoke then
        // returns normally, null is what the caller receives.
        PRateSetDTO[] __WL_return_value = null;
        // Holds whatever the bean threw, including Errors, so it can be reported to postInvoke
        // instead of propagating straight out of this method.
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        // The cast assumes the home of this object is a PRateManager_m13ad2_HomeImpl. Any other
        // home type fails here with ClassCastException, before preInvoke runs.
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Selects the descriptor field matching this overload's exact parameter list. Each
        // business method reads its own field, so changing a signature also means changing the
        // field it reads on the home.
        __WL_md_eo = __WL_home_impl.md_eo_updatePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            // The shared DummyContextHandler.THE_ONE is tried first, so the common path builds no
            // argument array.
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // When the superclass signals NeedRealContextHandlerError, preInvoke is repeated with
            // an EJBContextHandler carrying the descriptor and all three arguments. They are
            // packed in parameter order, which must match the method signature.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2}));
        }
        // The wrapper from preInvoke carries the bean instance for this call, and the same wrapper
        // is handed back to postInvoke afterwards.
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        // Saves the bean's current method state so it can be put back exactly, whatever the
        // business call does.
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            // The value 128 is in force only while the business method runs. It is replaced by the
            // saved value in the finally block below.
            __WL_bean.__WL_setMethodState(128);
            __WL_return_value = __WL_bean.updatePRateSets(__WL_arg0,__WL_arg1,__WL_arg2);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            // Restoring in finally brings back the saved state on both success and failure, and it
            // happens before postInvoke is called.
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            // postInvoke runs on every path. It receives null when the bean succeeded, and whether
            // the call ends in an exception is decided here.
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            // RemoteException and its subclasses pass through unchanged, matching the throws
            // clause.
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Any other Exception is wrapped. The message names the bean method and appends
                // the stack trace text after a line separator, and the original is kept as the
                // cause. Errors thrown by postInvoke are not caught by this block.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRateSets():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        // Reached only when postInvoke returned normally.
        return __WL_return_value;
    }
    /**
     * Void pass-through of two set IDs, copy options and a security DTO. With no return value,
     * success simply means postInvoke returned without throwing.
     */
    public void copyPRates(
        PRateSetID __WL_arg0,
        PRateSetID __WL_arg1,
        CopyOptions __WL_arg2,
        SecurityDTO __WL_arg3
        ) throws java.rmi.RemoteException
    {
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the four-argument copy overload taking two PRateSetID values.
        __WL_md_eo = __WL_home_impl.md_eo_copyPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The fallback context handler gets both set IDs first, then the options and the
            // security DTO, in declaration order.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // Arguments are forwarded by position. Swapping the two PRateSetID values would still
            // compile because they share a type, so their order is kept as declared.
            __WL_bean.copyPRates(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            // Restored before postInvoke, as in every method here.
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // The wrapped message names copyPRates, so a stack trace points at the bean method
                // that was being called.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.copyPRates():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

    }
    /**
     * Forwards one set ID together with an array of rate DTOs, update options and a security DTO.
     * Nothing is returned.
     */
    public void updatePRates(
        PRateSetID __WL_arg0,
        PRateDTO[] __WL_arg1,
        UpdateOptions __WL_arg2,
        SecurityDTO __WL_arg3
        ) throws java.rmi.RemoteException
    {
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the overload taking a set ID followed by a PRateDTO array.
        __WL_md_eo = __WL_home_impl.md_eo_updatePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Four arguments go into the fallback handler array: the set ID, the rate array, the
            // options and the security DTO.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The rate array reference is passed as received, with no length or null check at this
            // layer.
            __WL_bean.updatePRates(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Non-remote exceptions from postInvoke surface as UnexpectedException naming
                // updatePRates.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRates():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

    }
    /**
     * Sends an array of group DTOs with create options to the bean and returns the bean's group
     * array.
     */
    public PRateGroupDTO[] createPRateGroups(
        PRateGroupDTO[] __WL_arg0,
        CreateOptions __WL_arg1,
        SecurityDTO __WL_arg2
        ) throws java.rmi.RemoteException
    {
        // Left null if the bean throws, so a normal postInvoke return after a failure yields null
        // to the caller.
        PRateGroupDTO[] __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the three-argument group-creation overload.
        __WL_md_eo = __WL_home_impl.md_eo_createPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Three arguments are packed for the fallback handler, matching this method's
            // parameter count.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // Whatever array the bean returns is handed back unchanged, whether empty, null or a
            // different length from the input.
            __WL_return_value = __WL_bean.createPRateGroups(__WL_arg0,__WL_arg1,__WL_arg2);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped with the stack trace text so the cause stays readable when it crosses a
                // remote boundary.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateGroups():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        return __WL_return_value;
    }
    /**
     * Forwards a set ID, a rate DTO array, create options and a security DTO, and returns the
     * bean's rate array.
     */
    public PRateDTO[] createPRates(
        PRateSetID __WL_arg0,
        PRateDTO[] __WL_arg1,
        CreateOptions __WL_arg2,
        SecurityDTO __WL_arg3
        ) throws java.rmi.RemoteException
    {
        PRateDTO[] __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the createPRates overload taking a set ID followed by a rate array.
        __WL_md_eo = __WL_home_impl.md_eo_createPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Four arguments are packed for the fallback handler, in declaration order.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The return value is captured inside the try, so it is kept only when the bean call
            // completes.
            __WL_return_value = __WL_bean.createPRates(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRates():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        // Reached only if postInvoke did not throw.
        return __WL_return_value;
    }
    /**
     * Void pass-through of an array of group IDs, delete options and a security DTO.
     */
    public void deletePRateGroups(
        PRateGroupID[] __WL_arg0,
        DeleteOptions __WL_arg1,
        SecurityDTO __WL_arg2
        ) throws java.rmi.RemoteException
    {
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the group-deletion overload keyed on a PRateGroupID array.
        __WL_md_eo = __WL_home_impl.md_eo_deletePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Three arguments are passed for the fallback handler, in the same order as the bean
            // call.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The ID array is passed through untouched, so an empty or null array reaches the bean
            // as is.
            __WL_bean.deletePRateGroups(__WL_arg0,__WL_arg1,__WL_arg2);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Non-remote failures from postInvoke become UnexpectedException naming
                // deletePRateGroups.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRateGroups():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

    }
    /**
     * Forwards a group ID, two strings, a locale ID, copy options and a security DTO, and returns
     * a single group DTO rather than an array.
     */
    public PRateGroupDTO copyPRateGroup(
        PRateGroupID __WL_arg0,
        java.lang.String __WL_arg1,
        java.lang.String __WL_arg2,
        LocaleID __WL_arg3,
        CopyOptions __WL_arg4,
        SecurityDTO __WL_arg5
        ) throws java.rmi.RemoteException
    {
        // Single-object result, still null if the bean throws.
        PRateGroupDTO __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the six-argument overload whose two middle parameters are Strings.
        __WL_md_eo = __WL_home_impl.md_eo_copyPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupIDSScom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // All six arguments go into the fallback handler array. This is the longest argument
            // list in the class.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3,__WL_arg4,__WL_arg5}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The two String arguments share a type, so swapping them would still compile. Order
            // is preserved only by matching positions here.
            __WL_return_value = __WL_bean.copyPRateGroup(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3,__WL_arg4,__WL_arg5);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped message names copyPRateGroup.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.copyPRateGroup():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        // Returns the bean's single DTO after postInvoke accepts the call.
        return __WL_return_value;
    }
    /**
     * Forwards an array of set DTOs, a two-dimensional rate array, create options and a security
     * DTO, and returns the bean's set array.
     */
    public PRateSetDTO[] createPRateSets(
        PRateSetDTO[] __WL_arg0,
        PRateDTO[][] __WL_arg1,
        CreateOptions __WL_arg2,
        SecurityDTO __WL_arg3
        ) throws java.rmi.RemoteException
    {
        // Null unless the bean returns normally.
        PRateSetDTO[] __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the overload whose second parameter is a PRateDTO two-dimensional array.
        __WL_md_eo = __WL_home_impl.md_eo_createPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Four arguments, including the two-dimensional rate array, are packed for the
            // fallback handler.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The two arrays are forwarded as separate references. This layer does not compare the
            // set array length with the outer length of the rate array.
            __WL_return_value = __WL_bean.createPRateSets(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Non-remote failures become UnexpectedException naming createPRateSets.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateSets():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        return __WL_return_value;
    }
    /**
     * Forwards an array of group DTOs with update options and returns the bean's group array.
     */
    public PRateGroupDTO[] updatePRateGroups(
        PRateGroupDTO[] __WL_arg0,
        UpdateOptions __WL_arg1,
        SecurityDTO __WL_arg2
        ) throws java.rmi.RemoteException
    {
        PRateGroupDTO[] __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the group-update overload, which has the same parameter shape as
        // createPRateGroups but a different options type.
        __WL_md_eo = __WL_home_impl.md_eo_updatePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Three arguments are packed in declaration order for the fallback handler.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // Result captured only on normal completion.
            __WL_return_value = __WL_bean.updatePRateGroups(__WL_arg0,__WL_arg1,__WL_arg2);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped message names updatePRateGroups.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRateGroups():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        return __WL_return_value;
    }
    /**
     * Forwards one group DTO, an array of set DTOs, a two-dimensional rate array, create options
     * and a security DTO, and returns one group DTO.
     */
    public PRateGroupDTO createPRateGroup(
        PRateGroupDTO __WL_arg0,
        PRateSetDTO[] __WL_arg1,
        PRateDTO[][] __WL_arg2,
        CreateOptions __WL_arg3,
        SecurityDTO __WL_arg4
        ) throws java.rmi.RemoteException
    {
        PRateGroupDTO __WL_return_value = null;
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the five-argument single-group creation overload.
        __WL_md_eo = __WL_home_impl.md_eo_createPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupDTOAcom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Five arguments are passed for the fallback handler, with the group DTO first and the
            // security DTO last.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3,__WL_arg4}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The set array and the two-dimensional rate array are passed through together,
            // without any shape check here.
            __WL_return_value = __WL_bean.createPRateGroup(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3,__WL_arg4);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped message names createPRateGroup.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateGroup():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

        return __WL_return_value;
    }
    /**
     * Void pass-through of a set ID, an array of rate DTOs, delete options and a security DTO.
     * Deletion is given whole DTOs here rather than IDs.
     */
    public void deletePRates(
        PRateSetID __WL_arg0,
        PRateDTO[] __WL_arg1,
        DeleteOptions __WL_arg2,
        SecurityDTO __WL_arg3
        ) throws java.rmi.RemoteException
    {
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the overload taking a set ID followed by a PRateDTO array and
        // DeleteOptions.
        __WL_md_eo = __WL_home_impl.md_eo_deletePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Four arguments are packed for the fallback handler.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // Forwarded positionally to the bean. Only postInvoke can turn a bean failure into an
            // exception for the caller.
            __WL_bean.deletePRates(__WL_arg0,__WL_arg1,__WL_arg2,__WL_arg3);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped message names deletePRates.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRates():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

    }
    /**
     * Void pass-through of an array of set IDs, delete options and a security DTO.
     */
    public void deletePRateSets(
        PRateSetID[] __WL_arg0,
        DeleteOptions __WL_arg1,
        SecurityDTO __WL_arg2
        ) throws java.rmi.RemoteException
    {
        Throwable __WL_exception_obj = null;
        
        MethodDescriptor __WL_md_eo = null;
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        // Descriptor for the set-deletion overload keyed on a PRateSetID array.
        __WL_md_eo = __WL_home_impl.md_eo_deletePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper __WL_invocationWrapper = null;
        PRateManager_m13ad2_Intf __WL_bean = null;
        try {
            __WL_invocationWrapper = (InvocationWrapper) super.preInvoke(__WL_md_eo, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Three arguments are packed for the fallback handler.
            __WL_invocationWrapper =(InvocationWrapper) super.preInvoke(__WL_md_eo, new EJBContextHandler(__WL_md_eo,new java.lang.Object[]{__WL_arg0,__WL_arg1,__WL_arg2}));
        }
        __WL_bean = (PRateManager_m13ad2_Intf)__WL_invocationWrapper.getBean();
        
        int __WL_old_method_state = __WL_bean.__WL_getMethodState();
        
        try {
            __WL_bean.__WL_setMethodState(128);
            // The ID array reaches the bean unchanged, including when it is empty.
            __WL_bean.deletePRateSets(__WL_arg0,__WL_arg1,__WL_arg2);
        } catch (Throwable e) {
            __WL_exception_obj = e;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_old_method_state);
        }
        
        try {
            super.postInvoke(__WL_invocationWrapper, __WL_exception_obj);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            } else {
                // Wrapped message names deletePRateSets.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRateSets():" + EOL  + StackTraceUtils.throwable2StackTrace(e),e);
            }
        }

    }

    /**
     * Removes this EJB object by passing the home's remove descriptor to the superclass remove.
     * Unlike the business methods, it does no preInvoke, method-state change or exception wrapping
     * here, and RemoveException propagates as declared.
     */
    public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
        PRateManager_m13ad2_HomeImpl __WL_home_impl = (PRateManager_m13ad2_HomeImpl)getEJBHome();
        super.remove(__WL_home_impl.md_eo_remove);
    }

}
