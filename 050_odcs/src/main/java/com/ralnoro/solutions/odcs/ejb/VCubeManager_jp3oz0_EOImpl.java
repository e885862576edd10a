/*
 * Forwards each remote business call of the manager bean to the bean instance through the same
 * sequence. Each method reads its descriptor from VCubeManager_jp3oz0_HomeImpl and calls preInvoke
 * with the shared dummy context handler, retrying with an argument-carrying EJBContextHandler only
 * when NeedRealContextHandlerError is thrown. It then saves the bean's method state, sets it to
 * 128, calls the bean and restores the saved state in a finally block. A throwable from the bean
 * is stored and handed to postInvoke instead of being thrown, and exceptions from postInvoke reach
 * the caller as RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.VCubeManager;

public final class VCubeManager_jp3oz0_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements VCubeManager, weblogic.utils.PlatformConstants
{
    /**
     * The caller sees a bean failure only through whatever postInvoke throws; this method never
     * rethrows the stored throwable itself, so if postInvoke returns, the call completes normally.
     */
    public  void setPropertyValues(com.ralnoro.solutions.odcs.client.model.VCubeID pId, com.ralnoro.solutions.odcs.client.model.PropertyValueDTO[] propertyValues, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
weblogic.ejb20.internal.InvocationWrapper pInv;
Throwable databaseEx = null;
// getEJBHome() must return a VCubeManager_jp3oz0_HomeImpl; the cast sits outside every try, so a
// different home type escapes as ClassCastException.
weblogic.ejb20.internal.MethodDescriptor desc = ((VCubeManager_jp3oz0_HomeImpl)
    getEJBHome()).md_eo_setPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_PropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO; try {
	// The shared handler lets the common path skip building the argument array; the real handler,
	// holding the arguments in parameter order, is built only when preInvoke asks for it.
	pInv = super.preInvoke(desc,
        weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
}
catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrch) {
	pInv = super.preInvoke(desc, new weblogic.ejb20.internal.EJBContextHandler(desc,
			new Object[]{pId, propertyValues, securityDTO}));
}
VCubeManager_jp3oz0_Intf __WL_bean = (VCubeManager_jp3oz0_Intf) pInv.getBean();
// The state is saved before the call so the finally block below can put the bean back into the
// state it had on entry.
int oldMethodState = __WL_bean.__WL_getMethodState();
try {
// The state 128 holds only for the duration of the business call; it is restored whether the call
// returns or throws.
__WL_bean.__WL_setMethodState(128);
__WL_bean.setPropertyValues(pId, propertyValues, securityDTO);
} catch (Throwable __WL_ex) {
	// Catching Throwable also captures Errors, so every failure of the bean call is routed into
	// postInvoke rather than skipping it.
	databaseEx = __WL_ex;
}
finally {
	__WL_bean.__WL_setMethodState(oldMethodState);
}
try {
	// Receives null when the bean call succeeded and the caught throwable otherwise.
	super.postInvoke(pInv, databaseEx);

} catch (Exception ex) {
	// Only Exceptions are caught here, so an Error from postInvoke propagates unchanged. A
	// RemoteException is rethrown as is, and any other Exception is wrapped in an
	// UnexpectedException whose message joins the bean class and method name, the platform line
	// separator and the stack trace text, with the original as the cause.
	if (ex instanceof java.rmi.RemoteException) {
		throw (java.rmi.RemoteException) ex;
	}
	throw new java.rmi.UnexpectedException("Unexpected exception in "
		+ "com.ralnoro.solutions.odcs.ejb.VCubeManagerBean."
		+ "setPropertyValues():" + weblogic.utils.PlatformConstants.EOL +
		weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
}
 
}
    /**
     * Uses the same invocation sequence as setPropertyValues, with four arguments passed to the
     * bean.
     */
    public  void updateVCube(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
weblogic.ejb20.internal.InvocationWrapper pInv;
Throwable databaseEx = null;
weblogic.ejb20.internal.MethodDescriptor desc = ((VCubeManager_jp3oz0_HomeImpl)
    getEJBHome()).md_eo_updateVCube_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO; try {
	pInv = super.preInvoke(desc,
        weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
}
catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrch) {
	// The array order vcubeId, localizations, options, securityDTO mirrors the parameter list.
	pInv = super.preInvoke(desc, new weblogic.ejb20.internal.EJBContextHandler(desc,
			new Object[]{vcubeId, localizations, options, securityDTO}));
}
VCubeManager_jp3oz0_Intf __WL_bean = (VCubeManager_jp3oz0_Intf) pInv.getBean();
int oldMethodState = __WL_bean.__WL_getMethodState();
try {
__WL_bean.__WL_setMethodState(128);
__WL_bean.updateVCube(vcubeId, localizations, options, securityDTO);
} catch (Throwable __WL_ex) {
	databaseEx = __WL_ex;
}
finally {
	__WL_bean.__WL_setMethodState(oldMethodState);
}
try {
	super.postInvoke(pInv, databaseEx);

} catch (Exception ex) {
	if (ex instanceof java.rmi.RemoteException) {
		throw (java.rmi.RemoteException) ex;
	}
	throw new java.rmi.UnexpectedException("Unexpected exception in "
		+ "com.ralnoro.solutions.odcs.ejb.VCubeManagerBean."
		+ "updateVCube():" + weblogic.utils.PlatformConstants.EOL +
		weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
}
 
}
    public  com.ralnoro.solutions.odcs.client.model.VCubeDTO[] updateVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] vcubeDTO, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
weblogic.ejb20.internal.InvocationWrapper pInv;
Throwable databaseEx = null;
weblogic.ejb20.internal.MethodDescriptor desc = ((VCubeManager_jp3oz0_HomeImpl)
    getEJBHome()).md_eo_updateVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO; try {
	pInv = super.preInvoke(desc,
        weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
}
catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrch) {
	pInv = super.preInvoke(desc, new weblogic.ejb20.internal.EJBContextHandler(desc,
			new Object[]{vcubeDTO, options, securityDTO}));
}
VCubeManager_jp3oz0_Intf __WL_bean = (VCubeManager_jp3oz0_Intf) pInv.getBean();
int oldMethodState = __WL_bean.__WL_getMethodState();
// Stays null if the bean call throws, so a null result can reach the caller when postInvoke
// returns without throwing after a bean failure.
com.ralnoro.solutions.odcs.client.model.VCubeDTO[] retParam = null;
try {
__WL_bean.__WL_setMethodState(128);
retParam = __WL_bean.updateVCubes(vcubeDTO, options, securityDTO);
} catch (Throwable __WL_ex) {
	databaseEx = __WL_ex;
}
finally {
	__WL_bean.__WL_setMethodState(oldMethodState);
}
try {
	super.postInvoke(pInv, databaseEx);

} catch (Exception ex) {
	if (ex instanceof java.rmi.RemoteException) {
		throw (java.rmi.RemoteException) ex;
	}
	throw new java.rmi.UnexpectedException("Unexpected exception in "
		+ "com.ralnoro.solutions.odcs.ejb.VCubeManagerBean."
		+ "updateVCubes():" + weblogic.utils.PlatformConstants.EOL +
		weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
}
// Reached only after postInvoke returns; the bean's result is passed through unchanged.
return retParam ;
}
    public  com.ralnoro.solutions.odcs.client.model.VCubeDTO[] createVCubes(com.ralnoro.solutions.odcs.client.model.VCubeDTO[] VCubeDTOs, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
weblogic.ejb20.internal.InvocationWrapper pInv;
Throwable databaseEx = null;
weblogic.ejb20.internal.MethodDescriptor desc = ((VCubeManager_jp3oz0_HomeImpl)
    getEJBHome()).md_eo_createVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO; try {
	pInv = super.preInvoke(desc,
        weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
}
catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrch) {
	pInv = super.preInvoke(desc, new weblogic.ejb20.internal.EJBContextHandler(desc,
			new Object[]{VCubeDTOs, options, securityDTO}));
}
VCubeManager_jp3oz0_Intf __WL_bean = (VCubeManager_jp3oz0_Intf) pInv.getBean();
int oldMethodState = __WL_bean.__WL_getMethodState();
// As in updateVCubes, this stays null unless createVCubes on the bean returns normally.
com.ralnoro.solutions.odcs.client.model.VCubeDTO[] retParam = null;
try {
__WL_bean.__WL_setMethodState(128);
retParam = __WL_bean.createVCubes(VCubeDTOs, options, securityDTO);
} catch (Throwable __WL_ex) {
	databaseEx = __WL_ex;
}
finally {
	__WL_bean.__WL_setMethodState(oldMethodState);
}
try {
	super.postInvoke(pInv, databaseEx);

} catch (Exception ex) {
	if (ex instanceof java.rmi.RemoteException) {
		throw (java.rmi.RemoteException) ex;
	}
	throw new java.rmi.UnexpectedException("Unexpected exception in "
		+ "com.ralnoro.solutions.odcs.ejb.VCubeManagerBean."
		+ "createVCubes():" + weblogic.utils.PlatformConstants.EOL +
		weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
}
return retParam ;
}
    /**
     * Uses the same sequence with no return value; ids, options and securityDTO go to the bean and
     * into the real context handler in that order.
     */
    public  void deleteVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] ids, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO) throws java.rmi.RemoteException
    {
weblogic.ejb20.internal.InvocationWrapper pInv;
Throwable databaseEx = null;
weblogic.ejb20.internal.MethodDescriptor desc = ((VCubeManager_jp3oz0_HomeImpl)
    getEJBHome()).md_eo_deleteVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO; try {
	pInv = super.preInvoke(desc,
        weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
}
catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrch) {
	pInv = super.preInvoke(desc, new weblogic.ejb20.internal.EJBContextHandler(desc,
			new Object[]{ids, options, securityDTO}));
}
VCubeManager_jp3oz0_Intf __WL_bean = (VCubeManager_jp3oz0_Intf) pInv.getBean();
int oldMethodState = __WL_bean.__WL_getMethodState();
try {
__WL_bean.__WL_setMethodState(128);
__WL_bean.deleteVCubes(ids, options, securityDTO);
} catch (Throwable __WL_ex) {
	databaseEx = __WL_ex;
}
finally {
	__WL_bean.__WL_setMethodState(oldMethodState);
}
try {
	super.postInvoke(pInv, databaseEx);

} catch (Exception ex) {
	if (ex instanceof java.rmi.RemoteException) {
		throw (java.rmi.RemoteException) ex;
	}
	throw new java.rmi.UnexpectedException("Unexpected exception in "
		+ "com.ralnoro.solutions.odcs.ejb.VCubeManagerBean."
		+ "deleteVCubes():" + weblogic.utils.PlatformConstants.EOL +
		weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
}
 
}// REMOVE METHOD
    /**
     * Delegates removal to the superclass with the home's md_eo_remove descriptor; its exceptions
     * propagate unchanged.
     */
    public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
        super.remove(((VCubeManager_jp3oz0_HomeImpl) getEJBHome()).md_eo_remove);
    }
//END REMOVE METHODS
}
