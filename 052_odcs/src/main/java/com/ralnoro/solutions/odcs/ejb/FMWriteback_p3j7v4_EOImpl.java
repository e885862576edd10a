/*
 * Carries each call on the writeback remote interface from the container to a bean instance. Every
 * business method follows the same path. It looks up its method descriptor on the home and runs
 * preInvoke to get an invocation wrapper and the bean. It sets the bean's method state to 128
 * while calling the matching bean method, restores the old state, then hands any caught throwable
 * to postInvoke. Anything postInvoke throws reaches the caller as a RemoteException, with
 * non-remote exceptions wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

// ======================================================================================
//
//       Class:	FMWriteback_p3j7v4_EOImpl
//
// Description:  This class implements remote interface
//		 com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback
//               and extends from the weblogic.ejb20.internal.StatelessEJBObject
//               class.
//
// ======================================================================================
public final class FMWriteback_p3j7v4_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject
	implements com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback, weblogic.utils.PlatformConstants {


	// ---------------------------------------------------------------------------
	// Methods for com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback
	// ---------------------------------------------------------------------------

	public int executeMove(int pMeasureVariable, int pBaseAggregationLevel, int pTargetAggregationLevel, double pGranularBaseIncrement, double pGranularTargetIncrement, int pStartRow, int nRows, int pStartColumn, int nColumns, int[] pBaseIntersectionList, int[] pTargetIntersectionList, int[] pMeasure, com.ralnoro.solutions.security.dto.SecurityDTO pSecurityDTO) throws java.rmi.RemoteException
	{
		weblogic.ejb20.internal.InvocationWrapper inv;
		// The descriptor is read from a field of the home implementation, so getEJBHome() must
		// return that home type or the cast throws ClassCastException.
		weblogic.ejb20.internal.MethodDescriptor md = 
                    ((com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_HomeImpl)getEJBHome()).
                        md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;

		try {
			// The first attempt uses the single shared dummy handler, which takes no arguments;
			// the boxed argument array is built only when preInvoke signals that a real handler is
			// needed.
			weblogic.ejb20.internal.DummyContextHandler ch = 
                            weblogic.ejb20.internal.DummyContextHandler.THE_ONE;
			inv = preInvoke(md, ch);
		} catch(weblogic.ejb20.internal.NeedRealContextHandlerError ne) {
			// The real handler gets the call's arguments in declaration order, with primitives
			// boxed as Integer or Double; for example pStartRow 5 becomes Integer 5 at index 5.
			// preInvoke is then retried with this handler.
			weblogic.ejb20.internal.EJBContextHandler ch = 
                            new weblogic.ejb20.internal.EJBContextHandler(
                                md,
                                new Object[]{new Integer(pMeasureVariable), new Integer(pBaseAggregationLevel), new Integer(pTargetAggregationLevel), new Double(pGranularBaseIncrement), new Double(pGranularTargetIncrement), new Integer(pStartRow), new Integer(nRows), new Integer(pStartColumn), new Integer(nColumns), pBaseIntersectionList, pTargetIntersectionList, pMeasure, pSecurityDTO});
			inv = preInvoke(md, ch);
		}

		// The wrapper returned by preInvoke supplies the bean instance that receives the call.
		com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) inv.getBean();

		Throwable t = null;
                // Stays 0 when the bean call throws, and that 0 is what gets returned if
                // postInvoke then completes normally.
                int retVal = 0;
		// The current state is saved so that the finally block can put it back however the call
		// ends.
		int o_MethodState = beanRef.__WL_getMethodState();
		try {
			beanRef.__WL_setMethodState(128);

                        // Any Throwable, Error included, is kept in t rather than thrown here, so
                        // the state restore and postInvoke still run first.
                        retVal = beanRef.executeMove(pMeasureVariable, pBaseAggregationLevel, pTargetAggregationLevel, pGranularBaseIncrement, pGranularTargetIncrement, pStartRow, nRows, pStartColumn, nColumns, pBaseIntersectionList, pTargetIntersectionList, pMeasure, pSecurityDTO);

		} catch(Throwable tt) {
			t = tt;
		} finally {
			// Restoring in finally keeps the bean's state correct even when the call fails.
			beanRef.__WL_setMethodState(o_MethodState);
		}


		try {
			// t is null on success and holds the bean's throwable otherwise.
			postInvoke(inv, t);
		} catch(Exception w) {
			// RemoteException passes through unchanged; it is the only checked exception this
			// method declares.
			if(w instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) w;

			// Every other exception is wrapped, and the message names the bean method and includes
			// the full stack trace text.
			java.rmi.UnexpectedException ex = new java.rmi.UnexpectedException(
				"Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeMove():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(w), w);
			throw ex;
		}
		return retVal;
	}

	public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO pWritebackDTO, int pType, com.ralnoro.solutions.security.dto.SecurityDTO pSecurityDTO) throws java.rmi.RemoteException
	{
		weblogic.ejb20.internal.InvocationWrapper inv;
		weblogic.ejb20.internal.MethodDescriptor md = 
                    ((com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_HomeImpl)getEJBHome()).md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;

		try {
			weblogic.ejb20.internal.DummyContextHandler ch = 
                            weblogic.ejb20.internal.DummyContextHandler.THE_ONE;
			inv = preInvoke(md, ch);
		} catch(weblogic.ejb20.internal.NeedRealContextHandlerError ne) {
			weblogic.ejb20.internal.EJBContextHandler ch =
                            new weblogic.ejb20.internal.EJBContextHandler(
                                md,
                                new Object[]{pWritebackDTO, new Integer(pType), pSecurityDTO});
			inv = preInvoke(md, ch);
		}

		com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) inv.getBean();

		Throwable t = null;
                int retVal = 0;
		int o_MethodState = beanRef.__WL_getMethodState();
		try {
			beanRef.__WL_setMethodState(128);
			
                        // The bean runs with state 128, and any failure is captured for postInvoke
                        // exactly as in executeMove.
                        retVal = beanRef.executeWriteback(pWritebackDTO, pType, pSecurityDTO);
			
		} catch(Throwable tt) {
			t = tt;
		} finally {
			beanRef.__WL_setMethodState(o_MethodState);
		}


		try {
			postInvoke(inv, t);
		} catch(Exception w) {
			if(w instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) w;

			java.rmi.UnexpectedException ex = new java.rmi.UnexpectedException(
				"Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeWriteback():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(w), w);
			throw ex;
		}
		return retVal;
	}

	public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] pWritebackDTOs, int pType, com.ralnoro.solutions.security.dto.SecurityDTO pSecurityDTO) throws java.rmi.RemoteException
	{
		weblogic.ejb20.internal.InvocationWrapper inv;
		weblogic.ejb20.internal.MethodDescriptor md = 
                    ((com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_HomeImpl)getEJBHome()).md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;

		try {
			weblogic.ejb20.internal.DummyContextHandler ch = 
                            weblogic.ejb20.internal.DummyContextHandler.THE_ONE;
			inv = preInvoke(md, ch);
		} catch(weblogic.ejb20.internal.NeedRealContextHandlerError ne) {
			weblogic.ejb20.internal.EJBContextHandler ch =
                            new weblogic.ejb20.internal.EJBContextHandler(
                                md, 
                                new Object[]{pWritebackDTOs, new Integer(pType), pSecurityDTO});
			inv = preInvoke(md, ch);
		}

		com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf) inv.getBean();

		Throwable t = null;
                int retVal = 0;
		int o_MethodState = beanRef.__WL_getMethodState();
		try {
			beanRef.__WL_setMethodState(128);
			
                        // The whole batch goes to the bean in one call; retVal is the bean's int,
                        // or 0 if it throws.
                        retVal = beanRef.executeBatchWriteback(pWritebackDTOs, pType, pSecurityDTO);

		} catch(Throwable tt) {
			t = tt;
		} finally {
			beanRef.__WL_setMethodState(o_MethodState);
		}


		try {
			postInvoke(inv, t);
		} catch(Exception w) {
			if(w instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) w;

			java.rmi.UnexpectedException ex = new java.rmi.UnexpectedException(
				"Unexpected exception in com.ralnoro.solutions.odcs.ejb.FMWritebackBean.executeBatchWriteback():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(w), w);
			throw ex;
		}
		return retVal;
	}


	// ---------------------------------------------------------------------------
	// Methods for javax.ejb.EJBObject
	// ---------------------------------------------------------------------------

	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// Removal goes through the superclass with the home's remove descriptor, without the
		// method-state switching done by the business methods.
		super.remove(((com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_HomeImpl) (getEJBHome())).md_eo_remove);
	}
}
