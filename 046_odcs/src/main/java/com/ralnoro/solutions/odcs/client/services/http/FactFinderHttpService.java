/*
 * Gives callers a FactFinder whose operations all run remotely. Each method packs its parameter
 * types and its values into two parallel arrays and passes them, with the operation name, to the
 * inherited executeMethod. It then casts whatever comes back to the declared return type. The
 * class keeps no state of its own, so every method depends on the configuration the constructor
 * passes to the superclass. A service failure arrives as an InvocationTargetException, either
 * returned as the result or thrown. A shared unwrapping ladder then turns its cause into a
 * RemoteException, an unchecked exception or an Error, so nothing escapes outside the FactFinder
 * throws clauses.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.FactFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Delegate for the sas/solutions/odcs/FactFinder web service. Each call is forwarded by name
 * through WebServiceBaseDelegate.executeMethod, and exceptions thrown by the service are unwrapped.
 */
public class FactFinderHttpService extends WebServiceBaseDelegate implements FactFinder, Serializable {
    public FactFinderHttpService() {
        // The three strings passed up are a service path, the fully qualified name of an EJB home
        // interface and a descriptive label. The base delegate holds them, and every executeMethod
        // call in this class runs against that setup, so changing one here redirects every
        // operation below.
        super("sas/solutions/odcs/FactFinder",
              "com.ralnoro.solutions.odcs.client.services.ejb.FactFinderHome",
              "ODCS for Sol WebServices 5.1");
    }
    /**
   * Finds the facts of a fact set that match the given member criteria.
     *
     * @param factSetID FactSetID
     * @param criteria MemberID[]
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactDTO[]
   */
    public FactDTO[] findFacts(FactSetID factSetID,
                               MemberID[] criteria,
                               SecurityContext ctx) throws RemoteException {
      try {
        // The Class array lists the remote method's exact parameter types in order, and together
        // with the name it picks the overload. MemberID[].class here, against int.class in the
        // next method, is what tells the two three-argument findFacts calls apart. It must keep
        // the same length and order as args$.
        Class argsClasses$[] = new Class[] {
            FactSetID.class, MemberID[].class, SecurityContext.class};
        // Each value sits at the same position as its type in argsClasses$. A null factSetID,
        // criteria or ctx is forwarded as it is, because nothing here checks for it.
        Object args$[] = new Object[] {
            factSetID, criteria, ctx};
        // The false flag is passed unchanged by every method of this class. The returned object
        // may be the InvocationTargetException itself rather than a value, which is why it is
        // tested before the cast.
        Object result$ = executeMethod("findFacts", argsClasses$, args$, false);
        // Throwing a returned InvocationTargetException inside the try sends it into the same
        // catch as a thrown one, so both paths are unwrapped the same way. Without this check the
        // cast below would fail with ClassCastException and hide the service's error.
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // A null result passes both the instanceof test and the cast, so null reaches the caller.
        // Any other value that is not a FactDTO[] raises ClassCastException here.
        return (FactDTO[])result$;
      } catch (InvocationTargetException ite$) {
        // The cause is the exception the service method itself threw. The branches below rethrow
        // it by kind, so callers see the original exception rather than the reflection wrapper.
        Throwable cause$ = ite$.getCause();
        // RemoteException is tested first. Because java.rmi.UnexpectedException is itself a
        // RemoteException, one raised by the service also comes back unchanged.
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          // Any other checked exception would not fit the throws clause. It is logged and then
          // wrapped in UnexpectedException, a RemoteException subclass that keeps the original as
          // its cause.
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          // Reached only for a Throwable that is neither an Exception nor an Error. The
          // cause-taking UnexpectedException constructor accepts only an Exception, so the cause
          // is logged and only its message is appended, right after the period with no space.
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds facts of a fact set.
     *
     * @param factSetID FactSetID
     * @param memberIndex int
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactDTO[]
   */
    public FactDTO[] findFacts(FactSetID factSetID,
                               int memberIndex,
                               SecurityContext ctx) throws RemoteException {
      try {
        Class argsClasses$[] = new Class[] {
            FactSetID.class, int.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, new Integer(memberIndex), ctx};
        // Same operation name as the criteria overload above; only the type array separates the
        // two.
        Object result$ = executeMethod("findFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        return (FactDTO[])result$;
      } catch (InvocationTargetException ite$) {
        // This unwrapping is the same ladder as in the first findFacts. A change to the error
        // handling has to be repeated in every method of this class.
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds the facts of a fact set that match the given member criteria, one page at a time.
     *
     * @param factSetID FactSetID
     * @param criteria MemberID[]
     * @param maxResults int
     * @param offset int
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactDTO[]
   */
    public FactDTO[] findFacts(FactSetID factSetID,
                               MemberID[] criteria,
                               int maxResults,
                               int offset,
                               SecurityContext ctx) throws RemoteException {
      try {
        Class argsClasses$[] = new Class[] {
            FactSetID.class, MemberID[].class, int.class, int.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, criteria, new Integer(maxResults), new Integer(offset), ctx};
        Object result$ = executeMethod("findFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // The page comes back as a plain FactDTO[]. This method does not report whether more facts
        // remain beyond offset plus maxResults.
        return (FactDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds facts of a fact set.
     *
     * @param factSetID FactSetID
     * @param memberIndex int
     * @param offset int
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactDTO[]
   */
    public FactDTO[] findFacts(FactSetID factSetID,
                               int memberIndex,
                               int offset,
                               SecurityContext ctx) throws RemoteException {
      try {
        Class argsClasses$[] = new Class[] {
            FactSetID.class, int.class, int.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, new Integer(memberIndex), new Integer(offset), ctx};
        Object result$ = executeMethod("findFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        return (FactDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Counts the facts of a fact set that match the given member criteria.
     *
     * @param factSetID FactSetID
     * @param criteria MemberID[]
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return int
   */
    public int countFacts(FactSetID factSetID,
                          MemberID[] criteria,
                          SecurityContext ctx) throws RemoteException {
      try {
        Class argsClasses$[] = new Class[] {
            FactSetID.class, MemberID[].class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, criteria, ctx};
        // countFacts is a separate operation name, and its criteria type list matches the first
        // findFacts, so both can be asked with the same arguments.
        Object result$ = executeMethod("countFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // The count comes back boxed. The cast and intValue need a non-null Integer: Integer 12
        // becomes 12, while a null result would throw NullPointerException here instead of going
        // through the catch ladder.
        return ((Integer)result$).intValue();
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Counts the facts of a fact set that match the given dimension type criteria.
     *
     * @param factSetID FactSetID
     * @param dimTypeIDCriteria MemberDimensionTypeIdSet[]
     * @param criteria Integer
     * @param nullValue boolean
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return int
   */
    public int countFacts(FactSetID factSetID,
                          MemberDimensionTypeIdSet[] dimTypeIDCriteria,
                          Integer criteria,
                          boolean nullValue,
                          SecurityContext ctx) throws RemoteException {
      try {
        Class argsClasses$[] = new Class[] {
            FactSetID.class, MemberDimensionTypeIdSet[].class, Integer.class, boolean.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, dimTypeIDCriteria, criteria, new Boolean(nullValue), ctx};
        Object result$ = executeMethod("countFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // Same unboxing as the other countFacts, with the same need for a non-null Integer result.
        return ((Integer)result$).intValue();
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds fact sets by name.
     *
     * @param names String[]
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactSetDTO[]
   */
    public FactSetDTO[] findFactSets(String[] names,
                                     Locator locator,
                                     SecurityContext ctx) throws RemoteException {
      try {
        // String[].class here against FactSetID[].class in the next method is the only difference
        // between the two findFactSets type lists.
        Class argsClasses$[] = new Class[] {
            String[].class, Locator.class, SecurityContext.class};
        // The names array is sent whole. An empty or null array is not filtered here; what the
        // service does with it is up to the remote side.
        Object args$[] = new Object[] {
            names, locator, ctx};
        Object result$ = executeMethod("findFactSets", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // A null result is returned to the caller unchanged.
        return (FactSetDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds fact sets by ID.
     *
     * @param factSetIDs FactSetID[]
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactSetDTO[]
   */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIDs,
                                     Locator locator,
                                     SecurityContext ctx) throws RemoteException {
      try {
        // FactSetID[].class selects the overload keyed by identifiers rather than by names.
        Class argsClasses$[] = new Class[] {
            FactSetID[].class, Locator.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetIDs, locator, ctx};
        Object result$ = executeMethod("findFactSets", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // The cast needs the service to return a FactSetDTO[], as in the name-based overload.
        return (FactSetDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Returns the fact sets.
     *
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FactSetDTO[]
   */
    public FactSetDTO[] getFactSets(Locator locator,
                                    SecurityContext ctx) throws RemoteException {
      try {
        // Only the locator and context are sent, with no identifier or name to narrow the result.
        Class argsClasses$[] = new Class[] {
            Locator.class, SecurityContext.class};
        Object args$[] = new Object[] {
            locator, ctx};
        Object result$ = executeMethod("getFactSets", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // Whatever array the service builds is returned as it is.
        return (FactSetDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
/**
 * Returns the facts of a fact set.
     */
   public FactDTO[] getFacts(FactSetID factSetID, SecurityContext ctx)
   throws RemoteException
   {
      try {
        // Two parameter types only: this call names a fact set but carries neither a locator nor
        // member criteria.
        Class argsClasses$[] = new Class[] {
            FactSetID.class, SecurityContext.class};
        Object args$[] = new Object[] {
            factSetID, ctx};
        // getFacts is its own operation name, distinct from the findFacts overloads, so it does
        // not collide with them in the name-and-type lookup.
        Object result$ = executeMethod("getFacts", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // As in the other methods, a null result is passed on and any other type raises
        // ClassCastException.
        return (FactDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
   }

}
