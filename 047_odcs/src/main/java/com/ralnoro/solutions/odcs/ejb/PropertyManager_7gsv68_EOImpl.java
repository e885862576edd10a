/*
 * Exposes the PropertyManager remote operations by forwarding each call to a bean instance that
 * the container supplies through an InvocationWrapper. Each of the four business methods runs the
 * same sequence. It looks up its MethodDescriptor on the home object and calls preInvoke to obtain
 * the wrapper. It then sets the bean's method state around the bean call and restores it
 * afterward, and hands any captured throwable to postInvoke. Bean failures never propagate
 * directly: only what postInvoke throws reaches the caller, a RemoteException unchanged and any
 * other exception wrapped in UnexpectedException. remove skips this sequence and delegates to the
 * superclass with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Weblogic EJB runtime extension
 */
public final class PropertyManager_7gsv68_EOImpl
    extends StatelessEJBObject
    implements PropertyManager, PlatformConstants
{
    /**
     * Forwards the ETL request to the bean and returns the bean's array. If the bean throws and
     * postInvoke then returns normally, the caller receives null.
     */
    public ETLProperty[] etl(ETLProperty [] properties,ETLOptions options,SecurityDTO securityDTO) throws RemoteException
    {
        // Stays null on success; otherwise it carries the bean's failure past the state restore
        // into postInvoke.
        Throwable throwable = null;

        // getEJBHome must return a PropertyManager_7gsv68_HomeImpl. Any other home fails with
        // ClassCastException before preInvoke runs.
        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) getEJBHome()).md_eo_etl_Acom_sas_solutions_odcs_client_etl_ETLPropertycom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper _wlcontainer;

        try
        {
            // Tries the shared DummyContextHandler.THE_ONE first, which avoids building an
            // argument array when the container accepts it.
            _wlcontainer = preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // On NeedRealContextHandlerError, preInvoke is retried with a handler that carries the
            // descriptor and the three arguments in declared order.
            _wlcontainer = preInvoke(md, new EJBContextHandler(md, new Object[]{properties,options,securityDTO}));
        }

        PropertyManager_7gsv68_Intf _wlbean = (PropertyManager_7gsv68_Intf)_wlcontainer.getBean();
        ETLProperty [] result = null;
        // Saves the bean's current method state so it can be put back once the call ends.
        int state = _wlbean.__WL_getMethodState();
        try {
            // This state applies only while the bean method runs; the finally block undoes it.
            _wlbean.__WL_setMethodState(128);
            result = _wlbean.etl(properties,options,securityDTO);

        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions are held back here rather than
            // thrown past the state restore and postInvoke.
            throwable = t;
        } finally {
            // Runs on both success and failure, so the bean never keeps state 128 after this
            // method.
            _wlbean.__WL_setMethodState(state);
        }

        try
        {
            // Called even when the bean failed, so the container sees the outcome of every
            // invocation.
            super.postInvoke(_wlcontainer, throwable);
        }
        catch (Exception re)
        {
            // A RemoteException from postInvoke is rethrown as is, matching the declared throws
            // clause.
            if( re instanceof RemoteException) {
                throw (RemoteException) re;
            } else {
                
                // Other exceptions are wrapped, and the message embeds their full stack trace text
                // after a platform line separator.
                throw new UnexpectedException
                    ("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.etl():"+ EOL +StackTraceUtils.throwable2StackTrace(re), re);
            }
        }
        // Reached only when postInvoke threw nothing.
        return result;
    }
    /**
     * Same sequence as etl with no result to return, so a failure absorbed by postInvoke goes
     * unnoticed by the caller.
     */
    public void deleteProperties(PropertyID [] ids,DeleteOptions options,SecurityDTO securityDTO) throws RemoteException
    {
        Throwable throwable = null;

        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) getEJBHome()).md_eo_deleteProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper _wlcontainer;

        try
        {
            _wlcontainer = preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The handler receives ids, options and securityDTO in that order.
            _wlcontainer = preInvoke(md, new EJBContextHandler(md, new Object[]{ids,options,securityDTO}));
        }

        PropertyManager_7gsv68_Intf _wlbean = (PropertyManager_7gsv68_Intf)_wlcontainer.getBean();
        int state = _wlbean.__WL_getMethodState();
        try {
            _wlbean.__WL_setMethodState(128);
            _wlbean.deleteProperties(ids,options,securityDTO);

        } catch (Throwable t) {
            // Deferred like in etl so the saved method state is restored before postInvoke runs.
            throwable = t;
        } finally {
            _wlbean.__WL_setMethodState(state);
        }

        try
        {
            super.postInvoke(_wlcontainer, throwable);
        }
        catch (Exception re)
        {
            if( re instanceof RemoteException) {
                throw (RemoteException) re;
            } else {
                
                // The wrapped message names deleteProperties so the failing operation can be told
                // apart in logs.
                throw new UnexpectedException
                    ("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.deleteProperties():"+ EOL +StackTraceUtils.throwable2StackTrace(re), re);
            }
        }
    }
    /**
     * Forwards creation to the bean and returns its array, or null when the bean failed but
     * postInvoke did not throw.
     */
    public PropertyDTO [] createProperties(PropertyDTO [] dtos,CreateOptions options,SecurityDTO securityDTO) throws RemoteException
    {
        Throwable throwable = null;

        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) getEJBHome()).md_eo_createProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper _wlcontainer;

        try
        {
            _wlcontainer = preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The argument array follows parameter order: dtos, options, securityDTO.
            _wlcontainer = preInvoke(md, new EJBContextHandler(md, new Object[]{dtos,options,securityDTO}));
        }

        PropertyManager_7gsv68_Intf _wlbean = (PropertyManager_7gsv68_Intf)_wlcontainer.getBean();
        PropertyDTO [] result = null;
        int state = _wlbean.__WL_getMethodState();
        try {
            _wlbean.__WL_setMethodState(128);
            // Whatever the bean returns is passed through unchanged.
            result = _wlbean.createProperties(dtos,options,securityDTO);

        } catch (Throwable t) {
            throwable = t;
        } finally {
            _wlbean.__WL_setMethodState(state);
        }

        try
        {
            super.postInvoke(_wlcontainer, throwable);
        }
        catch (Exception re)
        {
            if( re instanceof RemoteException) {
                throw (RemoteException) re;
            } else {
                
                throw new UnexpectedException
                    ("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.createProperties():"+ EOL +StackTraceUtils.throwable2StackTrace(re), re);
            }
        }
        return result;
    }
    /**
     * Same flow as createProperties with UpdateOptions. The result is the bean's array, or null
     * after a failure that postInvoke absorbed.
     */
    public PropertyDTO [] updateProperties(PropertyDTO [] dtos,UpdateOptions options,SecurityDTO securityDTO) throws RemoteException
    {
        Throwable throwable = null;

        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) getEJBHome()).md_eo_updateProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper _wlcontainer;

        try
        {
            _wlcontainer = preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            _wlcontainer = preInvoke(md, new EJBContextHandler(md, new Object[]{dtos,options,securityDTO}));
        }

        PropertyManager_7gsv68_Intf _wlbean = (PropertyManager_7gsv68_Intf)_wlcontainer.getBean();
        PropertyDTO [] result = null;
        int state = _wlbean.__WL_getMethodState();
        try {
            _wlbean.__WL_setMethodState(128);
            // Only a normal return from the bean assigns result.
            result = _wlbean.updateProperties(dtos,options,securityDTO);

        } catch (Throwable t) {
            throwable = t;
        } finally {
            _wlbean.__WL_setMethodState(state);
        }

        try
        {
            super.postInvoke(_wlcontainer, throwable);
        }
        catch (Exception re)
        {
            if( re instanceof RemoteException) {
                throw (RemoteException) re;
            } else {
                
                throw new UnexpectedException
                    ("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.updateProperties():"+ EOL +StackTraceUtils.throwable2StackTrace(re), re);
            }
        }
        return result;
    }
    /**
     * Ends the remote object's use through the superclass's removal path rather than the
     * preInvoke/postInvoke sequence.
     */
    public void remove()
        throws RemoveException, RemoteException
    {
        // Uses the home's remove descriptor, so this method also requires the home to be a
        // PropertyManager_7gsv68_HomeImpl.
        super.remove( ((PropertyManager_7gsv68_HomeImpl) getEJBHome()).md_eo_remove );
    }
}
