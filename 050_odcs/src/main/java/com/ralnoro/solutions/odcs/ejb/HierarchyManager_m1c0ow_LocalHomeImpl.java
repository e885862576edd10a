/*
 * Creates and removes local HierarchyManagerLocal objects through WebLogic's
 * StatelessEJBLocalHome. As in the other homes, class initialization resolves the interface's
 * no-argument ejbCreate, and construction passes the once-loaded local-object implementation class
 * to the superclass. create wraps unexpected exceptions in CreateException. The descriptor set is
 * wider than the remote home's, adding etl, defineHierarchy and a second addMembers overload, and
 * removal accepts only a primary-key object.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class HierarchyManager_m1c0ow_LocalHomeImpl
    extends weblogic.ejb20.internal.StatelessEJBLocalHome
    implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocalHome, weblogic.utils.PlatformConstants
{
    /**
     * This addMembers overload and the one below differ only in their parameter-type suffixes;
     * only the one below also appears in the remote home.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    /**
     * etl and defineHierarchy have descriptors only in this local home, not in the remote
     * HierarchyManager home.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_etl_IAcom_sas_solutions_odcs_client_etl_ETLHierarchycom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_defineHierarchy_Icom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    /**
     * Handed to super.create. The result is cast to HierarchyManagerLocal, and a failing cast is
     * caught below and wrapped.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    /**
     * Starts null, so the static block loads the interface class once through loadClass and keeps
     * it.
     */
    static Class intfClass;
    static {
        try {
            // Requires a public ejbCreate with no parameters; if the lookup throws, an
            // AssertionError aborts class initialization. A missing class escapes as
            // NoClassDefFoundError instead, because only Exception is caught.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf")) : intfClass).getMethod("ejbCreate", new Class[] {
            });
        }
        catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public HierarchyManager_m1c0ow_LocalHomeImpl() {
        // eloImplClass caches the loaded class, so only the first construction calls Class.forName
        // and later ones reuse it.
        super(eloImplClass == null ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_ELOImpl")) : eloImplClass);
    }

    static Class eloImplClass;

    public com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal create()
        throws javax.ejb.CreateException
    {
        try
        {
            return (com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal) super.create(md_ejbCreate);
        }
        catch (Exception e)
        {
            // EJBException is rethrown as is because it is unchecked and needs no declaration, and
            // CreateException keeps its type. Anything else, e.g. an IllegalArgumentException,
            // yields CreateException("Error while creating bean: " + its toString), so callers
            // handle a single checked type.
            if (e instanceof javax.ejb.EJBException) {
                throw (javax.ejb.EJBException) e;
            }
            if (e instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException) e;
            }
            throw new javax.ejb.CreateException("Error while creating bean: "+e.toString());
        }
    }

    public void remove(Object obj)
        throws javax.ejb.RemoveException
    {
        // Removes by primary-key object; this local home has no handle overload.
        super.remove(md_ejbRemove_O, obj);
    }

    static Class loadClass(String className) {
        try {
            // If the class cannot be found, the error is rethrown as NoClassDefFoundError with the
            // original message, an Error that callers need not declare.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
