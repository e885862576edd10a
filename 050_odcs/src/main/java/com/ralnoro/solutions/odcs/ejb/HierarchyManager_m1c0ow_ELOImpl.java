/*
 * Exposes the hierarchy manager's business methods to callers in the same application by running
 * each call on a stateless bean instance inside the WebLogic container's invocation protocol. Each
 * public method looks up its own MethodDescriptor on the local home and calls preInvoke to get an
 * InvocationWrapper that holds the bean. It then sets the bean's method state for the duration of
 * the business call and restores it in a finally block. Any caught Throwable is passed to
 * postInvoke, and exceptions other than EJBException that escape postInvoke are wrapped with a
 * stack trace. Both serialization hooks throw, so a reference to this object cannot be written to
 * or read from a stream.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * preInvoke, postInvoke, getEJBLocalHome and the descriptor-taking remove all come from
 * StatelessEJBLocalObject. PlatformConstants supplies the EOL separator used in the failure
 * messages. Serializable is declared, but the private writeObject and readObject below always
 * throw, so any attempt to serialize this object fails at runtime.
 */
public final class HierarchyManager_m1c0ow_ELOImpl extends StatelessEJBLocalObject  implements HierarchyManagerLocal, PlatformConstants, java.io.Serializable {



    // Constructor
    public  HierarchyManager_m1c0ow_ELOImpl() throws java.rmi.RemoteException { super(); }





    // Methods from the local component interface



    public  void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.data.HierarchyMember[] members, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    // This stays null when the business method returns normally. postInvoke is called either way,
    // so the container sees successful calls and failed calls alike.
    Throwable caughtException=null;
    // The descriptor is fetched from the local home on every call rather than cached here. The
    // cast requires the home to be HierarchyManager_m1c0ow_LocalHomeImpl, and any other home type
    // raises ClassCastException before preInvoke runs.
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     // The first attempt passes the shared dummy context handler, which carries none of the call's
     // arguments. This avoids building an argument array when the container does not ask for one.
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // When the container signals NeedRealContextHandlerError, preInvoke is retried with a handler
     // that exposes the real arguments. The array must list them in parameter order: hierarchyId,
     // members, securityDto.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchyId,  members,  securityDto}));
    }
    // The bean is taken from the wrapper, so the business call goes to the instance that preInvoke
    // chose for this invocation, not to a field of this object.
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    // The previous method state is saved so that the finally block can put back exactly what the
    // instance held before this call, whatever that value was.
    int oldState = bean.__WL_getMethodState();
    try {
    // The value 128 is in place only while the business method runs. The finally block below
    // restores the saved value on both normal and exceptional exit.
    bean.__WL_setMethodState(128);
     bean.addMembers(hierarchyId, members, securityDto);

    } catch(Throwable ex) {
        // Catching Throwable, Errors included, means a failing business method does not skip the
        // state restore or postInvoke. The failure is not rethrown here; it is handed to
        // postInvoke.
        caughtException=ex;
    } finally {
        // Restoring the state happens before postInvoke, so the container's post-call processing
        // always sees the instance back in its earlier state.
        bean.__WL_setMethodState(oldState);
    }
    try {
        // Nothing here rethrows the business failure directly. What the caller sees after a
        // failure depends on what postInvoke throws. If postInvoke returns normally, this void
        // method also returns normally.
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        // An EJBException passes through unchanged. Any other Exception, checked or runtime, is
        // wrapped in an EJBException whose message names the bean method and appends the full
        // stack trace after EOL. Errors thrown by postInvoke are not caught by this clause and
        // propagate as they are.
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Forwards the four arguments to the bean's setDefaultMember under the same pre-call,
     * state-guard and post-call sequence as addMembers above.
     */
    public  void setDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberId, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    // Each business method reads its own descriptor field from the home, so container processing
    // tied to the descriptor is applied per method.
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // Argument order here is dimensionId, hierarchyId, defaultMemberId, securityDto, which
     // matches the method's parameter list.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{dimensionId,  hierarchyId,  defaultMemberId,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // The return value of the bean method is not kept because the business method is void.
     bean.setDefaultMember(dimensionId, hierarchyId, defaultMemberId, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.setDefaultMember():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Forwards an ETL request with two ObjObjMap arguments to the bean. The maps are passed by
     * reference: this method neither copies them nor reads them.
     */
    public  void etl(java.lang.Integer dimId, com.ralnoro.solutions.odcs.client.etl.ETLHierarchy[] hierarchies, com.ralnoro.solutions.odcs.util.ObjObjMap dimHierClientIDtoServerIDMap, com.ralnoro.solutions.odcs.util.ObjObjMap dimServerIDtoDescriptionMap, com.ralnoro.solutions.security.dto.SecurityDTO securityDto )  {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_etl_IAcom_sas_solutions_odcs_client_etl_ETLHierarchycom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // All five arguments are packed into the real context handler only when the dummy handler is
     // refused, so most calls build no array here.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{dimId,  hierarchies,  dimHierClientIDtoServerIDMap,  dimServerIDtoDescriptionMap,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // Any exception from the bean's etl call is captured below and reaches the caller only by way
     // of postInvoke.
     bean.etl(dimId, hierarchies, dimHierClientIDtoServerIDMap, dimServerIDtoDescriptionMap, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.etl():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Overload of addMembers that takes ChildParentDTO values instead of HierarchyMember values.
     * Java resolves the overload from the argument's static type at compile time.
     */
    public  void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] members, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    // A separate descriptor field from the HierarchyMember overload is used, so the container can
    // tell the two addMembers calls apart even though they share a name.
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchyId,  members,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     bean.addMembers(hierarchyId, members, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        // The message text is identical to that of the other addMembers overload. The appended
        // stack trace, not the message, shows which overload failed.
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Forwards a hierarchy definition, its member array and create options to the bean. Five
     * arguments travel through the same wrapper sequence.
     */
    public  void defineHierarchy(java.lang.Integer dimId, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy, com.ralnoro.solutions.odcs.data.HierarchyMember[] hierarchyMembers, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_defineHierarchy_Icom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // If the real handler is needed, it receives dimId, hierarchy, hierarchyMembers,
     // createOptions and securityDto in parameter order.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{dimId,  hierarchy,  hierarchyMembers,  createOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     bean.defineHierarchy(dimId, hierarchy, hierarchyMembers, createOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.defineHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Unlike the void methods, this one captures the bean's HierarchyDTO result and returns it
     * only after postInvoke has finished.
     */
    public  com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberId, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{dimensionId,  hierarchy,  members,  defaultMemberId,  createOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    // retVal starts as null and is assigned only if the bean call returns. If the bean throws and
    // postInvoke then returns normally, the caller receives null.
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // The result is stored before the finally block runs, so restoring the method state cannot
     // lose it.
     retVal= bean.createHierarchy(dimensionId, hierarchy, members, defaultMemberId, createOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.createHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
        // This line is reached only when postInvoke and the exception handling above complete
        // without throwing.
        return  retVal;
    }







    /**
     * Forwards a copy request from a source hierarchy id to the bean and returns the HierarchyDTO
     * the bean produces, with the same null-on-swallowed-failure behaviour as createHierarchy.
     */
    public  com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID srcHierarchyId, com.ralnoro.solutions.odcs.client.model.HierarchyDTO descHierarchy, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // The context handler array holds srcHierarchyId, descHierarchy, copyOptions and securityDto
     // in that order.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{srcHierarchyId,  descHierarchy,  copyOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // The bean's result is held in retVal until postInvoke has run.
     retVal= bean.copyHierarchy(srcHierarchyId, descHierarchy, copyOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.copyHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
        return  retVal;
    }







    /**
     * Forwards an array of member ids to the bean's removeMembersAndDescendants inside the usual
     * wrapper sequence.
     */
    public  void removeMembersAndDescendants(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.MemberID[] members, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchyId,  members,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // Null or empty arrays are passed through unchanged, since this method checks none of its
     // arguments.
     bean.removeMembersAndDescendants(hierarchyId, members, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.removeMembersAndDescendants():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Forwards ChildParentDTO pairs to the bean's moveMembers. It shares its parameter types with
     * the second addMembers but uses its own descriptor.
     */
    public  void moveMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] members, com.ralnoro.solutions.security.dto.SecurityDTO securityDto )  {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchyId,  members,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // Failures here follow the same route as every other method: they are captured, the state is
     // restored, and then postInvoke decides the outcome.
     bean.moveMembers(hierarchyId, members, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.moveMembers():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * This overload of updateHierarchy identifies the hierarchy by id and takes a Localization
     * array. It returns nothing, unlike the HierarchyDTO overload below.
     */
    public  void updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchySrc, com.ralnoro.solutions.odcs.client.model.Localization[] hierarchyDesc, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto )  {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     // hierarchySrc, hierarchyDesc, updateOptions and securityDto are supplied to the real handler
     // in parameter order.
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchySrc,  hierarchyDesc,  updateOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     bean.updateHierarchy(hierarchySrc, hierarchyDesc, updateOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * Forwards a delete request with its DeleteOptions to the bean under the same invocation
     * protocol.
     */
    public  void deleteHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto )  {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchyId,  deleteOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // The bean call is the only step that differs from the other void methods; the surrounding
     // sequence is the same.
     bean.deleteHierarchy(hierarchyId, deleteOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.deleteHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
    }







    /**
     * This overload of updateHierarchy takes a whole HierarchyDTO and returns the bean's result.
     * As with createHierarchy, the result is null if the bean fails and postInvoke does not throw.
     */
    public  com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDto ) {
    Throwable caughtException=null;
    MethodDescriptor md=((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper iw;
    try {
     iw = super.preInvoke(md,DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
     iw = super.preInvoke(md,new EJBContextHandler(md, new Object[]{hierarchy,  updateOptions,  securityDto}));
    }
    com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf bean=(com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf)iw.getBean();
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = null;
    int oldState = bean.__WL_getMethodState();
    try {
    bean.__WL_setMethodState(128);
     // The result is assigned inside the try block so that a throwing bean leaves retVal at null.
     retVal= bean.updateHierarchy(hierarchy, updateOptions, securityDto);

    } catch(Throwable ex) {
        caughtException=ex;
    } finally {
        bean.__WL_setMethodState(oldState);
    }
    try {
        super.postInvoke(iw,caughtException);
    } catch (Exception e) {
        if (e instanceof EJBException) throw (EJBException)e;
        else throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" +EOL+ StackTraceUtils.throwable2StackTrace(e),e);
    }
        // The result is returned only after the container's post-call processing succeeds.
        return  retVal;
    }






    /**
     * Removal goes straight to the superclass with the home's remove descriptor, without the
     * preInvoke and postInvoke sequence used by the business methods.
     */
    public void remove() throws javax.ejb.RemoveException {
        super.remove(((HierarchyManager_m1c0ow_LocalHomeImpl) this.getEJBLocalHome()).md_eo_remove
        );
    }


    // Only pseudo-serializable.
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
        // EJBException is unchecked, so it may be thrown although only IOException is declared.
        // Every attempt to serialize this object therefore fails with this message.
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

    // Only pseudo-serializable.
    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {
        // Deserialization fails in the same way, so a stream can never rebuild this object.
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }


}
