/*
 * Forwards each VCubeManager operation to a remote web service through the inherited
 * executeMethod, passing the operation name, an array of parameter types, the matching argument
 * array, and false as a final flag. Parameter types come from classForName and are cached in
 * static fields that every instance and every method of this class share, so a type is reused
 * after its first successful lookup. When executeMethod hands back an InvocationTargetException as
 * its result, the method throws it into its own catch block. That block unwraps the cause, so
 * callers see a RemoteException, an unchecked throwable or a wrapped UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class VCubeManagerHttpService
extends WebServiceBaseDelegate
implements com.ralnoro.solutions.odcs.client.services.VCubeManager, java.io.Serializable
{
  public VCubeManagerHttpService() {
    // Both arguments are constants, so every instance of this class addresses the same service
    // path under the same label and no per-instance state is set here.
    super("sas/solutions/odcs/VCubeManager", "ODCS WebServices");
  }
  /**
   * Sends the cube ID, its property values and the security data to the remote setPropertyValues;
   * because the method is void a normal result is ignored, and only an InvocationTargetException
   * result changes the outcome.
   */
  public void setPropertyValues(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.PropertyValueDTO[] valuesDTO, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      // Each ternary reads the cached Class and resolves it only while the field is still null; a
      // failed lookup throws NoClassDefFoundError from classForName, which this catch does not
      // handle, and the field stays null so the next call tries again.
      final Object result = super.executeMethod("setPropertyValues", new Class[] {
      vCubeIdClass == null ? vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID") : vCubeIdClass,
      propertyValueDtoArrayClass == null ? propertyValueDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyValueDTO;") : propertyValueDtoArrayClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      vCubeID,
      valuesDTO,
      securityDTO }, false);
      // Throwing the returned exception sends it through the same unwrapping as any
      // InvocationTargetException raised inside the try block.
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
    } catch (InvocationTargetException ite) {
      // The cause is tested from the kinds that can pass through unchanged to the ones that
      // cannot: RemoteException is declared, while RuntimeException and Error need no declaration,
      // so all three are rethrown as they are.
      final Throwable cause = ite.getCause();
      if (cause instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)cause;
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException)cause;
      } else if (cause instanceof Error) {
        throw (Error)cause;
      } else if (cause instanceof Exception) {
        // A checked exception other than RemoteException cannot be rethrown from this signature,
        // so it is logged and then wrapped in UnexpectedException, which keeps it as the cause.
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
      } else {
        // Reached for a Throwable that is neither Exception nor Error; UnexpectedException accepts
        // only an Exception as cause, so only the message is carried, appended directly to the
        // fixed text, e.g. a message "boom" yields "...should occur.boom".
        Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
      }
    }
  }

  /**
   * Sends the DTOs, creation options and security data to the remote createVCubes and returns
   * whatever array it produces.
   */
  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] createVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] vcubes, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      // The array type names use the JVM binary form, for example
      // "[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;" for VCubeDTO[], because Class.forName
      // does not accept the source-style "VCubeDTO[]".
      final Object result = super.executeMethod("createVCubes", new Class[] {
      vCubeDtoArrayClass == null ? vCubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") : vCubeDtoArrayClass,
      createOptionsClass == null ? createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions") : createOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      vcubes,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      // A result that is not a VCubeDTO[] makes this cast throw ClassCastException, which escapes
      // because only InvocationTargetException is caught.
      return (com.ralnoro.solutions.odcs.client.model.VCubeDTO[])result;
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
   * Same flow as createVCubes with UpdateOptions in place of CreateOptions; the VCubeDTO[] type is
   * read from the same cached field, so whichever of the two methods runs first resolves it for
   * both.
   */
  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] updateVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] vcubes, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("updateVCubes", new Class[] {
      vCubeDtoArrayClass == null ? vCubeDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;") : vCubeDtoArrayClass,
      updateOptionsClass == null ? updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      vcubes,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
      return (com.ralnoro.solutions.odcs.client.model.VCubeDTO[])result;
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
   * Takes cube IDs rather than DTOs, so its first parameter type is the VCubeID array, cached
   * apart from the single VCubeID type used by setPropertyValues and updateVCube.
   */
  public void deleteVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] vcubes, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("deleteVCubes", new Class[] {
      vCubeIdArrayClass == null ? vCubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;") : vCubeIdArrayClass,
      deleteOptionsClass == null ? deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions") : deleteOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      vcubes,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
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
   * The remote name "updateVCube" differs from "updateVCubes" by one letter, and the four-entry
   * type array (ID, localizations, options, security) lines up with the four arguments in the same
   * order.
   */
  public void updateVCube(com.ralnoro.solutions.odcs.client.model.VCubeID vcube, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException {
    try {
      final Object result = super.executeMethod("updateVCube", new Class[] {
      vCubeIdClass == null ? vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID") : vCubeIdClass,
      localizationArrayClass == null ? localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;") : localizationArrayClass,
      updateOptionsClass == null ? updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass,
      securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] {
      vcube,
      localizations,
      options,
      securityDTO }, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException)result;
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
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so the ternaries above can
   * call it inline without a try block; Class.forName uses the loader of this class, and for an
   * array binary name it returns the array class.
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
  static Class vCubeIdClass;

  /**
   * Used only by setPropertyValues.
   */
  static Class propertyValueDtoArrayClass;

  /**
   * Shared by all five remote methods; it is a different field from the one of the same name in
   * ValidatorHttpService, so each class resolves SecurityDTO on its own.
   */
  static Class securityDtoClass;

  /**
   * Shared by createVCubes and updateVCubes.
   */
  static Class vCubeDtoArrayClass;

  /**
   * Used only by createVCubes.
   */
  static Class createOptionsClass;

  /**
   * Shared by updateVCubes and updateVCube.
   */
  static Class updateOptionsClass;

  /**
   * Used only by deleteVCubes; it holds the array type, not VCubeID itself.
   */
  static Class vCubeIdArrayClass;

  /**
   * Used only by deleteVCubes.
   */
  static Class deleteOptionsClass;

  /**
   * Used only by updateVCube.
   */
  static Class localizationArrayClass;
}
