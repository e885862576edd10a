/*
 * Forwards each remote call on the exchange-rate finder interface to a bean instance that the
 * container hands out through an InvocationWrapper, and brackets that call with the superclass's
 * preInvoke and postInvoke steps. Every business method follows the same sequence: read its own
 * MethodDescriptor from the home object, call preInvoke with the shared dummy context handler, and
 * retry with a real EJBContextHandler holding the arguments if the container raises
 * NeedRealContextHandlerError. It then takes the bean from the wrapper, sets the bean's method
 * state to 128 around the delegated call and restores it afterward, and hands any caught Throwable
 * to postInvoke. Failures thrown by postInvoke reach the caller as a RemoteException, either
 * unchanged or wrapped in UnexpectedException with the stack trace text in its message. The class
 * declares no fields, and every method casts the home to ExchangeRateFinder_spl9uq_HomeImpl to
 * read its descriptor, so the home must be of that class.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;

/**
 * WebLogic EJB object implementation for the ExchangeRateFinder stateless session bean.
 * Each business method runs the bean call between the container's pre- and post-invocation
 * handling and wraps unexpected failures in an UnexpectedException.
 */
public final class ExchangeRateFinder_spl9uq_EOImpl extends StatelessEJBObject implements ExchangeRateFinder, PlatformConstants {

  /**
   * Delegates the five-argument getExchangeRates to the bean. The later methods repeat this same
   * sequence with their own descriptor, argument array, delegated call and message text, so any
   * change to the sequence here must be copied into each of them.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID originalCurrency, MemberID buyCurrency, MemberID isoDate, SecurityDTO secDTO) throws java.rmi.RemoteException {
    // Holds whatever the bean call threw, or stays null on success, and is handed to postInvoke
    // below.
    java.lang.Throwable throwable = null;
    // Each overload reads its own descriptor field, so the three getExchangeRates variants are
    // never given the same descriptor. The cast throws ClassCastException if the home is any other
    // class.
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       // The first attempt uses the shared DummyContextHandler.THE_ONE and builds no argument
       // array, so the array is allocated only when the container asks for a real handler.
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // The retry wraps the descriptor and all five arguments, in parameter order, in an
      // EJBContextHandler. Nothing catches a failure of this second preInvoke, so it propagates to
      // the caller before any bean is obtained.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateSetID,originalCurrency,buyCurrency,isoDate,secDTO}));
    }
    // The bean is taken from the wrapper that preInvoke returned, and the same wrapper goes to
    // postInvoke below, which ties both container steps to this one call.
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    // Starts at null, so the method still has a value to return when the bean throws and
    // postInvoke returns normally.
    ExchangeRateDTO[] __ejb_return_value = null;
    // Saves the bean's current method state so the finally block can put it back however the
    // business call ends.
    int currentMethodState = bean.__WL_getMethodState();
    try {
      // The business method runs while the bean's state is 128. The finally block resets the saved
      // value even if the call throws.
      bean.__WL_setMethodState(128);

      __ejb_return_value = bean.getExchangeRates(exchangeRateSetID, originalCurrency, buyCurrency, isoDate, secDTO);

    } catch (Throwable t) {
      // Catching Throwable rather than Exception means runtime exceptions and errors from the bean
      // are also recorded and routed to postInvoke, instead of escaping before postInvoke runs.
      throwable = t;
    } finally {
      // The state is restored before postInvoke, so the bean is back in its prior state while the
      // container finishes the call.
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      // This runs on every path that got past preInvoke, whether the bean succeeded or failed. A
      // bean failure reaches the caller only if postInvoke throws it, because the recorded
      // throwable is never rethrown here.
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      // Only Exceptions are caught here, so an Error thrown by postInvoke propagates unchanged. A
      // RemoteException already fits the throws clause and is rethrown as it is.
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        // For example, an IllegalStateException from postInvoke becomes an UnexpectedException
        // whose message names ExchangeRateFinderBean.getExchangeRates(), followed by a line break
        // and the full stack trace text, with the original exception kept as its cause.
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    // Reached only when postInvoke returned normally. The value is whatever the bean returned, or
    // null if the bean threw.
    return __ejb_return_value;
  }

  /**
   * Same sequence as the first getExchangeRates, delegating to the bean's getExchangeRateSets with
   * the Locator and the security DTO.
   */
  public ExchangeRateSetDTO[] getExchangeRateSets(Locator veCube, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // The argument array must list veCube and then secDTO, matching the parameter order passed
      // to the bean below.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{veCube,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateSetDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The bean's own checked exceptions, if any, are caught below like everything else and
      // passed to postInvoke, not thrown from here.
      __ejb_return_value = bean.getExchangeRateSets(veCube, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        // Any non-remote exception from postInvoke is reported under getExchangeRateSets() in the
        // message.
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateSets():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Two-argument getExchangeRates: it takes only the rate set ID and the security DTO and
   * otherwise runs the shared invocation sequence.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    // Reading the five- or four-argument descriptor here would pair this call with another
    // overload's descriptor.
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Only the two arguments this overload receives are packed, so the handler sees a
      // two-element array.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateSetID,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Calls the bean's two-argument overload, chosen by Java overload resolution on the declared
      // parameter types.
      __ejb_return_value = bean.getExchangeRates(exchangeRateSetID, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        // The message names getExchangeRates() without parameters, so it reads the same for all
        // three overloads; only the stack trace text tells them apart.
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Four-argument getExchangeRates, taking the original and buy currencies but no date member, and
   * otherwise running the shared sequence.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID, MemberID originalCurrency, MemberID buyCurrency, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Four arguments in parameter order; leaving out isoDate is what separates this array from
      // the five-argument variant.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateSetID,originalCurrency,buyCurrency,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The bean's four-argument overload is selected by the declared MemberID types of
      // originalCurrency and buyCurrency.
      __ejb_return_value = bean.getExchangeRates(exchangeRateSetID, originalCurrency, buyCurrency, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRates():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Finds exchange rate groups for a single Locator. The security parameter is named dto here, but
   * it is passed in the same position as secDTO elsewhere.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator screenVCube, SecurityDTO dto) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Packs screenVCube and dto, in that order, for the real context handler.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{screenVCube,dto}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateGroupDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Delegates to the bean's Locator-based findExchangeRateGroups; the two array-based
      // overloads further down use separate descriptors.
      __ejb_return_value = bean.findExchangeRateGroups(screenVCube, dto);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        // The message text is shared with the other two findExchangeRateGroups overloads.
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Returns a single primitive rate instead of an array of DTOs; the invocation sequence is
   * otherwise unchanged.
   */
  public double getExchangeRate(VCubeID vcube, MemberID[] originalCurrency, MemberID buyCurrency, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRate_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // originalCurrency is an array and goes into the argument array as one element, so the
      // handler sees four arguments, not one per currency.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{vcube,originalCurrency,buyCurrency,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    // A primitive cannot be null, so the result starts at 0.0. If the bean throws and postInvoke
    // returns normally, the caller receives 0.0.
    double __ejb_return_value = 0.0;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The double comes back by value, and the finally block runs before the result is handed on.
      __ejb_return_value = bean.getExchangeRate(vcube, originalCurrency, buyCurrency, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRate():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Array-of-codes variant of findExchangeRateGroups; its descriptor is distinct from the
   * Locator-only and group-ID variants.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(java.lang.String[] hierarchyCodes, Locator vcubeLocator, SecurityDTO dto) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // hierarchyCodes is stored as one element of the argument array, followed by vcubeLocator
      // and dto.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{hierarchyCodes,vcubeLocator,dto}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateGroupDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // A null or empty hierarchyCodes array is passed to the bean unchanged; nothing here checks
      // it.
      __ejb_return_value = bean.findExchangeRateGroups(hierarchyCodes, vcubeLocator, dto);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Finds exchange rate sets from an array of hierarchy codes and a Locator, using the shared
   * sequence.
   */
  public ExchangeRateSetDTO[] findExchangeRateSets(java.lang.String[] hierarchyCodes, Locator vcubeLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Three arguments in parameter order; the String array is kept whole as one element.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{hierarchyCodes,vcubeLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateSetDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Delegates to the String-array findExchangeRateSets; the ExchangeRateSetID-array overload
      // further down has its own descriptor.
      __ejb_return_value = bean.findExchangeRateSets(hierarchyCodes, vcubeLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        // The same message text is used by the other findExchangeRateSets overload.
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateSets():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Returns a two-dimensional array of rate DTOs for a two-dimensional array of currency members,
   * under one rate set.
   */
  public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID exchangeRateSetID, MemberID[][] originalCurrencies, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRateConversions_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // originalCurrencies, although two-dimensional, is stored as a single element, giving a
      // three-element argument array.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateSetID,originalCurrencies,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    // Starts at null; the outer array and its rows come from the bean as they are, with no
    // reshaping here.
    ExchangeRateDTO[][] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The whole two-dimensional request is made in one bean call, so it passes through one
      // preInvoke and postInvoke pair.
      __ejb_return_value = bean.getExchangeRateConversions(exchangeRateSetID, originalCurrencies, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateConversions():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Looks up exchange rate groups by an array of group IDs and a Locator, running the shared
   * sequence.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIDs, Locator CVMLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // groupIDs, CVMLocator and secDTO are packed in parameter order for the real context
      // handler.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{groupIDs,CVMLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateGroupDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Delegates to the group-ID overload of findExchangeRateGroups on the bean.
      __ejb_return_value = bean.findExchangeRateGroups(groupIDs, CVMLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateGroups():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Returns member DTOs for exchange rate types, selected by hierarchy codes and a Locator.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findExchangeRateTypes(java.lang.String[] hierarchyCodes, Locator vcubeLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // The String array, the Locator and the security DTO become a three-element argument array.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{hierarchyCodes,vcubeLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.MemberDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Delegates to the String-array findExchangeRateTypes; the MemberID-array overload below
      // reads a different descriptor.
      __ejb_return_value = bean.findExchangeRateTypes(hierarchyCodes, vcubeLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateTypes():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * MemberID-array variant of findExchangeRateTypes, which takes a hierarchy Locator instead of a
   * vcube Locator.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findExchangeRateTypes(MemberID[] exchangeRateTypes, Locator hierarchyLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // exchangeRateTypes is stored whole as the first element, in parameter order.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateTypes,hierarchyLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.MemberDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // A failure here is reported under the same message text as the other findExchangeRateTypes
      // overload.
      __ejb_return_value = bean.findExchangeRateTypes(exchangeRateTypes, hierarchyLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateTypes():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Lists exchange rate types for a hierarchy Locator, with no filter array, using the shared
   * sequence.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getExchangeRateTypes(Locator hierarchyLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getExchangeRateTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Two arguments, hierarchyLocator then secDTO, for the real context handler.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{hierarchyLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.MemberDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The result array is returned to the caller exactly as the bean produced it, or null if the
      // bean threw and postInvoke returned normally.
      __ejb_return_value = bean.getExchangeRateTypes(hierarchyLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getExchangeRateTypes():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * Takes only the security DTO and returns the group codes as Strings.
   */
  public java.lang.String[] getXRateGroupCodes(SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_getXRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // Only secDTO is packed, giving a one-element argument array.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    java.lang.String[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // With no other inputs, the bean's result depends only on the security DTO passed to it.
      __ejb_return_value = bean.getXRateGroupCodes(secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.getXRateGroupCodes():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    return __ejb_return_value;
  }

  /**
   * ID-array variant of findExchangeRateSets, which looks up sets by ExchangeRateSetID under a
   * Locator.
   */
  public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] exchangeRateSetIDs, Locator CVMLocator, SecurityDTO secDTO) throws java.rmi.RemoteException {
    java.lang.Throwable throwable = null;
    MethodDescriptor md = ((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_findExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper;
    try {
       wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError err) {
      // exchangeRateSetIDs, CVMLocator and secDTO are packed in parameter order.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md,  new Object[]{exchangeRateSetIDs,CVMLocator,secDTO}));
    }
    ExchangeRateFinder_spl9uq_Intf bean = (ExchangeRateFinder_spl9uq_Intf) wrapper.getBean();
    ExchangeRateSetDTO[] __ejb_return_value = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // Delegates to the bean's ExchangeRateSetID-array overload, selected by the declared array
      // type.
      __ejb_return_value = bean.findExchangeRateSets(exchangeRateSetIDs, CVMLocator, secDTO);

    } catch (Throwable t) {
      throwable = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(wrapper, throwable);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) e;
      } else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean.findExchangeRateSets():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
    // Reached only when postInvoke returned normally, so it returns the bean's result or the
    // initial null.
    return __ejb_return_value;
  }

  /**
   * Removes an instance of the EJB.
   */
  public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
    // Unlike the business methods, this passes the home's remove descriptor straight to the
    // superclass. No context handler is built, no bean method state is saved or restored, and no
    // exception is wrapped here.
    super.remove(((ExchangeRateFinder_spl9uq_HomeImpl)this.getEJBHome()).md_eo_remove);
  }
}
