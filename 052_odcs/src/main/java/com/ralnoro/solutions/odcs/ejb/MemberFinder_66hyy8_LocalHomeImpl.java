/*
 * Serves as the local home for the stateless member-finder bean, handing creation and removal to
 * StatelessEJBLocalHome. create passes md_ejbCreate to the superclass, passes EJBException and
 * CreateException through unchanged, and wraps any other exception in a CreateException. The
 * constructor and the static initializer load classes by name through loadClass and cache them in
 * static fields; the initializer also resolves ejbCreate on the bean interface by reflection, so a
 * stale or missing interface fails class initialization instead of failing later on the first
 * call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class MemberFinder_66hyy8_LocalHomeImpl extends
        StatelessEJBLocalHome implements MemberFinderLocalHome,
        PlatformConstants {
    /**
     * These descriptors are public and non-final, so they can be assigned from outside the class;
     * nothing in this class reads or writes them.
     */
    public MethodDescriptor
            md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor
            md_eo_findMembers_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    /**
     * Handed to the superclass on every create call to say which bean method backs creation.
     */
    public MethodDescriptor md_ejbCreate;

    /**
     * Filled once by the static initializer with the no-argument ejbCreate of the bean interface.
     */
    private static Method
            mth_ejbCreate;

    private static Method
            mth_postejbCreate;

    public MethodDescriptor md_eo_remove;

    /**
     * Handed to the superclass together with the primary key on every remove call.
     */
    public MethodDescriptor md_ejbRemove_O;

    /**
     * Class caches that loadClass fills on first use; the "field != null ? field : (field =
     * loadClass(...))" pattern loads each name only while its field is still null.
     */
    static Class  intfClass;
    static Class  eloImplClass;


    public MemberFinderLocal create() 
            throws CreateException { 
        try {
            // The cast happens inside the try, so a ClassCastException is also caught and reported
            // as a CreateException.
            return (MemberFinderLocal)super.create (md_ejbCreate);
        } catch (Exception e) {
            // EJBException is unchecked and is rethrown as itself, so container runtime failures
            // keep their type and are not turned into the checked CreateException.
            if (e instanceof EJBException) {
                throw (EJBException)e;
            } else if (e instanceof CreateException) {
                throw (CreateException)e;
            } else {
                // For example, a NullPointerException with no message becomes a CreateException
                // with the message "Error while creating bean: java.lang.NullPointerException",
                // because toString supplies the class name and message.
                throw new CreateException("Error while creating bean: "+
                    e.toString());
            }
        }
    }

    public void remove (Object pk)
            throws RemoveException {
        // There is no catch here, so RemoveException and any unchecked exception from the
        // superclass reach the caller unchanged.
        super.remove(md_ejbRemove_O , pk) ;
    }

    public MemberFinder_66hyy8_LocalHomeImpl () {
        // The class must be ready before the superclass constructor runs, so it is loaded inside
        // the argument expression; the first instance loads it by name, later ones reuse the
        // cached Class, and a missing class surfaces as NoClassDefFoundError.
        super(eloImplClass!=null? eloImplClass:
                (eloImplClass=loadClass("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_ELOImpl")));
    }


    static {
        try {
        // A null parameter-type array is treated as empty, so this finds the no-argument
        // ejbCreate; the call also fills intfClass during class initialization.
        mth_ejbCreate = (intfClass!=null?intfClass:
                (intfClass=loadClass("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_Intf"))).getMethod("ejbCreate", null);
        } catch (Exception e) {
            // Only Exceptions are caught, such as NoSuchMethodException; a NoClassDefFoundError
            // from loadClass is an Error and escapes the catch unchanged.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }


    static Class loadClass(final String forName) {
        try {
            // Uses the class loader that defined this class and initializes the named class as it
            // loads.
            return Class.forName(forName);
        } catch (ClassNotFoundException cnfe) {
            // Turns the checked exception into an Error so that field initializers and constructor
            // arguments can call this without a try block.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


}
