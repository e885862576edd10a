/*
 * Forwards each remote call on the FMWriteback interface to a stateless bean instance managed by
 * the WebLogic container. Every business method follows the same sequence. It reads its own
 * MethodDescriptor from the home object returned by getEJBHome() and calls preInvoke to get an
 * InvocationWrapper that holds the bean. It then runs the bean method with the bean's method state
 * set to 128, restores the previous state, and passes any caught Throwable to postInvoke.
 * Exceptions thrown by the bean are never rethrown directly; they reach the caller only through
 * postInvoke.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback;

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

public final class FMWriteback_p3j7v4_EOImpl extends StatelessEJBObject
   implements FMWriteback, PlatformConstants
{

    /**
     * Passes the DTO, int and SecurityDTO to the bean's executeWriteback and returns its int
     * result. _WL_result starts at 0 and keeps that value if the bean throws; it is returned only
     * if postInvoke then completes without throwing.
     */
    public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO _WL_p1, int _WL_p2, com.ralnoro.solutions.security.dto.SecurityDTO _WL_p3)
        throws RemoteException
    {
        int _WL_result = 0;
        FMWriteback_p3j7v4_Intf _WL_bean = null;

        int _WL_tx;
        Throwable _WL_ex = null;
        // The descriptor is a field on the home, so the home behind getEJBHome() must be a
        // FMWriteback_p3j7v4_HomeImpl; any other home type fails here with ClassCastException.
        MethodDescriptor _WL_md = ((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper _WL_wrap;
        try
        {
            // The shared DummyContextHandler.THE_ONE is tried first. The argument array below is
            // built only when preInvoke rejects it by throwing NeedRealContextHandlerError.
            _WL_wrap = preInvoke(_WL_md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            // The retry hands the container an EJBContextHandler that holds the actual arguments
            // in declaration order, with the int boxed as Integer. This second preInvoke is not
            // guarded, so any error from it goes straight to the caller.
            _WL_wrap = preInvoke(_WL_md, new EJBContextHandler(_WL_md, new Object[] {
                (_WL_p1),new Integer(_WL_p2),(_WL_p3),
            }));
        }
        // The wrapper supplies the bean instance chosen by preInvoke for this call. The cast to
        // FMWriteback_p3j7v4_Intf gives access to the __WL_ method-state accessors as well as to
        // the business method.
        _WL_bean = (FMWriteback_p3j7v4_Intf)_WL_wrap.getBean();
        // The bean's current method state is saved so that the finally block can put it back
        // however the call ends.
        _WL_tx = _WL_bean.__WL_getMethodState();

        try
        {
            // State 128 is in force only for the duration of the business call below.
            _WL_bean.__WL_setMethodState(128);
            _WL_result = (int)_WL_bean.executeWriteback(_WL_p1,_WL_p2,_WL_p3);
        }
        catch (Throwable _WL_except)
        {
            // Every Throwable, Errors included, is caught and held instead of propagated, so
            // postInvoke always runs and decides what the caller sees.
            _WL_ex = _WL_except;
        }
        finally
        {
            // Restoring in finally brings the saved state back before postInvoke runs, whether the
            // bean returned or threw.
            _WL_bean.__WL_setMethodState(_WL_tx);
        }

        try
        {
            // postInvoke receives the held Throwable, or null after a normal return; this is the
            // only path by which a bean failure can reach the caller.
            postInvoke(_WL_wrap, _WL_ex);
        }
        catch (Exception _WL_ex2)
        {
            // A RemoteException from postInvoke is passed through unchanged; every other Exception
            // is wrapped.
            if (_WL_ex2 instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex2;
            } else
            {
                // The message names the bean method and appends the full stack trace text after
                // the platform line separator EOL. The original exception is kept as the cause.
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeWriteback():" + EOL + StackTraceUtils.throwable2StackTrace(_WL_ex2), _WL_ex2);
            }
        }

        // Reached only when postInvoke returned normally.
        return _WL_result;
    }

    /**
     * Follows the same sequence as executeWriteback, but the first argument is an array of
     * WritebackDTO. The array goes to the bean and into the context array as a single reference,
     * so a null or empty array is handed over as it is.
     */
    public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] _WL_p1, int _WL_p2, com.ralnoro.solutions.security.dto.SecurityDTO _WL_p3)
        throws RemoteException
    {
        int _WL_result = 0;
        FMWriteback_p3j7v4_Intf _WL_bean = null;

        int _WL_tx;
        Throwable _WL_ex = null;
        MethodDescriptor _WL_md = ((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper _WL_wrap;
        try
        {
            _WL_wrap = preInvoke(_WL_md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            _WL_wrap = preInvoke(_WL_md, new EJBContextHandler(_WL_md, new Object[] {
                (_WL_p1),new Integer(_WL_p2),(_WL_p3),
            }));
        }
        _WL_bean = (FMWriteback_p3j7v4_Intf)_WL_wrap.getBean();
        _WL_tx = _WL_bean.__WL_getMethodState();

        try
        {
            _WL_bean.__WL_setMethodState(128);
            _WL_result = (int)_WL_bean.executeBatchWriteback(_WL_p1,_WL_p2,_WL_p3);
        }
        catch (Throwable _WL_except)
        {
            _WL_ex = _WL_except;
        }
        finally
        {
            _WL_bean.__WL_setMethodState(_WL_tx);
        }

        try
        {
            postInvoke(_WL_wrap, _WL_ex);
        }
        catch (Exception _WL_ex2)
        {
            if (_WL_ex2 instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex2;
            } else
            {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeBatchWriteback():" + EOL + StackTraceUtils.throwable2StackTrace(_WL_ex2), _WL_ex2);
            }
        }

        return _WL_result;
    }

    /**
     * In the thirteen-argument overload, the two doubles are boxed as Double, while the three int
     * arrays go into the context array as they are. It reads its own descriptor field, separate
     * from the one used by the fifteen-argument overload.
     */
    public int executeMove(int _WL_p1, int _WL_p2, int _WL_p3, double _WL_p4, double _WL_p5, int _WL_p6, int _WL_p7, int _WL_p8, int _WL_p9, int[] _WL_p10, int[] _WL_p11, int[] _WL_p12, com.ralnoro.solutions.security.dto.SecurityDTO _WL_p13)
        throws RemoteException
    {
        int _WL_result = 0;
        FMWriteback_p3j7v4_Intf _WL_bean = null;

        int _WL_tx;
        Throwable _WL_ex = null;
        MethodDescriptor _WL_md = ((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper _WL_wrap;
        try
        {
            _WL_wrap = preInvoke(_WL_md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            _WL_wrap = preInvoke(_WL_md, new EJBContextHandler(_WL_md, new Object[] {
                new Integer(_WL_p1),new Integer(_WL_p2),new Integer(_WL_p3),new Double(_WL_p4),new Double(_WL_p5),new Integer(_WL_p6),new Integer(_WL_p7),new Integer(_WL_p8),new Integer(_WL_p9),(_WL_p10),(_WL_p11),(_WL_p12),(_WL_p13),
            }));
        }
        _WL_bean = (FMWriteback_p3j7v4_Intf)_WL_wrap.getBean();
        _WL_tx = _WL_bean.__WL_getMethodState();

        try
        {
            _WL_bean.__WL_setMethodState(128);
            _WL_result = (int)_WL_bean.executeMove(_WL_p1,_WL_p2,_WL_p3,_WL_p4,_WL_p5,_WL_p6,_WL_p7,_WL_p8,_WL_p9,_WL_p10,_WL_p11,_WL_p12,_WL_p13);
        }
        catch (Throwable _WL_except)
        {
            _WL_ex = _WL_except;
        }
        finally
        {
            _WL_bean.__WL_setMethodState(_WL_tx);
        }

        try
        {
            postInvoke(_WL_wrap, _WL_ex);
        }
        catch (Exception _WL_ex2)
        {
            if (_WL_ex2 instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex2;
            } else
            {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeMove():" + EOL + StackTraceUtils.throwable2StackTrace(_WL_ex2), _WL_ex2);
            }
        }

        return _WL_result;
    }

    /**
     * The fifteen-argument overload adds an int and an int array before the SecurityDTO. Both
     * overloads wrap other exceptions with identical message text, so only the appended stack
     * trace tells them apart.
     */
    public int executeMove(int _WL_p1, int _WL_p2, int _WL_p3, double _WL_p4, double _WL_p5, int _WL_p6, int _WL_p7, int _WL_p8, int _WL_p9, int[] _WL_p10, int[] _WL_p11, int[] _WL_p12, int _WL_p13, int[] _WL_p14, com.ralnoro.solutions.security.dto.SecurityDTO _WL_p15)
        throws RemoteException
    {
        int _WL_result = 0;
        FMWriteback_p3j7v4_Intf _WL_bean = null;

        int _WL_tx;
        Throwable _WL_ex = null;
        MethodDescriptor _WL_md = ((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper _WL_wrap;
        try
        {
            _WL_wrap = preInvoke(_WL_md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            _WL_wrap = preInvoke(_WL_md, new EJBContextHandler(_WL_md, new Object[] {
                new Integer(_WL_p1),new Integer(_WL_p2),new Integer(_WL_p3),new Double(_WL_p4),new Double(_WL_p5),new Integer(_WL_p6),new Integer(_WL_p7),new Integer(_WL_p8),new Integer(_WL_p9),(_WL_p10),(_WL_p11),(_WL_p12),new Integer(_WL_p13),(_WL_p14),(_WL_p15),
            }));
        }
        _WL_bean = (FMWriteback_p3j7v4_Intf)_WL_wrap.getBean();
        _WL_tx = _WL_bean.__WL_getMethodState();

        try
        {
            _WL_bean.__WL_setMethodState(128);
            _WL_result = (int)_WL_bean.executeMove(_WL_p1,_WL_p2,_WL_p3,_WL_p4,_WL_p5,_WL_p6,_WL_p7,_WL_p8,_WL_p9,_WL_p10,_WL_p11,_WL_p12,_WL_p13,_WL_p14,_WL_p15);
        }
        catch (Throwable _WL_except)
        {
            _WL_ex = _WL_except;
        }
        finally
        {
            _WL_bean.__WL_setMethodState(_WL_tx);
        }

        try
        {
            postInvoke(_WL_wrap, _WL_ex);
        }
        catch (Exception _WL_ex2)
        {
            if (_WL_ex2 instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex2;
            } else
            {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeMove():" + EOL + StackTraceUtils.throwable2StackTrace(_WL_ex2), _WL_ex2);
            }
        }

        return _WL_result;
    }

    /**
     * Has no result variable, so once postInvoke returns normally the method simply ends. The Map
     * goes into the context array as the same reference the bean receives.
     */
    public void executeFormulas(com.ralnoro.solutions.odcs.client.model.VCubeID _WL_p1, java.util.Map _WL_p2, com.ralnoro.solutions.odcs.client.model.DimensionTypeID _WL_p3, com.ralnoro.solutions.odcs.client.model.FactSetID _WL_p4, int _WL_p5, com.ralnoro.solutions.security.dto.SecurityDTO _WL_p6)
        throws RemoteException
    {
        FMWriteback_p3j7v4_Intf _WL_bean = null;

        int _WL_tx;
        Throwable _WL_ex = null;
        MethodDescriptor _WL_md = ((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_executeFormulas_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
        
        InvocationWrapper _WL_wrap;
        try
        {
            _WL_wrap = preInvoke(_WL_md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            _WL_wrap = preInvoke(_WL_md, new EJBContextHandler(_WL_md, new Object[] {
                (_WL_p1),(_WL_p2),(_WL_p3),(_WL_p4),new Integer(_WL_p5),(_WL_p6),
            }));
        }
        _WL_bean = (FMWriteback_p3j7v4_Intf)_WL_wrap.getBean();
        _WL_tx = _WL_bean.__WL_getMethodState();

        try
        {
            _WL_bean.__WL_setMethodState(128);
            _WL_bean.executeFormulas(_WL_p1,_WL_p2,_WL_p3,_WL_p4,_WL_p5,_WL_p6);
        }
        catch (Throwable _WL_except)
        {
            _WL_ex = _WL_except;
        }
        finally
        {
            _WL_bean.__WL_setMethodState(_WL_tx);
        }

        try
        {
            postInvoke(_WL_wrap, _WL_ex);
        }
        catch (Exception _WL_ex2)
        {
            if (_WL_ex2 instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex2;
            } else
            {
                throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeFormulas():" + EOL + StackTraceUtils.throwable2StackTrace(_WL_ex2), _WL_ex2);
            }
        }
    }

    /**
     * Removal goes through the superclass with the home's md_eo_remove descriptor, not through the
     * preInvoke/postInvoke sequence used by the business methods.
     */
    public void remove()
        throws RemoveException, RemoteException
    {
        super.remove(((FMWriteback_p3j7v4_HomeImpl) getEJBHome()).md_eo_remove);
    }

}
