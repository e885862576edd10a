/*
 * Server-side EJB object for the stateless FormulaFinder bean, which implements the remote
 * FormulaFinder interface by routing each call through the container to a bean instance it
 * supplies. Each business method takes its MethodDescriptor from the home and calls preInvoke to
 * get an InvocationWrapper and the bean. It then runs the bean method with the bean's method state
 * set for the call, captures any throwable and calls postInvoke with it. Exceptions out of
 * postInvoke reach the caller as RemoteException or wrapped in UnexpectedException, while remove
 * goes straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder;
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

public final class FormulaFinder_dxcbps_EOImpl extends StatelessEJBObject implements FormulaFinder , PlatformConstants
    {

    public FormulaTargetDTO[] findFormulaTargets( FormulaTargetID[] ids , Locator locator , SecurityDTO securityDTO ) throws RemoteException
        {
        // Holds whatever the bean throws; it stays null on success and is handed to postInvoke
        // either way.
        Throwable t = null;
        FormulaTargetDTO[] ret = null;
        // The home holds one MethodDescriptor per business method, and the field chosen here must
        // match the bean method called below.
        FormulaFinder_dxcbps_HomeImpl home = ( FormulaFinder_dxcbps_HomeImpl ) super.getEJBHome();

        MethodDescriptor md = home.md_eo_findFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper iw;
        try
            {
            // The shared dummy context handler is tried first. Only when the container raises
            // NeedRealContextHandlerError is a real handler built with the call's arguments and
            // preInvoke repeated, so the argument array is made only when it is asked for.
            iw = super.preInvoke( md , DummyContextHandler.THE_ONE );
            }
        catch ( NeedRealContextHandlerError nre )
            {
            EJBContextHandler ch = new EJBContextHandler( md , ( new Object[]
                { ids , locator , securityDTO
                } ) );
            iw = super.preInvoke( md , ch );
            }

        // The wrapper supplies the bean instance that serves this one call.
        FormulaFinder_dxcbps_Intf f_dxcbps = ( FormulaFinder_dxcbps_Intf ) iw.getBean();

        // The bean's current method state is saved so that it can be put back after the call.
        int oldMethodState = f_dxcbps.__WL_getMethodState();

        try
            {
            // State 128 is set only for the span of the business call, and the finally block
            // restores the saved value even when the call throws.
            f_dxcbps.__WL_setMethodState( 128 );
            ret = f_dxcbps.findFormulaTargets( ids , locator , securityDTO );
            }
        catch ( Throwable caught )
            {
            // Catching Throwable, not just Exception, lets postInvoke below run after errors as
            // well.
            t = caught;
            }
        finally
            {
            f_dxcbps.__WL_setMethodState( oldMethodState );
            }

        try
            {
            // postInvoke receives the captured throwable. If it returns normally, ret is returned,
            // and ret is still null when the bean threw.
            super.postInvoke( iw , t );
            }
        catch ( Exception ex )
            {
            // A RemoteException from postInvoke passes through unchanged; any other exception is
            // wrapped in an UnexpectedException whose message names the bean method and carries
            // the stack trace text.
            if ( ex instanceof RemoteException )
                throw ( RemoteException ) ex;
            else
                throw new UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTargets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace( ex ) , ex );
            }
        return ret;
        }

    public FormulaTargetDTO[][] findFormulaTargets( DimensionID[] ids , Locator locator , SecurityDTO securityDTO ) throws RemoteException
        {
        Throwable t = null;
        FormulaTargetDTO[][] ret = null;
        FormulaFinder_dxcbps_HomeImpl home = ( FormulaFinder_dxcbps_HomeImpl ) super.getEJBHome();

        // Same sequence as the id-based lookup, but with the descriptor and bean overload that
        // take an array of DimensionIDs.
        MethodDescriptor md = home.md_eo_findFormulaTargets_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper iw;
        try
            {
            iw = super.preInvoke( md , DummyContextHandler.THE_ONE );
            }
        catch ( NeedRealContextHandlerError nre )
            {
            // The argument array follows the method's parameter order.
            EJBContextHandler ch = new EJBContextHandler( md , ( new Object[]
                { ids , locator , securityDTO
                } ) );
            iw = super.preInvoke( md , ch );
            }

        FormulaFinder_dxcbps_Intf f_dxcbps = ( FormulaFinder_dxcbps_Intf ) iw.getBean();

        int oldMethodState = f_dxcbps.__WL_getMethodState();

        try
            {
            f_dxcbps.__WL_setMethodState( 128 );
            ret = f_dxcbps.findFormulaTargets( ids , locator , securityDTO );
            }
        catch ( Throwable caught )
            {
            t = caught;
            }
        finally
            {
            f_dxcbps.__WL_setMethodState( oldMethodState );
            }

        try
            {
            super.postInvoke( iw , t );
            }
        catch ( Exception ex )
            {
            if ( ex instanceof RemoteException )
                throw ( RemoteException ) ex;
            else
                throw new UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTargets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace( ex ) , ex );
            }
        return ret;
        }

    public FormulaTargetDTO findFormulaTarget( DimensionID dimID , MemberID memberID , Locator locator , SecurityDTO securityDTO ) throws RemoteException
        {
        Throwable t = null;
        FormulaTargetDTO ret = null;
        FormulaFinder_dxcbps_HomeImpl home = ( FormulaFinder_dxcbps_HomeImpl ) super.getEJBHome();

        MethodDescriptor md = home.md_eo_findFormulaTarget_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

        InvocationWrapper iw;
        try
            {
            iw = super.preInvoke( md , DummyContextHandler.THE_ONE );
            }
        catch ( NeedRealContextHandlerError nre )
            {
            // Four arguments here, in parameter order: dimID, memberID, locator, securityDTO.
            EJBContextHandler ch = new EJBContextHandler( md , ( new Object[]
                { dimID , memberID , locator , securityDTO
                } ) );
            iw = super.preInvoke( md , ch );
            }

        FormulaFinder_dxcbps_Intf f_dxcbps = ( FormulaFinder_dxcbps_Intf ) iw.getBean();

        int oldMethodState = f_dxcbps.__WL_getMethodState();

        try
            {
            f_dxcbps.__WL_setMethodState( 128 );
            ret = f_dxcbps.findFormulaTarget( dimID , memberID , locator , securityDTO );
            }
        catch ( Throwable caught )
            {
            t = caught;
            }
        finally
            {
            f_dxcbps.__WL_setMethodState( oldMethodState );
            }

        try
            {
            super.postInvoke( iw , t );
            }
        catch ( Exception ex )
            {
            if ( ex instanceof RemoteException )
                throw ( RemoteException ) ex;
            else
                throw new UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaFinderBean.findFormulaTarget():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace( ex ) , ex );
            }
        return ret;
        }

    /**
     * remove skips the preInvoke and postInvoke sequence and hands the home's remove descriptor
     * straight to the superclass.
     */
    public void remove() throws RemoveException , RemoteException
        {
        FormulaFinder_dxcbps_HomeImpl home = ( FormulaFinder_dxcbps_HomeImpl ) super.getEJBHome();
        MethodDescriptor md = home.md_eo_remove;
        super.remove( md );
        }
    }
