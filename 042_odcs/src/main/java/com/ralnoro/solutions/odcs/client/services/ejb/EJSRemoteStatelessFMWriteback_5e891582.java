/*
 * Exposes the FMWriteback business methods remotely by forwarding each call to an FMWritebackBean
 * obtained from the inherited container. Every method borrows an EJSDeployedSupport s and, if the
 * container asks for it, packs the parameters into an Object array in declaration order, boxing
 * primitives. It then calls preInvoke with a fixed index from 0 to 5 and runs the same method on
 * the bean with the original values. None of these methods declares an application exception, so
 * any throwable other than RemoteException is recorded on s and wrapped. postInvoke with the
 * matching index and the return of s close every call.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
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

/**
 * Declares no fields, so the state of a call lives only in its own s and in the bean that
 * preInvoke returns.
 */
public class EJSRemoteStatelessFMWriteback_5e891582 extends EJSWrapper implements FMWriteback {     
    /**
     * Only the EJSWrapper constructor runs, since there is nothing else to initialise.
     */
    public EJSRemoteStatelessFMWriteback_5e891582() throws RemoteException
    {
        super();
    }     
    
    public int executeBatchWriteback(WritebackDTO[] writebacks, int option, SecurityContext context)
        throws RemoteException
    {        
        // Taken before the try so that the finally block can return it whether the bean call
        // succeeds or throws.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        // Starts at 0 so that it is definitely assigned on every path that reaches the return.
        int result = 0;
        
        Object[] __currentParms = null;
        
            try  
            {    
                // option is boxed into an Integer because the array holds Objects, and the entries
                // keep the parameter order of writebacks, option and context.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {writebacks, new java.lang.Integer(option), context};
                // Index 0 goes to both preInvoke and postInvoke, the cast target is
                // FMWritebackBean itself rather than a home bean, and the int the bean returns is
                // passed back unchanged.
                result = ((FMWritebackBean)
                          container.preInvoke(this,
                                              0,
                                              s,
                                              __currentParms)).executeBatchWriteback(writebacks, option, context);   
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                // Because only RemoteException is declared, every other throwable, runtime
                // exceptions included, is recorded as unchecked and wrapped in a RemoteException
                // that carries it as the cause.
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                // The nested finally hands s back to the container after postInvoke, whether or
                // not postInvoke throws.
                try
                {
                    container.postInvoke(this,
                                         0,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public int executeChildWriteback(int int1, int int2, int int3, double double1, double double2, int int4, int int5, int int6, int int7, int int8, int[] array1, int[] array2, int[] array3, int int9, int[] array4, SecurityContext context)
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        int result = 0;
        
        Object[] __currentParms = null;
        
            try  
            {       
                // Each of the nine int and two double parameters is boxed, while the arrays and
                // context go in as references, so the sixteen entries follow the parameter list
                // exactly; for example double1 sits at position 3 as a Double.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {new java.lang.Integer(int1), new java.lang.Integer(int2), new java.lang.Integer(int3), new java.lang.Double(double1), new java.lang.Double(double2), new java.lang.Integer(int4), new java.lang.Integer(int5), new java.lang.Integer(int6), new java.lang.Integer(int7), new java.lang.Integer(int8), array1, array2, array3, new java.lang.Integer(int9), array4, context};
                // Index 1, and the bean receives the original primitives directly, whether or not
                // the array was built.
                result = ((FMWritebackBean)
                          container.preInvoke(this,
                                              1,
                                              s,
                                              __currentParms)).executeChildWriteback(int1, int2, int3, double1, double2, int4, int5, int6, int7, int8, array1, array2, array3, int9, array4, context);   
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,
                                         1,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public int executeFormulas(VCubeID vcubeId, Map map, DimensionTypeID dimensionTypeId, FactSetID factSetId, int option, FormulaPersistFactsOptions options, SecurityContext context)
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        int result = 0;
        
        Object[] __currentParms = null;
        
            try  
            {       
                // option is the only primitive, so only it is boxed, and the IDs, map and options
                // are placed in the array as they are.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {vcubeId, map, dimensionTypeId, factSetId, new java.lang.Integer(option), options, context};
                // Index 2 belongs to this seven-argument executeFormulas, and the array-taking
                // overload further down uses 5.
                result = ((FMWritebackBean)
                          container.preInvoke(this,
                                              2,
                                              s,
                                              __currentParms)).executeFormulas(vcubeId, map, dimensionTypeId, factSetId, option, options, context);  
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,
                                         2,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public int executeWriteback(WritebackDTO writeback, int option, SecurityContext context)
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        int result = 0;
        
        Object[] __currentParms = null;
        
            try  
            {    
                // The same three-entry layout as the batch form, with a single writeback in place
                // of the array.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {writeback, new java.lang.Integer(option), context};
                // Index 3, and the int the bean returns becomes this method's return value.
                result = ((FMWritebackBean)
                          container.preInvoke(this,
                                              3,
                                              s,
                                              __currentParms)).executeWriteback(writeback, option, context);  
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,
                                         3,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public int[] executeBatchChildWriteback(ChildWritebackDTO[] childWritebacks, SecurityContext context)
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        // Null until the bean returns, and the caller then receives exactly the array the bean
        // produced.
        int[] result = null;
        
        Object[] __currentParms = null;
       
            try  
            {       
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {childWritebacks, context};
                // Index 4 for the batch child call, with only the array reference and context
                // passed along.
                result = ((FMWritebackBean)
                          container.preInvoke(this,
                                              4,
                                              s,
                                              __currentParms)).executeBatchChildWriteback(childWritebacks, context); 
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,
                                         4,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public void executeFormulas(VCubeFormulasDTO[] formulas, SecurityContext context)
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] __currentParms = null;
        
            try  
            {    
                // There are no primitives here, so the array holds formulas and context unchanged.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {formulas, context};
                ((FMWritebackBean)
                    container.preInvoke(this,
                                        5,
                                        s,
                                        __currentParms)).executeFormulas(formulas, context);  
            }                   
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
                   
                    
            catch (Throwable ex)
            {
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                // postInvoke with index 5 closes the call that preInvoke opened, and since there
                // is no result the method ends with a bare return once s is handed back.
                try
                {
                    container.postInvoke(this,
                                         5,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return;
    }     
    
   }
