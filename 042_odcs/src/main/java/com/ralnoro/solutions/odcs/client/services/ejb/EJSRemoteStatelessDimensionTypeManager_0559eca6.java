/*
 * Remote wrapper for the dimension type manager bean with seven business operations: ETL loading,
 * alias creation, two update overloads, batch creation, full definition with members, properties
 * and hierarchy, and deletion. Each borrows a support object from the inherited container and
 * calls preInvoke with its own fixed index, 0 to 6, to get the DimensionTypeManagerBean. It
 * forwards every argument unchanged, calls postInvoke with the same index and returns the support
 * object in nested finally blocks. The arguments are also packed into an array for preInvoke, but
 * only when the container reports that it needs them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Implements the remote DimensionTypeManager interface. The container field used by each operation
 * comes from EJSWrapper.
 */
public class EJSRemoteStatelessDimensionTypeManager_0559eca6
        extends EJSWrapper
        implements DimensionTypeManager
{

    public EJSRemoteStatelessDimensionTypeManager_0559eca6()
            throws RemoteException
    {
    }

    /**
     * Index 0. The three arguments are packed in parameter order, matching the bean method's
     * signature.
     */
    @Override
    public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dimensionTypes, ETLOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        // Borrowed before the try block and handed back by the inner finally, whatever the bean
        // call does.
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        ETLDimensionType result[] = null;
        try
        {
            // Packing the arguments is optional. When the container does not ask for them,
            // preInvoke receives null, but the bean still gets the real arguments directly.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = dimensionTypes;
                aobj[1] = options;
                aobj[2] = securityContext;
            }
            // The object preInvoke returns is cast to the bean class. Index 0 here must stay equal
            // to the index given to postInvoke below.
            result = ((DimensionTypeManagerBean) container.preInvoke(this, 0, ejssupport, aobj)).etlDimensionTypes(dimensionTypes, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any runtime exception or error from the bean is recorded as unchecked and reaches
            // the caller as a RemoteException with the original as its cause.
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke runs on every exit, and the nested finally returns the support object
            // even if postInvoke throws.
            try
            {
                container.postInvoke(this, 0, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Index 1. Takes four arguments, with the target ID first and the source DTO second, packed in
     * that order when the container wants them.
     */
    @Override
    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID dimensionTypeID, DimensionTypeDTO source, CreateOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        DimensionTypeDTO result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[4];
                aobj[0] = dimensionTypeID;
                aobj[1] = source;
                aobj[2] = options;
                aobj[3] = securityContext;
            }
            result = ((DimensionTypeManagerBean) container.preInvoke(this, 1, ejssupport, aobj)).createDimensionTypeAlias(dimensionTypeID, source, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Index 2, for the DTO-based update. The other updateDimensionType overload, which takes an ID
     * and localizations, uses index 6, so the container tells the two apart by index alone.
     */
    @Override
    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType, UpdateOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        DimensionTypeDTO result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = dimensionType;
                aobj[1] = options;
                aobj[2] = securityContext;
            }
            // The DTO returned here is the one the bean produced.
            result = ((DimensionTypeManagerBean) container.preInvoke(this, 2, ejssupport, aobj)).updateDimensionType(dimensionType, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Index 3. The whole array of dimension types goes to the bean in one call, and the bean's
     * array comes back to the caller.
     */
    @Override
    public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO dimensionTypes[], CreateOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        DimensionTypeDTO[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = dimensionTypes;
                aobj[1] = options;
                aobj[2] = securityContext;
            }
            result = ((DimensionTypeManagerBean) container.preInvoke(this, 3, ejssupport, aobj)).createDimensionType(dimensionTypes, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Index 4, the widest call, with nine arguments packed in parameter order. The two-dimensional
     * properties array and the startLevels and endLevels int arrays each take a single Object
     * slot.
     */
    @Override
    public void defineDimensionType(DimensionTypeDTO dimensionType, DimensionDTO dimension, MemberDTO members[], MemberPropertyValueDTO properties[][], HierarchyDTO hierarchy, int startLevels[], int endLevels[], CreateOptions options,
            SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The slot order must follow the parameter list, because the array carries only
                // positions, not names.
                aobj = new Object[9];
                aobj[0] = dimensionType;
                aobj[1] = dimension;
                aobj[2] = members;
                aobj[3] = properties;
                aobj[4] = hierarchy;
                aobj[5] = startLevels;
                aobj[6] = endLevels;
                aobj[7] = options;
                aobj[8] = securityContext;
            }
            ((DimensionTypeManagerBean) container.preInvoke(this, 4, ejssupport, aobj)).defineDimensionType(dimensionType, dimension, members, properties, hierarchy, startLevels, endLevels, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 4, matching the preInvoke call above.
                container.postInvoke(this, 4, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
    }

    /**
     * Index 5. Deletes by ID with the given options and security context, and returns nothing.
     */
    @Override
    public void deleteDimensionType(DimensionTypeID objectID, DeleteOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = objectID;
                aobj[1] = options;
                aobj[2] = securityContext;
            }
            ((DimensionTypeManagerBean) container.preInvoke(this, 5, ejssupport, aobj)).deleteDimensionType(objectID, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
    }

    /**
     * Index 6, the ID-and-localization overload of updateDimensionType. It returns nothing, unlike
     * the DTO overload at index 2, which returns a DTO.
     */
    @Override
    public void updateDimensionType(DimensionTypeID objectID, Localization localization[], UpdateOptions options, SecurityContext securityContext)
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: ID, localization array, options and security context.
                aobj = new Object[4];
                aobj[0] = objectID;
                aobj[1] = localization;
                aobj[2] = options;
                aobj[3] = securityContext;
            }
            ((DimensionTypeManagerBean) container.preInvoke(this, 6, ejssupport, aobj)).updateDimensionType(objectID, localization, options, securityContext);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 6 as the preInvoke call above.
                container.postInvoke(this, 6, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
    }
}
