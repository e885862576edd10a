/*
 * Home object for the CPO stateless bean. create and both remove forms forward to
 * StatelessEJBHome, each passing the MethodDescriptor field for that operation. The constructor
 * gives the superclass the CPO_jvtsa8_EOImpl class. Class loading resolves the no-argument
 * ejbCreate method on CPO_jvtsa8_Intf, and it fails with an AssertionError if that method or class
 * is absent.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.CPO;
import com.ralnoro.solutions.odcs.ejb.interfaces.CPOHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class CPO_jvtsa8_HomeImpl extends StatelessEJBHome implements CPOHome, PlatformConstants {
    public MethodDescriptor md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getPOCFactors_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getAssociations_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getRelationsClosure_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eoImplClass;

    /**
     * Only RemoteException and CreateException pass through as they are. Any other exception
     * becomes a CreateException whose message carries only the caught exception's toString text.
     */
    public CPO create() throws CreateException, RemoteException {
        try {
            return (CPO)super.create(this.md_ejbCreate);
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException)e;
            } else if (e instanceof CreateException) {
                throw (CreateException)e;
            } else {
                throw new CreateException("Error while creating bean: " + e.toString());
            }
        }
    }

    /**
     * The two remove overloads differ only in the descriptor they pass and whether a primary key
     * or a Handle identifies the bean.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_O, primaryKey);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * The implementation class is loaded once and cached in eoImplClass before it is passed to the
     * superclass.
     */
    public CPO_jvtsa8_HomeImpl() {
        super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_EOImpl")) : eoImplClass);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs once, at class initialization; a failure here makes the class unusable.
        try {
            Class intfType;
            if (intfClass == null) {
                intfType = classForName("com.ralnoro.solutions.odcs.ejb.CPO_jvtsa8_Intf");
                intfClass = intfType;
            } else {
                intfType = intfClass;
            }

            // A null parameter array means "no parameters" here, so only an ejbCreate that takes
            // no arguments is matched.
            mth_ejbCreate = intfType.getMethod("ejbCreate", (Class[])null);
        } catch (Exception e) {
            // Any lookup failure, whether a missing class or a missing method, ends up as this
            // AssertionError.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
}
