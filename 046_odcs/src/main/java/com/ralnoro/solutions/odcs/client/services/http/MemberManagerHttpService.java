package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.MemberManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Client-side delegate for the member manager service. Every method sends its arguments by name
 * and by parallel type and value arrays through the base class's executeMethod, then maps failures
 * onto the declared RemoteException.
 */
public class MemberManagerHttpService extends WebServiceBaseDelegate implements MemberManager, Serializable
{
    /*
     * Initializes a MemberManagerHttpService object
     */
    public MemberManagerHttpService()
    {
        // These fixed strings select the MemberManager service and its home class name for all
        // calls from this instance.
        super("sas/solutions/odcs/MemberManager", "com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome", "ODCS for Sol WebServices 5.1");
    }
    /**
    * Edits properties for a Dimension.
    *
    *
    * @param dimensionID Identifies the Dimension
    * @param changes Array of MemberPropertyValueDTO objects
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @see DimensionID
    * @see MemberPropertyValueDTO
    */
    public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO[] changes, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // The types and their order must match the remote setPropertyValue signature, because
            // the method is resolved from the name plus these classes.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.DimensionID.class, MemberPropertyValueDTO[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{dimensionID, changes, securityContext};
            // Failure is reported by returning an InvocationTargetException. Since the method is
            // void, any other result is discarded.
            Object resultObject = super.executeMethod("setPropertyValue", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The cause is rethrown as-is when it is RemoteException, RuntimeException or Error.
            // Any other checked exception is logged and wrapped.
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
    * Copies Members into a different Dimension.
    *
    *
    * @param memberIDs Array of MemberID objects
    * @param copyToDimensionID The Dimension to which the members are being copied
    * @param copyOptions Allows the ability to supply additional copying options
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @see MemberID
    * @see DimensionID
    * @see CopyOptions
    */
    public void copyMembers(DimensionID copyFromDimensionID, MemberID[] memberIDs, DimensionID copyToDimensionID, CopyOptions copyOptions, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // DimensionID appears twice, first for the source dimension and then for the target.
            // Swapping the values in objectArray would still match the signature but would copy in
            // the opposite direction.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.DimensionID.class, MemberID[].class, com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.CopyOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // Values must stay in the same order as classArray. Here the order is source
            // dimension, member IDs, target dimension, options, then security context.
            Object[] objectArray = new Object[]{copyFromDimensionID, memberIDs, copyToDimensionID, copyOptions, securityContext};
            Object resultObject = super.executeMethod("copyMembers", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The unwrapping rules are the same as in every other method of this class.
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
    * Adds new Members into the Dimension.
    *
    *
    * @param dimensionID Identifies the Dimension
    * @param members Array of MemberDTO objects
    * @param properties 2D Array of MemberPropertyValueDTO objects
    * @param createOptions CreateOptions object defining additional operation input
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @return Array of MemberDTO objects - The created members
    * @see MemberDTO
    * @see DimensionID
    * @see MemberPropertyValueDTO
    */
    public MemberDTO[] createMembers(DimensionID dimensionID, MemberDTO[] members, MemberPropertyValueDTO[][] properties, CreateOptions createOptions, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // The two-dimensional MemberPropertyValueDTO[][] type is part of the remote signature.
            // Declaring a one-dimensional array type instead would fail to resolve the method.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.DimensionID.class, MemberDTO[].class, MemberPropertyValueDTO[][].class, com.ralnoro.solutions.odcs.client.CreateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            // The order is dimension, members, properties, options, then security context. The two
            // arrays are sent as separate arguments, so any pairing between them is left to the
            // remote side.
            Object[] objectArray = new Object[]{dimensionID, members, properties, createOptions, securityContext};
            Object resultObject = super.executeMethod("createMembers", classArray, objectArray, false);
            // A returned InvocationTargetException signals failure. Any other result is treated as
            // the created members.
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
            else // resultObject instanceof Object[]
            {
                // The result is cast to MemberDTO[]. Null passes through as null, and any other
                // type raises ClassCastException.
                return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // A checked exception other than RemoteException cannot escape this signature, so it
            // ends up as UnexpectedException.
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
    * Updates members in a dimension.
    *
    *
    * @param members Array of MemberDTO objects
    * @param updateOptions UpdateOptions object defining additional transaction controlling options
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @return Array of MemberDTO objects - Updated versions of the members after they were updated
    * @see UpdateOptions
    * @see MemberDTO
    */
    public MemberDTO[] updateMembers(MemberDTO[] members, UpdateOptions updateOptions, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // Unlike the other member methods, no DimensionID is sent. The remote
            // updateMembers(MemberDTO[], UpdateOptions, SecurityContext) is selected by exactly
            // these three types.
            Class[] classArray = new Class[]{MemberDTO[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{members, updateOptions, securityContext};
            Object resultObject = super.executeMethod("updateMembers", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
            else // resultObject instanceof Object[]
            {
                // This returns the array produced by the remote call, not the array that was
                // passed in.
                return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The cause is mapped to the declared exceptions in the same order as the other
            // methods.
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
    * Deletes Members from a Dimension.
    *
    *
    * @param dimensionID Identifies the Dimension
    * @param memberIDs Array of MemberID objects
    * @param deleteOptions DeleteOptions object defining input/output parameters that control the transaction behavior
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @see DimensionID
    * @see MemberID
    * @see DeleteOptions
    */
    public void deleteMembers(DimensionID dimensionID, MemberID[] memberIDs, DeleteOptions deleteOptions, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // The order is dimension, member IDs, options, then security context. It must stay in
            // step with the values on the next line.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.DimensionID.class, MemberID[].class, com.ralnoro.solutions.odcs.client.DeleteOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{dimensionID, memberIDs, deleteOptions, securityContext};
            // The method is void, so only a returned InvocationTargetException changes the
            // outcome.
            Object resultObject = super.executeMethod("deleteMembers", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // The same unwrapping as elsewhere: declared and unchecked failures pass through, and
            // any other checked exception is logged and wrapped.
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
    * Updates Member information in a Dimension.
    *
    *
    * @param dimensionID Identifies the Dimension
    * @param memberID Identifies the Member
    * @param localizations Array of Localization objects
    * @param updateOptions Allows the ability to supply additional update options
    * @throws RemoteException indicates an unexpected problem has occurred with the MemberManager web service
    * @see DimensionID
    * @see MemberID
    * @see Localization
    * @see UpdateOptions
    */
    public void updateMember(DimensionID dimensionID, MemberID memberID, Localization[] localizations, UpdateOptions updateOptions, SecurityContext securityContext)
    throws java.rmi.RemoteException
    {
        try
        {
            // Here a single MemberID is sent, not an array, together with Localization[]. That
            // selects updateMember, which is distinct from updateMembers by both name and
            // signature.
            Class[] classArray = new Class[]{com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.model.MemberID.class, Localization[].class, com.ralnoro.solutions.odcs.client.UpdateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class};
            Object[] objectArray = new Object[]{dimensionID, memberID, localizations, updateOptions, securityContext};
            // Any result other than an InvocationTargetException is ignored because this method
            // returns nothing.
            Object resultObject = super.executeMethod("updateMember", classArray, objectArray, false);
            if (resultObject instanceof InvocationTargetException)
            {
                throw (InvocationTargetException)resultObject;
            }
        }
        catch (InvocationTargetException e)
        {
            // A non-Exception Throwable loses its stack as a cause, and only its message is
            // carried into UnexpectedException.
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
