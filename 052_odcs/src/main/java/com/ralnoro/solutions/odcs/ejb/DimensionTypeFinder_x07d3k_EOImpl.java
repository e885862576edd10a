/*
 * Exposes five remote dimension-type lookups and remove() on a stateless WebLogic EJB object,
 * running each business call through the container around a bean instance. Every business method
 * takes the same path: fetch its own method descriptor from the home, call preInvoke to get an
 * invocation wrapper, take the bean from that wrapper, call the bean's matching method with the
 * method state set to 128, restore the earlier state, and hand any caught throwable to postInvoke.
 * Exceptions from postInvoke reach the caller only as RemoteException, with any other kind wrapped
 * in UnexpectedException. The home must be a DimensionTypeFinder_x07d3k_HomeImpl, since each
 * method casts getEJBHome() to it to read its descriptor fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Declares no fields of its own, so each call depends only on its arguments and on state reached
 * through the superclass and the home.
 */
public final class DimensionTypeFinder_x07d3k_EOImpl extends StatelessEJBObject implements DimensionTypeFinder, PlatformConstants
{
  /**
   * Looks up dimension types by an array of names; the DimensionID and DimensionTypeID overloads
   * share this method name but each reads its own descriptor field.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(java.lang.String names[], com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
    throws java.rmi.RemoteException
  {
    Throwable throwable = null;
    // Each overload reads a distinct descriptor field of the home, and pairing the wrong field
    // with a method would run the container's handling for a different method.
    MethodDescriptor md =
      ((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_findDimensionTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw = null;
    try {
      // The shared dummy context handler is tried first, so calls that need no argument-carrying
      // handler skip building one.
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // When the container signals it needs a real context handler, preInvoke is repeated with one
      // holding the descriptor and the call's arguments in declared order; the array must match
      // the method's parameters.
      iw = super.preInvoke(md,
          new EJBContextHandler(md, new Object[] {
      		(Object) names,(Object) locator,(Object) security 
      		}));
    }

    DimensionTypeFinder_x07d3k_Intf bs =
      (DimensionTypeFinder_x07d3k_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = null;
    // The bean's current method state is saved so the finally block can put it back even when the
    // business call throws.
    int localMethodState = bs.__WL_getMethodState();
    try
    {
      // 128 is in force only for the length of the bean call.
      bs.__WL_setMethodState(128);
      result = bs.findDimensionTypes(names,locator,security);
    } catch (Throwable t) {
      throwable = t;
    } finally {
    	bs.__WL_setMethodState(localMethodState);
    }

    try
    {
      // If postInvoke returns normally the result is returned; after a failed bean call that
      // result is still null.
      super.postInvoke(iw, throwable);
      return result;
    } catch (Exception e) {
      // RemoteException passes through unchanged; any other Exception is wrapped in
      // UnexpectedException naming the bean method, with its stack trace after the EOL from
      // PlatformConstants. Errors thrown by postInvoke are not caught here.
      if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e),e);
    }
  }
  /**
   * Lists dimension types selected by an int type code plus locator and security, with the same
   * container wrapping as the other lookups.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(int type, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
    throws java.rmi.RemoteException
  {
    Throwable throwable = null;
    MethodDescriptor md =
      ((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_getDimensionTypes_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw = null;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The int is boxed as an Integer because the context handler takes an Object array.
      iw = super.preInvoke(md,
          new EJBContextHandler(md, new Object[] {
      		new Integer(type),(Object) locator,(Object) security 
      		}));
    }

    DimensionTypeFinder_x07d3k_Intf bs =
      (DimensionTypeFinder_x07d3k_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = null;
    int localMethodState = bs.__WL_getMethodState();
    try
    {
      bs.__WL_setMethodState(128);
      result = bs.getDimensionTypes(type,locator,security);
    } catch (Throwable t) {
      throwable = t;
    } finally {
    	bs.__WL_setMethodState(localMethodState);
    }

    try
    {
      super.postInvoke(iw, throwable);
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.getDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e),e);
    }
  }
  /**
   * Same flow as the names overload, but the bean is queried by a DimensionID array under a
   * separate descriptor.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionID[] dimensionIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
    throws java.rmi.RemoteException
  {
    Throwable throwable = null;
    MethodDescriptor md =
      ((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw = null;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      iw = super.preInvoke(md,
          new EJBContextHandler(md, new Object[] {
      		(Object) dimensionIds,(Object) locator,(Object) security 
      		}));
    }

    DimensionTypeFinder_x07d3k_Intf bs =
      (DimensionTypeFinder_x07d3k_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = null;
    int localMethodState = bs.__WL_getMethodState();
    try
    {
      bs.__WL_setMethodState(128);
      result = bs.findDimensionTypes(dimensionIds,locator,security);
    } catch (Throwable t) {
      throwable = t;
    } finally {
    	bs.__WL_setMethodState(localMethodState);
    }

    try
    {
      super.postInvoke(iw, throwable);
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e),e);
    }
  }
  /**
   * Variant with no selector argument, so the context handler array below holds only locator and
   * security.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
    throws java.rmi.RemoteException
  {
    Throwable throwable = null;
    MethodDescriptor md =
      ((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_getDimensionTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw = null;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      iw = super.preInvoke(md,
          new EJBContextHandler(md, new Object[] {
      		(Object) locator,(Object) security 
      		}));
    }

    DimensionTypeFinder_x07d3k_Intf bs =
      (DimensionTypeFinder_x07d3k_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = null;
    int localMethodState = bs.__WL_getMethodState();
    try
    {
      bs.__WL_setMethodState(128);
      result = bs.getDimensionTypes(locator,security);
    } catch (Throwable t) {
      throwable = t;
    } finally {
    	bs.__WL_setMethodState(localMethodState);
    }

    try
    {
      super.postInvoke(iw, throwable);
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.getDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e),e);
    }
  }
  /**
   * Lookup by a DimensionTypeID array, mirroring the other findDimensionTypes overloads step for
   * step.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] typeIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
    throws java.rmi.RemoteException
  {
    Throwable throwable = null;
    MethodDescriptor md =
      ((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw = null;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      iw = super.preInvoke(md,
          new EJBContextHandler(md, new Object[] {
      		(Object) typeIds,(Object) locator,(Object) security 
      		}));
    }

    DimensionTypeFinder_x07d3k_Intf bs =
      (DimensionTypeFinder_x07d3k_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] result = null;
    int localMethodState = bs.__WL_getMethodState();
    try
    {
      bs.__WL_setMethodState(128);
      result = bs.findDimensionTypes(typeIds,locator,security);
    } catch (Throwable t) {
      throwable = t;
    } finally {
    	bs.__WL_setMethodState(localMethodState);
    }

    try
    {
      super.postInvoke(iw, throwable);
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e),e);
    }
  }
  
  /**
   * Does no setup; this class keeps no fields to initialise.
   */
  public DimensionTypeFinder_x07d3k_EOImpl() { }
  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // Removal is handed to the superclass together with the home's remove descriptor, so no bean
    // method is called from here.
    super.remove(((DimensionTypeFinder_x07d3k_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
