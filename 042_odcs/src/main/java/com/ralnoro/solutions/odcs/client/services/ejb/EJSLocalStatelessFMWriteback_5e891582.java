/*
 * Brackets each local writeback and formula call with the EJB container. A method borrows a
 * deployed-support record and boxes its arguments only when the container asks for them. It then
 * gets the bean from preInvoke, calls the bean method of the same name with the same arguments,
 * runs postInvoke and returns the record. Each method passes one fixed index, 0 through 6 in
 * declaration order, to both preInvoke and postInvoke. Bean failures are recorded on the record
 * rather than rethrown here, so if nothing else escapes the caller gets the default result: 0 for
 * int methods, null for the int array.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.ejb.FMWritebackBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

public class EJSLocalStatelessFMWriteback_5e891582 extends EJSLocalWrapper implements FMWritebackLocal
{

    /**
     * Index 0. The three slots follow parameter order, and only intValue needs wrapping as an
     * Integer because the array holds objects.
     */
    public int executeBatchWriteback(WritebackDTO[] writebacks, int intValue, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int result = 0;
        try
        {
            // When this is false, arguments stays null and preInvoke receives no argument values
            // at all.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[3];
                arguments[0] = writebacks;
                arguments[1] = new Integer(intValue);
                arguments[2] = securityContext;
            }
            // The object preInvoke returns is cast to FMWritebackBean; if the cast or the call
            // fails, the Throwable handler records it.
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 0, deployedSupport, arguments);

            // If the bean throws, this assignment never happens and result keeps its starting
            // value of 0.
            result = bean.executeBatchWriteback(writebacks, intValue, securityContext);
        }
        catch (RemoteException remoteException)
        {
            // Handled exactly like the Throwable case below: recorded as unchecked, not rethrown.
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                // Runs after success and after a recorded failure alike, with the same index 0
                // that preInvoke received.
                container.postInvoke(this, 0, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                // Returning the record in a nested finally means a RemoteException from postInvoke
                // cannot keep it from going back to the container.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Index 1. The 16 slots hold 9 ints and 2 doubles wrapped as objects, plus 4 int arrays and
     * the SecurityContext stored as they are: 9 + 2 + 4 + 1 = 16. Slots keep parameter order, so
     * slot 13 is intValue9 and slot 14 is intArray4.
     */
    public int executeChildWriteback(int intValue1, int intValue2, int intValue3, double doubleValue1, double doubleValue2, int intValue4, int intValue5, int intValue6, int intValue7, int intValue8, int[] intArray1, int[] intArray2, int[] intArray3, int intValue9, int[] intArray4, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int result = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[16];
                arguments[0] = new Integer(intValue1);
                arguments[1] = new Integer(intValue2);
                arguments[2] = new Integer(intValue3);
                arguments[3] = new Double(doubleValue1);
                arguments[4] = new Double(doubleValue2);
                arguments[5] = new Integer(intValue4);
                arguments[6] = new Integer(intValue5);
                arguments[7] = new Integer(intValue6);
                arguments[8] = new Integer(intValue7);
                arguments[9] = new Integer(intValue8);
                // The int arrays go into the slots as the same references the bean later receives;
                // only primitives need wrapping.
                arguments[10] = intArray1;
                arguments[11] = intArray2;
                arguments[12] = intArray3;
                arguments[13] = new Integer(intValue9);
                arguments[14] = intArray4;
                arguments[15] = securityContext;
            }
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 1, deployedSupport, arguments);

            // The same 16 values reach the bean in the same order as the slots above.
            result = bean.executeChildWriteback(intValue1, intValue2, intValue3, doubleValue1, doubleValue2, intValue4, intValue5, intValue6, intValue7, intValue8, intArray1, intArray2, intArray3, intValue9, intArray4, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Same parameter list and 16-slot layout as executeChildWriteback, but it uses index 2 and
     * calls the bean's executeChildWritebackLocal. The index is what tells the container these two
     * calls apart, so the two must not be swapped.
     */
    public int executeChildWritebackLocal(int intValue1, int intValue2, int intValue3, double doubleValue1, double doubleValue2, int intValue4, int intValue5, int intValue6, int intValue7, int intValue8, int[] intArray1, int[] intArray2, int[] intArray3, int intValue9, int[] intArray4, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int result = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[16];
                arguments[0] = new Integer(intValue1);
                arguments[1] = new Integer(intValue2);
                arguments[2] = new Integer(intValue3);
                arguments[3] = new Double(doubleValue1);
                arguments[4] = new Double(doubleValue2);
                arguments[5] = new Integer(intValue4);
                arguments[6] = new Integer(intValue5);
                arguments[7] = new Integer(intValue6);
                arguments[8] = new Integer(intValue7);
                arguments[9] = new Integer(intValue8);
                arguments[10] = intArray1;
                arguments[11] = intArray2;
                arguments[12] = intArray3;
                arguments[13] = new Integer(intValue9);
                arguments[14] = intArray4;
                arguments[15] = securityContext;
            }
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 2, deployedSupport, arguments);

            result = bean.executeChildWritebackLocal(intValue1, intValue2, intValue3, doubleValue1, doubleValue2, intValue4, intValue5, intValue6, intValue7, intValue8, intArray1, intArray2, intArray3, intValue9, intArray4, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Index 3. Seven slots; only intValue, at slot 4, is wrapped. The Map and the ID objects are
     * stored as passed.
     */
    public int executeFormulas(VCubeID vcubeId, Map map, DimensionTypeID dimensionTypeId, FactSetID factSetId, int intValue, FormulaPersistFactsOptions options, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int result = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[7];
                arguments[0] = vcubeId;
                arguments[1] = map;
                arguments[2] = dimensionTypeId;
                arguments[3] = factSetId;
                arguments[4] = new Integer(intValue);
                arguments[5] = options;
                arguments[6] = securityContext;
            }
            // This overload shares its name with the void executeFormulas below; the container
            // tells them apart by index 3 versus 6.
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 3, deployedSupport, arguments);

            result = bean.executeFormulas(vcubeId, map, dimensionTypeId, factSetId, intValue, options, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Index 4. It has the same three-slot layout as executeBatchWriteback, with a single
     * WritebackDTO in slot 0 in place of the array.
     */
    public int executeWriteback(WritebackDTO writeback, int intValue, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int result = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[3];
                arguments[0] = writeback;
                arguments[1] = new Integer(intValue);
                arguments[2] = securityContext;
            }
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 4, deployedSupport, arguments);

            result = bean.executeWriteback(writeback, intValue, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    /**
     * Index 5. results starts as null rather than an empty array, so a caller sees null whenever
     * the bean call did not complete.
     */
    public int[] executeBatchChildWriteback(ChildWritebackDTO[] childWritebacks, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        int[] results = (int[]) null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[2];
                arguments[0] = childWritebacks;
                arguments[1] = securityContext;
            }
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 5, deployedSupport, arguments);

            // The array the bean returns is passed straight back to the caller unchanged.
            results = bean.executeBatchChildWriteback(childWritebacks, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return results;
    }

    /**
     * Index 6. It has no result to default, so a recorded bean failure lets this method return
     * normally unless postInvoke or something it calls throws.
     */
    public void executeFormulas(VCubeFormulasDTO[] vcubeFormulas, SecurityContext securityContext)
    {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] arguments = (Object[]) null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                arguments = new Object[2];
                arguments[0] = vcubeFormulas;
                arguments[1] = securityContext;
            }
            FMWritebackBean bean = (FMWritebackBean)container.preInvoke(
                    this, 6, deployedSupport, arguments);

            bean.executeFormulas(vcubeFormulas, securityContext);
        }
        catch (RemoteException remoteException)
        {
            deployedSupport.setUncheckedLocalException(remoteException);
        }
        catch (Throwable throwable)
        {
            deployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                // The index here must stay 6 to match the preInvoke call above.
                container.postInvoke(this, 6, deployedSupport);
            }
            catch (RemoteException postInvokeException)
            {
                deployedSupport.setUncheckedLocalException(postInvokeException);
            }
            finally
            {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
