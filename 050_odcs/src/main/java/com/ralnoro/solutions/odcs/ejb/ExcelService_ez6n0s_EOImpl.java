/*
 * Acts as the remote object of a stateless session bean and forwards each ExcelService call to the
 * bean instance held by an InvocationWrapper. Every business method runs the same sequence: fetch
 * its MethodDescriptor from a field on the home object, call preInvoke to get the wrapper, take
 * the bean from it, run the bean method under method state 128, restore the earlier state, then
 * hand any caught Throwable to postInvoke. A result is returned only after postInvoke completes.
 * Exceptions leaving postInvoke reach the caller either as the original RemoteException or wrapped
 * in java.rmi.UnexpectedException. The descriptors are shared fields on
 * ExcelService_ez6n0s_HomeImpl, so each method depends on getEJBHome() returning that type.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.ExcelService;

import weblogic.utils.PlatformConstants;

/**
 * File Name:    ExcelService_ez6n0s_EOImpl.java
 *
 */

public final class ExcelService_ez6n0s_EOImpl
  extends weblogic.ejb20.internal.StatelessEJBObject
  implements ExcelService,
    weblogic.utils.PlatformConstants

{

  /**
   * Passes strDimension and securityDto unchanged to the bean's getPropertyIds and returns the
   * bean's int array as is.
   */
  public int[] getPropertyIds ( String[] strDimension, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    // The descriptor is a field on the home object rather than a new object, so every call to this
    // method reuses one descriptor; the cast would throw ClassCastException if getEJBHome()
    // returned another home type.
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getPropertyIds_AScom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      // With the shared DummyContextHandler.THE_ONE no argument array is allocated; the array is
      // built only in the catch below, when preInvoke rejects this handler.
      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // The retry happens at most once, with an EJBContextHandler holding the descriptor and the
      // actual arguments in declaration order; if this second preInvoke throws, nothing here
      // catches it and it leaves the method.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {strDimension, securityDto}));
    }

    // The wrapper supplies the bean instance and is later passed to postInvoke, which ties this
    // bean to the end of the same invocation.
    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    // Initialized to null so the variable is definitely assigned at the return below; it stays
    // null if the bean call throws.
    int[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    // The current state is read before it is changed so the finally block can put back exactly the
    // value the bean held before this call.
    oldMethodState = bean.__WL_getMethodState();
    try {
      // The bean runs with method state 128 only for the duration of the business call.
      bean.__WL_setMethodState(128);
      retVal = (int[])bean.getPropertyIds( strDimension, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      // Runs on both paths, so a failing bean method still gets its earlier state back before
      // postInvoke is called.
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      // postInvoke receives null after a successful call or the captured Throwable after a failed
      // one; the return is reached only when postInvoke itself does not throw.
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      // A RemoteException is rethrown unchanged, which keeps within the throws clause of the
      // interface method.
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      // Any other exception, checked or runtime, becomes an UnexpectedException whose message is
      // the method name, a platform line separator, then the full stack trace text, with the
      // original kept as the cause.
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getPropertyIds():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the WritebackDTO array, the writeSufficient value and securityDto to the bean and
   * returns the bean's int result.
   */
  public int executeBatchWriteback ( com.ralnoro.solutions.odcs.client.query.WritebackDTO[] writebackDTOs, int writeSufficient, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    // Each business method reads its own descriptor field; a new method following this pattern
    // needs a matching field on the home object.
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // The int writeSufficient is boxed because the handler takes an Object array; a value of 1
      // travels as Integer 1 in the second of three slots.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {writebackDTOs, new Integer(writeSufficient), securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    // Primitive results start at 0, so 0 is what is returned when the bean call fails but
    // postInvoke returns normally.
    int retVal = 0;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean receives the same array reference passed in, along with the unboxed int, not the
      // values in the handler array.
      retVal = (int)bean.executeBatchWriteback( writebackDTOs, writeSufficient, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      // The message names executeBatchWriteback, so when this block is reused for another method
      // the name here and the descriptor field above must both match it.
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.executeBatchWriteback():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards a single MemberInfoRequest with the userIds array and securityDto and returns the
   * bean's MemberInfoResponse.
   */
  public com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse getMemberInfo ( com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest request, int[] userIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getMemberInfo_com_ralnoro_solutions_odcs_client_soap_MemberInfoRequestAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // All three arguments are objects, so they go into the array without boxing.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {request, userIds, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse retVal = null;
    Throwable exception = null;
    int oldMethodState;
    // State is saved and restored per call, so an earlier call on the same bean cannot leave state
    // 128 behind.
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      retVal = (com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse)bean.getMemberInfo( request, userIds, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      // The captured Throwable from getMemberInfo is handed over here, not thrown directly, so
      // what the caller sees depends on postInvoke.
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getMemberInfo():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Takes no arguments yet runs the full preInvoke, method state and postInvoke sequence,
   * returning the bean's long value unchanged.
   */
  public long getCurrentDateTime ()
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getCurrentDateTime;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // An empty Object array is passed when a real context handler is required, since the method
      // has no parameters.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    // Declared as 0 so the definite assignment rule is met; a failed call followed by a normal
    // postInvoke yields 0.
    long retVal = 0;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The cast to long has no effect on a long value and the result is copied as is.
      retVal = (long)bean.getCurrentDateTime();
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getCurrentDateTime():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Accepts eight request and response objects, has no security argument and returns nothing; only
   * the forwarding and exception handling apply.
   */
  public void bogus ( com.ralnoro.solutions.odcs.client.soap.XRateRequest xRateRequest, com.ralnoro.solutions.odcs.client.soap.PRateRequest pRateRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescRequest memberDescRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescResponse memberDescResponse, com.ralnoro.solutions.odcs.client.soap.MemberNameRequest memberNameRequest, com.ralnoro.solutions.odcs.client.soap.MemberNameResponse memberNameResponse, com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest memberPropertyRequest, com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse memberPropertyResponse)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_bogus_com_ralnoro_solutions_odcs_client_soap_XRateRequestcom_sas_solutions_odcs_client_soap_PRateRequestcom_sas_solutions_odcs_client_soap_MemberDescRequestcom_sas_solutions_odcs_client_soap_MemberDescResponsecom_sas_solutions_odcs_client_soap_MemberNameRequestcom_sas_solutions_odcs_client_soap_MemberNameResponsecom_sas_solutions_odcs_client_soap_MemberPropertyRequestcom_sas_solutions_odcs_client_soap_MemberPropertyResponse;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // All eight arguments enter the handler array in declaration order, none of them boxed.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {xRateRequest, pRateRequest, memberDescRequest, memberDescResponse, memberNameRequest, memberNameResponse, memberPropertyRequest, memberPropertyResponse}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    // No return variable is declared because the bean method is void.
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.bogus( xRateRequest, pRateRequest, memberDescRequest, memberDescResponse, memberNameRequest, memberNameResponse, memberPropertyRequest, memberPropertyResponse);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      // The void method returns only after postInvoke completes without throwing.
      return;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.bogus():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the RateRequest array and securityDto and returns the bean's RateResponse array
   * unchanged.
   */
  public com.ralnoro.solutions.odcs.client.soap.RateResponse[] getRates ( com.ralnoro.solutions.odcs.client.soap.RateRequest[] rateRequests, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getRates_Acom_sas_solutions_odcs_client_soap_RateRequestcom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // Two slots: the request array first, securityDto second.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {rateRequests, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.RateResponse[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Any RuntimeException from getRates is captured in exception and reaches the caller only
      // through postInvoke.
      retVal = (com.ralnoro.solutions.odcs.client.soap.RateResponse[])bean.getRates( rateRequests, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getRates():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Passes the three locale and encoding strings plus securityDto to the bean and returns its int
   * array.
   */
  public int[] getLocaleIds ( String javaLocale, String mappedLocale, String dbEncoding, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getLocaleIds_SSScom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // The three String values fill slots 0 to 2 and securityDto fills slot 3; null strings are
      // placed as null.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {javaLocale, mappedLocale, dbEncoding, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    int[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The arguments keep their order here; since three share the String type, swapping two would
      // still compile.
      retVal = (int[])bean.getLocaleIds( javaLocale, mappedLocale, dbEncoding, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getLocaleIds():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards a thread id, an axis array, query options, user ids and securityDto and returns the
   * bean's QueryResult.
   */
  public com.ralnoro.solutions.odcs.client.soap.QueryResult executeCubeQuery ( int iThreadId, com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[] axesArray, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions options, int[] userIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_executeCubeQuery_iAcom_sas_solutions_odcs_client_soap_SingleDimAxiscom_sas_solutions_odcs_client_soap_ExcelQueryOptionsAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // iThreadId is boxed into slot 0, and the axes array, options, userIds and securityDto
      // follow, five elements in all.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {new Integer(iThreadId), axesArray, options, userIds, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.QueryResult retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean gets the primitive iThreadId directly; the boxed copy exists only in the handler
      // array.
      retVal = (com.ralnoro.solutions.odcs.client.soap.QueryResult)bean.executeCubeQuery( iThreadId, axesArray, options, userIds, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.executeCubeQuery():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * The first parameter has the same simple name as its element type; inside this method that name
   * refers to the parameter array.
   */
  public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues ( com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[] HierarchyMemberPropertyValueRequest, int[] userIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getHierarchyMemberPropertyValues_Acom_sas_solutions_odcs_client_soap_HierarchyMemberPropertyValueRequestAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // The array, userIds and securityDto are placed as three object slots.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {HierarchyMemberPropertyValueRequest, userIds, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The name passed first here is the parameter array, not the type.
      retVal = (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[])bean.getHierarchyMemberPropertyValues( HierarchyMemberPropertyValueRequest, userIds, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getHierarchyMemberPropertyValues():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Handles a single WritebackDTO, while executeBatchWriteback takes an array; both return the
   * bean's int result.
   */
  public int executeWriteback ( com.ralnoro.solutions.odcs.client.query.WritebackDTO writebackDTO, int writeSufficient, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // writeSufficient is boxed into slot 1 between the DTO and securityDto.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {writebackDTO, new Integer(writeSufficient), securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    int retVal = 0;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean receives the original DTO reference and the primitive int.
      retVal = (int)bean.executeWriteback( writebackDTO, writeSufficient, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.executeWriteback():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards fifteen arguments describing a move, its positions, the row, column and page stacks
   * and an ordering array, returning the bean's int result.
   */
  public int executeMove ( int dimension, int startMemberId, int endMemberId, double offsetHint, double offsetBase, int rowMove, int colMove, int startPosition, int endPosition, int[] rowStack, int[] colStack, int[] pageStack, int numElements, int[] NewOrder, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // Eight int parameters are boxed as Integer and offsetHint and offsetBase as Double, while
      // the four int arrays and securityDto go in as they are; all fifteen slots keep the
      // parameter order.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {new Integer(dimension), new Integer(startMemberId), new Integer(endMemberId), new Double(offsetHint), new Double(offsetBase), new Integer(rowMove), new Integer(colMove), new Integer(startPosition), new Integer(endPosition), rowStack, colStack, pageStack, new Integer(numElements), NewOrder, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    int retVal = 0;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Arguments are passed by position and many share the int type, so a swapped pair here would
      // still compile but reach the wrong bean parameter.
      retVal = (int)bean.executeMove( dimension, startMemberId, endMemberId, offsetHint, offsetBase, rowMove, colMove, startPosition, endPosition, rowStack, colStack, pageStack, numElements, NewOrder, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.executeMove():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the HierarchyMemberPropertyRequest array with userIds and securityDto and returns the
   * bean's response array.
   */
  public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[] getHierarchyMemberProperties ( com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[] HierarchyMemberRequest, int[] userIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getHierarchyMemberProperties_Acom_sas_solutions_odcs_client_soap_HierarchyMemberPropertyRequestAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // The three arguments are all objects and are placed without boxing.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {HierarchyMemberRequest, userIds, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The returned array reference is handed back as is after postInvoke succeeds.
      retVal = (com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[])bean.getHierarchyMemberProperties( HierarchyMemberRequest, userIds, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getHierarchyMemberProperties():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the VCubeDetailRequest array with userIds and securityDto and returns the bean's
   * VCubeResponse array.
   */
  public com.ralnoro.solutions.odcs.client.soap.VCubeResponse[] getVCubeDetails ( com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[] VCubeDetailRequest, int[] userIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getVCubeDetails_Acom_sas_solutions_odcs_client_soap_VCubeDetailRequestAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // As with the other methods, the parameter named after its type is the array placed in slot
      // 0.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {VCubeDetailRequest, userIds, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.VCubeResponse[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      retVal = (com.ralnoro.solutions.odcs.client.soap.VCubeResponse[])bean.getVCubeDetails( VCubeDetailRequest, userIds, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getVCubeDetails():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the DimensionMemberIdRequest array and securityDto, with no user id array, and
   * returns the bean's response array.
   */
  public com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[] getDimensionMemberIds ( com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[] DimensionMemberIdRequestArr, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getDimensionMemberIds_Acom_sas_solutions_odcs_client_soap_DimensionMemberIdRequestcom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // Only two slots are used because this method takes no userIds.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {DimensionMemberIdRequestArr, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      retVal = (com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[])bean.getDimensionMemberIds( DimensionMemberIdRequestArr, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getDimensionMemberIds():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards a type code, three int arrays for first column, first row and counts, and
   * securityDto, returning the bean's FormulaDetails.
   */
  public com.ralnoro.solutions.odcs.client.soap.FormulaDetails getFormulaDetails ( int nPType, int[] nFirstCol, int[] nFirstRow, int[] nNumRowCol, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getFormulaDetails_iAiAiAicom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // nPType is the only boxed value; the three arrays and securityDto are placed directly.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {new Integer(nPType), nFirstCol, nFirstRow, nNumRowCol, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.FormulaDetails retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The three int arrays reach the bean as the same references the caller supplied.
      retVal = (com.ralnoro.solutions.odcs.client.soap.FormulaDetails)bean.getFormulaDetails( nPType, nFirstCol, nFirstRow, nNumRowCol, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getFormulaDetails():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards the CellTypeRequest array and securityDto and returns the bean's String array
   * unchanged.
   */
  public String[] getCellTypes ( com.ralnoro.solutions.odcs.client.soap.CellTypeRequest[] CellTypeRequests, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_getCellTypes_Acom_sas_solutions_odcs_client_soap_CellTypeRequestcom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // Two slots: the request array, then securityDto.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {CellTypeRequests, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    String[] retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      retVal = (String[])bean.getCellTypes( CellTypeRequests, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.getCellTypes():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }


  /**
   * Forwards a query string with options and securityDto and returns the bean's QueryResult.
   */
  public com.ralnoro.solutions.odcs.client.soap.QueryResult executeQuery ( String query, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md = ((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_executeQuery_Scom_sas_solutions_odcs_client_soap_ExcelQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
    weblogic.ejb20.internal.InvocationWrapper wrapper;
    try {

      wrapper = super.preInvoke(md,weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {

      // Three object slots, no boxing; a null query string is placed as null.
      wrapper = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {query, options, securityDto}));
    }

    ExcelService_ez6n0s_Intf bean = (ExcelService_ez6n0s_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.soap.QueryResult retVal = null;
    Throwable exception = null;
    int oldMethodState;
    oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // A failure inside executeQuery is held in exception so the method state is restored before
      // postInvoke sees it.
      retVal = (com.ralnoro.solutions.odcs.client.soap.QueryResult)bean.executeQuery( query, options, securityDto);
    } catch (Throwable e) {
      exception = e;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }
    try {
      super.postInvoke(wrapper, exception);
      return retVal;
    } catch(java.lang.Exception e ) {
      if (e instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)e;
      }
      // Other exceptions from postInvoke are wrapped with executeQuery named in the message and
      // the original kept as cause.
      java.rmi.UnexpectedException uex = new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExcelServiceBean.executeQuery():" + PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
      throw uex;
    }
  }

  /**
   * Removal skips the preInvoke, bean call and postInvoke steps used by the business methods; it
   * may throw javax.ejb.RemoveException as well as RemoteException.
   */
  public void remove ()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // The superclass receives the home's remove descriptor, the same field-lookup pattern the
    // business methods use.
    super.remove(((ExcelService_ez6n0s_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
