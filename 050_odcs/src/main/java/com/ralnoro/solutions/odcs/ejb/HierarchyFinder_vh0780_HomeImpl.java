/*
 * Creates and removes remote HierarchyFinder objects for a stateless session bean by delegating to
 * WebLogic's StatelessEJBHome, passing it a method descriptor for each operation. Class
 * initialization resolves the interface's no-argument ejbCreate. Construction loads the
 * remote-object implementation class and hands it to the superclass, so both classes must be
 * loadable before the first create. create narrows exceptions to the ones the home interface
 * declares, and the two remove overloads pass a primary-key object or a handle straight through.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class HierarchyFinder_vh0780_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
    implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome, weblogic.utils.PlatformConstants
{
    /**
     * One descriptor per business method of the remote interface. The suffix spells out the
     * parameter types, which is why the three findHierarchies fields and the three getHierarchies
     * fields each stay distinct.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchies_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static {
        try {
            // getMethod matches only a public ejbCreate with an empty parameter list, and a
            // NoSuchMethodException becomes an AssertionError that aborts class initialization. A
            // missing class instead escapes as NoClassDefFoundError from loadClass, because the
            // catch handles only Exception.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf")) : intfClass).getMethod("ejbCreate", new Class[] {
            });
        }
        catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public HierarchyFinder_vh0780_HomeImpl() {
        // eoImplClass is null until the first construction, so the implementation class is loaded
        // once and reused by every later instance.
        super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_EOImpl")) : eoImplClass);
    }

    static Class eoImplClass;

    public com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try
        {
            return (com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder) super.create(md_ejbCreate);
        }
        catch (Exception e)
        {
            // RemoteException and CreateException are rethrown unchanged. Any other Exception,
            // e.g. an IllegalStateException, becomes a CreateException whose message is "Error
            // while creating bean: " followed by its toString text. Errors are not caught here.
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
        // Removes by primary-key object, using the descriptor kept for Object-argument removal.
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String className) {
        try {
            // Rethrowing ClassNotFoundException as the unchecked NoClassDefFoundError, with the
            // same message, lets the static block and the constructor's super(...) argument call
            // this without a throws clause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
