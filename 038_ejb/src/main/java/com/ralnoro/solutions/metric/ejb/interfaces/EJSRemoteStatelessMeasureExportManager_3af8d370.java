/*
 * Forwards the eight remote MeasureExportManager operations to a MeasureExportManagerBean obtained
 * from the container field inherited from EJSWrapper. Each method gets an EJSDeployedSupport and
 * fills an Object[] with its parameters only when doesJaccNeedsEJBArguments returns true. It then
 * calls preInvoke with a fixed index to get the bean and invokes the same-named method with the
 * untouched parameters. postInvoke and the return of the support object run in nested finally
 * blocks. MetricException is recorded as checked and rethrown unchanged, other Throwables are
 * recorded as unchecked and wrapped in a RemoteException, and the indexes 0 to 7 follow the
 * alphabetical order of the method names.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.metric.dto.MeasureDTO;
import com.ralnoro.solutions.metric.dto.MetricDTO;
import com.ralnoro.solutions.metric.ejb.MeasureExportManagerBean;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessMeasureExportManager_3af8d370 extends EJSWrapper implements MeasureExportManager
{

    /**
     * Uses index 4 for both preInvoke and postInvoke; the context and the string reach the bean in
     * the order given.
     */
    public String[] getMeasureByCategory(SecurityContext param0, java.lang.String param1)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String[] result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The args array mirrors the parameter list position for position, so args[0] is
                // the context and args[1] the string.
                args = new Object[2] ;
                args[0] = param0;
                args[1] = param1;
            }
            // The object from preInvoke is cast to MeasureExportManagerBean, and the bean's return
            // value is passed back without change.
            result = ((MeasureExportManagerBean) container.preInvoke(this, 4, s, args)).getMeasureByCategory(param0, param1);
        }
        catch(MetricException ex)
        {
            // A MetricException is marked as checked on the support object and rethrown as the
            // same instance, so the caller sees the bean's own exception rather than a wrapper.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            // The original Throwable stays attached as the cause, so its type and stack survive
            // the wrapping.
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            // The inner finally puts the support object back even when postInvoke throws, so a
            // failure there does not keep it from the container.
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Does nothing beyond the superclass constructor; the container field used by every method is
     * inherited, not set here.
     */
    public EJSRemoteStatelessMeasureExportManager_3af8d370()
                throws java.rmi.RemoteException
    {
    }

    /**
     * Takes only the security context, so args holds one element when built; uses index 5.
     */
    public String[] getMeasureCategory(SecurityContext param0)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String[] result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1] ;
                args[0] = param0;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 5, s, args)).getMeasureCategory(param0);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Uses index 0, the first in alphabetical order, for both preInvoke and postInvoke.
     */
    public String export(SecurityContext param0, MeasureDTO param1, MetricDTO[] param2, SOAPLocator param3)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4] ;
                args[0] = param0;
                args[1] = param1;
                // The MetricDTO array goes in as a single element rather than being spread, so
                // args keeps exactly four entries, one per parameter.
                args[2] = param2;
                args[3] = param3;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 0, s, args)).export(param0, param1, param2, param3);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Same shape as getMeasureByCategory, a context and one string, but with index 6.
     */
    public String[] getMeasureNames(SecurityContext param0, java.lang.String param1)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String[] result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2] ;
                args[0] = param0;
                args[1] = param1;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 6, s, args)).getMeasureNames(param0, param1);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Uses index 3 and carries nine parameters, the most of any method here.
     */
    public String exportWithQuery(SecurityContext param0, MeasureDTO param1, MetricDTO param2, int param3, SingleDimAxis[] param4, SingleDimAxis[] param5, boolean param6, int[] param7, SOAPLocator param8)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[9] ;
                args[0] = param0;
                args[1] = param1;
                args[2] = param2;
                // The int and boolean are boxed into Integer and Boolean only for args, and the
                // bean call below still gets the primitive values; for param3 of 5, args[3] holds
                // Integer 5.
                args[3] = new Integer(param3);
                args[4] = param4;
                args[5] = param5;
                args[6] = new Boolean(param6);
                // The int array is stored as it is, since an array is already an object and needs
                // no boxing.
                args[7] = param7;
                args[8] = param8;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 3, s, args)).exportWithQuery(param0, param1, param2, param3, param4, param5, param6, param7, param8);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Uses index 1; its parameters carry names, but the forwarding flow is the same as in the
     * other methods.
     */
    public String exportToSingleMetricTable(SecurityContext context, MeasureDTO measureDTO, int[] rowDimTypeIndex, int[] colDimTypeIndex, MetricDTO[] metricDTOs, SOAPLocator locator)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[6] ;
                args[0] = context;
                args[1] = measureDTO;
                args[2] = rowDimTypeIndex;
                args[3] = colDimTypeIndex;
                args[4] = metricDTOs;
                // Six entries in parameter order, with the two int arrays and the MetricDTO array
                // each stored as one element.
                args[5] = locator;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 1, s, args)).exportToSingleMetricTable(context, measureDTO, rowDimTypeIndex, colDimTypeIndex, metricDTOs, locator);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Uses index 7, the last one; only the context and the two int arrays are passed, so args has
     * three entries.
     */
    public String[] getMetricColumns(SecurityContext context, int[] rowDimTypeIndex, int[] colDimTypeIndex)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String[] result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3] ;
                args[0] = context;
                args[1] = rowDimTypeIndex;
                args[2] = colDimTypeIndex;
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 7, s, args)).getMetricColumns(context, rowDimTypeIndex, colDimTypeIndex);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Uses index 2; the three String arrays and the trailing double reach the bean in the same
     * order as given.
     */
    public String exportWithCodes(String param0, SecurityContext param1, String param2, java.lang.String[] param3, java.lang.String[] param4, java.lang.String[] param5, double param6)
                throws MetricException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        String result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[7] ;
                args[0] = param0;
                args[1] = param1;
                args[2] = param2;
                args[3] = param3;
                args[4] = param4;
                args[5] = param5;
                // The double is boxed into a Double only for args; for 0.5 the entry holds Double
                // 0.5 while the bean receives the primitive.
                args[6] = new Double(param6);
            }
            result = ((MeasureExportManagerBean) container.preInvoke(this, 2, s, args)).exportWithCodes(param0, param1, param2, param3, param4, param5, param6);
        }
        catch(MetricException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                // postInvoke gets index 2, the same as the preInvoke call above it.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
}
