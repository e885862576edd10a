/*
 * Acts as the home object for a stateless session bean whose remote interface is
 * DimensionTypeManager, passing create and remove requests to the StatelessEJBHome base class
 * along with the matching MethodDescriptor field. The constructor loads the class of the bean's
 * EJBObject implementation by name and hands it to the base constructor. A static block resolves
 * the no-argument ejbCreate method of a separate interface class when this class is loaded.
 * classForName turns a missing class into NoClassDefFoundError, so lookups can sit in the static
 * block and in the super call, where a checked exception can't be caught. create narrows whatever
 * the base class throws to the two exceptions its signature allows.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class DimensionTypeManager_ihz57u_HomeImpl extends StatelessEJBHome
 implements DimensionTypeManagerHome, PlatformConstants {
/******************************EOMethodDescriptors*******************************/

public MethodDescriptor md_eo_deleteDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
public MethodDescriptor md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
public MethodDescriptor md_eo_createDimensionType_Acom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
public MethodDescriptor md_eo_etlDimensionTypes_Acom_sas_solutions_odcs_client_etl_ETLDimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
public MethodDescriptor md_eo_createDimensionTypeAlias_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
public MethodDescriptor md_eo_defineDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;



/**********************************HomeMethodDescriptors**********************/
public MethodDescriptor md_ejbCreate;
private static Method ejbCreateMethod;
private static Method postEjbCreateMethod;
public MethodDescriptor md_eo_remove;
static Class intfClass;
static Class eoImplClass;

static {

try {
	// Loads the interface class once into intfClass and asks it for a public ejbCreate; the null
	// argument means an empty parameter list, so only a no-argument ejbCreate matches.
	ejbCreateMethod= (intfClass == null ? (intfClass =classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_Intf")) : intfClass).getMethod("ejbCreate",null);


	

}
catch (Exception e) {
	// Any failure, whether a missing class or a missing method, stops class initialisation here,
	// so the home can't be used when the classes don't match.
	throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
}


}


public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
public MethodDescriptor md_ejbRemove_O;

public DimensionTypeManager_ihz57u_HomeImpl(){
	// The ternary fills eoImplClass on the first construction and reuses it afterwards; the base
	// constructor receives the EJBObject implementation class.
	super((eoImplClass==null ? (eoImplClass =classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_EOImpl")) : eoImplClass));
}

public DimensionTypeManager create() throws
CreateException,RemoteException {
	try {
		// The base class creates the bean using the descriptor held in md_ejbCreate, and the
		// result is cast to DimensionTypeManager.
		return (DimensionTypeManager) super.create(md_ejbCreate);
	}
	catch (Exception e) {
		if (e instanceof RemoteException)
			throw (RemoteException) e;
		if (e instanceof CreateException)
			throw (CreateException)e;
		// Any other exception is wrapped, and only its toString text is kept, not the exception
		// itself as a cause.
		throw new CreateException("Error while creating bean: "+e.toString());
	}
}


 public void remove(java.lang.Object primaryKey)throws RemoteException, javax.ejb.RemoveException{
	// Both remove overloads just forward to the base class with the descriptor for their argument
	// type.
	super.remove(md_ejbRemove_O,primaryKey);
}

 public void remove(javax.ejb.Handle handle)throws RemoteException, javax.ejb.RemoveException{
	super.remove(md_ejbRemove_javax_ejb_Handle,handle);
}


static Class classForName(String s) {
	try {
		return Class.forName(s);
	}
	catch (ClassNotFoundException f) {
		throw new NoClassDefFoundError(f.getMessage());
	}
}


}
