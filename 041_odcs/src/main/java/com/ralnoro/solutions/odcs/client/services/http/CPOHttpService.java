/*
 * Forwards each call of the CPO interface to a remote service through the inherited executeMethod.
 * Each call names the remote operation by a string and describes its parameters with an array of
 * Class objects, which are resolved lazily into static fields. Every method follows the same path:
 * build the parameter-type array, pass the arguments in the same order, and turn a returned
 * InvocationTargetException into a thrown one. One catch block then unwraps its cause. The static
 * Class fields are shared by all instances and by both overloads of getAssociations and
 * getRelationsClosure, so whichever method runs first fills in the types it needs. Results arrive
 * as Object and are cast to each method's declared return type.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * HTTP client side class for HTTP service com.ralnoro.solutions.odcs.client.services.CPO
 */
public class CPOHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.CPO, java.io.Serializable {

  /**
   * Both strings are handed to WebServiceBaseDelegate unchanged; the first is the service path
   * this delegate is bound to, and how either is used is decided by the superclass.
   */
  public CPOHttpService() {
    super("sas/solutions/odcs/CPO", "ODCS WebServices");
  }

  // variables to store classes, prevents having to do classforname over and over again
  static Class vCubeIDClass;
	/**
	 * Holds the array type DimensionID[], resolved from the descriptor form that Class.forName
	 * needs for array classes; a plain element name would resolve DimensionID itself, and the
	 * parameter types would no longer match the array argument.
	 */
	static Class dimensionIDArrayClass;
	/**
	 * Same descriptor form as the field above, for FactDTO[].
	 */
	static Class factDTOArrayClass;
	/**
	 * Used by every method of the class, since each one takes a SecurityDTO as its last argument.
	 */
	static Class securityDTOClass;
	/**
	 * Only the FactSetID overloads read this field; the array-based overloads never touch it.
	 */
	static Class factSetIDClass;

  /**
   * The Class array and the argument array are positional: the type at index i describes the
   * argument at index i. Reordering or extending one without the other mismatches them.
   */
  public POCFactors getAssociations(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityDTO security) throws RemoteException {
    try {
      // Each element returns the cached Class or resolves and stores it on first use. The trailing
      // comma before the closing brace is legal Java and adds no element. The types come from the
      // fields, not the values, so a null argument still gets a type.
      Object result = super.executeMethod("getAssociations", new Class[] { vCubeIDClass == null ? (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIDClass,
                                                        				 											dimensionIDArrayClass == null ? (dimensionIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIDArrayClass,
                                                        				 											factDTOArrayClass == null ? (factDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDTOArrayClass,
                                                        				 											securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { cubeId, dimensionIds, facts, security }, false);
      // executeMethod can hand back an InvocationTargetException as its value instead of throwing
      // it; rethrowing it here sends that case into the same catch block as a thrown one.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      // A null result passes through the cast as null; a result of any other type raises
      // ClassCastException, which this method does not catch.
      return (POCFactors)result;
      } catch (InvocationTargetException ex) {
        // RemoteException is tested first because it is also an Exception and would otherwise fall
        // into the wrapping branch below.
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        // A checked exception other than RemoteException cannot leave this signature, so it is
        // logged and wrapped in UnexpectedException, a RemoteException subclass, with the original
        // kept as its cause.
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        // Reached only by a Throwable that is neither an Exception nor an Error. It is logged with
        // its stack trace, but the thrown exception carries only its message, appended to the
        // fixed text, and no cause.
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Same flow as the array overload, but the facts are identified by a single FactSetID. The type
   * array therefore has three entries: VCubeID, FactSetID and SecurityDTO.
   */
  public POCFactors getAssociations(VCubeID cubeId, FactSetID factSetId, SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("getAssociations", new Class[] { 	vCubeIDClass == null ? (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIDClass,
                                                        				 											factSetIDClass == null ? (factSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIDClass,
                                                        				 											securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                        							                           }, new Object[] { cubeId, factSetId, security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      return (POCFactors)result;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Sends the same four arguments and types as the first getAssociations, but under the operation
   * name getRelationsClosure. A change to the parameter types has to be mirrored in the shared
   * static fields and in both methods.
   */
  public POCAssociations getRelationsClosure(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("getRelationsClosure", new Class[] {    vCubeIDClass == null ? (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIDClass,
                                                              				 											dimensionIDArrayClass == null ? (dimensionIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) : dimensionIDArrayClass,
                                                              				 											factDTOArrayClass == null ? (factDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDTOArrayClass,
                                                              				 											securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                              							                           }, new Object[] { cubeId, dimensionIds, facts, security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      // The cast target is POCAssociations here, not POCFactors, even though the arguments match
      // getAssociations; a server answer of the other type fails at this cast.
      return (POCAssociations)result;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * FactSetID variant of getRelationsClosure. It reuses vCubeIDClass, factSetIDClass and
   * securityDTOClass, so a field filled by any earlier call is taken from the cache.
   */
  public POCAssociations getRelationsClosure(VCubeID cubeId, FactSetID factSetId, SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("getRelationsClosure", new Class[] {    vCubeIDClass == null ? (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIDClass,
                                                              				 											factSetIDClass == null ? (factSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIDClass,
                                                              				 											securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                              							                           }, new Object[] { cubeId, factSetId, security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      // Returns the same type as the array overload of getRelationsClosure, so callers can switch
      // between the two overloads without changing how they handle the result.
      return (POCAssociations)result;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Takes only the cube and security arguments, so the type array has two entries. The error
   * handling below matches the other methods line for line, so a change to it must be repeated in
   * all five.
   */
  public POCFactors getPOCFactors(VCubeID cubeId, SecurityDTO security) throws RemoteException {
    try {
      Object result = super.executeMethod("getPOCFactors", new Class[] { 	vCubeIDClass == null ? (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")) : vCubeIDClass,
                                                              				 											securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass,
                                                              							                           }, new Object[] { cubeId, security }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException)result;
      }
      // Shares its return type with both getAssociations overloads, though the remote operation
      // name differs.
      return (POCFactors)result;
      } catch (InvocationTargetException ex) {
        Throwable target = ex.getCause();
        if (target instanceof RemoteException)
          throw (RemoteException)target;
        if (target instanceof RuntimeException)
          throw (RuntimeException)target;
        if (target instanceof Error)
          throw (Error)target;
        if (target instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
      }
  }

  /**
   * Convenience method to convert a string to a class object, reporting a missing class as NoClassDefFoundError.
   * @param className the name of the class
   * @return a Class for given class name
   */
   static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // NoClassDefFoundError is unchecked, so the ternaries can call this without a try block.
      // Only the message of the ClassNotFoundException is kept, and the error passes the
      // InvocationTargetException handler straight to the caller.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
