/*
 * Creates and removes remote HierarchyManager objects for a stateless session bean through
 * WebLogic's StatelessEJBHome, supplying a method descriptor for each call. The no-argument
 * ejbCreate of the bean interface is resolved once during class initialization. Each construction
 * hands the cached remote-object implementation class to the superclass. create passes
 * RemoteException and CreateException through and wraps every other Exception, while remove
 * accepts either a primary-key object or a handle.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class HierarchyManager_m1c0ow_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
    implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerHome, weblogic.utils.PlatformConstants
{
    /**
     * Descriptors for the remote interface's business methods. The two updateHierarchy overloads
     * differ only in their parameter-type suffixes, which keeps the fields apart.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    /**
     * Passed to super.create. create's cast to HierarchyManager relies on the object the
     * superclass returns implementing that interface.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    /**
     * Null until the static block fills it through the ternary, so the interface class is loaded
     * at most once.
     */
    static Class intfClass;
    static {
        try {
            // Only a public ejbCreate with an empty parameter list matches. A
            // NoSuchMethodException turns into an AssertionError, class initialization fails, and
            // every later use of the class fails too.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf")) : intfClass).getMethod("ejbCreate", new Class[] {
            });
        }
        catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public HierarchyManager_m1c0ow_HomeImpl() {
        // Loads the EOImpl class on the first construction only; if the class is missing, the
        // failure surfaces as NoClassDefFoundError from loadClass.
        super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_EOImpl")) : eoImplClass);
    }

    static Class eoImplClass;

    public com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManager create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try
        {
            return (com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManager) super.create(md_ejbCreate);
        }
        catch (Exception e)
        {
            // RemoteException and CreateException are unrelated types, so neither check can shadow
            // the other. Any other Exception, e.g. a NullPointerException with no message raised
            // inside super.create, becomes CreateException("Error while creating bean:
            // java.lang.NullPointerException").
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException) e;
            }
            throw new javax.ejb.CreateException("Error while creating bean: "+e.toString());
        }
    }

    public void remove(Object obj)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Handle-based removal, offered on the remote homes only, with its own descriptor separate
        // from the Object form above.
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String className) {
        try {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
            // block and the constructor can call this inside an expression.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
