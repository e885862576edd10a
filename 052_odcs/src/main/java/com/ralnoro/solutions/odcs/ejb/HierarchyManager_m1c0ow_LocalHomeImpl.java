/*
 * Local home for the HierarchyManager bean. create obtains a local object from the superclass with
 * the md_ejbCreate descriptor and casts it to HierarchyManagerLocal, and remove passes a primary
 * key with md_ejbRemove_O. The constructor hands the superclass the
 * HierarchyManager_m1c0ow_ELOImpl class. A static initializer resolves the no-argument ejbCreate
 * on HierarchyManager_m1c0ow_Intf when the class is initialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * Local home of the HierarchyManager stateless session bean; creates and
 * removes local bean objects through the container.
 */
public final class HierarchyManager_m1c0ow_LocalHomeImpl extends StatelessEJBLocalHome implements HierarchyManagerLocalHome, PlatformConstants {

    /**
     * Public descriptors for each business method and for create and remove. None is assigned in
     * this class, and create and remove pass md_ejbCreate and md_ejbRemove_O to the superclass as
     * they stand.
     */
    public MethodDescriptor md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyMemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_defineHierarchy_Icom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlDefaultMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_etl_ETLHierarchyDefaultMemberDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_O;
    
    /**
     * Cached Class of HierarchyManager_m1c0ow_Intf, filled on its first lookup in the static
     * initializer.
     */
    private static Class hierarchyManagerIntfClass;
    static {
        // Any failure, such as the interface class being absent or having no ejbCreate without
        // arguments, becomes an AssertionError, and initialization of this class then fails.
        try {
            final Method[] lm = new Method[1];
            // The null parameter-type array selects the ejbCreate that takes no arguments.
            lm[0] = (hierarchyManagerIntfClass == null ? (hierarchyManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf")) : hierarchyManagerIntfClass).getMethod("ejbCreate", null);
            mth_ejbCreate = lm[0];
        } catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
    /**
     * Assigned by the static initializer above. It is declared later but has no initializer of its
     * own, so that assignment is kept.
     */
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    
    private static Class eloImplClass;
    public HierarchyManager_m1c0ow_LocalHomeImpl() {
        // Passes the class of the local object implementation, which is loaded by name and cached
        // on first construction.
        super((eloImplClass == null ? (eloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_ELOImpl")) : eloImplClass));    }
    
    /**
     * EJBException and CreateException from the superclass are rethrown unchanged. Any other
     * exception becomes a CreateException carrying only its toString text; for example, an
     * IllegalStateException with message x gives Error while creating bean:
     * java.lang.IllegalStateException: x.
     */
    public HierarchyManagerLocal create() throws CreateException {
        try {
            Object lobj = super.create(md_ejbCreate);
            return (HierarchyManagerLocal) lobj;
        } catch (Exception e) {
            if (e instanceof EJBException)
                throw (EJBException)e;
            if (e instanceof CreateException)
                throw (CreateException)e;
            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }
    
    /**
     * Delegates to the superclass with the remove descriptor, and a RemoveException from it
     * propagates to the caller.
     */
    public void remove(Object primaryKey) throws RemoveException {
        super.remove(this.md_ejbRemove_O, primaryKey);
    }
    
    /** This method is not part of the EJBHome interface and only for use within this class */
    static Class classForName(String className) {
        // ClassNotFoundException becomes NoClassDefFoundError, so the static initializer, field
        // expressions and constructor that call this need no checked handler.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
