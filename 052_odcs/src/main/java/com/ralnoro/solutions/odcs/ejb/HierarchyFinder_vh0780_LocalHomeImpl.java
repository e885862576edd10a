/*
 * Local home for the hierarchy finder: create and remove delegate to the StatelessEJBLocalHome
 * superclass, passing the method descriptor for the call. The constructor hands the superclass the
 * local-object class, loaded by name and cached. A static initializer resolves the no-argument
 * ejbCreate on the bean interface by reflection when the class loads, so a mismatch between this
 * class and the bean classes shows up at class load rather than at the first create.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class HierarchyFinder_vh0780_LocalHomeImpl extends StatelessEJBLocalHome implements HierarchyFinderLocalHome, PlatformConstants {
    public MethodDescriptor md_eo_getTreeAndMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getTree_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getHierarchies_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    /**
     * Passed to the superclass by create; md_ejbRemove_O below plays the same part for remove.
     */
    public MethodDescriptor md_ejbCreate;
    /**
     * Filled by the static initializer; stays null only if that lookup throws, in which case the
     * class fails to load.
     */
    private static Method mth_ejbCreate = null;
    private static Method mth_postejbCreate = null;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eloImplClass;

    public HierarchyFinder_vh0780_LocalHomeImpl() {
        // The local-object class is resolved before the superclass constructor runs, so a missing
        // class stops construction with NoClassDefFoundError.
        super((eloImplClass == null) ? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_ELOImpl")) : eloImplClass);
    }

    static {
        try {
            // A null parameter array makes getMethod look for the version of ejbCreate that takes
            // no arguments.
            mth_ejbCreate = ((intfClass == null) ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf")) : intfClass).getMethod("ejbCreate", (Class[]) null);
        } catch (Exception e) {
            // Only Exceptions such as NoSuchMethodException or SecurityException land here; a
            // NoClassDefFoundError from loadClass is an Error, so it escapes this catch unchanged.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * The superclass returns a generic object that is cast to the local interface; a wrong type
     * would raise ClassCastException, which the catch below turns into a CreateException.
     */
    public HierarchyFinderLocal create() throws CreateException {
        try {
            return (HierarchyFinderLocal) super.create(this.md_ejbCreate);
        } catch (Exception e) {
            // EJBException and CreateException pass through as they are; any other exception
            // becomes a CreateException that keeps only the original's toString text.
            if (e instanceof EJBException) {
                throw ((EJBException) e);
            }
            if (e instanceof CreateException) {
                throw ((CreateException) e);
            }
            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    public void remove(Object methodArgs) throws RemoveException {
        // Removal by argument object goes to the superclass with the descriptor for ejbRemove; a
        // RemoveException from there reaches the caller directly.
        super.remove(this.md_ejbRemove_O, methodArgs);
    }

    /**
     * Same conversion as in the skeleton: a missing class becomes NoClassDefFoundError so the
     * helper can be called from the constructor and static initializer without a checked
     * exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
