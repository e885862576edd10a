/*
 * Adapts the PRateManager interface onto the generic, name-driven call of its superclass. Each
 * operation builds two parallel arrays, one of declared parameter classes and one of argument
 * values, and passes them with the method name and a false flag to executeMethod. It then casts
 * the result to the declared return type, or drops it for void operations. A returned
 * InvocationTargetException is thrown into the operation's own catch block, which rethrows
 * RemoteExceptions, runtime exceptions and errors unchanged and logs and converts any other cause
 * into an UnexpectedException. The class declares no fields; its only configuration is the three
 * fixed strings given to the superclass constructor.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

/**
 * PRateManagerHttpService forwards each PRateManager call by name through WebServiceBaseDelegate.
 */
public class PRateManagerHttpService
    extends WebServiceBaseDelegate
    implements com.ralnoro.solutions.odcs.client.services.PRateManager,
               java.io.Serializable
{
  /** Creates a new PRateManagerHttpService object. */
  public PRateManagerHttpService()
  {
    // The three strings are constants, so every instance is built with identical superclass
    // configuration. Editing any of them changes the target of all sixteen operations at once, not
    // just one.
    super("sas/solutions/odcs/PRateManager",
          "com.ralnoro.solutions.odcs.client.services.ejb.PRateManagerHome",
          "ODCS for Sol WebServices 5.1");
  }

  /**
   * Returns whatever array executeMethod produced, cast to PRateDTO[]. A null result passes the
   * cast and reaches the caller as null. A result of another type fails with ClassCastException,
   * which is not caught here because only InvocationTargetException is handled.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateDTO[] createPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, com.ralnoro.solutions.odcs.client.model.PRateDTO[] rates,  com.ralnoro.solutions.odcs.client.CreateOptions createOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // The classes are written out rather than taken from the arguments with getClass(). This way
      // a null argument, or an instance of a subclass, still yields exactly the signature declared
      // here. Entries must line up position for position with params below.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.PRateDTO[].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      // Arguments go over in interface order, nulls included; this method does not validate any of
      // them.
      Object[] params = { setId, rates, createOptions, securityContext
      };

      // The name is a plain string literal, so the compiler cannot check it against the interface.
      // A misspelling would only show up at run time. Every operation in this class passes false
      // as the last argument.
      Object result = super.executeMethod("createPRates", paramTypes, params, false);
      // executeMethod can hand back an InvocationTargetException as its return value instead of
      // throwing it. Rethrowing it here routes it into the catch block below. Without this test
      // the exception object would reach the cast and surface as a ClassCastException instead of
      // the real failure.
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Callers only ever see the wrapped cause; the reflective wrapper itself is never
      // propagated. For example, a cause of IllegalArgumentException leaves this method as that
      // same IllegalArgumentException through the RuntimeException test.
      Throwable throwable = e.getCause();
      // The tests run from specific to general, and the order matters. RemoteException and
      // RuntimeException are both subclasses of Exception, so moving the Exception test earlier
      // would wrap them instead of passing them through. RemoteException is the one checked type
      // the signature declares, so it is the only checked cause rethrown as is.
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        // Reached for a checked cause the throws clause cannot carry, for example an IOException
        // that is not a RemoteException. It is logged under the runtime class of this object, so a
        // subclass logs under its own name.
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        // UnexpectedException extends RemoteException, which is why it fits the declared throws
        // clause. The original exception is kept as its cause.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        // Reached only by a Throwable that is neither an Exception nor an Error. The
        // UnexpectedException constructor below takes only an Exception as cause, so this
        // throwable cannot be chained; only the log entry keeps its stack trace. getMessage is
        // called on it, so the cause must be non-null here.
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        // The message is appended with no separator. A cause whose message is "timeout" yields
        // "Only errors, runtime exceptions or declared exceptions should occur.timeout", and a
        // null message appends the text null.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Batch creation of rate sets together with their rates. Result handling and exception mapping
   * follow the same steps as createPRates, with the result cast to PRateSetDTO[].
   */
  public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] createPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] rateSets, com.ralnoro.solutions.odcs.client.model.PRateDTO[][] ratesPerSet,  com.ralnoro.solutions.odcs.client.CreateOptions createOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // The second entry is PRateDTO[][].class, the class of a two-dimensional array, which is a
      // different type from PRateDTO[].class. Writing the one-dimensional form would describe a
      // different signature.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class, com.ralnoro.solutions.odcs.client.model.PRateDTO[][].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { rateSets, ratesPerSet, createOptions, securityContext
      };

      // The returned array may be null or of any length; nothing here compares it with the length
      // of rateSets.
      Object result = super.executeMethod("createPRateSets", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      // A java.rmi.ConnectException cause, for instance, is a RemoteException and is rethrown by
      // this test untouched.
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Batch creation of groups alone. Unlike createPRateGroup, it sends no rate sets or rates, only
   * the groups, options and security context.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] createPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] groups,  com.ralnoro.solutions.odcs.client.CreateOptions createOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // Three classes for three arguments. If the counts of paramTypes and params ever differ, the
      // arrays no longer describe the call being made.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { groups, createOptions, securityContext
      };

      Object result = super.executeMethod("createPRateGroups", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        // When executeMethod returns null the caller receives null here, not an empty array.
        return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Single-group variant: it sends one group together with its rate sets and a two-dimensional
   * rates array in one call, and returns a single PRateGroupDTO rather than an array.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO createPRateGroup(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO group, com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] rateSets, com.ralnoro.solutions.odcs.client.model.PRateDTO[][] ratesPerSet,  com.ralnoro.solutions.odcs.client.CreateOptions createOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // Five classes, the longest create signature. The order group, sets, rates, options, context
      // must mirror the interface declaration exactly.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class, com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class, com.ralnoro.solutions.odcs.client.model.PRateDTO[][].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { group, rateSets, ratesPerSet, createOptions, securityContext
      };

      Object result = super.executeMethod("createPRateGroup", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        // Example: if the remote side fails with a checked java.sql.SQLException, this branch logs
        // it. The caller then receives an UnexpectedException whose getCause returns that
        // SQLException.
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Sends the identifier of the group to copy together with a group DTO and CopyOptions, and
   * returns the single group DTO produced by executeMethod.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO copyPRateGroup(com.ralnoro.solutions.odcs.client.model.PRateGroupID groupId, com.ralnoro.solutions.odcs.client.model.PRateGroupDTO group,  com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // PRateGroupID and PRateGroupDTO are distinct types, so the first two slots cannot be
      // swapped without describing a different signature.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateGroupID.class, com.ralnoro.solutions.odcs.client.model.PRateGroupDTO.class, com.ralnoro.solutions.odcs.client.CopyOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { groupId, group, copyOptions, securityContext
      };

      // Each call to copyPRateGroup makes exactly one executeMethod call; nothing here retries or
      // caches a result.
      Object result = super.executeMethod("copyPRateGroup", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Both identifier slots are declared as PRateSetID.class, so only their position tells source
   * from target. Arguments passed in reverse order cannot be detected by type.
   */
  public void copyPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID sourceSetId, com.ralnoro.solutions.odcs.client.model.PRateSetID targetSetId,  com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.CopyOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { sourceSetId, targetSetId, copyOptions, securityContext
      };

      // For this void operation, an ordinary return value from executeMethod is ignored. Only an
      // InvocationTargetException result changes the outcome.
      Object result = super.executeMethod("copyPRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        // The explicit return merely ends the else branch; falling through to the end of the
        // method would behave the same.
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Sends the rates to update for one set. Nothing is returned, so the caller learns of a failure
   * only through an exception.
   */
  public void updatePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, com.ralnoro.solutions.odcs.client.model.PRateDTO[] rates,   com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // UpdateOptions.class fills the slot that CreateOptions or CopyOptions fill in other
      // operations. The options class is part of the signature being described, so it must match
      // the interface.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.PRateDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, rates, updateOptions, securityContext
      };

      Object result = super.executeMethod("updatePRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // getCause is the standard accessor of InvocationTargetException and yields the same object
      // as its getTargetException.
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Batch update of rate sets. It returns the array produced by executeMethod, cast to
   * PRateSetDTO[].
   */
  public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] updatePRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] rateSets,   com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { rateSets, updateOptions, securityContext
      };

      Object result = super.executeMethod("updatePRateSets", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        // An array whose runtime type is a supertype, such as Object[], would fail this cast. The
        // resulting ClassCastException propagates uncaught.
        return (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Batch update of groups, returning the array produced by executeMethod cast to PRateGroupDTO[].
   */
  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] updatePRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] groups,   com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { groups, updateOptions, securityContext
      };

      // The name string is not derived from the Java method. Renaming updatePRateGroups on the
      // interface requires changing this literal as well.
      Object result = super.executeMethod("updatePRateGroups", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) result;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * First of four overloads that all pass the same name, deletePRates, to executeMethod. This one
   * sends the rate objects themselves.
   */
  public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, com.ralnoro.solutions.odcs.client.model.PRateDTO[] rates,  com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // Because the name is shared by four overloads, this parameter-type array is the only thing
      // telling them apart. Here the second entry is PRateDTO[].class, rather than MemberID,
      // MemberID[] plus MemberID, or String.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.PRateDTO[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, rates, deleteOptions, securityContext
      };

      Object result = super.executeMethod("deletePRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Overload that sends a single MemberID in place of a rate array.
   */
  public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, com.ralnoro.solutions.odcs.client.model.MemberID memberId,  com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // The second entry is MemberID.class, not MemberID[].class. The array form belongs to the
      // five-argument overload below.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, memberId, deleteOptions, securityContext
      };

      Object result = super.executeMethod("deletePRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Five-argument overload that sends a MemberID named hierarchyId followed by an array of level
   * MemberIDs.
   */
  public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, com.ralnoro.solutions.odcs.client.model.MemberID hierarchyId, com.ralnoro.solutions.odcs.client.model.MemberID[] levelIds,   com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // Both MemberID.class and MemberID[].class appear. The single identifier must stay before
      // the array to match the declared order.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, com.ralnoro.solutions.odcs.client.model.MemberID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, hierarchyId, levelIds, deleteOptions, securityContext
      };

      Object result = super.executeMethod("deletePRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Overload that sends a String load task after the set identifier.
   */
  public void deletePRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, java.lang.String loadTask,  com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      // java.lang.String.class marks this overload. importPRates uses the same
      // set-identifier-plus-String shape, but with a different name and with CreateOptions.
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, java.lang.String.class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, loadTask, deleteOptions, securityContext
      };

      Object result = super.executeMethod("deletePRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Bulk delete by an array of set identifiers. A null or empty array is forwarded as given;
   * nothing here checks its length.
   */
  public void deletePRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] setIds,   com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setIds, deleteOptions, securityContext
      };

      // The name here is deletePRateSets, which is distinct from deletePRates only by its suffix.
      // The literals are easy to confuse when editing.
      Object result = super.executeMethod("deletePRateSets", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Bulk delete by an array of group identifiers, with the same void result handling as the other
   * delete operations.
   */
  public void deletePRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] groupIds,   com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateGroupID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { groupIds, deleteOptions, securityContext
      };

      // The types sent are PRateGroupID[].class, DeleteOptions.class and SecurityContext.class, in
      // that order, matching the three arguments in params.
      Object result = super.executeMethod("deletePRateGroups", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }

  /**
   * Sends a set identifier and a load-task string under CreateOptions. Like the other void
   * operations, it reports nothing on success.
   */
  public void importPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID setId, java.lang.String loadTask,  com.ralnoro.solutions.odcs.client.CreateOptions createOptions, SecurityContext securityContext) throws java.rmi.RemoteException
  {
    try
    {
      Class[] paramTypes = { com.ralnoro.solutions.odcs.client.model.PRateSetID.class, java.lang.String.class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class
      };

      Object[] params = { setId, loadTask, createOptions, securityContext
      };

      // Passes CreateOptions rather than DeleteOptions, even though the parameter shape is shared
      // with the load-task delete overload. The differing name and options class keep the two
      // calls distinct.
      Object result = super.executeMethod("importPRates", paramTypes, params, false);
      if (result instanceof InvocationTargetException) throw (InvocationTargetException) result;
      else
      {
        return;
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable throwable = e.getCause();
      if (throwable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) throwable;
      else
      if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
      else
      if (throwable instanceof Error) throw (Error) throwable;
      else
      if (throwable instanceof Exception)
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        // As in every operation here, the checked cause stays reachable through getCause of the
        // thrown UnexpectedException.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) throwable);
      }
      else
      {
        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
      }
    }
  }


}
