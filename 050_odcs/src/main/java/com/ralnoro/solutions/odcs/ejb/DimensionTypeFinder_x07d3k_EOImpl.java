/*
 * Forwards each remote lookup call to a bean instance that the container supplies, wrapping the
 * call in the container's pre- and post-invocation steps. Each of the six lookup methods follows
 * the same path: read its MethodDescriptor from the home's public fields, get an InvocationWrapper
 * from preInvoke, and call the bean with its method state set to 128. It then restores the bean's
 * previous state and hands any caught Throwable to postInvoke, which decides what reaches the
 * caller. remove alone skips this path and delegates straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder;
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
 * Casts each wrapped bean to DimensionTypeFinder_x07d3k_Intf, which offers the same business
 * signatures as DimensionTypeFinder plus the __WL method-state accessors used around each call.
 */
public final class DimensionTypeFinder_x07d3k_EOImpl extends StatelessEJBObject
  implements DimensionTypeFinder, PlatformConstants
{

  /**
   * Returns whatever the bean returns; dtos stays null when the bean throws, and that null is
   * returned only if postInvoke then completes without throwing.
   */
  public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID id[], Locator locator, SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_findDimensionTypesByDimension_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      // Tries the shared DummyContextHandler first, so the argument array is built only when
      // preInvoke answers with NeedRealContextHandlerError and the retry below supplies a handler
      // that holds the descriptor and the actual arguments.
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        id, locator, securitydto
      }));
    }
    // The wrapper obtained from preInvoke is the only source of the bean, so preInvoke must
    // succeed before any business work runs.
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    DimensionTypeDTO dtos[] = null;
    // Saves the bean's current method state so the finally block can put it back even when the
    // business call throws.
    int i = bean.__WL_getMethodState();
    try
    {
      // State 128 is in force only for the duration of the delegated business call.
      bean.__WL_setMethodState(128);
      dtos = bean.findDimensionTypesByDimension(id, locator, securitydto);
    }
    catch(Throwable throwable)
    {
      // Catching Throwable, Errors included, means postInvoke runs after every bean outcome; the
      // failure is not rethrown here but passed on.
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(i);
    }
    try
    {
      // failure is null on success, which lets postInvoke tell a normal return from a failed one.
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      // A RemoteException from postInvoke passes through unchanged; any other Exception is wrapped
      // in an UnexpectedException whose message joins the bean method name, the platform line
      // separator EOL and the stack trace text, with e kept as the cause. Errors are not caught
      // here.
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypesByDimension():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return dtos;
  }

  /**
   * Same call sequence as the method above, keyed by the DimensionTypeID-array descriptor and
   * delegating to the bean's findDimensionTypes.
   */
  public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID id[], Locator locator, SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        id, locator, securitydto
      }));
    }
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    DimensionTypeDTO dtos[] = null;
    int i = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      dtos = bean.findDimensionTypes(id, locator, securitydto);
    }
    catch(Throwable throwable)
    {
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(i);
    }
    try
    {
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return dtos;
  }

  /**
   * Overload taking an int; it reads a different descriptor from the home than the two-argument
   * getDimensionTypes.
   */
  public DimensionTypeDTO[] getDimensionTypes(int i, Locator locator, SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_getDimensionTypes_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // The int is boxed into an Integer because the context handler takes its arguments as an
      // Object array.
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        new Integer(i), locator, securitydto
      }));
    }
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    DimensionTypeDTO dtos[] = null;
    // Named j because i already holds the caller's int argument.
    int j = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      dtos = bean.getDimensionTypes(i, locator, securitydto);
    }
    catch(Throwable throwable)
    {
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(j);
    }
    try
    {
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.getDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return dtos;
  }

  /**
   * Unlike the other lookups, this returns a Localization array, taking one DimensionTypeID and an
   * array of LocaleID values.
   */
  public Localization[] getLocalizations(DimensionTypeID dimensiontypeid, LocaleID localeIds[], SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    // Each business method must read its own descriptor field; sharing one field across methods
    // would hand the container the wrong method's descriptor.
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        dimensiontypeid, localeIds, securitydto
      }));
    }
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    Localization localizations[] = null;
    int i = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      localizations = bean.getLocalizations(dimensiontypeid, localeIds, securitydto);
    }
    catch(Throwable throwable)
    {
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(i);
    }
    try
    {
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.getLocalizations():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return localizations;
  }

  /**
   * Looks up by String codes using the same wrapper sequence; the codes array goes to the bean as
   * passed.
   */
  public DimensionTypeDTO[] findDimensionTypesByCode(String codes[], Locator locator, SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_findDimensionTypesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        codes, locator, securitydto
      }));
    }
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    DimensionTypeDTO dtos[] = null;
    int i = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      dtos = bean.findDimensionTypesByCode(codes, locator, securitydto);
    }
    catch(Throwable throwable)
    {
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(i);
    }
    try
    {
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.findDimensionTypesByCode():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return dtos;
  }

  /**
   * Two-argument overload, so the fallback context handler receives a two-element argument array.
   */
  public DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO securitydto)
    throws RemoteException
  {
    Object failure = null;
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_getDimensionTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
        locator, securitydto
      }));
    }
    DimensionTypeFinder_x07d3k_Intf bean = (DimensionTypeFinder_x07d3k_Intf)invocationwrapper.getBean();
    DimensionTypeDTO dtos[] = null;
    int i = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      dtos = bean.getDimensionTypes(locator, securitydto);
    }
    catch(Throwable throwable)
    {
      failure = throwable;
    }
    finally
    {
      bean.__WL_setMethodState(i);
    }
    try
    {
      super.postInvoke(invocationwrapper, ((Throwable) (failure)));
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeFinderBean.getDimensionTypes():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
    return dtos;
  }

  /**
   * Hands removal to StatelessEJBObject with the home's md_eo_remove descriptor; no method-state
   * change or postInvoke handling happens here.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    super.remove(((DimensionTypeFinder_x07d3k_HomeImpl) getEJBHome()).md_eo_remove);
  }

  /**
   * No-argument constructor; the home passes this class to its superclass constructor.
   */
  public DimensionTypeFinder_x07d3k_EOImpl()
  {
  }
}
