/*
 * Serves as the local home for the stateless MemberManager bean, handing creation and removal to
 * the WebLogic StatelessEJBLocalHome base class. Class loading sets things up first: the static
 * block resolves the bean interface's ejbCreate method, and the constructor hands the local-object
 * implementation class to the base class. Each of create and remove passes its own
 * MethodDescriptor field to the base-class call that does the work. Class objects are found by
 * name through loadClass and cached in static fields on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * Local home implementation class for EJB MemberManager.<BR>
 *
 */
public final class MemberManager_blfgb4_LocalHomeImpl extends
        StatelessEJBLocalHome implements MemberManagerLocalHome,
        PlatformConstants {

    public MethodDescriptor md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_updateMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_etl_IIAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_defineDimension_IIAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_data_DimensionTypecom_sas_solutions_odcs_data_DimensionAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;

    /**
     * Passed by create to the base class to identify the ejbCreate operation.
     */
    public MethodDescriptor md_ejbCreate;

    private static Method ejbCreateReflectMethod;

    private static Method postEjbCreateReflectMethod;

    public MethodDescriptor md_eo_remove;

    /**
     * Passed by remove, together with the primary key, to the base class's remove.
     */
    public MethodDescriptor md_ejbRemove_O;

    /**
     * Filled lazily: the conditional expressions below test for null, load the class once and
     * store it, then reuse the cached value.
     */
    static Class memberManagerIntfClass;

    static Class eloImplClass;

    static {
        // Verify that the generated bean interface exposes ejbCreate.
        try {
            // A null parameter-type array is treated as no parameters by getMethod, so this looks
            // up the public no-argument ejbCreate.
            ejbCreateReflectMethod = (memberManagerIntfClass == null ? memberManagerIntfClass = MemberManager_blfgb4_LocalHomeImpl.loadClass("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_Intf")
                    : memberManagerIntfClass).getMethod(
                    "ejbCreate", null);
        } catch (Exception e) {
            // Only Exceptions such as NoSuchMethodException reach this handler; a
            // NoClassDefFoundError from loadClass is an Error and escapes it. In both cases class
            // initialization fails.
            throw new AssertionError(
                    "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public MemberManager_blfgb4_LocalHomeImpl() {
        // The first construction loads the ELOImpl class; later constructions reuse the copy
        // cached in eloImplClass.
        super(eloImplClass == null ? eloImplClass = MemberManager_blfgb4_LocalHomeImpl.loadClass("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_ELOImpl")
                : eloImplClass);
    }

    public MemberManagerLocal create() throws CreateException {

        try {
            // A ClassCastException from this cast is caught below and wrapped like any other
            // unexpected exception.
            return (MemberManagerLocal) super.create(md_ejbCreate);
        } catch (Exception ex) {
            // EJBException and CreateException are rethrown unchanged so callers see the original
            // type. Anything else, for example a ClassCastException, becomes a CreateException
            // whose message ends with ex.toString().
            if (ex instanceof EJBException)
                throw (EJBException) ex;
            if (ex instanceof CreateException)
                throw (CreateException) ex;
            throw new CreateException(
                    "Error while creating bean: " + ex.toString());
        }

    }

    public void remove(Object pk) throws RemoveException {
        // Any RemoveException from the base class propagates unchanged.
        super.remove(md_ejbRemove_O, pk);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError and keeps
     * its message. This lets the lookup sit inside conditional expressions and a super(...)
     * argument without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
