/*
 * Forwards four overloads of validate to a remote Validator web service through the inherited
 * executeMethod. Every overload sends the same method name "validate", so only the parameter type
 * array tells the overloads apart. Parameter types are resolved through classForName and cached in
 * static fields that all instances and all overloads share. A returned InvocationTargetException
 * is thrown into the catch block; its cause is passed through if it is a RemoteException,
 * RuntimeException or Error, and is otherwise logged and wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class ValidatorHttpService
extends WebServiceBaseDelegate
implements com.ralnoro.solutions.odcs.client.services.Validator, java.io.Serializable
{
  public ValidatorHttpService() {
    // Both arguments are constants, so every instance addresses the same service path under the
    // same label.
    super("sas/solutions/odcs/Validator", "ODCS WebServices");
  }

  /**
   * Validates by a plain name; its type array is String, ValidateOptions, SecurityDTO, which
   * separates it from the DimensionID overload that sends the same method name with the same
   * argument count.
   */
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(String name, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      // Even java.lang.String goes through classForName and a cached field, like the other
      // parameter types, rather than a class literal.
      final Object result = super.executeMethod("validate", new Class[] {
      stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
      validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      name,
      options,
      securityDTO }, false);
      // Any result other than an InvocationTargetException is taken as the ValidationResult; a
      // value of another type fails the cast on the next line with ClassCastException, which the
      // catch below does not handle.
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
    } catch (InvocationTargetException ite) {
      // RemoteException is declared by this method and the unchecked kinds need no declaration, so
      // these three are rethrown unchanged; only the remaining checked exceptions and other
      // throwables are logged.
      final Throwable cause = ite.getCause();
      if (cause instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException)cause;
      } else if (cause instanceof Error) {
        throw (Error)cause;
      } else if (cause instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        // The checked cause is kept as the cause of the UnexpectedException, so its stack trace
        // survives the wrap.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        // For a Throwable that is not an Exception only its message is carried, appended directly
        // after the fixed text, because UnexpectedException takes an Exception as cause.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
      }
    }
  }

  /**
   * Validates a dimension by its ID; it shares the cached ValidateOptions and SecurityDTO types
   * with the name overload, so whichever runs first resolves them for both.
   */
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("validate", new Class[] {
      dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
      validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      dimensionID,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
    } catch (InvocationTargetException ite) {
      final Throwable cause = ite.getCause();
      if (cause instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException)cause;
      } else if (cause instanceof Error) {
        throw (Error)cause;
      } else if (cause instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
      }
    }
  }

  /**
   * Adds a String array of hierarchy names after the name; the array type is resolved from its
   * binary name "[Ljava.lang.String;" and cached in stringArrayClass.
   */
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(String name, String[] hierarchy, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("validate", new Class[] {
      stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
      stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass,
      validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      name,
      hierarchy,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
    } catch (InvocationTargetException ite) {
      final Throwable cause = ite.getCause();
      if (cause instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException)cause;
      } else if (cause instanceof Error) {
        throw (Error)cause;
      } else if (cause instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
      }
    }
  }

  /**
   * The ID-based counterpart of the previous overload, sending a HierarchyID array in place of
   * hierarchy names; it shares its method name and argument count with the String-array overload,
   * and the type arrays keep the two apart.
   */
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID[] hierarchyIDs, com.ralnoro.solutions.odcs.client.ValidateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("validate", new Class[] {
      dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
      hierarchyIdArrayClass == null ? hierarchyIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;") : hierarchyIdArrayClass,
      validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      dimensionID,
      hierarchyIDs,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
    } catch (InvocationTargetException ite) {
      final Throwable cause = ite.getCause();
      if (cause instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException)cause;
      } else if (cause instanceof Error) {
        throw (Error)cause;
      } else if (cause instanceof Exception) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      } else {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
      }
    }
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so the ternaries can call it inline;
   * no validate overload catches that error, and the field stays null, so a later call retries the
   * lookup.
   */
  static Class
  classForName(final String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  // Parameter types for executeMethod, resolved lazily on first use
  static Class stringClass;

  /**
   * Shared by all four overloads.
   */
  static Class validateOptionsClass;

  /**
   * Shared by all four overloads; it is a different field from the one of the same name in
   * VCubeManagerHttpService.
   */
  static Class securityDtoClass;

  /**
   * Used by the two DimensionID overloads.
   */
  static Class dimensionIdClass;

  /**
   * Used only by the overload that takes a name and hierarchy names.
   */
  static Class stringArrayClass;

  /**
   * Used only by the overload that takes a DimensionID and HierarchyIDs.
   */
  static Class hierarchyIdArrayClass;
}
