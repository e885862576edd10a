/*
 * Exposes the PRateFinder operations to a client by forwarding each call, by name, to
 * executeMethod of the inherited web service base delegate. Each operation method builds a Class[]
 * of parameter types and an Object[] of arguments in the same order, passes them with the
 * operation name and false, and casts the result to the declared array type. An
 * InvocationTargetException that comes back as the result is thrown and caught locally. Every
 * method then unwraps it the same way: the cause is rethrown as a RemoteException,
 * RuntimeException or Error, or logged and wrapped in java.rmi.UnexpectedException. The class
 * declares no fields; its only setup is the constructor's call to super.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.PRateFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Web service delegate for {@link PRateFinder}. Each call is forwarded through executeMethod; a returned
 * InvocationTargetException is rethrown and its cause unwrapped into the declared exception types.
 */
public class PRateFinderHttpService extends com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate implements PRateFinder, java.io.Serializable
{
  /**
   * Takes no arguments, so every instance is configured identically from the three fixed strings
   * below.
   */
  public PRateFinderHttpService()
  {
    // The three strings are passed to WebServiceBaseDelegate unchanged and are the only
    // configuration this class supplies; every executeMethod call below runs on the delegate they
    // set up.
    super("sas/solutions/odcs/PRateFinder", "com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome", "ODCS for Sol WebServices 5.1");
  }
  
  /**
   * Fetches the rates for one rate set. The result is whatever executeMethod returns, cast to
   * PRateDTO[]; a null result passes both the instanceof check and the cast and is returned as
   * null.
   */
  public PRateDTO[] getPRates(PRateSetID pRateSetID, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // The two arrays are parallel: parameterTypes[i] is the declared type of parameters[i].
      // Together with the name "getPRates" they mark this as the two-argument overload rather than
      // the three-argument one below. Class literals are used instead of each argument's
      // getClass(), so a null pRateSetID or securityContext still has a type.
      final Class[] parameterTypes = new Class[] {PRateSetID.class, SecurityContext.class};
      final Object[] parameters = new Object[] {pRateSetID, securityContext};
      // The trailing false is passed the same way in every method of this class. A failed call can
      // come back as a returned InvocationTargetException rather than being thrown, which is why
      // the result is inspected before the cast.
      final Object o = super.executeMethod("getPRates", parameterTypes, parameters, false);
      // Throwing the returned exception sends it into the catch block below, so it is unwrapped in
      // one place, exactly as if executeMethod had thrown it.
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        // Any other non-null object of the wrong type makes this cast throw ClassCastException,
        // which the catch below does not handle, so it reaches the caller unchanged.
        return (PRateDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      // The cause is the exception raised by the target operation; the InvocationTargetException
      // wrapper itself is never passed on to the caller.
      final Throwable nestedException = ite.getCause();
      // Order matters here: RemoteException and RuntimeException are both subclasses of Exception.
      // They must be tested before the generic Exception branch, or they would be wrapped instead
      // of rethrown as they are.
      if (nestedException instanceof java.rmi.RemoteException)
      {
        // A RemoteException matches the throws clause, so it is rethrown as is; this includes
        // java.rmi.UnexpectedException, which is itself a RemoteException.
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        // Unchecked exceptions need no declaration, so they keep their original type and stack
        // trace for the caller.
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        // Errors are also rethrown untouched, so conditions such as OutOfMemoryError are not
        // hidden inside a RemoteException.
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        // Reaching here means the target threw a checked exception other than RemoteException,
        // which this method cannot declare. It is logged at error level under this class's logger
        // before being wrapped.
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        // UnexpectedException is a RemoteException, so wrapping satisfies the throws clause while
        // keeping the original as its detail exception.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        // Only a Throwable that is neither an Exception nor an Error lands here. It is logged with
        // its stack trace because it is not passed as the cause of the exception built below.
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        // The UnexpectedException constructor used above takes an Exception as its cause, so here
        // only the message text is carried over. It is appended with no separator: a message
        // "boom" gives "...should occur.boom".
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * The same call as the two-argument getPRates, narrowed by member. The extra MemberID sits in
   * the middle of both arrays, and the two arrays must keep the same order, since entry i of one
   * describes entry i of the other.
   */
  public PRateDTO[] getPRates(PRateSetID pRateSetID, MemberID memberID, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // Both getPRates overloads pass the same name, so the three entries here versus two above
      // are the only thing telling executeMethod which one to run.
      final Class[] parameterTypes = new Class[] {PRateSetID.class, MemberID.class, SecurityContext.class};
      final Object[] parameters = new Object[] {pRateSetID, memberID, securityContext};
      final Object o = super.executeMethod("getPRates", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        // As in the other methods, a null result is returned as null rather than as an empty
        // array.
        return (PRateDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      // From here the unwrapping matches getPRates above. RemoteException, RuntimeException and
      // Error are rethrown; any other Exception is logged and wrapped; the remaining Throwables
      // are logged and reported by message only.
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * Takes only the security context and returns a String[]. No filter argument is passed, so the
   * array built below has a single entry.
   */
  public String[] getPRateGroupCodes(SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {SecurityContext.class};
      final Object[] parameters = new Object[] {securityContext};
      final Object o = super.executeMethod("getPRateGroupCodes", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        // The cast is to String[], so a result of any other array type fails with
        // ClassCastException outside the catch below.
        return (String[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * Three overloads of findPRateGroups follow, all passing the same operation name. They differ
   * only in the first entry of parameterTypes (PRateGroupID[], none, or String[]), and that entry
   * is what keeps them apart at the delegate.
   */
  public PRateGroupDTO[] findPRateGroups(PRateGroupID[] pRateGroupIDs, Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // PRateGroupID[].class is the array class, not PRateGroupID.class; the element type would
      // describe a different signature.
      final Class[] parameterTypes = new Class[] {PRateGroupID[].class, Locator.class, SecurityContext.class};
      // The array itself is placed as a single element of parameters, not spread out, so a null or
      // empty pRateGroupIDs is passed through unchanged.
      final Object[] parameters = new Object[] {pRateGroupIDs, locator, securityContext};
      final Object o = super.executeMethod("findPRateGroups", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        // The result is cast to PRateGroupDTO[]; nothing here checks that its length or order
        // matches pRateGroupIDs.
        return (PRateGroupDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * The two-argument overload, which passes no filter beyond the locator. Its types array has no
   * leading array entry, and that absence is what separates it from the two neighbouring
   * overloads.
   */
  public PRateGroupDTO[] findPRateGroups(Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {Locator.class, SecurityContext.class};
      final Object[] parameters = new Object[] {locator, securityContext};
      final Object o = super.executeMethod("findPRateGroups", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        return (PRateGroupDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * Selects groups by codes. It has the same number of arguments as the PRateGroupID[] overload,
   * so String[].class in parameterTypes is the only difference between them.
   */
  public PRateGroupDTO[] findPRateGroups(String[] codes, Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {String[].class, Locator.class, SecurityContext.class};
      final Object[] parameters = new Object[] {codes, locator, securityContext};
      final Object o = super.executeMethod("findPRateGroups", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        return (PRateGroupDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * The same shape as findPRateGroups by IDs, but for rate sets: the operation is "findPRateSets",
   * the argument is PRateSetID[], and the result is PRateSetDTO[].
   */
  public PRateSetDTO[] findPRateSets(PRateSetID[] pRateSetIDs, Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {PRateSetID[].class, Locator.class, SecurityContext.class};
      final Object[] parameters = new Object[] {pRateSetIDs, locator, securityContext};
      final Object o = super.executeMethod("findPRateSets", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        return (PRateSetDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * The codes overload of findPRateSets. Like its group counterpart, only String[].class
   * distinguishes it from the ID overload above.
   */
  public PRateSetDTO[] findPRateSets(String[] codes, Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {String[].class, Locator.class, SecurityContext.class};
      final Object[] parameters = new Object[] {codes, locator, securityContext};
      final Object o = super.executeMethod("findPRateSets", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        return (PRateSetDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
  
  /**
   * Loads rate sets using only the locator and security context. The name getPRateSets differs
   * from findPRateSets, so here the operation name, as well as the types, selects the target.
   */
  public PRateSetDTO[] getPRateSets(Locator locator, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      final Class[] parameterTypes = new Class[] {Locator.class, SecurityContext.class};
      final Object[] parameters = new Object[] {locator, securityContext};
      final Object o = super.executeMethod("getPRateSets", parameterTypes, parameters, false);
      if (o instanceof java.lang.reflect.InvocationTargetException)
      {
        throw (java.lang.reflect.InvocationTargetException) o;
      }
      else
      {
        return (PRateSetDTO[]) o;
      }
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      // The same four-way unwrapping as every method in this class. There is no shared helper, so
      // any change to the exception mapping has to be repeated in each copy.
      final Throwable nestedException = ite.getCause();
      if (nestedException instanceof java.rmi.RemoteException)
      {
        throw(java.rmi.RemoteException) nestedException;
      }
      else if (nestedException instanceof java.lang.RuntimeException)
      {
        throw(java.lang.RuntimeException) nestedException;
      }
      else if (nestedException instanceof java.lang.Error)
      {
        throw (java.lang.Error) nestedException;
      }
      else if (nestedException instanceof java.lang.Exception)
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) nestedException);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", nestedException);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + nestedException.getMessage());
      }
    }
  }
}
