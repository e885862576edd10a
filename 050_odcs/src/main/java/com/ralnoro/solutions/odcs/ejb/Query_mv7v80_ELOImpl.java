/*
 * Exposes a stateless query bean to callers in the same application through WebLogic's local
 * object. Each business method follows the same steps. It fetches that method's descriptor from
 * the local home and calls preInvoke to get an invocation wrapper that holds a bean instance. It
 * then runs the bean's method with the bean's method state switched for the call, and passes any
 * thrown Throwable to postInvoke. Exceptions that postInvoke throws reach the caller as
 * EJBException. Java serialization of this object is refused in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;

import javax.ejb.EJBException;

import weblogic.utils.PlatformConstants;

/**
 * Every query method checks the arguments' runtime types only when it calls the bean through
 * Query_mv7v80_Intf; this class does no checks of its own.
 */
public final class Query_mv7v80_ELOImpl extends weblogic.ejb20.internal.StatelessEJBLocalObject
   implements com.ralnoro.solutions.odcs.client.services.ejb.QueryLocal, PlatformConstants, Serializable
{

// Constructors
   public Query_mv7v80_ELOImpl() { super(); }

// Implementation of the local methods
   public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.ElimQueryOptions options, SecurityDTO dto)
   {
      // The descriptor is a field on the local home, so this cast fails with ClassCastException if
      // the home is any other class.
      weblogic.ejb20.internal.MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper=null;
      try {
         // The first attempt passes the shared dummy context handler, so no argument array is
         // built unless the container asks for one.
         wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Only reached when the container needs the real arguments; they are packed in parameter
         // order (id, options, dto) and preInvoke is tried again.
         java.lang.Object[] args = new java.lang.Object[3];
         args[0] = id;
         args[1] = options;
         args[2] = dto;
         wrapper = super.preInvoke(md,
            new weblogic.ejb20.internal.EJBContextHandler(md, args)); }
      // The bean is taken from the wrapper rather than held in a field, so each call may run on a
      // different pooled instance.
      Query_mv7v80_Intf bean =
         (Query_mv7v80_Intf) wrapper.getBean();
      // retVal stays null if the bean throws, and null is what gets returned when postInvoke does
      // not throw.
      com.ralnoro.solutions.odcs.client.ElimRuleResultSet retVal = null;
      // Any Throwable from the bean is kept here instead of being rethrown, so postInvoke always
      // runs; how it reaches the caller is up to postInvoke.
      Throwable ex = null;
      // The previous state is saved so the finally block can put it back even when the bean
      // throws. That restore happens before postInvoke sees the wrapper.
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.elimQuery(id, options, dto);
      }
      catch (Throwable t) { ex = t; }
      finally { bean.__WL_setMethodState(oldState); }
      // Only java.lang.Exception is caught, so an Error thrown by postInvoke reaches the caller
      // unwrapped.
      try { super.postInvoke(wrapper, ex); }
      catch (java.lang.Exception e) {
         // EJBException passes through as is, so it is not wrapped twice.
         if (e instanceof EJBException)
            throw (EJBException) e;
         // Any other Exception, including a checked one, is wrapped. The message holds the method
         // name, a platform line separator and the full stack trace, and the original is kept as
         // the cause.
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.elimQuery():" + 
		PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
		, e); }
      // Reached only when postInvoke returns normally.
      return retVal;
   }

   /**
    * The string-based query overload. Its steps match elimQuery, with its own descriptor so the
    * container can tell the overloads apart.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult query(java.lang.String queryString, com.ralnoro.solutions.odcs.client.QueryOptions options, SecurityDTO dto)
   {
      weblogic.ejb20.internal.MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper=null;
      try {
         wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Arguments are packed as queryString, options, dto, which matches the parameter order.
         java.lang.Object[] args = new java.lang.Object[3];
         args[0] = queryString;
         args[1] = options;
         args[2] = dto;
         wrapper = super.preInvoke(md,
            new weblogic.ejb20.internal.EJBContextHandler(md, args)); }
      Query_mv7v80_Intf bean =
         (Query_mv7v80_Intf) wrapper.getBean();
      com.ralnoro.solutions.odcs.client.query.QueryResult retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.query(queryString, options, dto);
      }
      catch (Throwable t) { ex = t; }
      finally { bean.__WL_setMethodState(oldState); }
      try { super.postInvoke(wrapper, ex); }
      catch (java.lang.Exception e) {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + 
		PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
		, e); }
      return retVal;
   }

   /**
    * The selector-based overload. The selectors array goes to the bean untouched; null or empty
    * arrays are not checked here.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions options, SecurityDTO dto)
   {
      weblogic.ejb20.internal.MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper=null;
      try {
         wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Four slots this time; the selectors array sits at index 1.
         java.lang.Object[] args = new java.lang.Object[4];
         args[0] = id;
         args[1] = selectors;
         args[2] = options;
         args[3] = dto;
         wrapper = super.preInvoke(md,
            new weblogic.ejb20.internal.EJBContextHandler(md, args)); }
      Query_mv7v80_Intf bean =
         (Query_mv7v80_Intf) wrapper.getBean();
      com.ralnoro.solutions.odcs.client.query.QueryResult retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.query(id, selectors, options, dto);
      }
      catch (Throwable t) { ex = t; }
      finally { bean.__WL_setMethodState(oldState); }
      try { super.postInvoke(wrapper, ex); }
      catch (java.lang.Exception e) {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + 
		PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
		, e); }
      return retVal;
   }

   /**
    * Fact queries use the same wrapper and state steps but return FactQueryResults from the bean's
    * factQuery.
    */
   public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.query.FactQueryOptions options, SecurityDTO dto)
   {
      weblogic.ejb20.internal.MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper=null;
      try {
         wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         java.lang.Object[] args = new java.lang.Object[4];
         args[0] = id;
         args[1] = selectors;
         args[2] = options;
         args[3] = dto;
         wrapper = super.preInvoke(md,
            new weblogic.ejb20.internal.EJBContextHandler(md, args)); }
      Query_mv7v80_Intf bean =
         (Query_mv7v80_Intf) wrapper.getBean();
      com.ralnoro.solutions.odcs.client.FactQueryResults retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         // State 128 is set just around the bean call, as in the other methods.
         retVal = bean.factQuery(id, selectors, options, dto);
      }
      catch (Throwable t) { ex = t; }
      finally { bean.__WL_setMethodState(oldState); }
      try { super.postInvoke(wrapper, ex); }
      catch (java.lang.Exception e) {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.factQuery():" + 
		PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
		, e); }
      return retVal;
   }

   /**
    * The MDX overload has five parameters. The axes array and slicer go to the bean unchecked, and
    * a null slicer is passed on as null.
    */
   public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.query.MDXCube cube, com.ralnoro.solutions.odcs.client.query.MDXAxis[] axes, com.ralnoro.solutions.odcs.client.query.MDXSlicer slicer, com.ralnoro.solutions.odcs.client.QueryOptions options, SecurityDTO dto)
   {
      weblogic.ejb20.internal.MethodDescriptor md = ((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
            md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
      weblogic.ejb20.internal.InvocationWrapper wrapper=null;
      try {
         wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      }
      catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Five slots in parameter order: cube, axes, slicer, options, dto.
         java.lang.Object[] args = new java.lang.Object[5];
         args[0] = cube;
         args[1] = axes;
         args[2] = slicer;
         args[3] = options;
         args[4] = dto;
         wrapper = super.preInvoke(md,
            new weblogic.ejb20.internal.EJBContextHandler(md, args)); }
      Query_mv7v80_Intf bean =
         (Query_mv7v80_Intf) wrapper.getBean();
      com.ralnoro.solutions.odcs.client.query.QueryResult retVal = null;
      Throwable ex = null;
      int oldState = bean.__WL_getMethodState();
      try {
         bean.__WL_setMethodState(128);
         retVal = bean.query(cube, axes, slicer, options, dto);
      }
      catch (Throwable t) { ex = t; }
      finally { bean.__WL_setMethodState(oldState); }
      try { super.postInvoke(wrapper, ex); }
      catch (java.lang.Exception e) {
         if (e instanceof EJBException)
            throw (EJBException) e;
         throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + 
		PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
		, e); }
      return retVal;
   }

   /**
    * Removal goes straight to the superclass with the home's remove descriptor, without the
    * preInvoke/postInvoke steps used by the query methods.
    */
   public void remove() throws javax.ejb.RemoveException
   {
      super.remove(((Query_mv7v80_LocalHomeImpl) this.getEJBLocalHome()).
         md_eo_remove);
   }

   /**
    * Serializable is implemented, but this hook makes any attempt to write the object fail with an
    * EJBException. A local reference therefore cannot be sent to a remote caller.
    */
   private void writeObject(java.io.ObjectOutputStream stream)
      throws java.io.IOException
   {
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

   /**
    * Reading is blocked the same way, so even a stream made elsewhere cannot rebuild a local
    * reference.
    */
   private void readObject(java.io.ObjectInputStream stream)
      throws java.io.IOException, java.lang.ClassNotFoundException
   {
      throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
   }

}
