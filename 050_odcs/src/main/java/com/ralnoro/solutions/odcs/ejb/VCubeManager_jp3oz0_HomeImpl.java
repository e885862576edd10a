/*
 * Acts as the remote home for the manager bean. Loading the class resolves the bean interface by
 * name and looks up its no-argument ejbCreate method, and the constructor gives the EOImpl class
 * to the superclass. Its public descriptor fields are read by VCubeManager_jp3oz0_EOImpl through
 * getEJBHome() on every business call, while create() and the two remove overloads pass their own
 * descriptors to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.RemoveException;

public final class VCubeManager_jp3oz0_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome implements VCubeManagerHome, weblogic.utils.PlatformConstants {

    //Home method declarations
    public weblogic.ejb20.internal.MethodDescriptor md_eo_setPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_PropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
    /**
     * None of these descriptors is assigned in this class; each keeps whatever value is set on the
     * public field from outside.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateVCube_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_createVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate; 
    static private Method ejbCreateMethod;
    static private Method postEjbCreateMethod;
    //The remover methods 
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    /**
     * Used only by remove(Handle), kept apart from md_ejbRemove_O so that each remove overload
     * passes its own descriptor.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
	static Class vCubeManagerIntfClass;
	static Class vCubeManagerEoImplClass;

    // Looks up the bean's ejbCreate method
    static { 
        try {
            // A missing ejbCreate method becomes an AssertionError during class initialization,
            // whereas a missing class escapes loadClass as NoClassDefFoundError, which catch
            // (Exception) does not intercept.
            ejbCreateMethod = ((vCubeManagerIntfClass == null) ? 
                (vCubeManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.VCubeManager_jp3oz0_Intf")) :
                 vCubeManagerIntfClass).getMethod("ejbCreate",null);     
        } catch (Exception e) {
                    throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }//end try-catch block
    }//end static definition


public VCubeManager_jp3oz0_HomeImpl() {
    super((vCubeManagerEoImplClass == null) ? (vCubeManagerEoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.VCubeManager_jp3oz0_EOImpl")) : vCubeManagerEoImplClass);
}

    public com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            return (com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager) super.create(md_ejbCreate);
        } catch (Exception e) {
                    // Unlike the local home, this method does not single out EJBException. Being a
                    // RuntimeException, it is wrapped as CreateException("Error while creating
                    // bean: " + its toString()) and loses its cause, while RemoteException and
                    // CreateException pass through.
                    if (e instanceof java.rmi.RemoteException) {
                        throw (java.rmi.RemoteException) e;
                    }
                    if (e instanceof javax.ejb.CreateException) {
                        throw (javax.ejb.CreateException) e;
                    } else {
							throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
					}
        }//end try-catch block

    } //end create()

    
//REMOVER METHODS

    public void remove(Object obj) throws RemoteException, RemoveException  {
        // Passes the given object and the md_ejbRemove_O descriptor to the superclass without
        // checking the object's type.
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(javax.ejb.Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

	static Class loadClass(String name) {
		try {
			// Wraps ClassNotFoundException in NoClassDefFoundError, keeping the message but not
			// the cause.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
