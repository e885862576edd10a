/*
 * Serves remote clients of the query bean with the same invocation cycle as the local view, but
 * maps failures to RMI exception types. Each business method takes its descriptor from the remote
 * home and runs preInvoke, then the bean call with a temporary method state. It then calls
 * postInvoke with whatever the bean threw. Because postInvoke always receives the wrapper from
 * preInvoke and the captured throwable, the steps cannot be reordered.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;

/**
 * Unlike the local view, this class does not implement Serializable and has no serialization
 * hooks.
 */
public final class Query_mv7v80_EOImpl extends StatelessEJBObject implements com.ralnoro.solutions.odcs.ejb.interfaces.Query, weblogic.utils.PlatformConstants
{

  public Query_mv7v80_EOImpl()
  {
  }

  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
    throws java.rmi.RemoteException
  {
    InvocationWrapper invocationwrapper = null;
    // The descriptor comes from a field of the remote home, so getEJBHome must return a
    // Query_mv7v80_HomeImpl for the cast to succeed.
    MethodDescriptor methoddescriptor = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
    try
    {
        // The shared DummyContextHandler is tried first. An EJBContextHandler with the four
        // arguments is built only if preInvoke throws NeedRealContextHandlerError.
        invocationwrapper = super.preInvoke(methoddescriptor,
                DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError needrealcontexthandlererror)
    {
        invocationwrapper = super.preInvoke(methoddescriptor,
                new EJBContextHandler(methoddescriptor,
                        new Object[] {
                            vcubeID, aselector, queryoptions, securitydto
                        }));
    }
    Query_mv7v80_Intf query_mv7v80_intf = (Query_mv7v80_Intf)invocationwrapper.getBean();
    com.ralnoro.solutions.odcs.client.query.QueryResult queryresult = null;
    Throwable throwable = null;
    // The prior method state is saved here and put back in the finally block, whatever the bean
    // does.
    int i = query_mv7v80_intf.__WL_getMethodState();
    try
    {
        query_mv7v80_intf.__WL_setMethodState(128);
        queryresult = query_mv7v80_intf.query(vcubeID, aselector, queryoptions, securitydto);
    }
    catch(Throwable throwable1)
    {
        // Bean failures, Errors included, are captured so that postInvoke always runs. A bean
        // failure that postInvoke does not turn into an exception leaves the returned result null.
        throwable = throwable1;
    }
    finally
    {
        query_mv7v80_intf.__WL_setMethodState(i);
    }
    try
    {
        super.postInvoke(invocationwrapper, throwable);
    }
    catch(Exception exception)
    {
        // RemoteExceptions from postInvoke are rethrown as they are. Any other Exception becomes a
        // java.rmi.UnexpectedException, which is itself a RemoteException, with the stack trace
        // text in its message. Errors are not caught.
        if (exception instanceof RemoteException)
            throw (RemoteException)exception;
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return queryresult;
  }

  /**
   * Same cycle as query, using the factQuery descriptor and returning FactQueryResults.
   */
  public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
    throws java.rmi.RemoteException
  {
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
    try
    {
        invocationwrapper = super.preInvoke(methoddescriptor,
                DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError needrealcontexthandlererror)
    {
        invocationwrapper = super.preInvoke(methoddescriptor,
                new EJBContextHandler(methoddescriptor,
                        new Object[] {
                            vcubeID, aselector, queryoptions, securitydto
                        }));
    }
    Query_mv7v80_Intf query_mv7v80_intf = (Query_mv7v80_Intf)invocationwrapper.getBean();
    com.ralnoro.solutions.odcs.client.FactQueryResults factqueryresults = null;
    Throwable throwable = null;
    int i = query_mv7v80_intf.__WL_getMethodState();
    try
    {
        query_mv7v80_intf.__WL_setMethodState(128);
        factqueryresults = query_mv7v80_intf.factQuery(vcubeID, aselector, queryoptions, securitydto);
    }
    catch(Throwable throwable1)
    {
        throwable = throwable1;
    }
    finally
    {
        query_mv7v80_intf.__WL_setMethodState(i);
    }
    try
    {
        super.postInvoke(invocationwrapper, throwable);
    }
    catch(Exception exception)
    {
        if (exception instanceof RemoteException)
            throw (RemoteException)exception;
        throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.factQuery():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return factqueryresults;
  }

  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // Removal is delegated to the base class with the remote home's remove descriptor.
    super.remove(((Query_mv7v80_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
