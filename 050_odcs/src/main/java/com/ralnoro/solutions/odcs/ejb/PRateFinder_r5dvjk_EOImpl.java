/*
 * Forwards each call on the rate-finder interface to a bean instance that the WebLogic EJB
 * container hands out. Every method runs the same sequence: fetch its own method descriptor from
 * the home object, call preInvoke to get an InvocationWrapper holding the bean, run the matching
 * bean method with the bean's method state set to 128, then pass any captured throwable to
 * postInvoke. postInvoke decides what reaches the caller, and this class only maps its exceptions
 * to RemoteException types. The class has no fields; the only shared state it touches is the
 * descriptors on the home and the bean's method-state value.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder;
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
 * Declares no fields, so calls on one instance share nothing here. Any per-call state lives in the
 * wrapper and the bean returned by preInvoke.
 */
public final class PRateFinder_r5dvjk_EOImpl extends StatelessEJBObject implements PRateFinder, PlatformConstants
{

   public PRateDTO[] getPRates (PRateSetID setId, MemberID memberId, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      // Holds what the bean threw instead of rethrowing it at once, so postInvoke always runs
      // before anything leaves the method; it stays null on success.
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateDTO[] retVal =  null;
      // Each overload reads its own descriptor field from the home. The cast means getEJBHome must
      // return a PRateFinder_r5dvjk_HomeImpl, or a ClassCastException is thrown before preInvoke.
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         // Tries the shared DummyContextHandler first, which carries no arguments. The container
         // throws NeedRealContextHandlerError when it needs a handler that exposes the call's
         // arguments.
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         // The retry wraps the three arguments in declaration order, so the array must match the
         // parameter list of the descriptor's method.
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{setId, memberId, security}));
      }
      // The bean comes from the wrapper, so preInvoke must succeed before any bean method can be
      // reached.
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      // Saves the current state so the finally block can put back exactly this value, whether the
      // bean returns or throws.
      int methodState = bean.__WL_getMethodState();
      try{
        // State 128 is set only for the span of the business call.
        bean.__WL_setMethodState(128);
        retVal = bean.getPRates( setId, memberId, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         // postInvoke gets the bean's throwable, or null. If it throws a RemoteException, that is
         // rethrown unchanged. Any other Exception is wrapped in an UnexpectedException, and an
         // Error passes through untouched.
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     // The message joins the bean method name, the EOL constant from PlatformConstants and the
	     // full stack trace text. The original exception is also kept as the cause.
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRates():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      // If the bean threw but postInvoke returned normally, this returns null, because retVal was
      // never assigned.
      return retVal;
   }

   /**
    * This overload takes an array of group IDs. It uses a different descriptor from the String[]
    * overload further down, even though both forward to a bean method of the same name.
    */
   public PRateGroupDTO[] findPRateGroups (PRateGroupID[] setIds, Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateGroupDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_findPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{setIds, loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        retVal = bean.findPRateGroups( setIds, loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * The two-argument getPRates uses a different descriptor from the three-argument form above,
    * which also passes a MemberID.
    */
   public PRateDTO[] getPRates (PRateSetID prSetId, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         // Only two arguments are wrapped here, in the order prSetId, security.
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{prSetId, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        retVal = bean.getPRates( prSetId, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     // This message text is identical to the three-argument getPRates message, so it alone
	     // does not tell the two overloads apart; the stack trace does.
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRates():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * Looks up rate sets by an array of names. Its descriptor is separate from the PRateSetID[]
    * overload, so each overload gets its own preInvoke and postInvoke handling.
    */
   public PRateSetDTO[] findPRateSets (String[] prNames, Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateSetDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_findPRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{prNames, loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        retVal = bean.findPRateSets( prNames, loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateSets():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * The only method with a single parameter; the handler array below therefore has one element.
    */
   public String[] getPRateGroupCodes (SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      String[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_getPRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         // For example, a call with one SecurityDTO yields new Object[]{security}, an array of
         // length 1.
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        // The result is a String array rather than DTOs. Null or empty results pass through
        // unchanged, because nothing here inspects retVal.
        retVal = bean.getPRateGroupCodes( security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRateGroupCodes():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * Takes group codes as Strings. Java picks this overload over the PRateGroupID[] one by the
    * static type of the first argument.
    */
   public PRateGroupDTO[] findPRateGroups (String[] groupCodes, Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateGroupDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_findPRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{groupCodes, loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        // Forwards to the bean's String[] overload; the bean decides how codes map to groups.
        retVal = bean.findPRateGroups( groupCodes, loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * Takes an array of set IDs, the ID-based form of the findPRateSets lookup by name.
    */
   public PRateSetDTO[] findPRateSets (PRateSetID[] setIds, Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateSetDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_findPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{setIds, loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        // The same save, set 128, call and restore sequence applies here, so a throw from the bean
        // still leaves the earlier state in place.
        retVal = bean.findPRateSets( setIds, loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateSets():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * Takes no key beyond the Locator and security data; any filtering is left to the bean.
    */
   public PRateSetDTO[] getPRateSets (Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateSetDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_getPRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        // A null Locator is passed to the bean as is, because this method checks no arguments.
        retVal = bean.getPRateSets( loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRateSets():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * The third findPRateGroups overload, taking only a Locator and security. It has its own
    * descriptor, distinct from the two array-taking overloads.
    */
   public PRateGroupDTO[] findPRateGroups (Locator loc, SecurityDTO security)
      throws java.rmi.RemoteException
   {
      Throwable exp  = null;
      InvocationWrapper wrap = null;

      PRateGroupDTO[] retVal =  null;
      MethodDescriptor md =
         ((PRateFinder_r5dvjk_HomeImpl)getEJBHome()).
	 	md_eo_findPRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError ne) {
         wrap = super.
            preInvoke(md, new EJBContextHandler(md, new Object[]{loc, security}));
      }
      PRateFinder_r5dvjk_Intf bean = (PRateFinder_r5dvjk_Intf)wrap.getBean();
      int methodState = bean.__WL_getMethodState();
      try{
        bean.__WL_setMethodState(128);
        retVal = bean.findPRateGroups( loc, security );
      } catch(Throwable e) {
        exp = e;
      } finally {
        bean.__WL_setMethodState(methodState);
      }
      try {
         // As in the other methods, postInvoke runs after the state is restored, so the container
         // sees the bean in its previous state.
         super.postInvoke(wrap, exp);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw(RemoteException)e;
         } else {
	     throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"+EOL+StackTraceUtils.throwable2StackTrace(e),e);
         }

      }
      return retVal;
   }

   /**
    * remove skips the preInvoke, bean and postInvoke sequence. It passes the home's remove
    * descriptor to the superclass, which decides what removal means for this stateless object.
    */
   public void remove()
      throws javax.ejb.RemoveException, java.rmi.RemoteException
   {
      // RemoveException and RemoteException from the superclass call propagate directly, because
      // nothing here catches or wraps them.
      super.remove ( ( (PRateFinder_r5dvjk_HomeImpl)getEJBHome() ).
         md_eo_remove );

   }

}
