/*
 * Gives local callers a way to call a stateless hierarchy-finder bean: each business method
 * forwards its arguments to the bean instance that the container supplies, and returns that
 * instance's result. Every method runs the same sequence. It looks up its own method descriptor on
 * the local home and calls preInvoke, retrying with an argument-carrying context handler if the
 * container asks for one. It then saves the bean's method state and replaces it for the call,
 * invokes the bean, and restores the saved state. Any captured failure goes to postInvoke, and
 * exceptions raised there reach the caller as EJBException. Java serialization of this reference
 * is refused in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderLocal;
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
 * Holds no fields of its own, so every call depends only on the local home, the wrapper returned
 * by preInvoke and the bean inside it. Each public method except remove repeats one template, and
 * differs only in its descriptor, its argument list and the bean method it calls. A change to the
 * call protocol therefore has to be made in each of them alike.
 */
public final class HierarchyFinder_vh0780_ELOImpl extends StatelessEJBLocalObject
  implements HierarchyFinderLocal, PlatformConstants, Serializable
{
  public HierarchyFinder_vh0780_ELOImpl()
  {
  }

  /**
   * Fetches a relationship tree for the given hierarchy by delegating to the bean's
   * getTreeAndMembers. This method is commented in full; the later methods follow the same steps.
   */
  public FastRelationshipTree getTreeAndMembers(HierarchyID paramHierarchyID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    // Keeps any failure from the bean call rather than letting it escape at once, so that the
    // method state is restored and postInvoke still runs before the caller sees anything.
    Throwable localThrowable = null;
    // Casts the home to the concrete local-home class to read this method's descriptor field. Each
    // overload reads a different field, chosen by its parameter types, so a new or changed
    // business method needs a matching descriptor there.
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getTreeAndMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      // First tries preInvoke with the shared dummy handler, which avoids allocating an argument
      // array on the common path.
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // Reached only when the container signals NeedRealContextHandlerError. The call is then
      // repeated with a handler that wraps the descriptor and the three arguments, listed in
      // declaration order. An exception from this second preInvoke is not caught here and goes
      // straight to the caller.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramHierarchyID, paramLocator, paramSecurityDTO }));
    }

    // Takes the bean instance from the wrapper, so the instance serving this call is the one the
    // container chose in preInvoke.
    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    FastRelationshipTree localFastRelationshipTree = null;
    // Saves the bean's current method state so it can be put back unchanged after the call,
    // whatever value it held.
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      // Sets state 128 only for the duration of the delegated call. The finally block below undoes
      // it.
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      localFastRelationshipTree = localHierarchyFinder_vh0780_Intf.getTreeAndMembers(paramHierarchyID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      // Catches Throwable, so Errors as well as checked and runtime exceptions are recorded and
      // passed on to postInvoke instead of propagating here.
      localThrowable = localThrowable1;
    } finally {
      // Runs on success and on failure, so the bean never keeps state 128 after this method leaves
      // the try block.
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      // Passes the recorded failure (null on success) to postInvoke. If postInvoke returns
      // normally, the tree from the bean is returned; when the bean failed, that variable is still
      // null.
      postInvoke(localInvocationWrapper, localThrowable);
      return localFastRelationshipTree;
    }
    catch (Exception localException)
    {
      // An EJBException from postInvoke is rethrown as it is, keeping its original type and cause.
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      // Any other Exception is wrapped in an EJBException. Its message names the bean method and
      // appends the stack trace text after the platform line separator EOL, and the exception is
      // also kept as the cause. A non-Exception Throwable from postInvoke is not caught and
      // propagates unchanged.
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getTreeAndMembers():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Overload taking a dimension ID plus a String array. Both arrays are handed to the bean by
   * reference, just as received.
   */
  public HierarchyDTO[] findHierarchies(DimensionID paramDimensionID, String[] paramArrayOfString, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // The context handler receives all four arguments in parameter order, including the String
      // array as one element.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramDimensionID, paramArrayOfString, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // Delegates to the bean's overload with the same four parameters. Overload resolution here
      // picks the DimensionID version, not the int or HierarchyID[] versions.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.findHierarchies(paramDimensionID, paramArrayOfString, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Same sequence as getTreeAndMembers, but delegates to the bean's getTree and uses its own
   * descriptor field.
   */
  public FastRelationshipTree getTree(HierarchyID paramHierarchyID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getTree_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramHierarchyID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    FastRelationshipTree localFastRelationshipTree = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // The tree returned here is the exact object the bean produced. Nothing in this method
      // copies or inspects it.
      localFastRelationshipTree = localHierarchyFinder_vh0780_Intf.getTree(paramHierarchyID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return localFastRelationshipTree;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getTree():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Two-argument getHierarchies overload that takes only a locator and security object. It has its
   * own descriptor, distinct from the Integer and DimensionID overloads.
   */
  public HierarchyDTO[] getHierarchies(Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // With two parameters, the argument array built for the real context handler has two
      // elements.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // Calls the bean's two-argument getHierarchies.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.getHierarchies(paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Looks up a default member for a dimension and hierarchy pair by delegating to the bean. The
   * result is null when the bean throws and postInvoke returns normally.
   */
  public MemberID getDefaultMember(DimensionID paramDimensionID, HierarchyID paramHierarchyID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // Four arguments are captured here: dimension, hierarchy, locator and security object, in
      // that order.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramDimensionID, paramHierarchyID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    MemberID localMemberID = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      localMemberID = localHierarchyFinder_vh0780_Intf.getDefaultMember(paramDimensionID, paramHierarchyID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return localMemberID;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getDefaultMember():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Overload keyed by an Integer. Because the parameter is already an object, it goes into the
   * handler array and to the bean without boxing, and a null Integer is passed on as null.
   */
  public HierarchyDTO[] getHierarchies(Integer paramInteger, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramInteger, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // Calls the bean's Integer overload. The boxed parameter type keeps this distinct from the
      // int-based findHierarchies.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.getHierarchies(paramInteger, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Returns whether the hierarchy contains the given members, as decided by the bean.
   */
  public boolean containsMembers(HierarchyID paramHierarchyID, MemberID[] paramArrayOfMemberID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramHierarchyID, paramArrayOfMemberID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    // Starts as false, so if the bean throws and postInvoke returns normally, false is what the
    // caller receives.
    boolean bool = false;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // The MemberID array is passed straight through. Checks for empty or null arrays, if any,
      // happen in the bean.
      bool = localHierarchyFinder_vh0780_Intf.containsMembers(paramHierarchyID, paramArrayOfMemberID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return bool;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.containsMembers():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Delegates to the bean's getHierarchyMembers, which returns child-parent pairs for the given
   * hierarchy.
   */
  public ChildParentDTO[] getHierarchyMembers(HierarchyID paramHierarchyID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramHierarchyID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    ChildParentDTO[] arrayOfChildParentDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // The array from the bean is returned as is. Callers share it with the bean's result rather
      // than receiving a copy made here.
      arrayOfChildParentDTO = localHierarchyFinder_vh0780_Intf.getHierarchyMembers(paramHierarchyID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfChildParentDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchyMembers():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * DimensionID-keyed getHierarchies overload. Apart from its descriptor and the bean method it
   * calls, it matches the other three-argument overloads.
   */
  public HierarchyDTO[] getHierarchies(DimensionID paramDimensionID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramDimensionID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // Calls the bean's DimensionID overload of getHierarchies.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.getHierarchies(paramDimensionID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Overload with a primitive int key, so the argument array for the context handler needs a boxed
   * copy.
   */
  public HierarchyDTO[] findHierarchies(int paramInt, String[] paramArrayOfString, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // Boxes paramInt with new Integer because Object[] cannot hold a primitive. For example, 7
      // becomes an Integer holding 7 in the handler's first slot.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { new Integer(paramInt), paramArrayOfString, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // The bean itself receives the primitive int, not the boxed copy built for the context
      // handler.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.findHierarchies(paramInt, paramArrayOfString, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Overload that looks hierarchies up by an array of hierarchy IDs. It has its own descriptor,
   * distinct from the dimension-ID and int variants.
   */
  public HierarchyDTO[] findHierarchies(HierarchyID[] paramArrayOfHierarchyID, Locator paramLocator, SecurityDTO paramSecurityDTO)
  {
    Throwable localThrowable = null;
    MethodDescriptor localMethodDescriptor = ((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper localInvocationWrapper = null;
    try
    {
      localInvocationWrapper = preInvoke(localMethodDescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError localNeedRealContextHandlerError)
    {
      // The whole HierarchyID array is stored as a single element of the handler's argument array.
      localInvocationWrapper = preInvoke(localMethodDescriptor, new EJBContextHandler(localMethodDescriptor, new Object[] { paramArrayOfHierarchyID, paramLocator, paramSecurityDTO }));
    }

    HierarchyFinder_vh0780_Intf localHierarchyFinder_vh0780_Intf = (HierarchyFinder_vh0780_Intf)localInvocationWrapper.getBean();

    HierarchyDTO[] arrayOfHierarchyDTO = null;
    int i = localHierarchyFinder_vh0780_Intf.__WL_getMethodState();
    try
    {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(128);
      // Calls the bean's HierarchyID[] overload.
      arrayOfHierarchyDTO = localHierarchyFinder_vh0780_Intf.findHierarchies(paramArrayOfHierarchyID, paramLocator, paramSecurityDTO);
    }
    catch (Throwable localThrowable1)
    {
      localThrowable = localThrowable1;
    } finally {
      localHierarchyFinder_vh0780_Intf.__WL_setMethodState(i);
    }
    try
    {
      postInvoke(localInvocationWrapper, localThrowable);
      return arrayOfHierarchyDTO;
    }
    catch (Exception localException)
    {
      if ((localException instanceof EJBException)) {
        throw ((EJBException)localException);
      }
      throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(localException), localException);
    }
  }

  /**
   * Removal goes through the superclass, using the remove descriptor from the local home. It does
   * not follow the preInvoke/postInvoke template that the business methods use, and a
   * RemoveException from the superclass reaches the caller.
   */
  public void remove()
    throws RemoveException
  {
    super.remove(((HierarchyFinder_vh0780_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Java serialization calls this private hook when the object is written. It always throws an
   * unchecked EJBException, so serialization of this local reference fails before any state is
   * written, even though the class declares Serializable.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  /**
   * The matching hook for deserialization likewise always throws EJBException, so a serialized
   * form of this reference cannot be read back in.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
