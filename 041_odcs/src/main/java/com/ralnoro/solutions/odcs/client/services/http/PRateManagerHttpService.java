/*
 * Forwards each rate, rate-set and rate-group operation to a remote service through the inherited
 * executeMethod, passing the operation name, the parameter types and the argument values. Each
 * public method follows the same path: build the Class array from lazily filled static caches,
 * invoke, rethrow an InvocationTargetException if one comes back as the result, then cast and
 * return the value or return nothing. The static Class fields are shared by every instance and
 * filled by classForName on first use, so later calls reuse them. Failures are unwrapped from the
 * InvocationTargetException and rethrown so that callers only ever see RemoteException, unchecked
 * exceptions or errors.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.PRateManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * <p>WebService client that forwards the PRateManager calls to the remote
 * PRateManager web service.
 * </p>
 */
public class PRateManagerHttpService extends WebServiceBaseDelegate implements PRateManager, Serializable
{
 
  /**
   * No instance state is set beyond what the base delegate keeps, so every method below depends
   * only on that delegate and on the static class caches.
   */
  public PRateManagerHttpService()
  {
  	// Both strings go straight to the base delegate; every executeMethod call made by this object
  	// goes through the target they set.
  	super("sas/solutions/odcs/PRateManager", "ODCS WebServices");
  }

	/**
	 * Sends a rate set id, the rates, the create options and the acting user, and returns whatever
	 * PRateDTO array comes back from the remote call.
	 */
	public PRateDTO[] createPRates(PRateSetID pRateSetId, PRateDTO[] pRateDtos, CreateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // The Class array and the Object array must list the same parameters in the same order,
      // because the pair, together with the method name, is what selects the remote operation. A
      // type that is still null is resolved once and stored in its static field, so on the second
      // call all four ternaries take the cached branch.
      Object result = super.executeMethod("createPRates",
        new Class[] {
pRateSetIDClass == null ? (pRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")) : pRateSetIDClass,
pRateDTOArrayClass == null ? (pRateDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")) : pRateDTOArrayClass,
createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetId, pRateDtos, options, actor }, false);
      // A failure can come back as the returned value instead of being thrown; throwing it here
      // sends it into the same catch block as a thrown one, so both cases are unwrapped the same
      // way.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // The cast is unchecked until run time: a result of any other type raises
      // ClassCastException, which is not caught here because only InvocationTargetException is
      // handled.
      return (PRateDTO[]) result;
    } catch (InvocationTargetException ite) {
      // The cause is the exception the invoked operation actually raised; the wrapper itself is
      // never passed on.
      Throwable e = ite.getCause();
      // RemoteException and RuntimeException are both subclasses of Exception, so they must be
      // tested before the general Exception branch, or they would be logged and wrapped instead of
      // passed through unchanged.
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        // The log entry is written before wrapping, so the original stack trace is recorded even
        // if a caller later discards the UnexpectedException.
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        // This two-argument constructor keeps the checked exception as the cause, so it is still
        // reachable from the RemoteException the caller receives.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        // Reached only for a Throwable that is neither an Exception nor an Error, since every
        // other kind was handled above.
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        // UnexpectedException only accepts an Exception as its cause, so here just the message
        // text is appended and the original stack trace survives only in the log.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Creates several rate sets at once; rates is two-dimensional, which suggests one row of rates
	 * per rate set, though any pairing rule is applied by the remote side and not here.
	 */
	public PRateSetDTO[] createPRateSets(PRateSetDTO[] pRateSetDtos, PRateDTO[][] rates, CreateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // The second type uses the "[[L...;" binary name, the JVM name for a two-dimensional array
      // of PRateDTO; it must match the declared PRateDTO[][] parameter exactly for the remote
      // method to be found.
      Object result = super.executeMethod("createPRateSets",
        new Class[] {
pRateSetDTOArrayClass == null ? (pRateSetDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")) : pRateSetDTOArrayClass,
pRateDTOMatrixClass == null ? (pRateDTOMatrixClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")) : pRateDTOMatrixClass,
createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetDtos, rates, options, actor }, false);
      // Same rethrow step as in every method, so a returned failure is never mistaken for a normal
      // result and cast.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // A null result passes the cast and is returned as null.
      return (PRateSetDTO[]) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Batch creation of rate groups with three parameters; the type list here therefore has three
	 * entries, matching the three values in the argument array.
	 */
	public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] pRateGroupDtos, CreateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      Object result = super.executeMethod("createPRateGroups",
        new Class[] {
pRateGroupDTOArrayClass == null ? (pRateGroupDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")) : pRateGroupDTOArrayClass,
createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateGroupDtos, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // Returns the array produced by the remote call; nothing here checks that its length matches
      // the input array.
      return (PRateGroupDTO[]) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Creates one rate group together with its rate sets and their rates in a single remote call,
	 * so the caller makes one round trip instead of three.
	 */
	public PRateGroupDTO createPRateGroup(PRateGroupDTO pRateGroupDto, PRateSetDTO[] pRateSetDtos, PRateDTO[][] rates, CreateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // Five parameter types are resolved here; pRateGroupDTOClass is the single-object type,
      // distinct from pRateGroupDTOArrayClass used by the batch methods, and mixing them up would
      // select a different or missing remote signature.
      Object result = super.executeMethod("createPRateGroup",
        new Class[] {
pRateGroupDTOClass == null ? (pRateGroupDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")) : pRateGroupDTOClass,
pRateSetDTOArrayClass == null ? (pRateSetDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")) : pRateSetDTOArrayClass,
pRateDTOMatrixClass == null ? (pRateDTOMatrixClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")) : pRateDTOMatrixClass,
createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateGroupDto, pRateSetDtos, rates, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // The single returned group is cast directly; no array wrapping is involved.
      return (PRateGroupDTO) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Copies the group named by the source id into the destination DTO using the copy options, and
	 * returns the group the remote side reports.
	 */
	public PRateGroupDTO copyPRateGroup(PRateGroupID sourcePRateGroupId, PRateGroupDTO destinationPRateGroupDto, CopyOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      Object result = super.executeMethod("copyPRateGroup",
        new Class[] {
pRateGroupIDClass == null ? (pRateGroupIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateGroupID")) : pRateGroupIDClass,
pRateGroupDTOClass == null ? (pRateGroupDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateGroupDTO")) : pRateGroupDTOClass,
copyOptionsClass == null ? (copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { sourcePRateGroupId, destinationPRateGroupDto, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // The returned DTO comes from the remote result, not from the destinationPRateGroupDto
      // argument.
      return (PRateGroupDTO) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Copies rates from one rate set to another; returns nothing, so only failures reach the
	 * caller.
	 */
	public void copyPRates(PRateSetID sourcePRateSetId, PRateSetID destinationPRateSetId, CopyOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // Both ids share pRateSetIDClass. On a cold cache the first ternary resolves and stores it,
      // and the second ternary, evaluated next in the same array initializer, already finds it
      // non-null and reuses it.
      Object result = super.executeMethod("copyPRates",
        new Class[] {
pRateSetIDClass == null ? (pRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")) : pRateSetIDClass,
pRateSetIDClass == null ? (pRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")) : pRateSetIDClass,
copyOptionsClass == null ? (copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { sourcePRateSetId, destinationPRateSetId, options, actor }, false);
      // The result is inspected only for a failure; any other value is dropped because the method
      // is void.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Sends changed rates for one rate set; like copyPRates it returns nothing, so success is
	 * signalled only by the absence of an exception.
	 */
	public void updatePRates(PRateSetID pRateSetId, PRateDTO[] pRateDtos, UpdateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // UpdateOptions takes the third slot here where the create methods use CreateOptions; the
      // options type is part of the signature the remote side matches on.
      Object result = super.executeMethod("updatePRates",
        new Class[] {
pRateSetIDClass == null ? (pRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")) : pRateSetIDClass,
pRateDTOArrayClass == null ? (pRateDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")) : pRateDTOArrayClass,
updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetId, pRateDtos, options, actor }, false);
      // The same rethrow keeps returned failures from being silently ignored in a void method.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Updates several rate sets and, unlike updatePRates, returns the resulting DTO array.
	 */
	public PRateSetDTO[] updatePRateSets(PRateSetDTO[] pRateSetDtos, UpdateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      Object result = super.executeMethod("updatePRateSets",
        new Class[] {
pRateSetDTOArrayClass == null ? (pRateSetDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;")) : pRateSetDTOArrayClass,
updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetDtos, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // Cast to the array type; a remote value of any other type fails here with
      // ClassCastException.
      return (PRateSetDTO[]) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Batch update for rate groups with the same three-part call shape as updatePRateSets, just
	 * with group types.
	 */
	public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] pRateGroupDtos, UpdateOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      Object result = super.executeMethod("updatePRateGroups",
        new Class[] {
pRateGroupDTOArrayClass == null ? (pRateGroupDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;")) : pRateGroupDTOArrayClass,
updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateGroupDtos, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
      // The caller receives the groups as returned by the remote call, which may differ from the
      // DTOs passed in.
      return (PRateGroupDTO[]) result;
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Deletes the given rates from one rate set; it takes DTOs instead of ids, so the full rate
	 * objects are sent over the wire.
	 */
	public void deletePRates(PRateSetID pRateSetId, PRateDTO[] pRateDtos, DeleteOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // DeleteOptions fills the third slot; the other three types are shared with createPRates and
      // updatePRates through the same static caches.
      Object result = super.executeMethod("deletePRates",
        new Class[] {
pRateSetIDClass == null ? (pRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.PRateSetID")) : pRateSetIDClass,
pRateDTOArrayClass == null ? (pRateDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;")) : pRateDTOArrayClass,
deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetId, pRateDtos, options, actor }, false);
      // Failures returned as values are rethrown here; a normal result is ignored.
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
    } catch (InvocationTargetException ite) {
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Deletes rate sets identified only by id, so the type list uses the PRateSetID array class
	 * and not the single-id class used elsewhere.
	 */
	public void deletePRateSets(PRateSetID[] pRateSetIds, DeleteOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // pRateSetIDArrayClass is used only by this method, so it stays null until deletePRateSets
      // is called for the first time.
      Object result = super.executeMethod("deletePRateSets",
        new Class[] {
pRateSetIDArrayClass == null ? (pRateSetIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;")) : pRateSetIDArrayClass,
deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateSetIds, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
    } catch (InvocationTargetException ite) {
      // The unwrapping below is identical in every method: pass through RemoteException,
      // RuntimeException and Error, and log and wrap anything else.
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }
	/**
	 * Deletes rate groups by id with the same shape as deletePRateSets.
	 */
	public void deletePRateGroups(PRateGroupID[] pRateGroupIds, DeleteOptions options, SecurityDTO actor) throws java.rmi.RemoteException {
    try {
      // pRateGroupIDArrayClass is filled only here, on the first call of this method.
      Object result = super.executeMethod("deletePRateGroups",
        new Class[] {
pRateGroupIDArrayClass == null ? (pRateGroupIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;")) : pRateGroupIDArrayClass,
deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass,
securityDTOClass == null ? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDTOClass},
        new Object[] { pRateGroupIds, options, actor }, false);
      if (result instanceof InvocationTargetException) {
        throw (InvocationTargetException) result;
      }
    } catch (InvocationTargetException ite) {
      // The cause's type decides the branch, never the wrapper's, so callers see the remote
      // operation's own exception where possible.
      Throwable e = ite.getCause();
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else if (e instanceof java.lang.RuntimeException) {
        throw (java.lang.RuntimeException)e;
      } else if (e instanceof java.lang.Error) {
        throw (java.lang.Error)e;
      } else if (e instanceof java.lang.Exception) { // UNDECLARED CHECKED EXCEPTION
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)e);
      } else {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", e);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + e.getMessage());
	  }
    }
  }

// Resolves a class by name; callers cache the result in the static fields below.
static Class classForName(String className) {
  // Class.forName with a single argument uses the class loader that loaded this class and
  // initializes the named class on first load.
  try {
    // Array classes are looked up with their binary names, such as "[Lpkg.Type;", which forName
    // accepts directly.
    return java.lang.Class.forName(className);
  } catch (java.lang.ClassNotFoundException cnfe) {
    // Rethrowing as NoClassDefFoundError, an Error, lets the ternaries in the public methods call
    // this without handling a checked exception; only the message is kept, not the
    // ClassNotFoundException itself.
    throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
  }
}
/**
 * Each cache field is null until the first method that needs its type runs, and because the fields
 * are static they are shared by all instances and are not part of the serialized state.
 */
static Class pRateSetIDClass;
static Class pRateDTOArrayClass;
static Class createOptionsClass;
static Class securityDTOClass;
static Class pRateSetDTOArrayClass;
/**
 * Holds the two-dimensional PRateDTO array type used by createPRateSets and createPRateGroup.
 */
static Class pRateDTOMatrixClass;
static Class pRateGroupDTOArrayClass;
/**
 * Holds the single PRateGroupDTO type, used by createPRateGroup and copyPRateGroup.
 */
static Class pRateGroupDTOClass;
static Class pRateGroupIDClass;
static Class copyOptionsClass;
static Class updateOptionsClass;
static Class deleteOptionsClass;
/**
 * Used only by deletePRateSets.
 */
static Class pRateSetIDArrayClass;
/**
 * Used only by deletePRateGroups.
 */
static Class pRateGroupIDArrayClass;
}
