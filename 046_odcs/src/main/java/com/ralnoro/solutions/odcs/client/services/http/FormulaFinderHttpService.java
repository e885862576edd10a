/*
 * Gives callers a FormulaFinder whose lookups of formula targets, and of the formulas listed for a
 * vCube, all run remotely. Each method builds a parameter-type array and a matching value array,
 * sends them with the operation name through the inherited executeMethod, and casts the result to
 * its declared type. Nothing is stored beyond what the constructor hands to the base class.
 * Failures come back as an InvocationTargetException, returned or thrown. Its cause is rethrown
 * unchanged if it is a RemoteException, RuntimeException or Error, and otherwise logged and
 * wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.FormulaFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Delegate for the sas/solutions/odcs/FormulaFinder web service. Each call is forwarded by name
 * through WebServiceBaseDelegate.executeMethod, and exceptions thrown by the service are unwrapped.
 */
public class FormulaFinderHttpService extends WebServiceBaseDelegate implements FormulaFinder, Serializable {
    public FormulaFinderHttpService() {
        // The service path and home interface name differ from the fact finder delegate, while the
        // descriptive label is the same. Every call in this class runs against this setup.
        super("sas/solutions/odcs/FormulaFinder",
              "com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinderHome",
              "ODCS for Sol WebServices 5.1");
    }
  /**
   * Finds formula target information for the given formula target IDs.
   *
     * @param targetIDs FormulaTargetID[]
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FormulaTargetDTO[]
   */
    public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIDs,
                                                 Locator locator,
                                                 SecurityContext ctx) throws RemoteException {
      try {
        // FormulaTargetID[].class here, against DimensionID.class followed by MemberID.class or
        // MemberID[].class in the next two methods, is how the three findFormulaTargets calls sent
        // under one name are told apart.
        Class argsClasses$[] = new Class[] {
            FormulaTargetID[].class, Locator.class, SecurityContext.class};
        // The values follow the type order exactly; a null targetIDs array is forwarded unchecked.
        Object args$[] = new Object[] {
            targetIDs, locator, ctx};
        Object result$ = executeMethod("findFormulaTargets", argsClasses$, args$, false);
        // A returned InvocationTargetException is thrown here so that it reaches the catch below
        // just like a thrown one.
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // A null result passes the cast; any other type than FormulaTargetDTO[] raises
        // ClassCastException.
        return (FormulaTargetDTO[])result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        // The cause is matched in a fixed order: RemoteException, then RuntimeException before the
        // broader Exception, then Error. Reordering would wrap unchecked failures that should pass
        // straight through.
        if (cause$ instanceof RemoteException) {
          throw (RemoteException)cause$;
        } else if (cause$ instanceof RuntimeException) {
          throw (RuntimeException)cause$;
        } else if (cause$ instanceof Error) {
          throw (Error)cause$;
        } else if (cause$ instanceof Exception) {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          // UnexpectedException is a RemoteException, so wrapping a checked exception here keeps
          // within the throws clause and preserves the original as its cause.
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)cause$);
        } else {
          Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",cause$);
          // For a Throwable that is neither Exception nor Error, only the message is appended,
          // directly after the period.
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause$.getMessage());
        }
      }
    }
  /**
   * Finds formula target information for a dimension member.
   *
     * @param dimensionID DimensionID
     * @param memberID MemberID
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FormulaTargetDTO[]
   */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimensionID,
                                                 MemberID memberID,
                                                 Locator locator,
                                                 SecurityContext ctx) throws RemoteException {
      try {
        // A single MemberID.class picks the one-member overload. The type array must match
        // exactly, so a MemberID[] argument would not reach this method.
        Class argsClasses$[] = new Class[] {
            DimensionID.class, MemberID.class, Locator.class, SecurityContext.class};
        // Four values in the order dimension, member, locator, context, mirroring the type array.
        Object args$[] = new Object[] {
            dimensionID, memberID, locator, ctx};
        Object result$ = executeMethod("findFormulaTargets", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        return (FormulaTargetDTO[])result$;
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
   * Finds formula target information for several members of a dimension.
   *
     * @param dimensionID DimensionID
     * @param memberIDs MemberID[]
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FormulaTargetDTO[]
   */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimensionID,
                                                 MemberID[] memberIDs,
                                                 Locator locator,
                                                 SecurityContext ctx) throws RemoteException {
      try {
        // MemberID[].class selects the multi-member overload; even a one-element array is sent
        // here rather than to the single-member one.
        Class argsClasses$[] = new Class[] {
            DimensionID.class, MemberID[].class, Locator.class, SecurityContext.class};
        Object args$[] = new Object[] {
            dimensionID, memberIDs, locator, ctx};
        // The same operation name as the two methods above; only the type list differs.
        Object result$ = executeMethod("findFormulaTargets", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        return (FormulaTargetDTO[])result$;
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
   * Finds formula target information for each of the given dimensions.
   *
     * @param dimensionIDs DimensionID[]
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return FormulaTargetDTO[][]
   */
    public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] dimensionIDs,
                                                              Locator locator,
                                                              SecurityContext ctx) throws RemoteException {
      try {
        // A different operation name, taking an array of dimensions and no member arguments.
        Class argsClasses$[] = new Class[] {
            DimensionID[].class, Locator.class, SecurityContext.class};
        Object args$[] = new Object[] {
            dimensionIDs, locator, ctx};
        Object result$ = executeMethod("findFormulaTargetsByDimension", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // The cast requires a two-dimensional FormulaTargetDTO array from the service; a
        // one-dimensional array would raise ClassCastException.
        return (FormulaTargetDTO[][])result$;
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
   * Finds the formulas ignored by a vCube.
   *
     * @param vCubeID VCubeID
     * @param locator Locator
     * @param ctx SecurityContext
     * @throws RemoteException
     * @return ArrayList
   */
    public ArrayList findIngoredFormulasByVCubeID(VCubeID vCubeID,
                                                  Locator locator,
                                                  SecurityContext ctx) throws RemoteException {
      try {
        // The method name string on the next line must match the remote operation exactly, since
        // the lookup is by name and parameter types.
        Class argsClasses$[] = new Class[] {
            VCubeID.class, Locator.class, SecurityContext.class};
        Object args$[] = new Object[] {
            vCubeID, locator, ctx};
        Object result$ = executeMethod("findIngoredFormulasByVCubeID", argsClasses$, args$, false);
        if (result$ instanceof java.lang.reflect.InvocationTargetException) {
          throw (InvocationTargetException)result$;
        }
        // The result is a raw ArrayList, so its element type is not checked here and callers must
        // cast each element themselves.
        return (ArrayList)result$;
      } catch (InvocationTargetException ite$) {
        Throwable cause$ = ite$.getCause();
        // The same unwrapping ladder as every other method in this class, so a change to the error
        // handling belongs in all of them.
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
