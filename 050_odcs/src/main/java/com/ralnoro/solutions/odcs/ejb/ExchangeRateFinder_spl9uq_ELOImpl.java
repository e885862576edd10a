/*
 * Exposes a stateless exchange-rate finder to callers in the same application by wrapping every
 * business call in a container invocation around a pooled bean instance. Each business method
 * reads its own MethodDescriptor from the local home and opens the invocation with preInvoke. It
 * then takes the bean from the returned InvocationWrapper, runs the matching bean method under a
 * temporary method state, and closes the invocation with postInvoke, passing along any Throwable
 * the bean raised. The bean's earlier method state is restored in a finally block before
 * postInvoke runs, so it is put back whether the call succeeded or failed. Exceptions leaving
 * postInvoke reach the caller as EJBException, and serialization of this reference is refused.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderLocal;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * EJB Local Object Implementation class ExchangeRateFinder_spl9uq_ELOImpl.
 */
public final class ExchangeRateFinder_spl9uq_ELOImpl extends StatelessEJBLocalObject implements ExchangeRateFinderLocal, PlatformConstants, Serializable {
   /**
    * Five-argument overload of getExchangeRates. The descriptor field read below belongs to this
    * exact parameter list, so overloads that share a name still open the invocation with different
    * descriptors. The sequence in this method is repeated by every business method in the class.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID esId, MemberID timeId, MemberID acctId, MemberID accCatId, SecurityDTO securityDTO) {
      // Holds whatever the bean call throws, so it can be handed to postInvoke instead of escaping
      // before the invocation is closed.
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      // The descriptor is fetched through getEJBLocalHome on every call, so this object keeps no
      // per-method fields of its own. The cast requires the home to be an
      // ExchangeRateFinder_spl9uq_LocalHomeImpl.
      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         // The first attempt uses the shared DummyContextHandler.THE_ONE instance, which needs no
         // allocation per call.
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // A real EJBContextHandler is built only when preInvoke raises
         // NeedRealContextHandlerError, and it carries the arguments in declaration order: esId,
         // timeId, acctId, accCatId, securityDTO. If this second preInvoke fails, its exception
         // propagates directly because nothing surrounds it.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{esId,timeId,acctId,accCatId,securityDTO}));
      }
      // The bean comes from the wrapper rather than a field, so successive calls may run against
      // different pooled instances.
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      // Keeps this null if the bean call throws.
      ExchangeRateDTO[] returnValue = null;

      // The current method state is captured before it is overwritten, so the finally block can
      // put back exactly this value.
      int methodState = __bean.__WL_getMethodState();
      try {
         // State 128 is in force only while the business method runs.
         __bean.__WL_setMethodState(128);

         returnValue = __bean.getExchangeRates(esId,timeId,acctId,accCatId,securityDTO);

      } catch (java.lang.Throwable t2) {
         // Catching Throwable rather than Exception means Errors from the bean are also deferred
         // to postInvoke instead of skipping it.
         t = t2;
      } finally {
         // Runs on both the normal and the failing path and before postInvoke, so postInvoke
         // always sees the bean with its original state.
         __bean.__WL_setMethodState(methodState);
      }
      try {
         // t is null on success. If postInvoke returns normally after a failure, the method
         // returns the untouched initial value, which is null here.
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         // An EJBException passes through unchanged so it is not wrapped a second time.
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         // Any other Exception is wrapped in a new EJBException whose message names the bean
         // method and appends the full stack trace after the platform line separator. Errors
         // thrown by postInvoke are not caught here and propagate as they are.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Uses the same invocation sequence to list exchange-rate sets for a Locator. Only the
    * descriptor, the argument array and the bean method differ from the method above.
    */
   public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // The fallback handler gets a two-element array, locator and then securityDTO, in
         // parameter order.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateSetDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The result array from the bean, including null, is returned as is once postInvoke
         // completes without throwing.
         returnValue = __bean.getExchangeRateSets(locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         // The failure is only recorded here. Whether the caller sees it depends on postInvoke
         // below.
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         // The message names getExchangeRateSets, so a wrapped failure can be traced to this entry
         // point.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Two-argument overload of getExchangeRates. It differs from the other overloads only in the
    * descriptor field it reads, so pairing a different field with this body would open the
    * invocation under another signature's descriptor.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID esId, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // esId and securityDTO are placed in the handler array in that order.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{esId,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // Delegates with the same two arguments, unchanged.
         returnValue = __bean.getExchangeRates(esId,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         // The message names getExchangeRates, as in the other two overloads, so it does not show
         // which overload failed. The attached stack trace does.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Four-argument overload of getExchangeRates, like the five-argument form but without accCatId.
    * Both its descriptor and its argument array leave that parameter out.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID esId, MemberID timeId, MemberID acctId, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // The handler array has four entries, esId, timeId, acctId and securityDTO, mirroring the
         // bean call below.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{esId,timeId,acctId,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         returnValue = __bean.getExchangeRates(esId,timeId,acctId,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         // As in every method here, the saved state is restored even when the bean throws.
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Finds exchange-rate groups for a Locator through the same wrapped invocation.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateGroupDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // This line is reached only after preInvoke has returned a wrapper. If preInvoke throws
         // anything other than NeedRealContextHandlerError, neither the bean nor postInvoke runs.
         returnValue = __bean.findExchangeRateGroups(locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Returns a primitive double, so its default result is 0.0 rather than the null used by the
    * array-returning methods.
    */
   public double getExchangeRate(VCubeID cube, MemberID [] sourceMemberId, MemberID destinationMemberId, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRate_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // The sourceMemberId array goes into the handler array as one element. Three source
         // members therefore still give a four-entry argument array: cube, sourceMemberId,
         // destinationMemberId and securityDTO.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{cube,sourceMemberId,destinationMemberId,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      // If the bean throws and postInvoke then returns normally, this 0.0 is what the caller
      // receives.
      double returnValue = 0.0D;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The rate computed by the bean is passed back unchanged; no rounding or conversion
         // happens in this layer.
         returnValue = __bean.getExchangeRate(cube,sourceMemberId,destinationMemberId,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRate():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Name-based overload of findExchangeRateGroups. The ExchangeRateGroupID[] overload further
    * down uses a separate descriptor.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(String [] names, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // names is stored as a single object, so the handler array always has three entries
         // (names, locator, securityDTO), whatever the number of names.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{names,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateGroupDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The names array is forwarded as the same reference, not copied, to the bean.
         returnValue = __bean.findExchangeRateGroups(names,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Looks up exchange-rate sets by name. The ExchangeRateSetID[] overload at the end of the class
    * reads a different descriptor.
    */
   public ExchangeRateSetDTO[] findExchangeRateSets(String [] names, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{names,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateSetDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // An empty or null names array is forwarded unchanged, so the bean alone decides what
         // such input returns.
         returnValue = __bean.findExchangeRateSets(names,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Returns a two-dimensional result straight from the bean, and filters, itself a MemberID[][],
    * is forwarded without change.
    */
   public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID esId, MemberID [][] filters, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRateConversions_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{esId,filters,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      // Only the outer array defaults to null. Any inner arrays come solely from the bean.
      ExchangeRateDTO[][] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // Runs under method state 128 like every other delegated call.
         returnValue = __bean.getExchangeRateConversions(esId,filters,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateConversions():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * ID-array overload of findExchangeRateGroups, following the same open, call, restore, close
    * order.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] ids, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // ids is stored as one element of the three-entry handler array.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ids,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateGroupDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         returnValue = __bean.findExchangeRateGroups(ids,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      // The invocation is closed even when the bean has thrown, because the bean's Throwable was
      // captured rather than rethrown.
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Finds exchange-rate types by name and returns them as MemberDTO elements.
    */
   public MemberDTO[] findExchangeRateTypes(String [] names, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{names,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      MemberDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The bean's MemberDTO array is returned directly to the caller.
         returnValue = __bean.findExchangeRateTypes(names,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateTypes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * MemberID[] overload of findExchangeRateTypes, with its own descriptor.
    */
   public MemberDTO[] findExchangeRateTypes(MemberID[] memberIDs, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{memberIDs,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      MemberDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // memberIDs is forwarded as the same array reference.
         returnValue = __bean.findExchangeRateTypes(memberIDs,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateTypes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Returns exchange-rate types for a Locator through the same sequence, with two arguments.
    */
   public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getExchangeRateTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         // The fallback handler array is the same two-element shape as in getExchangeRateSets:
         // locator, then securityDTO.
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      MemberDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         returnValue = __bean.getExchangeRateTypes(locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateTypes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Takes only securityDTO, so the fallback handler array holds a single element.
    */
   public String[] getXRateGroupCodes(SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_getXRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      String[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The String array from the bean is returned as is, or null if the bean failed and
         // postInvoke did not throw.
         returnValue = __bean.getXRateGroupCodes(securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getXRateGroupCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * ExchangeRateSetID[] overload of findExchangeRateSets, distinct from the String[] overload
    * through its descriptor.
    */
   public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] ids, Locator locator, SecurityDTO securityDTO) {
      java.lang.Throwable t = null;

      InvocationWrapper __wrap = null;

      MethodDescriptor md = ((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_findExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      try {
         __wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ids,locator,securityDTO}));
      }
      ExchangeRateFinder_spl9uq_Intf __bean = (ExchangeRateFinder_spl9uq_Intf)__wrap.getBean();
      ExchangeRateSetDTO[] returnValue = null;

      int methodState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState(128);

         // The ids array is passed to the bean unchanged.
         returnValue = __bean.findExchangeRateSets(ids,locator,securityDTO);

      } catch (java.lang.Throwable t2) {
         t = t2;
      } finally {
         __bean.__WL_setMethodState(methodState);
      }
      try {
         super.postInvoke(__wrap, t);

      } catch (Exception e) {
         if (e instanceof EJBException) {
            throw (EJBException)e;
         }
         // Wrapping keeps the declared interface free of checked exceptions, since only the
         // unchecked EJBException leaves the method.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }

      return returnValue;
   }

   /**
    * Removal goes straight to the superclass with the home's remove descriptor and does not use
    * the preInvoke/postInvoke pair of the business methods. A RemoveException from it reaches the
    * caller.
    */
   public void remove()
      throws RemoveException {
      super.remove(((ExchangeRateFinder_spl9uq_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
   }

   /**
    * Serializing this reference always throws. EJBException is unchecked, so it escapes even
    * though only IOException is declared, and the reference cannot be written to an object stream.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

   /**
    * Reading a reference back from a stream fails the same way, so no copy of this object can be
    * rebuilt by deserialization.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }
}
