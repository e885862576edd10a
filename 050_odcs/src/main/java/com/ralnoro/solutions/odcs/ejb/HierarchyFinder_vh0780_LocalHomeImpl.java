/*
 * Creates and removes local HierarchyFinderLocal objects for the same stateless bean through
 * WebLogic's StatelessEJBLocalHome. It does the same interface lookup at class initialization, and
 * at construction it passes a lazily loaded implementation class to the superclass. Because the
 * home is local, create declares no RemoteException, and removal takes only an object; there is no
 * handle form.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class HierarchyFinder_vh0780_LocalHomeImpl
    extends weblogic.ejb20.internal.StatelessEJBLocalHome
    implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocalHome, weblogic.utils.PlatformConstants
{
    /**
     * Same per-method descriptor set as the remote home, keyed by method name plus parameter types
     * so overloads stay apart.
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
    /**
     * The only removal descriptor besides md_eo_remove; the Handle-based descriptor of the remote
     * home has no counterpart here.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static {
        try {
            // A missing ejbCreate makes class initialization fail with AssertionError. A missing
            // interface class fails first with NoClassDefFoundError, which the Exception catch
            // does not intercept.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf")) : intfClass).getMethod("ejbCreate", new Class[] {
            });
        }
        catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public HierarchyFinder_vh0780_LocalHomeImpl() {
        // eloImplClass starts null, so the local-object class is loaded on the first construction
        // only and cached for later instances.
        super(eloImplClass == null ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_ELOImpl")) : eloImplClass);
    }

    static Class eloImplClass;

    public com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocal create()
        throws javax.ejb.CreateException
    {
        try
        {
            return (com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocal) super.create(md_ejbCreate);
        }
        catch (Exception e)
        {
            // EJBException is unchecked, so it passes through untouched even though only
            // CreateException is declared. Any other Exception, such as a ClassCastException from
            // the cast above, is wrapped as CreateException("Error while creating bean: " + its
            // toString).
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
        // Removes by primary-key object through the superclass; RemoveException is the only
        // checked failure a caller has to handle.
        super.remove(md_ejbRemove_O, obj);
    }

    static Class loadClass(String className) {
        try {
            // Same conversion as the remote home: ClassNotFoundException becomes
            // NoClassDefFoundError, so callers need no throws clause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
