/*
 * Client-side proxy that forwards the single CycleSeeding operation, seedCycle, through the
 * inherited executeMethod with seventeen arguments and returns the result cast to an int array.
 * Primitive arguments are boxed into the value array while their entries in the type array stay
 * primitive. Failures wrapped in InvocationTargetException are unwrapped into RemoteException,
 * unchecked exceptions or UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.services.CycleSeeding;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class CycleSeedingHttpService extends WebServiceBaseDelegate implements CycleSeeding, Serializable {

    /**
     * Default Constructor
     */
    public CycleSeedingHttpService() {
        // The constructor only hands the superclass its path, home interface name and descriptive
        // string; no per-instance state is kept here.
        super("sas/solutions/odcs/CycleSeeding",
                "com.ralnoro.solutions.odcs.client.services.ejb.CycleSeedingHome",
                "ODCS for Sol WebServices 5.1");
    }

    /**
     * @throws java.rmi.RemoteException
     */
    public int[] seedCycle(VCubeDTO vcube, FactSetID[] factSetIds, FactSetID fs, int year, Integer period,
                           boolean isYearSeeding, int progressivity, Map dimFormula, Map cycleDimSeeds, int currLevel,
                           int startLevel, double firstHalfWeight, boolean totalConsistent, FactSetID totalId, MemberDimensionTypeIdSet[] mdot, boolean oneToOne, SecurityContext securityContext) throws java.rmi.RemoteException {
        final java.lang.String INTERFACE_METHOD_NAME = "seedCycle";
        // Seventeen types in signature order. period uses Integer.class because the parameter
        // itself is the wrapper type, whereas year, progressivity, currLevel and startLevel use
        // int.class.
        Class[] typedParameters = { VCubeDTO.class,
                com.ralnoro.solutions.odcs.client.model.FactSetID[].class,
                com.ralnoro.solutions.odcs.client.model.FactSetID.class, int.class, java.lang.Integer.class, boolean.class, int.class,
                java.util.Map.class, java.util.Map.class, int.class, int.class, double.class, boolean.class, FactSetID.class, MemberDimensionTypeIdSet[].class, boolean.class, SecurityContext.class
        };
        // Object[] cannot hold primitives, so each int, boolean and double is boxed. period is
        // already an Integer and goes in unchanged, null included; a new parameter must be added
        // to both arrays at the same index.
        Object[] params = { vcube, factSetIds, fs, new java.lang.Integer(year),
                period, new java.lang.Boolean(isYearSeeding), new java.lang.Integer(progressivity), dimFormula,
                cycleDimSeeds, new java.lang.Integer(currLevel), new java.lang.Integer(startLevel), new java.lang.Double(firstHalfWeight),
                new java.lang.Boolean(totalConsistent), totalId, mdot, new java.lang.Boolean(oneToOne), securityContext

        };
        Object executeMethod = null;
        try {
            executeMethod = super.executeMethod(INTERFACE_METHOD_NAME, typedParameters, params, false);
            // A returned InvocationTargetException is thrown so that the catch block below unwraps
            // it.
            if (executeMethod instanceof java.lang.reflect.InvocationTargetException)
                throw (InvocationTargetException)executeMethod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // RemoteException is tested before the generic Exception branch so that it keeps its
            // declared type instead of being wrapped.
            Throwable throwable = e.getCause();
            if (throwable instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)throwable;
            } else if (throwable instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)throwable;
            } else if (throwable instanceof java.lang.Error) {
                throw (java.lang.Error)throwable;
            } else if (throwable instanceof java.lang.Exception) {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                // Checked exceptions outside the throws clause are logged, then wrapped with the
                // original as their cause.
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)throwable);
            } else {
                org.apache.log4j.Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + throwable.getMessage());
            }
        }
        // A null result is returned as null; a result of any other type fails here with
        // ClassCastException.
        return (int[])executeMethod;
    }

}
