package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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
 *	EJBObject class
 */
public final class LocaleFinder_j54mz4_EOImpl
  extends StatelessEJBObject 
  implements LocaleFinder, PlatformConstants
{
  /**
   *
   * @return DataLocale
   */
  public DataLocale getDefaultLocale(SecurityDTO securityDTO )
    throws RemoteException
  {
    // Get method descriptor for this method.
    MethodDescriptor md =
      ((LocaleFinder_j54mz4_HomeImpl)getEJBHome()).
      md_eo_getDefaultLocale_com_ralnoro_solutions_security_dto_SecurityDTO;
    // t stays null unless the business call throws; postInvoke receives it either way.
    InvocationWrapper iw = null;
    Throwable t = null;
    // Try the dummy context handler first; a real one is created
    // only when required.
    try {
      // A NeedRealContextHandlerError from this call leads to a second preInvoke with a real
      // handler that carries the call arguments.
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrch) {
      // create a real ContextHandler to pass to the super.
      EJBContextHandler ch = new EJBContextHandler( md, new Object[] { securityDTO });
      // call preInvoke again.
      iw = super.preInvoke( md, ch);
    }

    // Get the bean instance for the duration of the method call.
    LocaleFinder_j54mz4_Intf bean = (LocaleFinder_j54mz4_Intf)iw.getBean();

    // If the bean call throws, retVal stays null, and that null is returned only when postInvoke
    // does not throw.
    DataLocale retVal = null;
    // Save the method state and set it for the business call.
    int oldState = bean.__WL_getMethodState();
    // The business method's Throwable is stored, not thrown here, so the method state is restored
    // before postInvoke sees it.
    try {
      // The bean runs under method state 128 for the call; the finally block restores the earlier
      // state even if the call fails.
      bean.__WL_setMethodState(128);
     	retVal = (DataLocale)bean.getDefaultLocale(securityDTO);
    } catch (Throwable th) {
      t = th;
    } finally {
      // Restore the old method state.
      bean.__WL_setMethodState(oldState);
    }
    // postInvoke decides the outcome: a RemoteException is rethrown as is, and any other Exception
    // becomes UnexpectedException with the stack trace text.
    try {
      super.postInvoke( iw, t);
      return retVal;
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        	throw (RemoteException)e;
      } else {
      	throw new java.rmi.UnexpectedException(
	        "Unexpected exception in " +
	        "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean." +
	        "getDefaultLocale():" +
          	PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),
        		e);
      }
    }
  }


  /**
   * 
   * @return DataLocale[]
   */

  public DataLocale[] getAllLocales(SecurityDTO securityDTO)
    throws RemoteException
  {
    // Get method descriptor for this method.
    MethodDescriptor md =
      ((LocaleFinder_j54mz4_HomeImpl)getEJBHome()).
      md_eo_getAllLocales_com_ralnoro_solutions_security_dto_SecurityDTO;
    // This method follows the same preInvoke, state and postInvoke order as getDefaultLocale.
    InvocationWrapper iw = null;
    Throwable t = null;
    // Try the dummy context handler first; a real one is created
    // only when required.
    try {
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrch) {
      // create a real ContextHandler to pass to the super.
      EJBContextHandler ch = new EJBContextHandler( md, new Object[] { securityDTO });
      // call preInvoke again.
      iw = super.preInvoke( md, ch);
    }

    // Get the bean instance for the duration of the method call.
    LocaleFinder_j54mz4_Intf bean = (LocaleFinder_j54mz4_Intf)iw.getBean();

    // If the bean call throws, retVal stays null.
    DataLocale[] retVal = null;
    // Save the method state and set it for the business call.
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
     	retVal = (DataLocale[])bean.getAllLocales(securityDTO);
    } catch (Throwable th) {
      t = th;
    } finally {
      // Restore the old method state.
      bean.__WL_setMethodState(oldState);
    }
    try {
      super.postInvoke( iw, t);
      return retVal;
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        	throw (RemoteException)e;
      } else {
      	throw new java.rmi.UnexpectedException(
	        "Unexpected exception in " +
	        "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean." +
	        "getAllLocales():" +
          	PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),
        		e);
      }
    }
  }

  /**
   * 
   * @return LocaleID[]
   */

  public LocaleID[] getApplicableLocaleIds(String language, String country, String variant, SecurityDTO securityDTO)
    throws RemoteException
  {
    // Get method descriptor for this method.
    MethodDescriptor md =
      ((LocaleFinder_j54mz4_HomeImpl)getEJBHome()).
      md_eo_getApplicableLocaleIds_SSScom_sas_solutions_security_dto_SecurityDTO;
    // This method follows the same preInvoke, state and postInvoke order as getDefaultLocale.
    InvocationWrapper iw = null;
    Throwable t = null;
    // Try the dummy context handler first; a real one is created
    // only when required.
    try {
      // If a real context handler is needed, it gets all four arguments in call order.
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrch) {
      // create a real ContextHandler to pass to the super.
      EJBContextHandler ch = new EJBContextHandler( md, new Object[] { 
		  language, country, variant, securityDTO 
		  });
      // call preInvoke again.
      iw = super.preInvoke( md, ch);
    }

    // Get the bean instance for the duration of the method call.
    LocaleFinder_j54mz4_Intf bean = (LocaleFinder_j54mz4_Intf)iw.getBean();

    // If the bean call throws, retVal stays null.
    LocaleID[] retVal = null;
    // Save the method state and set it for the business call.
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
     	retVal = (LocaleID[])bean.getApplicableLocaleIds(
		language, country, variant,securityDTO);
    } catch (Throwable th) {
      t = th;
    } finally {
      // Restore the old method state.
      bean.__WL_setMethodState(oldState);
    }
    // Only Exceptions are caught here; an Error thrown by postInvoke propagates unwrapped.
    try {
      super.postInvoke( iw, t);
      return retVal;
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        	throw (RemoteException)e;
      } else {
      	throw new java.rmi.UnexpectedException(
	        "Unexpected exception in " +
	        "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean." +
	        "getApplicableLocaleIds():" +
          	PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e),
        		e);
      }
    }
  }

  /**
   *	Removes this EJB object through the home's remove descriptor.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    // Get method descriptor for this method.
    MethodDescriptor md = 
      ((LocaleFinder_j54mz4_HomeImpl)getEJBHome()).
      md_eo_remove;
    // Removal uses the home's md_eo_remove descriptor, so it must be set before remove() is
    // called.
    super.remove(md);
  }
}
