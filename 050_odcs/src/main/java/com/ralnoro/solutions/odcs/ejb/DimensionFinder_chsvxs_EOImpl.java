/*
 * Exposes the DimensionFinder remote interface by forwarding each call to a stateless bean
 * instance supplied by the container. Every business method follows one sequence: take its
 * MethodDescriptor from a public field of DimensionFinder_chsvxs_HomeImpl, call preInvoke to get
 * an InvocationWrapper holding the bean, switch the bean's method state for the length of the
 * call, record any Throwable instead of letting it escape, then pass that Throwable to postInvoke.
 * The result is returned only after postInvoke completes normally, and any Exception postInvoke
 * throws reaches the caller as a RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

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
 * Declares no fields; every method fetches the home through getEJBHome and reads its descriptor
 * from there, so all six business methods and remove depend on that one home object.
 */
public final class DimensionFinder_chsvxs_EOImpl extends StatelessEJBObject
   implements DimensionFinder, PlatformConstants
{
   /**
    * Passes codes, locator and userSecurity to the bean unchanged, and in that same order in the
    * argument array when a real context handler is needed.
    */
   public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      // Each method reads its own descriptor field, and the two getDimensions overloads are told
      // apart only by which field they read, so a method and its field must stay paired.
      MethodDescriptor md = home.md_eo_findDimensionsByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         // The shared dummy handler means no argument array is built on the usual path; the array
         // is built only when preInvoke signals with NeedRealContextHandlerError that it needs
         // one.
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{codes, locator, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      DimensionDTO[] retVal = null;
      Throwable ex = null;
      // The bean's current state is saved here and restored in finally, so the bean leaves this
      // call in the state it entered with, whether or not the business method throws.
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.findDimensionsByCode(codes, locator, userSecurity);
      } catch (Throwable e) {
         // Catching Throwable, Errors included, guarantees that postInvoke is reached for every
         // outcome; in that case retVal keeps its initial null.
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         // Runs after the method state has been restored and receives the captured Throwable, or
         // null on success; if it returns normally, retVal is returned, which is null whenever the
         // bean call threw.
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         // Only Exception is caught, so an Error from postInvoke propagates unchanged. A
         // RemoteException is rethrown as is; any other Exception becomes an UnexpectedException
         // whose message names the bean method, then the platform line separator, then the full
         // stack trace, with the original kept as cause.
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.findDimensionsByCode():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Same invoke sequence as findDimensionsByCode; dimensionID, localeIDs and userSecurity go to
    * the bean and its Localization array comes back.
    */
   public Localization[] getLocalizations(DimensionID dimensionID, LocaleID[] localeIDs, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      MethodDescriptor md = home.md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionID, localeIDs, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      Localization[] retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.getLocalizations(dimensionID, localeIDs, userSecurity);
      } catch (Throwable e) {
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.getLocalizations():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Same sequence as findDimensionsByCode, but the bean receives an array of DimensionID values
    * instead of codes.
    */
   public DimensionDTO[] findDimensions(DimensionID[] dims, Locator locator, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      MethodDescriptor md = home.md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dims, locator, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      DimensionDTO[] retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.findDimensions(dims, locator, userSecurity);
      } catch (Throwable e) {
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.findDimensions():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Two-argument overload, so its context-handler array holds two elements, and it reads a
    * different descriptor field from the three-argument getDimensions.
    */
   public DimensionDTO[] getDimensions(Locator locator, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      MethodDescriptor md = home.md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{locator, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      DimensionDTO[] retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.getDimensions(locator, userSecurity);
      } catch (Throwable e) {
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.getDimensions():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Three-argument overload taking a DimensionTypeID; its UnexpectedException message is
    * identical to the other overload's, so only the embedded stack trace shows which overload
    * failed.
    */
   public DimensionDTO[] getDimensions(DimensionTypeID typeID, Locator locator, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      MethodDescriptor md = home.md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{typeID, locator, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      DimensionDTO[] retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.getDimensions(typeID, locator, userSecurity);
      } catch (Throwable e) {
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.getDimensions():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Forwards dimensionID, effectiveDate and userSecurity to the bean and returns its DimensionID
    * array.
    */
   public DimensionID[] getDimensionAliases(DimensionID dimensionID, Timestamp effectiveDate, SecurityDTO userSecurity)
      throws RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      MethodDescriptor md = home.md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
      InvocationWrapper wrap;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError err) {
         // retry with a context handler that carries the call arguments
         wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionID, effectiveDate, userSecurity}));
      }
      DimensionFinder_chsvxs_Intf bean =
         (DimensionFinder_chsvxs_Intf)wrap.getBean();
      DimensionID[] retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.getDimensionAliases(dimensionID, effectiveDate, userSecurity);
      } catch (Throwable e) {
         ex = e;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrap, ex);

         return retVal;
      } catch (Exception e) {
         throw (e instanceof RemoteException)
                  ? (RemoteException)e 
                  : new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.getDimensionAliases():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
   }

   /**
    * Removal skips preInvoke, the method-state switch and the exception wrapping; the superclass
    * handles it with the md_eo_remove descriptor read from the home.
    */
   public void remove()
      throws RemoveException, RemoteException
   {
      DimensionFinder_chsvxs_HomeImpl home =
         (DimensionFinder_chsvxs_HomeImpl) this.getEJBHome();
      super.remove(home.md_eo_remove);
   }
}
