/*
 * Provides the home for a stateless FormulaFinder bean by extending StatelessEJBHome. The
 * constructor passes the bean's EOImpl class to the superclass, and create and the two remove
 * overloads hand off to the superclass with a MethodDescriptor field. At class load, a static
 * initializer uses reflection to look up the no-argument ejbCreate on the Intf class.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder;

public final class FormulaFinder_dxcbps_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinderHome, weblogic.utils.PlatformConstants {
    
    /**
     * Each descriptor field is named after its method's signature and is passed to the matching
     * superclass call.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findFormulaTargets_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findFormulaTarget_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    
    static Class formulaFinderIntfClass;
    static Class formulaFinderEoImplClass;
    
    /**
     * If the lookup throws, class initialization fails with an AssertionError, so this home cannot
     * be loaded at all.
     */
    static
    {
        try
        {
            mth_ejbCreate =
 (formulaFinderIntfClass == null ? (formulaFinderIntfClass =
                                    classForName("com.ralnoro.solutions.odcs.ejb.FormulaFinder_dxcbps_Intf")) :
                                    formulaFinderIntfClass).getMethod("ejbCreate",
                    new Class[]{});
            
        }
        catch (Exception e)
        {
 throw new AssertionError("Unable to find expected methods.  "+
                                         "Please check your classpath for stale versions "+
                                         "of your ejb classes and re-run weblogic.ejbc");
        }
    }
    public weblogic
.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic
.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic
.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    
    public  FormulaFinder_dxcbps_HomeImpl()
    {
        
        // The EOImpl class is resolved once and cached in a static field before the superclass
        // constructor receives it.
        super( formulaFinderEoImplClass == null ? (formulaFinderEoImplClass =
                                                   classForName("com.ralnoro.solutions.odcs.ejb.FormulaFinder_dxcbps_EOImpl")) :
        formulaFinderEoImplClass );
    }
    
    /**
     * RemoteException and CreateException are rethrown unchanged. Any other exception becomes a
     * CreateException carrying only e.toString() as text, with no cause attached.
     */
    public FormulaFinder create()
            throws javax.ejb.CreateException, java.rmi.RemoteException
            {
        try
        {
            return (FormulaFinder) super.create
                    (md_ejbCreate);
        }
        catch (Exception e)
        {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e;
            if (e instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException) e;
            else
                throw new javax.ejb.CreateException("Error while creating bean: " +
                                                    e.toString());
        }
    }
    
    /**
     * Removal by primary key passes md_ejbRemove_O; removal by handle below passes
     * md_ejbRemove_javax_ejb_Handle.
     */
    public void remove
            (Object pk)
            throws java.rmi.RemoteException, javax.ejb.RemoveException
            {
        super.remove (md_ejbRemove_O, pk);
    }
    
    public void remove
            (javax.ejb.Handle h)
            throws java.rmi.RemoteException, javax.ejb.RemoveException
            {
        super.remove (md_ejbRemove_javax_ejb_Handle, h);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, the same way the skeleton's classForName
     * does.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
