package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.ejb.Query;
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
 * 
 * <b>Query implementation</b>
 * <p>
 * Allows for the execution of queries.
 * </p>
 * 
 */
public final class Query_mv7v80_EOImpl extends StatelessEJBObject implements Query, PlatformConstants
{
  // Start: Remote Interface Methods

  public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.ElimQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto) throws java.rmi.RemoteException
  {
    ElimRuleResultSet __WL_result = null;
    Throwable __WL_ex = null;

    InvocationWrapper __WL_wrap = null;
    // The descriptor is read from the home, so the home must have it set before any call. The cast
    // assumes the home is always a Query_mv7v80_HomeImpl.
    MethodDescriptor __WL_md = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // preinvoke with the dummy context handler first
    try {
      // The shared dummy handler avoids building an argument array on every call. The container
      // throws NeedRealContextHandlerError when it needs the actual arguments.
      __WL_wrap = super.preInvoke(__WL_md, DummyContextHandler.THE_ONE); 
    }
    // When the container asks for a real context handler, pass one that
    // carries the call's parameters.
    catch (NeedRealContextHandlerError nrche) {
      // The arguments go in declaration order and must match the signature the descriptor
      // describes.
      __WL_wrap = super.preInvoke(__WL_md, new EJBContextHandler(__WL_md, new Object[] { id, options, dto })); 
    }
    // The wrapper supplies the bean instance the container picked for this call.
    Query_mv7v80_Intf __WL_beanRef = (Query_mv7v80_Intf)__WL_wrap.getBean();

    // Stub for EJB method invocation and return
    int __WL_oldMethodState = __WL_beanRef.__WL_getMethodState();
    try {
      // The bean's method state changes only for the length of the bean call. The value set here
      // is opaque to this class, and the finally block restores the earlier state.
      __WL_beanRef.__WL_setMethodState(128);
      __WL_result = (com.ralnoro.solutions.odcs.client.ElimRuleResultSet)__WL_beanRef.elimQuery(id, options, dto);
    } catch (Throwable __WL_th) {
      // Any Throwable from the bean is captured, not rethrown, including errors. This ensures
      // postInvoke always runs and decides how the failure reaches the caller.
      __WL_ex = __WL_th;
    } finally {
      // Restoring in finally returns the bean to its earlier state before postInvoke runs, whether
      // the call returned or threw.
      __WL_beanRef.__WL_setMethodState(__WL_oldMethodState);
    }

    // postinvoke
    try {
      // postInvoke receives the captured throwable, or null on success. If it completes without
      // throwing, the result below is returned, and it is still null when the bean threw.
      super.postInvoke(__WL_wrap, __WL_ex);
    } catch (Exception e) {
      // A RemoteException passes through unchanged. Anything else, such as a checked exception
      // this method does not declare, is wrapped.
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
      } else {
        // The message names the bean method and embeds the full stack trace. The original
        // exception is kept as the cause.
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.elimQuery():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // return
    return __WL_result;
  }


  public com.ralnoro.solutions.odcs.client.query.QueryResult query(java.lang.String query, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto) throws java.rmi.RemoteException
  {
    QueryResult __WL_result = null;
    Throwable __WL_ex = null;

    InvocationWrapper __WL_wrap = null;
    MethodDescriptor __WL_md = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // preinvoke with the dummy context handler first
    try {
      // This follows the same sequence as elimQuery: dummy handler first, then a real handler
      // holding the three arguments only if the container asks.
      __WL_wrap = super.preInvoke(__WL_md, DummyContextHandler.THE_ONE); 
    }
    // When the container asks for a real context handler, pass one that
    // carries the call's parameters.
    catch (NeedRealContextHandlerError nrche) {
      __WL_wrap = super.preInvoke(__WL_md, new EJBContextHandler(__WL_md, new Object[] { query, options, dto })); 
    }
    Query_mv7v80_Intf __WL_beanRef = (Query_mv7v80_Intf)__WL_wrap.getBean();

    // Stub for EJB method invocation and return
    int __WL_oldMethodState = __WL_beanRef.__WL_getMethodState();
    try {
      __WL_beanRef.__WL_setMethodState(128);
      // The state is switched and restored around the bean call exactly as in elimQuery.
      __WL_result = (com.ralnoro.solutions.odcs.client.query.QueryResult)__WL_beanRef.query(query, options, dto);
    } catch (Throwable __WL_th) {
      __WL_ex = __WL_th;
    } finally {
      __WL_beanRef.__WL_setMethodState(__WL_oldMethodState);
    }

    // postinvoke
    try {
      // A failure from the bean reaches the caller only through what postInvoke throws. When it
      // throws nothing, null is returned.
      super.postInvoke(__WL_wrap, __WL_ex);
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
      } else {
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // return
    return __WL_result;
  }


  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto) throws java.rmi.RemoteException
  {
    QueryResult __WL_result = null;
    Throwable __WL_ex = null;

    InvocationWrapper __WL_wrap = null;
    MethodDescriptor __WL_md = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // preinvoke with the dummy context handler first
    try {
      // The selector-based query uses its own descriptor. The real handler below carries the
      // selector array as one element, not spread out.
      __WL_wrap = super.preInvoke(__WL_md, DummyContextHandler.THE_ONE); 
    }
    // When the container asks for a real context handler, pass one that
    // carries the call's parameters.
    catch (NeedRealContextHandlerError nrche) {
      __WL_wrap = super.preInvoke(__WL_md, new EJBContextHandler(__WL_md, new Object[] { id, selectors, options, dto })); 
    }
    Query_mv7v80_Intf __WL_beanRef = (Query_mv7v80_Intf)__WL_wrap.getBean();

    // Stub for EJB method invocation and return
    int __WL_oldMethodState = __WL_beanRef.__WL_getMethodState();
    try {
      __WL_beanRef.__WL_setMethodState(128);
      // The state is switched and restored around the bean call exactly as in elimQuery.
      __WL_result = (com.ralnoro.solutions.odcs.client.query.QueryResult)__WL_beanRef.query(id, selectors, options, dto);
    } catch (Throwable __WL_th) {
      __WL_ex = __WL_th;
    } finally {
      __WL_beanRef.__WL_setMethodState(__WL_oldMethodState);
    }

    // postinvoke
    try {
      super.postInvoke(__WL_wrap, __WL_ex);
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
      } else {
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // return
    return __WL_result;
  }


  public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.query.FactQueryOptions options, com.ralnoro.solutions.security.dto.SecurityDTO dto) throws java.rmi.RemoteException
  {
    FactQueryResults __WL_result = null;
    Throwable __WL_ex = null;

    InvocationWrapper __WL_wrap = null;
    MethodDescriptor __WL_md = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // preinvoke with the dummy context handler first
    try {
      // factQuery follows the same preInvoke fallback. Its array holds id, selectors, options and
      // dto in that order.
      __WL_wrap = super.preInvoke(__WL_md, DummyContextHandler.THE_ONE); 
    }
    // When the container asks for a real context handler, pass one that
    // carries the call's parameters.
    catch (NeedRealContextHandlerError nrche) {
      __WL_wrap = super.preInvoke(__WL_md, new EJBContextHandler(__WL_md, new Object[] { id, selectors, options, dto })); 
    }
    Query_mv7v80_Intf __WL_beanRef = (Query_mv7v80_Intf)__WL_wrap.getBean();

    // Stub for EJB method invocation and return
    int __WL_oldMethodState = __WL_beanRef.__WL_getMethodState();
    try {
      __WL_beanRef.__WL_setMethodState(128);
      // The state is switched and restored around the bean call exactly as in elimQuery.
      __WL_result = (com.ralnoro.solutions.odcs.client.FactQueryResults)__WL_beanRef.factQuery(id, selectors, options, dto);
    } catch (Throwable __WL_th) {
      __WL_ex = __WL_th;
    } finally {
      __WL_beanRef.__WL_setMethodState(__WL_oldMethodState);
    }

    // postinvoke
    try {
      super.postInvoke(__WL_wrap, __WL_ex);
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
      } else {
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.factQuery():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // return
    return __WL_result;
  }


  /**
   *
   * <i>Execute an MDX based query</i><br>
   * 
   *
   * @param cube - Identifier for the cube to run the axis query against.
   * @param axiss - Axes of the query.
   * @param slicer - Slicer of the query.
   * @param queryOptions - Options about the query.
   * @param sec - Object that helps determine secure access.
   *
   * @return QueryResult.
   *
   */
  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.query.MDXCube cube, com.ralnoro.solutions.odcs.client.query.MDXAxis[] axiss, com.ralnoro.solutions.odcs.client.query.MDXSlicer slicer, com.ralnoro.solutions.odcs.client.QueryOptions queryOptions, com.ralnoro.solutions.security.dto.SecurityDTO sec) throws java.rmi.RemoteException
  {
    QueryResult __WL_result = null;
    Throwable __WL_ex = null;

    InvocationWrapper __WL_wrap = null;
    MethodDescriptor __WL_md = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // preinvoke with the dummy context handler first
    try {
      // The MDX query uses its own descriptor. All five arguments, with the axis array as one
      // element, go to the real handler.
      __WL_wrap = super.preInvoke(__WL_md, DummyContextHandler.THE_ONE); 
    }
    // When the container asks for a real context handler, pass one that
    // carries the call's parameters.
    catch (NeedRealContextHandlerError nrche) {
      __WL_wrap = super.preInvoke(__WL_md, new EJBContextHandler(__WL_md, new Object[] { cube, axiss, slicer, queryOptions, sec })); 
    }
    Query_mv7v80_Intf __WL_beanRef = (Query_mv7v80_Intf)__WL_wrap.getBean();

    // Stub for EJB method invocation and return
    int __WL_oldMethodState = __WL_beanRef.__WL_getMethodState();
    try {
      __WL_beanRef.__WL_setMethodState(128);
      // The state is switched and restored around the bean call exactly as in elimQuery.
      __WL_result = (com.ralnoro.solutions.odcs.client.query.QueryResult)__WL_beanRef.query(cube, axiss, slicer, queryOptions, sec);
    } catch (Throwable __WL_th) {
      __WL_ex = __WL_th;
    } finally {
      __WL_beanRef.__WL_setMethodState(__WL_oldMethodState);
    }

    // postinvoke
    try {
      super.postInvoke(__WL_wrap, __WL_ex);
    } catch (Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
      } else {
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // return
    return __WL_result;
  }

  // End: Remote Interface Methods

  // Start: EJBObject Methods
  /**
    * Forwards to the container implementation.
    */
  public void remove() throws RemoveException, RemoteException {
    // Removing through this object uses md_eo_remove. That descriptor is separate from the ones
    // the home uses for remove by key or by handle.
    super.remove(((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_remove);
  }
  // End: EJBObject Methods

}
