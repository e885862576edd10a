/*
 * Provides the home for a stateless VCube manager bean. create and both forms of remove hand their
 * work to StatelessEJBHome together with the matching method descriptor. The constructor passes
 * the bean's object implementation class to the superclass. The static initializer looks up the
 * no-argument ejbCreate method when the class loads, so a mismatched classpath fails at load time
 * rather than on the first create.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class VCubeManager_jp3oz0_HomeImpl extends StatelessEJBHome implements VCubeManagerHome, PlatformConstants {

    // Method descriptors are assigned by the container by field name.
    public MethodDescriptor md_eo_setPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_PropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_deleteVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eoImplClass;

    public VCubeManager create()
            throws CreateException, RemoteException {
        try {
            // RemoteException and CreateException pass through as they are. Any other exception,
            // such as a RuntimeException, is replaced by a CreateException that keeps only its
            // text, for example "Error while creating bean: java.lang.IllegalStateException".
            return (VCubeManager) super.create(md_ejbCreate);
        } catch (Exception exception) {
            if (exception instanceof RemoteException) {
                throw (RemoteException) exception;
            }
            if (exception instanceof CreateException) {
                throw (CreateException) exception;
            }
            throw new CreateException((new StringBuffer("Error while creating bean: ")).append(exception.toString())
                    .toString());
        }
    }

    /**
     * Java picks this overload or the Handle one by the argument's static type, and each passes
     * its own descriptor to the superclass.
     */
    public void remove(Object primaryKey)
            throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, primaryKey);
    }

    public void remove(Handle handle)
            throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public VCubeManager_jp3oz0_HomeImpl() {
        // The implementation class is resolved once and kept in eoImplClass before the superclass
        // receives it.
        super(eoImplClass == null ?
                eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeManager_jp3oz0_EOImpl") :
                eoImplClass);
    }

    static {
        try {
            // A null parameter-type array means the lookup matches only an ejbCreate that takes no
            // arguments.
            ejbCreateMethod = (intfClass == null ?
                    intfClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeManager_jp3oz0_Intf") :
                    intfClass).getMethod("ejbCreate", null);
        } catch (Exception exception) {
            // Any Exception here, such as NoSuchMethodException, becomes an AssertionError, which
            // makes class initialization fail. A NoClassDefFoundError from classForName is an
            // Error, so it escapes this catch unchanged.
            throw new AssertionError(
                    "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
}
