/*
 * Serves as the local-interface entry point for the dimension finder session component: each
 * lookup method forwards one call to the matching method on a bean object obtained from the
 * container. Every business method follows the same sequence. It fetches its method descriptor
 * from the local home, calls preInvoke to get an InvocationWrapper, takes the bean from the
 * wrapper, saves the bean's method state and sets it for the call, invokes the bean, restores the
 * state, then hands the wrapper and any caught throwable to postInvoke. Exceptions leaving
 * postInvoke reach the caller only as EJBException. Serializing the object is refused in both
 * directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderLocal;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Timestamp;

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
 * This class implements the local interface of a session object
 */
public final class DimensionFinder_chsvxs_ELOImpl
  extends StatelessEJBLocalObject
  implements DimensionFinderLocal, 
             PlatformConstants, 
             Serializable
{
  /**
   * Returns the bean's result only after postInvoke completes without throwing; the codes, locator
   * and security object go to the bean unchanged and in the same order.
   */
  public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityDTO security)
  {
    // Holds whatever the bean call throws, so it is handed to postInvoke instead of propagating
    // straight to the caller.
    Throwable t = null;
    // The descriptor is a field of the local home, which is why getEJBLocalHome() is cast to
    // DimensionFinder_chsvxs_LocalHomeImpl; a home of any other class fails here with
    // ClassCastException.
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_findDimensionsByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      // The first attempt passes the shared DummyContextHandler.THE_ONE, so no argument array is
      // built when that is enough.
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // A real EJBContextHandler, carrying the descriptor and the arguments in declaration order,
      // is built only when the first preInvoke throws NeedRealContextHandlerError; any other error
      // from preInvoke propagates unchanged.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{codes,locator,security}));
    }
    
    // The cast to DimensionFinder_chsvxs_Intf lets both the method-state accessors and the
    // business method be called on the same object.
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    DimensionDTO[] __WL_retVal = null;
    // The previous method state is saved so the finally block can put it back, whatever the
    // business call does.
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      // Sets the state to a fixed value for the length of the business call only.
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.findDimensionsByCode(codes,locator,security);
    }
    catch(Throwable __WL_t)
    {
      // Catching Throwable rather than Exception routes errors from the bean through postInvoke as
      // well, so postInvoke is still reached when the bean fails.
      t=__WL_t;
    }
    finally
    {
      // Runs even when the bean throws, so the bean leaves this method in the state it entered
      // with, before postInvoke sees it.
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      // t is null on success and otherwise the bean's throwable; what reaches the caller is
      // decided by whether postInvoke throws.
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      // An EJBException is rethrown as is, keeping its own message and cause.
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // Any other exception is wrapped with the bean class, the method name and the full stack
        // trace in the message and the original as cause; the parentheses stay empty, so argument
        // values never appear.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("findDimensionsByCode(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   // Still null if the bean threw and postInvoke returned without throwing.
   return __WL_retVal;
  }

  /**
   * Same sequence, forwarding the dimension id, the locale ids and the security object to the
   * bean's getLocalizations.
   */
  public Localization[] getLocalizations(DimensionID dimensionId, LocaleID[] localeIds, SecurityDTO security)
  {
    Throwable t = null;
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // The handler's argument array mirrors this method's parameters, with dimensionId first.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{dimensionId,localeIds,security}));
    }
    
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    Localization[] __WL_retVal = null;
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.getLocalizations(dimensionId,localeIds,security);
    }
    catch(Throwable __WL_t)
    {
      t=__WL_t;
    }
    finally
    {
      // Restores the saved state before postInvoke runs, as in every business method here.
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // Only the method name in the message differs from the other business methods.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("getLocalizations(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   return __WL_retVal;
  }

  /**
   * Same sequence, forwarding an array of dimension ids with the locator and the security object
   * to the bean's findDimensions.
   */
  public DimensionDTO[] findDimensions(DimensionID[] dimensionIds, Locator locator, SecurityDTO security)
  {
    Throwable t = null;
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // The id array itself, not its elements, becomes the first entry of the handler's argument
      // array.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{dimensionIds,locator,security}));
    }
    
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    DimensionDTO[] __WL_retVal = null;
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.findDimensions(dimensionIds,locator,security);
    }
    catch(Throwable __WL_t)
    {
      t=__WL_t;
    }
    finally
    {
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // Wraps exceptions that are not EJBException, naming findDimensions in the message.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("findDimensions(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   return __WL_retVal;
  }

  /**
   * This overload takes only a locator and a security object; its own descriptor field keeps it
   * distinct from the type-filtered getDimensions below.
   */
  public DimensionDTO[] getDimensions(Locator locator, SecurityDTO security)
  {
    Throwable t = null;
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // With two parameters the context handler gets a two-element argument array.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{locator,security}));
    }
    
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    DimensionDTO[] __WL_retVal = null;
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.getDimensions(locator,security);
    }
    catch(Throwable __WL_t)
    {
      t=__WL_t;
    }
    finally
    {
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // The message text is the same for both getDimensions overloads, so only the attached
        // stack trace tells which one failed.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("getDimensions(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   return __WL_retVal;
  }

  /**
   * Same sequence, returning the bean's DimensionID array for the given dimension and timestamp.
   */
  public DimensionID[] getDimensionAliases(DimensionID dimensionId, Timestamp timestamp, SecurityDTO security)
  {
    Throwable t = null;
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // The timestamp is passed through in second position, matching the parameter order.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{dimensionId,timestamp,security}));
    }
    
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    DimensionID[] __WL_retVal = null;
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.getDimensionAliases(dimensionId,timestamp,security);
    }
    catch(Throwable __WL_t)
    {
      t=__WL_t;
    }
    finally
    {
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // Names getDimensionAliases in the wrapped exception's message.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("getDimensionAliases(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   return __WL_retVal;
  }

  /**
   * This overload is filtered by DimensionTypeID and reads a descriptor field separate from the
   * two-argument getDimensions.
   */
  public DimensionDTO[] getDimensions(DimensionTypeID typeId, Locator locator, SecurityDTO security)
  {
    Throwable t = null;
    MethodDescriptor __WL_md = ((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __WL_wrap = null;

    try
    {
      __WL_wrap = super.preInvoke(__WL_md,DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError e)
    {
      // The type id leads the argument array, followed by the locator and the security object.
      __WL_wrap = super.preInvoke(__WL_md,new EJBContextHandler(__WL_md, new Object[]{typeId,locator,security}));
    }
    
    DimensionFinder_chsvxs_Intf __WL_bean = (DimensionFinder_chsvxs_Intf) __WL_wrap.getBean();
    DimensionDTO[] __WL_retVal = null;
    int __WL_method_state = __WL_bean.__WL_getMethodState();
    try
    {
      __WL_bean.__WL_setMethodState(128);
      __WL_retVal = __WL_bean.getDimensions(typeId,locator,security);
    }
    catch(Throwable __WL_t)
    {
      t=__WL_t;
    }
    finally
    {
      // The saved state is put back even when the type-filtered lookup throws.
      __WL_bean.__WL_setMethodState(__WL_method_state);
    }
    try
    {
      super.postInvoke(__WL_wrap, t);
    }
    catch (Exception __WL_e)
    {
      if (__WL_e instanceof EJBException)
      {
        throw (EJBException)__WL_e;
      }
      else
      {
        // The message text is identical to that of the other getDimensions overload.
        throw new EJBException( new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionFinderBean.")
                                                     .append("getDimensions(").append("):")
                                                     .append(EOL)
                                                     .append(StackTraceUtils.throwable2StackTrace(__WL_e))
                                                     .toString(), __WL_e);
      }
    }
   return __WL_retVal;
  }

  /**
   * Removal goes straight to the superclass with the local home's remove descriptor, without the
   * preInvoke and postInvoke sequence used by the business methods.
   */
  public void remove() throws RemoveException
  {
    super.remove(((DimensionFinder_chsvxs_LocalHomeImpl)this.getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Java serialization calls this private hook when the object is written; throwing here makes any
   * attempt to serialize a reference fail with EJBException, even though the class declares
   * Serializable.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  /**
   * The matching read hook fails the same way, so a serialized form can never be turned back into
   * a live reference.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

}
