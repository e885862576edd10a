/*
 * Acts as the local home for the formula manager bean. The constructor hands the superclass the
 * local object class, and create() asks the superclass for a bean through the ejbCreate
 * descriptor, then casts the result to the local business interface. remove(Object) passes the
 * removal descriptor together with the given object. A static initializer resolves the bean's
 * no-argument ejbCreate when the class loads, so a mismatched bean class fails at load time
 * instead of on first use. Of the public descriptor fields, this class itself reads only
 * md_ejbCreate and md_ejbRemove_O.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class FormulaManager_94vwwy_LocalHomeImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalHome
   implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocalHome, weblogic.utils.PlatformConstants
{
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validateLHSScope_Scom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_etl_IAcom_sas_solutions_odcs_client_etl_ETLMemberAcom_sas_solutions_odcs_data_Membercom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_toFormulaScopeMap_Scom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_toFormulaScopeText_java_util_Mapcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private  static java.lang.reflect.Method mth_ejbCreate;
    private  static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    /**
     * Cached Class objects, filled on first need by the constructor and the static initializer, so
     * loadClass runs once per name while the cache holds a value.
     */
    private static Class formulaManagerIntfClass;
    private static Class formulaManagerEloImplClass;

    public FormulaManager_94vwwy_LocalHomeImpl()
    {
        // The ternary loads the local object class only while the cache is null, and later
        // instances reuse the same Class object. A missing class surfaces as NoClassDefFoundError
        // from loadClass.
        super(((formulaManagerEloImplClass == null) ? (formulaManagerEloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_ELOImpl")) : formulaManagerEloImplClass));
    }
    static
    {
        try
        {
            // getMethod with an empty parameter array finds only a public no-argument ejbCreate,
            // and a NoSuchMethodException lands in the catch below. A NoClassDefFoundError from
            // loadClass is an Error, not an Exception, so it passes through that catch unchanged.
            mth_ejbCreate = ((formulaManagerIntfClass == null) ? (formulaManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf")) : formulaManagerIntfClass).getMethod("ejbCreate", new Class[]{});
        }
        catch(java.lang.Exception e)
        {
            // Turns a missing method into an error during class initialization, so the home class
            // cannot be used at all.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocal create()
        throws javax.ejb.CreateException
    {
        try
        {
            return (com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocal)super.create(md_ejbCreate);
        }
        catch(Exception e)
        {
            // EJBException is unchecked and CreateException is declared, so both are rethrown as
            // they are. Any other exception becomes a CreateException whose message holds only
            // e.toString(), with no cause attached.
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
        super.remove(md_ejbRemove_O, o);
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so constructors and static
     * blocks can call this without a throws clause. Only the message carries over, not the
     * original exception.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
