/*
 * Exposes ExcelService to remote callers by passing each call to an ExcelServiceBean that the EJB
 * container supplies. Every business method runs the same steps: take an EJSDeployedSupport from
 * the container, call preInvoke with the method's fixed index to get the bean, and call the bean
 * with the arguments unchanged. It then calls postInvoke with the same index and hands the support
 * object back. Exceptions other than RemoteException are recorded on the support object and
 * rethrown wrapped in a RemoteException. The only state the methods share is the inherited
 * container field; each call keeps its own state in a local support object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.odcs.ejb.ExcelServiceBean;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * Each ExcelService method has its own index, from 0 to 16 in declaration order, and each method
 * passes that same index to both preInvoke and postInvoke; the wrapper declares no fields of its
 * own.
 */
public class EJSRemoteStatelessExcelService_ef3d2a8e extends EJSWrapper
    implements ExcelService
{

    /**
     * Sets no state; every method below reads the container field inherited from EJSWrapper.
     */
    public EJSRemoteStatelessExcelService_ef3d2a8e()
        throws RemoteException
    {
    }

    /**
     * Asks the container for a support object tied to this wrapper; each business method takes one
     * at the start and returns it through putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Returns a support object to the container; the business methods call this from an inner
     * finally, so it runs even when postInvoke throws.
     */
    public void putDeployedSupport(EJSDeployedSupport deployedsupport)
    {
        container.putEJSDeployedSupport(deployedsupport);
    }

    /**
     * Index 0; forwards the request array and security DTO to the bean and returns the bean's
     * array as it is.
     */
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest arg0[], SecurityDTO arg1)
        throws RemoteException
    {
        // Preset to null because Java requires the variable to be definitely assigned on every
        // path that reaches the return after the try statement.
        DimensionMemberIdResponse result[] = (DimensionMemberIdResponse [])null;
        // Taken before the try so that the finally block can pass the same object to both
        // postInvoke and putDeployedSupport.
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            // preInvoke returns the bean instance for this call; the cast fixes its type as
            // ExcelServiceBean.
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 0, d);
            result = bean.getDimensionMemberIds(arg0, arg1);
        }
        catch(RemoteException ex)
        {
            // The exception is stored on d, which postInvoke then receives; this catch must stay
            // ahead of the Throwable catch, because a later catch for a subtype would be
            // unreachable and would not compile.
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Any other exception or error from preInvoke or the bean, including runtime
            // exceptions, is recorded on d first.
            d.setUncheckedException(ex);
            // Rethrown as the declared RemoteException with the original as its cause, so remote
            // callers see only the declared type.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke runs on every path, normal or exceptional, with the same index and
            // support object that preInvoke used.
            try
            {
                container.postInvoke(this, 0, d);
            }
            finally
            {
                // The nested finally returns d to the container even if postInvoke itself throws.
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 1; the int and the three int arrays go to the bean in the order received, followed by
     * the security DTO.
     */
    public FormulaDetails getFormulaDetails(int arg0, int arg1[], int arg2[], int arg3[], SecurityDTO arg4)
        throws RemoteException
    {
        FormulaDetails result = null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 1, d);
            result = bean.getFormulaDetails(arg0, arg1, arg2, arg3, arg4);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 2; forwards the request array, the int array and the security DTO together in one bean
     * call.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest arg0[], int arg1[], SecurityDTO arg2)
        throws RemoteException
    {
        HierarchyMemberPropertyResponse result[] = (HierarchyMemberPropertyResponse [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 2, d);
            result = bean.getHierarchyMemberProperties(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 3; same shape as getHierarchyMemberProperties, but it carries property value requests
     * and returns value responses.
     */
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest arg0[], int arg1[], SecurityDTO arg2)
        throws RemoteException
    {
        HierarchyMemberPropertyValueResponse result[] = (HierarchyMemberPropertyValueResponse [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 3, d);
            result = bean.getHierarchyMemberPropertyValues(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 4; takes one request instead of an array and returns whatever single response the bean
     * produces.
     */
    public MemberInfoResponse getMemberInfo(MemberInfoRequest arg0, int arg1[], SecurityDTO arg2)
        throws RemoteException
    {
        MemberInfoResponse result = null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 4, d);
            result = bean.getMemberInfo(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 5; the int, axis array, query options, int array and security DTO are passed
     * positionally, so the order here has to match the bean's signature.
     */
    public QueryResult executeCubeQuery(int arg0, SingleDimAxis arg1[], ExcelQueryOptions arg2, int arg3[], SecurityDTO arg4)
        throws RemoteException
    {
        QueryResult result = null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 5, d);
            result = bean.executeCubeQuery(arg0, arg1, arg2, arg3, arg4);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 6; the query string and options are forwarded without any check in this wrapper, so
     * all validation happens in the bean.
     */
    public QueryResult executeQuery(String arg0, ExcelQueryOptions arg1, SecurityDTO arg2)
        throws RemoteException
    {
        QueryResult result = null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 6, d);
            result = bean.executeQuery(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 7; forwards the rate request array with the security DTO.
     */
    public RateResponse[] getRates(RateRequest arg0[], SecurityDTO arg1)
        throws RemoteException
    {
        RateResponse result[] = (RateResponse [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 7, d);
            result = bean.getRates(arg0, arg1);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 8; forwards the detail requests with an int array and the security DTO.
     */
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest arg0[], int arg1[], SecurityDTO arg2)
        throws RemoteException
    {
        VCubeResponse result[] = (VCubeResponse [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 8, d);
            result = bean.getVCubeDetails(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 9; takes an array of writeback DTOs, unlike executeWriteback, which sends a single DTO
     * under index 11.
     */
    public int executeBatchWriteback(WritebackDTO arg0[], int arg1, SecurityDTO arg2)
        throws RemoteException
    {
        // A primitive result needs an initial value for definite assignment, so it starts at 0.
        int result = 0;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 9, d);
            result = bean.executeBatchWriteback(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 10; the bean call repeats all fifteen parameters in the same positions, and since most
     * are plain ints, swapping two of them would still compile.
     */
    public int executeMove(int arg0, int arg1, int arg2, double arg3, double arg4, int arg5, int arg6, int arg7, 
            int arg8, int arg9[], int arg10[], int arg11[], int arg12, int arg13[], SecurityDTO arg14)
        throws RemoteException
    {
        int result = 0;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 10, d);
            // The two doubles and the int arrays are passed by position along with the ints;
            // nothing is converted here.
            result = bean.executeMove(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 11; the single-DTO counterpart of executeBatchWriteback, with the same int and
     * security DTO after it.
     */
    public int executeWriteback(WritebackDTO arg0, int arg1, SecurityDTO arg2)
        throws RemoteException
    {
        int result = 0;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 11, d);
            result = bean.executeWriteback(arg0, arg1, arg2);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 12; forwards three strings and the security DTO and returns the bean's int array.
     */
    public int[] getLocaleIds(String arg0, String arg1, String arg2, SecurityDTO arg3)
        throws RemoteException
    {
        int result[] = (int [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 12, d);
            result = bean.getLocaleIds(arg0, arg1, arg2, arg3);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 13; forwards the string array and returns the bean's int array.
     */
    public int[] getPropertyIds(String arg0[], SecurityDTO arg1)
        throws RemoteException
    {
        int result[] = (int [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 13, d);
            result = bean.getPropertyIds(arg0, arg1);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 14; forwards the cell type requests and returns the bean's string array.
     */
    public String[] getCellTypes(CellTypeRequest arg0[], SecurityDTO arg1)
        throws RemoteException
    {
        String result[] = (String [])null;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 14, d);
            result = bean.getCellTypes(arg0, arg1);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 15; the only method here that takes no arguments and no security DTO.
     */
    public long getCurrentDateTime()
        throws RemoteException
    {
        // Starts at 0L for definite assignment, the same way the int methods start at 0.
        long result = 0L;
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 15, d);
            result = bean.getCurrentDateTime();
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 15, d);
            }
            finally
            {
                putDeployedSupport(d);
            }
        }
        return result;
    }

    /**
     * Index 16; a void method, so it has no result variable and nothing to return after the
     * finally block.
     */
    public void bogus(XRateRequest arg0, PRateRequest arg1, MemberDescRequest arg2, MemberDescResponse arg3, MemberNameRequest arg4, MemberNameResponse arg5, MemberPropertyRequest arg6, MemberPropertyResponse arg7)
        throws RemoteException
    {
        EJSDeployedSupport d = getDeployedSupport();
        try
        {
            ExcelServiceBean bean = (ExcelServiceBean)container.preInvoke(this, 16, d);
            // All eight request and response objects go to the bean in the order received.
            bean.bogus(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 16, d);
            }
            finally
            {
                // Runs even if postInvoke throws, so the support object reaches the container on
                // every path.
                putDeployedSupport(d);
            }
        }
    }
}
