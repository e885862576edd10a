/*
 * Serves as the client-facing object for a stateless bean: each remote business method borrows a
 * bean instance from the container, calls the method of the same name on it and hands back the
 * result. Every business method follows one sequence. It reads its MethodDescriptor from the home,
 * calls preInvoke to get a wrapper holding the bean, saves the bean's method state and sets it for
 * the call, delegates, restores the state, then calls postInvoke with any throwable the bean
 * raised. Failures leaving postInvoke surface as RemoteException, either the original or an
 * UnexpectedException wrapping anything else.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.PlatformConstants;

/**
 * Implements the remote VCubeFinder interface on top of the container's stateless object base, so
 * preInvoke, postInvoke, getEJBHome and remove come from the superclass; PlatformConstants
 * supplies the EOL used in error messages.
 */
public final class VCubeFinder_oyegxc_EOImpl
  extends weblogic.ejb20.internal.StatelessEJBObject
  implements com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder, PlatformConstants
{

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] ids, com.ralnoro.solutions.odcs.client.model.Locator element, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        // Holds the bean's result; it is set to null before the call so it is definitely assigned,
        // and it stays null if the bean throws.
        com.ralnoro.solutions.odcs.client.model.VCubeDTO[] __WL_retVal;
        // Records whatever the bean call threw, Errors included, so postInvoke is told about the
        // failure instead of being skipped.
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        // The home keeps one MethodDescriptor per business method as a public field; this cast
        // needs the home to be a VCubeFinder_oyegxc_HomeImpl.
        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        md = __WL_getHome.md_eo_findVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
            // preInvoke is first tried with the shared DummyContextHandler, which carries no
            // arguments. Only when the superclass signals NeedRealContextHandlerError is a second
            // attempt made with an EJBContextHandler holding the call's arguments, so the argument
            // array is built only when it is needed.
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // The array lists ids, element and securityDTO in declared parameter order,
                // matching this method's descriptor.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { ids, element, securityDTO }));
            }

            // The wrapper from preInvoke supplies the bean instance for this call; the cast to
            // VCubeFinder_oyegxc_Intf exposes both the business method and the method-state
            // accessors.
            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            // The current method state is kept so the finally block can put it back however the
            // call ends.
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                // The bean's method state is switched to 128 only for the span of the delegated
                // call.
                __WL_bean.__WL_setMethodState(128);
                __WL_retVal = __WL_bean.findVCubes(ids, element, securityDTO);
            } catch (Throwable _WL_e) {
                // The throwable is held rather than rethrown, so control always reaches postInvoke
                // for success and failure alike.
                tx = _WL_e;
            } finally {
                // Restoring in finally leaves the bean's method state as it was before the call,
                // even when findVCubes threw.
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              // postInvoke receives the wrapper from preInvoke and the captured throwable, which
              // is null on success; if it returns normally, __WL_retVal is returned.
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              // Only Exception is caught, so an Error from postInvoke passes out unchanged; a
              // RemoteException is rethrown as it is.
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              // Any other exception becomes an UnexpectedException whose message names the bean
              // method, then a line separator and the full stack trace text, with the original
              // kept as the cause.
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubes():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          // Reached only when postInvoke returned normally; if the bean threw and postInvoke did
          // not, this is still null.
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] findVCubeComponentHolders(com.ralnoro.solutions.odcs.client.model.VCubeID[] ids, com.ralnoro.solutions.odcs.client.model.Locator element, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] __WL_retVal;
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        // Same sequence as findVCubes, but with the home's descriptor for
        // findVCubeComponentHolders.
        md = __WL_getHome.md_eo_findVCubeComponentHolders_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // The fallback handler gets ids, element and securityDTO in parameter order.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { ids, element, securityDTO }));
            }

            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            // Saved here and restored in the finally block, as in findVCubes.
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                __WL_bean.__WL_setMethodState(128);
                __WL_retVal = __WL_bean.findVCubeComponentHolders(ids, element, securityDTO);
            } catch (Throwable _WL_e) {
                // Held for postInvoke instead of being thrown here.
                tx = _WL_e;
            } finally {
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              // The captured throwable, or null, decides what postInvoke is told about this call.
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              // Non-remote failures are wrapped with this method's name and the stack trace text.
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubeComponentHolders():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] getPropertyValues(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.Locator element, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] __WL_retVal;
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        // Uses the getPropertyValues descriptor; unlike the find methods, this one takes a single
        // VCubeID rather than an array.
        md = __WL_getHome.md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // The context handler's array carries the single vCubeID, element and securityDTO.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { vCubeID, element, securityDTO }));
            }

            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                __WL_bean.__WL_setMethodState(128);
                // Delegates to the bean while its method state is set for the call.
                __WL_retVal = __WL_bean.getPropertyValues(vCubeID, element, securityDTO);
            } catch (Throwable _WL_e) {
                tx = _WL_e;
            } finally {
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              // Wraps anything that is not a RemoteException, keeping the original as cause.
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getPropertyValues():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] getVCubes(com.ralnoro.solutions.odcs.client.model.Locator element, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.model.VCubeDTO[] __WL_retVal;
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        // getVCubes takes no identifiers, so its descriptor covers only the Locator and
        // SecurityDTO parameters.
        md = __WL_getHome.md_eo_getVCubes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // Only two arguments go into the handler's array here.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { element, securityDTO }));
            }

            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                __WL_bean.__WL_setMethodState(128);
                // The bean returns the cubes for element and securityDTO; a throw leaves the
                // result null.
                __WL_retVal = __WL_bean.getVCubes(element, securityDTO);
            } catch (Throwable _WL_e) {
                tx = _WL_e;
            } finally {
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getVCubes():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubesByCode(java.lang.String[] codes, com.ralnoro.solutions.odcs.client.model.Locator element, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.model.VCubeDTO[] __WL_retVal;
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        // The descriptor for findVCubesByCode, whose first parameter is a String array of codes.
        md = __WL_getHome.md_eo_findVCubesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // The codes array is passed whole as the first element of the argument array.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { codes, element, securityDTO }));
            }

            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                __WL_bean.__WL_setMethodState(128);
                // Delegates the lookup by code to the bean.
                __WL_retVal = __WL_bean.findVCubesByCode(codes, element, securityDTO);
            } catch (Throwable _WL_e) {
                tx = _WL_e;
            } finally {
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              // The message names findVCubesByCode so the wrapped failure can be traced to this
              // method.
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubesByCode():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
      throws java.rmi.RemoteException
    {
        com.ralnoro.solutions.odcs.client.model.Localization[] __WL_retVal;
        Throwable tx = null;

        MethodDescriptor md = null;
        InvocationWrapper __WL_wrap = null;

        VCubeFinder_oyegxc_HomeImpl __WL_getHome = (VCubeFinder_oyegxc_HomeImpl)getEJBHome();
        // getLocalizations takes a VCubeID and an array of LocaleID, with no Locator.
        md = __WL_getHome.md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
            try {
                __WL_wrap = super.preInvoke(md,
                    DummyContextHandler.THE_ONE);
            } catch (NeedRealContextHandlerError __WL_er) {
                // The handler's array holds vCubeID, localeIds and securityDTO in that order.
                __WL_wrap = super.preInvoke(md,
                new EJBContextHandler(md,
                        new Object[] { vCubeID, localeIds, securityDTO }));
            }

            VCubeFinder_oyegxc_Intf __WL_bean =
              (VCubeFinder_oyegxc_Intf) __WL_wrap.getBean();
            int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
            __WL_retVal = null;
            try {
                __WL_bean.__WL_setMethodState(128);
                // Delegates to the bean; any throwable is held for postInvoke.
                __WL_retVal = __WL_bean.getLocalizations(vCubeID, localeIds, securityDTO);
            } catch (Throwable _WL_e) {
                tx = _WL_e;
            } finally {
                __WL_bean.__WL_setMethodState(__WL_oldMethodState);
            }

            try
            {
              super.postInvoke(__WL_wrap, tx);
            }
            catch (Exception ex)
            {
              if(ex instanceof java.rmi.RemoteException){
                throw ((java.rmi.RemoteException)ex);
              }else{
              // Non-remote failures are wrapped with this method's name, as in the other methods.
              throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getLocalizations():"+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
              }
            }
          return __WL_retVal;
    }

    // <p>Generated method</p>
    public void remove()
      throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        // Removal goes straight to the superclass with the home's md_eo_remove descriptor; no
        // preInvoke call or method-state handling appears in this method, and RemoveException or
        // RemoteException propagate as thrown.
        super.remove(((VCubeFinder_oyegxc_HomeImpl)getEJBHome()).md_eo_remove);
    }

}
