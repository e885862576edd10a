/*
 * Routes each remote DimensionTypeManager call to a bean instance supplied by WebLogic's EJB 2.0
 * stateless container. Every business method runs the same sequence. It fetches its own
 * MethodDescriptor from the home object and calls preInvoke to get an InvocationWrapper holding
 * the bean. It sets the bean's method state to 128 around the delegated call and restores it in a
 * finally block, then hands any caught throwable to postInvoke. Whatever escapes postInvoke
 * reaches the caller as a RemoteException, passed through or wrapped in UnexpectedException.
 * remove() skips this sequence and delegates straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager;

import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;

/**
 * Declares no fields, so all per-call state lives in locals of each method. The only shared object
 * is the home returned by getEJBHome(), which supplies the method descriptors.
 */
public final class DimensionTypeManager_ihz57u_EOImpl extends StatelessEJBObject implements DimensionTypeManager,PlatformConstants
{

    
    /**
     * Overload taking an ID plus a Localization array and returning nothing. Its descriptor field
     * differs from the DTO overload below, so the two overloads are tracked separately by the
     * container.
     */
    public void updateDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID id, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        // Stays null when the bean call completes without throwing; it is passed to postInvoke in
        // both cases.
        java.lang.Throwable throwable = null;
        // Looked up on every call rather than cached here. The field name encodes the full
        // parameter list, so changing this method's signature needs a matching field on the home
        // class.
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            // The first attempt uses the single shared placeholder handler, so no argument array
            // is built on the common path.
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // When the container signals that it needs a real context handler, preInvoke is
            // retried with one carrying the arguments in declaration order. The first attempt's
            // error is dropped.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { id,localizations,options,security}));
        }
        
        // The cast to the internal interface is what exposes the method-state accessors used
        // around the call.
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        // Saved so the finally block can put the bean back exactly as it was, whether the call
        // returns or throws.
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            // The value 128 is in effect only for the duration of the delegated bean call.
            beanRef.__WL_setMethodState(128);
            beanRef.updateDimensionType(id,localizations,options,security);
        }
        catch (java.lang.Throwable t) {
            // Catches Errors as well as exceptions and defers them; nothing is rethrown here, so a
            // bean failure reaches the caller only through what postInvoke throws.
            throwable = t;
        }
        finally {
            // Runs before postInvoke, so the bean's method state is already restored when the
            // container finishes the invocation.
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            // Receives the deferred throwable, or null on success. If getBean or the state calls
            // above throw, this step is not reached.
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            // A RemoteException from postInvoke is rethrown unchanged, so its type and message
            // reach the client intact.
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                // Any other exception is wrapped with a message naming the bean method, followed
                // by the full stack trace text after the platform line separator. Errors thrown by
                // postInvoke are not caught by this handler and propagate as they are.
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.updateDimensionType():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
    }

    
    /**
     * Overload taking a whole DimensionTypeDTO and returning the DTO produced by the bean. It uses
     * its own descriptor, distinct from the ID-and-localizations overload.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO updateDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO dimensionType, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // Only three arguments are carried here, in the order dimensionType, options,
            // security, matching the parameter list.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { dimensionType,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        // Starts as null. If the bean throws and postInvoke then returns normally, this null is
        // what the caller receives.
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO retVal = null;
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // The bean's result is stored before the finally block runs, so restoring the method
            // state cannot lose it.
            retVal = beanRef.updateDimensionType(dimensionType,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.updateDimensionType():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
        // Reached only when postInvoke did not throw. The value is whatever the bean returned, not
        // copied or checked here.
        return retVal;
    }

    
    /**
     * Creates an alias for the dimension type identified by id. The delegation sequence is the
     * same as the update methods, with a separate descriptor.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO createDimensionTypeAlias(com.ralnoro.solutions.odcs.client.model.DimensionTypeID id, com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO alias, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_createDimensionTypeAlias_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // The argument array follows the declaration order id, alias, options, security;
            // reordering parameters means reordering this array too.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { id,alias,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO retVal = null;
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // Both id and alias are forwarded unvalidated; null handling, if any, is left to the
            // bean.
            retVal = beanRef.createDimensionTypeAlias(id,alias,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                // The message names createDimensionTypeAlias, so the wrapped stack trace points at
                // this operation rather than at a shared helper.
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.createDimensionTypeAlias():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
        return retVal;
    }

    
    /**
     * Takes nine parameters, several of them arrays that describe members, property values and
     * index lists. None of the arrays is checked here, so null arrays or mismatched lengths reach
     * the bean as passed.
     */
    public void defineDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO dimensionType, com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] propertyValues, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy, int[] memberIndexes, int[] parentIndexes, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_defineDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // All nine arguments, including the two-dimensional propertyValues and both int
            // arrays, go into the context array in declaration order.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { dimensionType,dimension,members,propertyValues,hierarchy,memberIndexes,parentIndexes,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // The call passes the same nine references the client sent, with no copying at this
            // layer.
            beanRef.defineDimensionType(dimensionType,dimension,members,propertyValues,hierarchy,memberIndexes,parentIndexes,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.defineDimensionType():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
    }

    
    /**
     * Batch form: an array of DimensionTypeDTO goes in and the bean's array comes back.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] createDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] dimensionTypes, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_createDimensionType_Acom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // The whole dimensionTypes array is one element of the context array, not spread out
            // per entry.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { dimensionTypes,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] retVal = null;
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // The returned array is handed back as the bean produced it. On failure followed by a
            // normal postInvoke return, the caller gets null.
            retVal = beanRef.createDimensionType(dimensionTypes,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.createDimensionType():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
        return retVal;
    }

    
    /**
     * Deletes by ID with DeleteOptions and returns nothing, so success is signalled only by the
     * absence of an exception.
     */
    public void deleteDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID id, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_deleteDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { id,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // Any exception from the delete is deferred to postInvoke like the others; nothing
            // here retries the deletion.
            beanRef.deleteDimensionType(id,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.deleteDimensionType():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
    }

    
    /**
     * Passes an array of ETLDimensionType through to the bean and returns the array it produces,
     * under its own descriptor.
     */
    public com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] etlDimensionTypes(com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] types, com.ralnoro.solutions.odcs.client.etl.ETLOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security)
        throws java.rmi.RemoteException
    {
        java.lang.Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_etlDimensionTypes_Acom_sas_solutions_odcs_client_etl_ETLDimensionTypecom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper ivw;
        try {
            ivw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrche) {
            // types, options and security are placed in the context array in that order.
            ivw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] { types,options,security}));
        }
        
        DimensionTypeManager_ihz57u_Intf beanRef = (DimensionTypeManager_ihz57u_Intf)ivw.getBean();
        com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] retVal = null;
        int oldMethodIndex = beanRef.__WL_getMethodState();
        try {
            beanRef.__WL_setMethodState(128);
            // The result is whatever array the bean returns for the given types. Its length and
            // ordering relative to the input are decided by the bean, not here.
            retVal = beanRef.etlDimensionTypes(types,options,security);
        }
        catch (java.lang.Throwable t) {
            throwable = t;
        }
        finally {
            beanRef.__WL_setMethodState(oldMethodIndex);
        } 
        
        try {
            super.postInvoke(ivw, throwable);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            }
            else {
                // Non-remote failures are wrapped with the etlDimensionTypes method name and the
                // stack trace text.
                throw new java.rmi.UnexpectedException(
                    "Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.etlDimensionTypes():"
                    + PlatformConstants.EOL +
                    weblogic.utils.StackTraceUtils.throwable2StackTrace(e),
                    e);
            }
        } 
        // Null when the bean call threw and postInvoke completed without throwing.
        return retVal;
    }

    
    /**
     * Unlike the business methods, this neither sets the method state nor wraps exceptions, and it
     * declares RemoveException alongside RemoteException.
     */
    public void remove()
        throws javax.ejb.RemoveException,java.rmi.RemoteException
    {
        // Only the remove descriptor from the home is supplied. Whatever exceptions the superclass
        // raises propagate unchanged to the caller.
        super.remove(((DimensionTypeManager_ihz57u_HomeImpl)((StatelessEJBObject)this).getEJBHome()).md_eo_remove);
    }

}
