/*
 * Acts as the local home for the formula fact persistence bean and holds the method descriptors
 * its local object reads on each call. The constructor passes FormulaPersistFacts_waozps_ELOImpl
 * as the local object class, and create() obtains a bean through the ejbCreate descriptor. The two
 * remove paths use separate descriptors: md_eo_remove for removal through the local object, and
 * md_ejbRemove_O for removal by key here. A static initializer checks at load time that the bean
 * class has a public no-argument ejbCreate.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class FormulaPersistFacts_waozps_LocalHomeImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalHome
   implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocalHome, weblogic.utils.PlatformConstants
{
    /**
     * Each generateFormulaFacts overload in the local object reads exactly one of these three
     * fields, matched by parameter list. Mixing them up would route a call under another
     * overload's descriptor.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOAcom_sas_solutions_odcs_client_model_MemberIDicom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_generateFormulaFacts_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private  static java.lang.reflect.Method mth_ejbCreate;
    private  static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    private static Class formulaPersistFactsIntfClass;
    private static Class formulaPersistFactsEloImplClass;

    public FormulaPersistFacts_waozps_LocalHomeImpl()
    {
        // Loads the local object class once into the static cache, and the superclass gets the
        // same Class object for every later instance.
        super(((formulaPersistFactsEloImplClass == null) ? (formulaPersistFactsEloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.FormulaPersistFacts_waozps_ELOImpl")) : formulaPersistFactsEloImplClass));
    }
    static
    {
        try
        {
            // A NoSuchMethodException here becomes the AssertionError below. A missing Intf class
            // escapes as NoClassDefFoundError, because Error is not caught by catch(Exception).
            mth_ejbCreate = ((formulaPersistFactsIntfClass == null) ? (formulaPersistFactsIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.FormulaPersistFacts_waozps_Intf")) : formulaPersistFactsIntfClass).getMethod("ejbCreate", new Class[]{});
        }
        catch(java.lang.Exception e)
        {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal create()
        throws javax.ejb.CreateException
    {
        try
        {
            // The superclass result is cast to the local business interface, and callers then
            // invoke generateFormulaFacts through it.
            return (com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal)super.create(md_ejbCreate);
        }
        catch(Exception e)
        {
            // Checked exceptions other than CreateException, and runtime ones other than
            // EJBException, become a CreateException that carries only e.toString().
            if(e instanceof javax.ejb.EJBException)
            {
                throw (javax.ejb.EJBException)e;
            }
            else if(e instanceof javax.ejb.CreateException)
            {
                throw (javax.ejb.CreateException)e;
            }
            else
            {
                throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
            }
        }
    }

    public void remove(java.lang.Object o) throws javax.ejb.RemoveException
    {
        // Delegates with md_ejbRemove_O, passing the caller's object unchanged.
        super.remove(md_ejbRemove_O, o);
    }

    static Class loadClass(String name)
    {
        try
        {
            // Class.forName resolves the name through the class loader of this class. A miss
            // becomes NoClassDefFoundError with the original message.
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
