/*
 * Dispatches incoming LocaleFinder calls to a target object by a method index from 0 to 7, in the
 * same order as the stub's methods array. The first invoke receives arguments that are already
 * unmarshalled and returns the result as an Object. The second reads arguments from the request's
 * message input, calls the target, links the transaction context of request and response, and
 * writes the result to the response's message output. An index outside the range raises
 * UnmarshalException. Class objects used as type hints for reading and writing are cached in
 * static fields and loaded on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class LocaleFinder_j54mz4_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton  {
  public Object invoke(
    int methodIndex, 
    Object[] args, 
    Object target) throws Exception {
    switch(methodIndex) {
    case 0:
      // Only cases 0 and 6 read args[0]. An argument of the wrong type fails this cast with
      // ClassCastException.
      return ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getApplicableLocaleIds((java.lang.String) args[0]);
    case 1:
      return ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getDefaultLocaleCode();
    case 2:
      return ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getDefaultLocaleId();
    case 3:
      return ((javax.ejb.EJBObject)target).getEJBHome();
    case 4:
      return ((javax.ejb.EJBObject)target).getHandle();
    case 5:
      return ((javax.ejb.EJBObject)target).getPrimaryKey();
    case 6:
      // The primitive result is boxed because this form of invoke must return an Object.
      return new Boolean(((javax.ejb.EJBObject)target).isIdentical((javax.ejb.EJBObject) args[0]));
    case 7:
      ((javax.ejb.EJBObject)target).remove();
      // remove has no value, so null is returned for it.
      return null;
    default:
      // An index of 8, -1 or any other value outside 0 to 7 ends up here.
      throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
    }
  }

  public weblogic.rmi.spi.OutboundResponse invoke(
    int methodIndex, 
    weblogic.rmi.spi.InboundRequest request, 
    weblogic.rmi.spi.OutboundResponse response, 
    Object target) throws Exception {
    switch(methodIndex) {
    case 0:
    {
      java.lang.String arg_0 = null;
      try {
            // The String class acts as the type hint for reading. IOException and
            // ClassNotFoundException both become UnmarshalException, so the caller sees an RMI
            // unmarshalling failure.
            arg_0 = (java.lang.String) request.getMsgInput().readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
      }
      catch (java.io.IOException e) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
      }
      // The target runs only after the argument has been read. Its exceptions propagate out of
      // this method before the transaction context is associated or anything is written.
      com.ralnoro.solutions.odcs.client.model.LocaleID[] _result = ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getApplicableLocaleIds(arg_0);
      // Called after the business method and before the result is written, the same order used in
      // every case.
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            // The array type is named with the JVM binary name form that Class.forName accepts.
            response.getMsgOutput().writeObject(_result, (localeIdArrayClass == null ? (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")) : localeIdArrayClass) );
      }
      catch (java.io.IOException e) {
        // Write failures become MarshalException, unlike read failures, which become
        // UnmarshalException.
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 1:
    {
      // Cases 1 to 5 read nothing from the request because those methods take no arguments.
      java.lang.String _result = ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getDefaultLocaleCode();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            response.getMsgOutput().writeObject(_result, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 2:
    {
      com.ralnoro.solutions.odcs.client.model.LocaleID _result = ((com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder)target).getDefaultLocaleId();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            response.getMsgOutput().writeObject(_result, (localeIdClass == null ? (localeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.LocaleID")) : localeIdClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 3:
    {
      javax.ejb.EJBHome _result = ((javax.ejb.EJBObject)target).getEJBHome();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            response.getMsgOutput().writeObject(_result, (ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 4:
    {
      javax.ejb.Handle _result = ((javax.ejb.EJBObject)target).getHandle();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            response.getMsgOutput().writeObject(_result, (handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 5:
    {
      java.lang.Object _result = ((javax.ejb.EJBObject)target).getPrimaryKey();
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            response.getMsgOutput().writeObject(_result, (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 6:
    {
      javax.ejb.EJBObject arg_0 = null;
      try {
            arg_0 = (javax.ejb.EJBObject) request.getMsgInput().readObject((ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass) );
      }
      catch (java.io.IOException e) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
      }
      // The result is written below as a primitive boolean through DataOutput, not as an object,
      // unlike the boxed Boolean the first invoke returns.
      boolean _result = ((javax.ejb.EJBObject)target).isIdentical(arg_0);
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      try {
            ((java.io.DataOutput) response.getMsgOutput()).writeBoolean(_result);
      }
      catch (java.io.IOException e) {
        throw new java.rmi.MarshalException("error marshalling return",e);
      }
      break;
    }
    case 7:
    {
      ((javax.ejb.EJBObject)target).remove();
      // Nothing is written for remove, so the response goes back with only the transaction context
      // associated.
      weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
      break;
    }
    default:
      throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
    }
    // The response that was passed in is returned, carrying whatever the case wrote.
    return response;
  }

  /**
   * These static caches are each filled on the first call that needs them and reused by later
   * calls to both invoke methods.
   */
  private static Class ejbObjectClass;

  private static Class objectClass;

  private static Class handleClass;

  private static Class ejbHomeClass;

  private static Class localeIdClass;

  private static Class localeIdArrayClass;

  private static Class stringClass;

  /**
   * Loads through Class.forName and converts ClassNotFoundException into NoClassDefFoundError, so
   * the lazy lookups above need no checked handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
