/*
 * Serves as the stateless home for the bean: the constructor hands the superclass the bean's
 * object class, and create and both remove overloads forward to the superclass together with the
 * matching method descriptor field. Class names are resolved lazily through loadClass and cached
 * in the static intfClass and eoImplClass fields. Class loading also runs a static initializer
 * that looks up the no-argument ejbCreate method by reflection.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties;
import com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;

public final class TransactionProperties_1lqfzk_HomeImpl
  extends weblogic.ejb20.internal.StatelessEJBHome
  implements TransactionPropertiesHome, weblogic.utils.PlatformConstants
  {
  public TransactionProperties_1lqfzk_HomeImpl()
  {
    // The first construction loads the class by name and caches it, so later homes reuse the
    // cached Class.
    super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_EOImpl")): eoImplClass);
  }

  public TransactionProperties create()
    throws CreateException, java.rmi.RemoteException
  {
    try {
      TransactionProperties _result = (TransactionProperties)super.create(md_ejbCreate);
      return _result;
    } 
    catch (Exception ex) {
      // Remote and create failures pass through unchanged; any other exception, such as an
      // IllegalStateException, becomes a CreateException whose message carries only ex.toString(),
      // not the original as cause.
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      if (ex instanceof CreateException)
        throw (CreateException)ex;
      throw new CreateException("Error while creating bean: " + ex.toString());
    }
  }

  public void remove(Object _key)
    throws java.rmi.RemoteException, RemoveException
  {
    super.remove(md_ejbRemove_O, _key);
  }

  public void remove(javax.ejb.Handle _h)
    throws java.rmi.RemoteException, RemoveException
  {
    super.remove(md_ejbRemove_javax_ejb_Handle, _h);
  }

  public MethodDescriptor md_eo_getPropertiesMap;
  public MethodDescriptor md_eo_setProperty_Sjava_io_Serializable;

  public MethodDescriptor md_ejbCreate;
  private static java.lang.reflect.Method mth_ejbCreate;
  private static java.lang.reflect.Method mth_postejbCreate;

  public MethodDescriptor md_eo_remove;

  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

  public MethodDescriptor md_ejbRemove_O;

  // Static initializer for the bean's Method objects.
  static {
    try{ 
         mth_ejbCreate = 
      (TransactionProperties_1lqfzk_HomeImpl.intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf")) : TransactionProperties_1lqfzk_HomeImpl.intfClass).
          getMethod("ejbCreate",new Class[0]);
 }
    catch (Exception e)
    {
      // If no public no-argument ejbCreate is found, class initialization fails, so the class
      // cannot be used.
      throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  static Class loadClass(String name)
  {
    try
      {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
      {
      // Turning the checked exception into an Error lets the constructor and static initializer
      // call this without declaring it.
      throw new java.lang.NoClassDefFoundError(cnf.getMessage());
    }
  }

  static Class intfClass;
  static Class eoImplClass;
  }
