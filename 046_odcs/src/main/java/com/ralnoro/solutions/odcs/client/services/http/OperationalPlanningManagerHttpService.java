package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Client-side delegate for the operational planning service. It forwards four void operations
 * through the base class's executeMethod and maps remote failures onto RemoteException, unchecked
 * exceptions or errors.
 */
public class OperationalPlanningManagerHttpService extends WebServiceBaseDelegate implements OperationalPlanningManager, Serializable
{
    /*
     * Initializes a OperationalPlanningManagerHttpService object
     */
    public OperationalPlanningManagerHttpService()
    {
        // These fixed strings bind this instance to the OperationalPlanningManager service and its
        // home class name.
        super("sas/solutions/odcs/OperationalPlanningManager", "com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManagerHome", "ODCS for Sol WebServices 5.1");
    }
    /**
    * Consolidates facts in batch
    *
    * @param sourceCubeID Source cube identifier.
    * @param targetCubeID Destination cube for the consolidation
    * @param options Controls the data motion, filter and consolidation
    * @param keys Point selection records for the source cube
    * @param selectors Optional selectors for the target to restrict motion to a subset of the target cube data.
    * @throws RemoteException indicates an unexpected problem has occurred with the OperationalPlanningManager web service
    * @see VCubeID
    * @see FactSetID
    * @see Selector
    */
    public void consolidateFacts(VCubeID sourceCubeID, VCubeID targetCubeID, FactSetID options, Collection keys, Selector[] selectors, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // VCubeID appears twice, for source and target, so the order of values in objectArray
            // decides direction. keys is declared as the Collection interface, so any Collection
            // implementation matches.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.FactSetID.class, java.util.Collection.class, Selector[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{sourceCubeID, targetCubeID, options, keys, selectors, securityContext};
            // Failure comes back as a returned InvocationTargetException. Any other result is
            // ignored because the method is void.
            Object resultObject = super.executeMethod("consolidateFacts", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The cause is unwrapped with the same precedence as everywhere else: RemoteException,
            // then RuntimeException, then Error, then other Exceptions, then any remaining
            // Throwable.
            Throwable thr = e.getCause();
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
    /**
    * Loads data into a detail table.
    *
    *
    * @param detailTableID Detail table to be loaded
    * @param hierarchyID Hierarchy identifies the location in the dimension
    * @param atTime Dimensional time stamp to make the data correspond to
    * @param topMemberIDs Collection of MemberID
    * @param bindings Calculated attribute values
    * @throws RemoteException indicates an unexpected problem has occurred with the OperationalPlanningManager web service
    * @see DimensionID
    * @see HierarchyID
    */
    public void loadDetailData(int detailTableID, DimensionID dimensionID, HierarchyID hierarchyID, Timestamp atTime, Collection topMemberIDs, java.util.Map bindings, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // Integer.TYPE declares a primitive int parameter, so the remote method is resolved as
            // loadDetailData(int, ...). Using Integer.class would not match.
            Class[] classArray = new Class[]{java.lang.Integer.TYPE, com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.model.HierarchyID.class, Timestamp.class, java.util.Collection.class, java.util.Map.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // detailTableID is boxed only so that it fits in the Object array. Its primitive type
            // is fixed by classArray.
            Object[] objectArray = new Object[]{new java.lang.Integer(detailTableID), dimensionID, hierarchyID, atTime, topMemberIDs, bindings, securityContext};
            Object resultObject = super.executeMethod("loadDetailData", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // Checked exceptions other than RemoteException are logged and surfaced as
            // UnexpectedException.
            Throwable thr = e.getCause();
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
    /**
    * Inserts or updates data in a detail table.
    *
    *
    * @param detailTableID Key to the detail table.
    * @param record Object representing the record/row to store.
    * @param mode Type of operation to perform on the detail data.
    * @throws RemoteException indicates an unexpected problem has occurred with the OperationalPlanningManager web service
    */
    public void storeDetailData(int detailTableID, java.util.Map record, int mode, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // Both int parameters use Integer.TYPE. They are adjacent to a Map, so their positions
            // must stay distinct: table ID first and mode third.
            Class[] classArray = new Class[]{java.lang.Integer.TYPE, java.util.Map.class, java.lang.Integer.TYPE, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // Swapping detailTableID and mode would still match the signature, but it would send
            // the wrong values without any error.
            Object[] objectArray = new Object[]{new java.lang.Integer(detailTableID), record, new java.lang.Integer(mode), securityContext};
            Object resultObject = super.executeMethod("storeDetailData", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The unwrapping here matches the other methods in this class.
            Throwable thr = e.getCause();
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
    /**
    * Copies data from one cube to another.
    *
    *
    * @param targetCubeID Destination cube to receive the data
    * @param source Source of the data to copy
    * @param target Target information for the copy
    * @param dimensionID Dimension to use in the copy process
    * @throws RemoteException indicates an unexpected problem has occurred with the OperationalPlanningManager web service
    * @see VCubeID
    * @see DimensionID
    */
    public void distributeFacts(VCubeID targetCubeID, java.util.List source, java.util.List target, DimensionID dimensionID, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // The two List parameters, source then target, share a type, so only their position in
            // objectArray tells them apart.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.VCubeID.class, java.util.List.class, java.util.List.class, com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{targetCubeID, source, target, dimensionID, securityContext};
            // This method is void, so only a returned InvocationTargetException affects the
            // caller.
            Object resultObject = super.executeMethod("distributeFacts", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // RemoteException, RuntimeException and Error are rethrown unchanged. Everything else
            // is logged and wrapped in UnexpectedException.
            Throwable thr = e.getCause();
            if (thr instanceof RemoteException) throw (RemoteException)thr;
            else if (thr instanceof RuntimeException) throw (RuntimeException)thr;
            else if (thr instanceof java.lang.Error) throw (java.lang.Error)thr;
            else if (thr instanceof java.lang.Exception)
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (java.lang.Exception)thr);
            }
            else // thr instanceof Throwable
            {
                Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", thr);
                throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + thr.getMessage());
            }
        }
    }
}
