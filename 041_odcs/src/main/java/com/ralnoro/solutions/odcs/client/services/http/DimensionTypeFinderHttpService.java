/*
 * Client-side proxy that forwards each dimension-type lookup to a remote service over the base
 * delegate's executeMethod call, passing the method name, an array of parameter Class objects and
 * the argument values. The Class objects are cached in static fields that are filled on first use
 * through loadClass and shared by all instances and methods. Each public method then either casts
 * the returned object to its array type or unwraps an InvocationTargetException. The wrapped cause
 * is rethrown as a RemoteException, RuntimeException or Error, or else wrapped in an
 * UnexpectedException, so callers only ever see what the interface declares.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Serializable, but the static Class caches are not serialized; in a fresh JVM they start null and
 * are reloaded lazily by the first call that needs them.
 */
public class DimensionTypeFinderHttpService extends WebServiceBaseDelegate
  implements DimensionTypeFinder, Serializable {
  /**
   * Parameter-type caches, each null until the first method that needs it assigns it;
   * securityDtoClass and locatorClass are shared by several methods, so whichever runs first fills
   * them for the rest.
   */
  static Class dimensionTypeIdClass;
  static Class localeIdArrayClass;
  static Class securityDtoClass;
  static Class locatorClass;
  static Class stringArrayClass;
  static Class dimensionTypeIdArrayClass;
  static Class dimensionIdArrayClass;

  /**
   * Binds this delegate to the service path string given to the base constructor; no other state
   * is set here.
   */
  public DimensionTypeFinderHttpService()
  {
    super("sas/solutions/odcs/DimensionTypeFinder", "ODCS WebServices");
  }

  /**
   * Asks the remote side for the localizations of one dimension type in the given locales.
   */
  public Localization[] getLocalizations(DimensionTypeID dimensionTypeId, LocaleID[] localeIds, SecurityDTO securityDto) throws RemoteException {
    try {
      // The Class array must match the remote method's signature position by position, so its
      // order must follow the argument array exactly.
      Object result = executeMethod("getLocalizations", new Class[] { dimensionTypeIdClass == null ? (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass, localeIdArrayClass == null ? (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")) : localeIdArrayClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { dimensionTypeId, localeIds, securityDto }, false);

      // executeMethod can hand back an InvocationTargetException as its result instead of throwing
      // it; throwing it here routes it into the shared unwrapping in the catch block.
      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      // Any other result is assumed to be the remote return value; a different type would surface
      // as a ClassCastException.
      return (Localization[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      // Declared remote failures pass through unchanged, and unchecked ones follow in the next two
      // checks, so only checked exceptions outside the interface contract reach the wrapping
      // below.
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      // A checked exception that is not a RemoteException cannot be thrown from this signature, so
      // it is logged and carried as the cause of an UnexpectedException, which is itself a
      // RemoteException.
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      // Reached only by a Throwable that is neither an Exception nor an Error; its message is
      // appended directly to the text with no separator, and the throwable itself is not attached
      // as a cause.
      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Overload that sends an extra int ahead of the locator; the server-side method is picked by
   * this three-parameter signature.
   */
  public DimensionTypeDTO[] getDimensionTypes(int value, Locator locator, SecurityDTO securityDto) throws RemoteException {
    try {
      // The declared type is the primitive Integer.TYPE while the value travels boxed, so a call
      // with 5 sends Integer(5) described as int; declaring Integer.class instead would describe a
      // different signature.
      Object result = executeMethod("getDimensionTypes", new Class[] { Integer.TYPE, locatorClass == null ? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { new Integer(value), locator, securityDto }, false);

      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      return (DimensionTypeDTO[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Same remote method name as the overload above but with only locator and security arguments, so
   * it is told apart solely by its two-entry Class array.
   */
  public DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO securityDto) throws RemoteException {
    try {
      Object result = executeMethod("getDimensionTypes", new Class[] { locatorClass == null ? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { locator, securityDto }, false);

      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      return (DimensionTypeDTO[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Looks up dimension types by an array of code strings; the array type is loaded by its binary
   * name "[Ljava.lang.String;" just like the model classes.
   */
  public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, Locator locator, SecurityDTO securityDto) throws RemoteException {
    try {
      Object result = executeMethod("findDimensionTypesByCode", new Class[] { stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass, locatorClass == null ? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { codes, locator, securityDto }, false);

      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      return (DimensionTypeDTO[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Looks up dimension types by their IDs; the result array's order and length are whatever the
   * remote side returns, since nothing here checks them against the input.
   */
  public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimensionTypeIds, Locator locator, SecurityDTO securityDto) throws RemoteException {
    try {
      Object result = executeMethod("findDimensionTypes", new Class[] { dimensionTypeIdArrayClass == null ? (dimensionTypeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;")) : dimensionTypeIdArrayClass, locatorClass == null ? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { dimensionTypeIds, locator, securityDto }, false);

      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      return (DimensionTypeDTO[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Looks up the dimension types that belong to the given dimensions, using the same locator and
   * security arguments and the same unwrapping as the other finders.
   */
  public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] dimensionIds, Locator locator, SecurityDTO securityDto) throws RemoteException {
    try {
      // The DimensionID array type is cached separately from dimensionTypeIdArrayClass because the
      // two arrays are different types.
      Object result = executeMethod("findDimensionTypesByDimension", new Class[] { dimensionIdArrayClass == null ? (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIdArrayClass, locatorClass == null ? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass, securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass }, new Object[] { dimensionIds, locator, securityDto }, false);

      if ((result instanceof InvocationTargetException)) {
        throw ((InvocationTargetException)result);
      }
      return (DimensionTypeDTO[])result;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RemoteException))
        throw ((RemoteException)cause);
      if ((cause instanceof RuntimeException))
        throw ((RuntimeException)cause);
      if ((cause instanceof Error))
        throw ((Error)cause);
      if ((cause instanceof Exception)) {
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      }

      Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
      throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
    }
  }

  /**
   * Resolves a class by name for the parameter caches; names of the form "[L...;" yield array
   * classes, which is how the array parameter types are obtained.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an unchecked Error, so the public methods
      // need to declare only RemoteException; a missing class fails the first call that needs it
      // and leaves its cache null, so later calls try again.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
