/*
 * Forwards each HierarchyFinder remote call to a stateless bean instance that the container
 * supplies, and keeps the container's bookkeeping around the call. Every business method runs the
 * same steps: it reads its own MethodDescriptor from the home object, calls preInvoke to get an
 * InvocationWrapper, and takes the bean from that wrapper. It then sets the bean's method state to
 * 128 while delegating, restores the earlier state, and hands any throwable the bean raised to
 * postInvoke. A RemoteException from postInvoke passes through unchanged; any other exception
 * becomes an UnexpectedException. remove skips this path and hands its own descriptor straight to
 * the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Remote object for the hierarchy finder; it keeps no fields of its own, so every call reaches its
 * descriptors and its bean only through getEJBHome and the wrapper that preInvoke returns.
 */
public final class HierarchyFinder_vh0780_EOImpl extends StatelessEJBObject implements HierarchyFinder, PlatformConstants {

    /**
     * Delegates getTreeAndMembers to the bean; its steps are the pattern that every other business
     * method below repeats, differing only in descriptor, arguments and return type.
     */
    public FastRelationshipTree getTreeAndMembers(HierarchyID arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        // Holds whatever the bean throws so that postInvoke sees it; it stays null when the bean
        // call returns normally.
        java.lang.Throwable __throwable = null;
        // Each overload has its own descriptor field on the home; the cast fails with
        // ClassCastException if getEJBHome returns any other home type.
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getTreeAndMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        // preInvoke is tried first with the shared DummyContextHandler.THE_ONE, which carries no
        // arguments, so the argument array is built only when the container asks for it.
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            // When the container signals NeedRealContextHandlerError, preInvoke is called again
            // with a handler that carries the descriptor and the call's arguments in parameter
            // order.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        // The bean comes from the wrapper returned by preInvoke, so it is valid only between
        // preInvoke and postInvoke.
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        // Stays null if the bean throws; the throwable is then handed to postInvoke instead of
        // being thrown from here.
        FastRelationshipTree retVal = null;
        // Saves the bean's current method state so that the finally block can put back exactly
        // this value.
        int __currentState = bean.__WL_getMethodState();
        try {
            // Every business method in this class sets the same value 128 just before calling into
            // the bean.
            bean.__WL_setMethodState(128);
            retVal = bean.getTreeAndMembers(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            // Runs whether the bean returned or threw, so the bean never keeps the value 128 after
            // the call.
            bean.__WL_setMethodState(__currentState);
        }
        try {
            // postInvoke gets the wrapper from preInvoke and the captured throwable; the return
            // value is sent back only after this call completes normally.
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            // A RemoteException is rethrown as it is; any other Exception is wrapped in
            // UnexpectedException, whose message joins the bean class name, the method name, the
            // platform line separator EOL and the stack trace text. Errors are not caught by this
            // block and pass up unchanged.
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getTreeAndMembers():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates findHierarchies for a DimensionID and a String array; the steps match
     * getTreeAndMembers, with four arguments passed to the context handler.
     */
    public HierarchyDTO[] findHierarchies(DimensionID arg0, java.lang.String[] arg1, Locator arg2, SecurityDTO arg3) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2, arg3 }));
        }
        // The bean is cast to the same HierarchyFinder_vh0780_Intf type in every method, so that
        // interface must declare all the overloads called here.
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The bean receives the arguments exactly as the caller passed them, with no null
            // checks, so the bean decides how to handle a null array or ID.
            retVal = bean.findHierarchies(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates getTree using the same argument types as getTreeAndMembers but its own descriptor,
     * so the two calls are described separately to the container.
     */
    public FastRelationshipTree getTree(HierarchyID arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getTree_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        // Starts as null and is returned as null only when postInvoke completes normally after a
        // bean failure.
        FastRelationshipTree retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.getTree(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getTree():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates the two-argument getHierarchies, which takes only a Locator and a SecurityDTO; it
     * is one of three getHierarchies overloads, each with a separate descriptor.
     */
    public HierarchyDTO[] getHierarchies(Locator arg0, SecurityDTO arg1) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            // The argument array here has two entries, matching this overload's parameter count.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.getHierarchies(arg0, arg1);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates getDefaultMember for a dimension and a hierarchy and returns a single MemberID,
     * which is null if postInvoke completes normally after a bean failure.
     */
    public MemberID getDefaultMember(DimensionID arg0, HierarchyID arg1, Locator arg2, SecurityDTO arg3) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2, arg3 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        MemberID retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.getDefaultMember(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getDefaultMember():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates the getHierarchies overload that takes a boxed Integer; it is kept apart from the
     * DimensionID overload by its own descriptor, and arg0 may be null since it is an object.
     */
    public HierarchyDTO[] getHierarchies(java.lang.Integer arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getHierarchies_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            // The Integer is already an object, so it goes into the argument array without boxing,
            // unlike the int parameter of the findHierarchies overload further down.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.getHierarchies(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates containsMembers, passing the MemberID array to the bean as it is and returning the
     * bean's boolean answer.
     */
    public boolean containsMembers(HierarchyID arg0, MemberID[] arg1, Locator arg2, SecurityDTO arg3) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2, arg3 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        // A primitive result cannot be null, so false is what comes back if postInvoke completes
        // normally after the bean threw.
        boolean retVal = false;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.containsMembers(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "containsMembers():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates getHierarchyMembers, which returns an array of ChildParentDTO built by the bean
     * for the given hierarchy.
     */
    public ChildParentDTO[] getHierarchyMembers(HierarchyID arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        ChildParentDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // Any exception from the bean, checked or not, is held in __throwable rather than
            // thrown here, so the state restore below always runs first.
            retVal = bean.getHierarchyMembers(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getHierarchyMembers():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates the getHierarchies overload keyed by DimensionID; it uses the same three-argument
     * layout as the Integer overload but a different descriptor.
     */
    public HierarchyDTO[] getHierarchies(DimensionID arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.getHierarchies(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "getHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates the findHierarchies overload whose first parameter is a primitive int; only the
     * context-handler path needs it as an object.
     */
    public HierarchyDTO[] findHierarchies(int arg0, java.lang.String[] arg1, Locator arg2, SecurityDTO arg3) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            // The int is boxed into an Integer because the handler takes an Object array; a value
            // such as 5 is stored as Integer 5 in the array.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ new java.lang.Integer(arg0), arg1, arg2, arg3 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The bean still receives the primitive int, not the boxed copy made for the handler.
            retVal = bean.findHierarchies(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Delegates the findHierarchies overload that takes an array of HierarchyIDs instead of a
     * dimension or a number, passing the array to the bean as it is.
     */
    public HierarchyDTO[] findHierarchies(HierarchyID[] arg0, Locator arg1, SecurityDTO arg2) throws java.rmi.RemoteException {
        java.lang.Throwable __throwable = null;
        MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ctx) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ arg0, arg1, arg2 }));
        }
        com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf bean = (com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf) iw.getBean();
 
        // Null until the bean returns; the result array goes back to the caller as the bean built
        // it.
        HierarchyDTO[] retVal = null;
        int __currentState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            retVal = bean.findHierarchies(arg0, arg1, arg2);
        } catch (Throwable t) {
            __throwable = t;
        } finally {
            bean.__WL_setMethodState(__currentState);
        }
        try {
            super.postInvoke(iw, __throwable);
        } catch (java.lang.Exception ex) {
            if (ex instanceof java.rmi.RemoteException) 
                throw (java.rmi.RemoteException) ex;
            else
                throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean." + "findHierarchies():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
        return retVal;
    }

    /**
     * Removal skips preInvoke, the bean lookup and the method-state steps, and passes the home's
     * remove descriptor to the superclass. That call may throw RemoveException as well as
     * RemoteException.
     */
    public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
        super.remove(((HierarchyFinder_vh0780_HomeImpl)this.getEJBHome()).md_eo_remove);
    }

}
