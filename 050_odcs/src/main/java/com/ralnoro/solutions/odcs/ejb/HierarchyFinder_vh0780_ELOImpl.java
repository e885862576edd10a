/*
 * Exposes the hierarchy finder's business methods to co-located callers by handing each call to a
 * pooled bean instance through the container. Every business method runs the same steps in a fixed
 * order. It looks up its own MethodDescriptor on the local home and calls preInvoke to get an
 * InvocationWrapper holding the bean. It then swaps the bean's method state, forwards the
 * arguments unchanged, restores the state, and calls postInvoke with any Throwable the bean
 * raised. Serialization is blocked in both directions, so a reference can only be used inside the
 * same process.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocal;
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
 * Declared Serializable, but writeObject and readObject below always throw, so any attempt to
 * serialize or deserialize an instance fails with an EJBException.
 */
public final class HierarchyFinder_vh0780_ELOImpl
  extends StatelessEJBLocalObject
  implements HierarchyFinderLocal, PlatformConstants, Serializable
{
  /**
   * Delegates to the bean's containsMembers with the same four arguments and returns its boolean
   * result.
   */
  public boolean containsMembers(HierarchyID hierarchyID, MemberID[] memberID, Locator locator, SecurityDTO args)
  {
    // Each business method reads its own descriptor field from the local home, and overloads use
    // different fields, so copying a method body without changing this field would run the wrong
    // descriptor.
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      // The shared dummy context handler is tried first, so no argument array is built on the
      // common path.
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // When the container signals that it needs a real context handler, preInvoke is repeated
      // with one that carries the descriptor and the arguments, in declared parameter order.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { hierarchyID, memberID, locator, args }));
    }
    // The bean comes from the wrapper returned by preInvoke and is only used between preInvoke and
    // postInvoke.
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    // Starts at false so there is a defined value to return when the bean call throws and
    // postInvoke does not.
    boolean __retVal = false;
    // The bean's current method state is saved so it can be put back whatever happens during the
    // call.
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      // The state is set to 128 only for the length of the business call; the finally block below
      // restores the saved value.
      __bean.__WL_setMethodState(128);
      __retVal = __bean.containsMembers(hierarchyID, memberID, locator, args);
    }
    catch (Throwable e)
    {
      // The bean's failure is held rather than thrown here, so postInvoke always runs and receives
      // it.
      __exception = e;
    }
    finally
    {
      // Restoring in finally puts the saved state back on both normal return and failure, before
      // postInvoke sees the bean again.
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      // postInvoke receives null on success or the bean's Throwable, and the caller only sees an
      // exception if postInvoke throws one.
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      // An EJBException from postInvoke is rethrown unchanged, keeping its type and cause.
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      // Any other checked or runtime Exception is wrapped with the bean method's name, the stack
      // trace text and the original as cause; Errors are not caught here and propagate as they
      // are.
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.containsMembers():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    // Returns the bean's result, or the initial false if the bean threw and postInvoke returned
    // normally.
    return __retVal;
  }
  
  /**
   * Forwards the lookup by an int type and an array of string ids to the matching bean overload.
   */
  public HierarchyDTO[] findHierarchies(int type, String[] id, Locator locator, SecurityDTO args)
  {
    // This overload's descriptor is distinct from the two other findHierarchies overloads below,
    // which differ only in parameter types.
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The int type is boxed into an Integer because the context handler's argument array can
      // only hold objects.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { new Integer(type), id, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    // Starts at null, so a null array is returned if the bean threw and postInvoke did not
    // rethrow.
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.findHierarchies(type, id, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Delegates the default-member lookup for a dimension and hierarchy, returning the bean's
   * MemberID or null under the same failure rule.
   */
  public MemberID getDefaultMember(DimensionID dimensionID, HierarchyID hierarchyID, Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionID, hierarchyID, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    // null is the fallback result when the bean call fails and postInvoke returns normally.
    MemberID __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getDefaultMember(dimensionID, hierarchyID, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getDefaultMember():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Forwards a lookup by int type alone; like the other int overload, the type is boxed only for
   * the real context handler.
   */
  public HierarchyDTO[] getHierarchies(int type, Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The argument array has three entries here: the boxed type, the locator and the security
      // object.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { new Integer(type), locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getHierarchies(type, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Overload taking an array of HierarchyID values; the array reference is passed to the bean as
   * received.
   */
  public HierarchyDTO[] findHierarchies(HierarchyID[] id, Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The id array is stored in the context handler as a single element, not spread into
      // separate entries.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.findHierarchies(id, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Forwards a lookup scoped to one DimensionID to the matching getHierarchies overload of the
   * bean.
   */
  public HierarchyDTO[] getHierarchies(DimensionID id, Locator locator, SecurityDTO args)
  {
    // The descriptor field is chosen by the DimensionID parameter type, separating this overload
    // from the int-type and no-filter getHierarchies methods.
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getHierarchies(id, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Forwards a lookup by dimension plus an array of hierarchy names, in that order, to the bean.
   */
  public HierarchyDTO[] findHierarchies(DimensionID id, String[] hierarchyName, Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The context argument array mirrors the four parameters, with the name array kept as one
      // element.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, hierarchyName, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.findHierarchies(id, hierarchyName, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Returns the bean's ChildParentDTO array for one hierarchy, or null if the bean failed without
   * postInvoke throwing.
   */
  public ChildParentDTO[] getHierarchyMembers(HierarchyID id, Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // Only the id, locator and security object are recorded for the context handler, matching
      // the three parameters.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    ChildParentDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getHierarchyMembers(id, locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchyMembers():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Overload with no filter beyond the locator and security object; it follows the same preInvoke,
   * bean call and postInvoke order.
   */
  public HierarchyDTO[] getHierarchies(Locator locator, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The argument array holds just two entries, because this overload has no filter parameter.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { locator, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    HierarchyDTO[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getHierarchies(locator, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __retVal;
  }
  
  /**
   * Unlike the other business methods, this takes no Locator; it forwards the hierarchy id, the
   * LocaleID array and the security object.
   */
  public Localization[] getLocalizations(HierarchyID id, LocaleID[] localeID, SecurityDTO args)
  {
    MethodDescriptor md = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try
    {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The locale array is recorded as one element alongside the id and security object.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, localeID, args }));
    }
    HierarchyFinder_vh0780_Intf __bean = (HierarchyFinder_vh0780_Intf)__wrapper.getBean();
    Localization[] __retVal = null;
    int __ocm = __bean.__WL_getMethodState();
    Throwable __exception = null;
    try
    {
      __bean.__WL_setMethodState(128);
      __retVal = __bean.getLocalizations(id, localeID, args);
    }
    catch (Throwable e)
    {
      __exception = e;
    }
    finally
    {
      __bean.__WL_setMethodState(__ocm);
    }
    try
    {
      super.postInvoke(__wrapper, __exception);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getLocalizations():" + EOL + 

        StackTraceUtils.throwable2StackTrace(e), e);
    }
    // Returns the bean's Localization array, or null when the bean threw and postInvoke returned
    // normally.
    return __retVal;
  }
  
  /**
   * Removal skips the preInvoke and bean-call sequence and passes the local home's remove
   * descriptor to the superclass; a RemoveException from there reaches the caller.
   */
  public void remove()
    throws RemoveException
  {
    super.remove(((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
  }
  
  /**
   * Called by Java serialization when an instance is written; it always throws, so any
   * ObjectOutputStream write of this object fails with an EJBException rather than an IOException.
   */
  private void writeObject(ObjectOutputStream os)
    throws IOException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
  
  /**
   * Mirrors writeObject for reads, so a serialized instance can never be restored through an
   * ObjectInputStream.
   */
  private void readObject(ObjectInputStream is)
    throws IOException, ClassNotFoundException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
