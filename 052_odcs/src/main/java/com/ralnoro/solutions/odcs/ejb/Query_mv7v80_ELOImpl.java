/*
 * Exposes the query bean's query and factQuery operations to callers in the same application,
 * running each call through the container's stateless invocation cycle. Each business method reads
 * its method descriptor from the local home and gets a bean instance from preInvoke. It sets the
 * bean's method state while the bean's own method runs, then hands the result or failure to
 * postInvoke before returning. That order matters, because postInvoke needs the wrapper from
 * preInvoke and the throwable caught during the call. Any attempt to serialize or deserialize the
 * reference throws EJBException.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;

/**
 * Although declared Serializable, the private writeObject and readObject hooks make every
 * serialization or deserialization attempt throw.
 */
public final class Query_mv7v80_ELOImpl extends StatelessEJBLocalObject implements com.ralnoro.solutions.odcs.ejb.interfaces.QueryLocal, weblogic.utils.PlatformConstants, java.io.Serializable
{

  public Query_mv7v80_ELOImpl()
  {
  }

  public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
  {
    InvocationWrapper invocationwrapper = null;
    // The descriptor is a field of the local home, so getEJBLocalHome must return a
    // Query_mv7v80_LocalHomeImpl, otherwise the cast throws ClassCastException.
    MethodDescriptor methoddescriptor = ((Query_mv7v80_LocalHomeImpl)getEJBLocalHome()).md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
    try
    {
        // preInvoke is tried first with the shared DummyContextHandler. Only when it signals
        // NeedRealContextHandlerError is it retried with an EJBContextHandler holding the four
        // arguments in declaration order, so the arguments are packaged only on demand.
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
    // The bean comes from the wrapper that preInvoke returned. If both preInvoke attempts fail,
    // the exception propagates from here and postInvoke is never called.
    Query_mv7v80_Intf query_mv7v80_intf = (Query_mv7v80_Intf)invocationwrapper.getBean();
    com.ralnoro.solutions.odcs.client.query.QueryResult queryresult = null;
    Throwable throwable = null;
    // The bean's current method state is saved so the finally block can put it back after the
    // call.
    int i = query_mv7v80_intf.__WL_getMethodState();
    try
    {
        // The state stays at 128 only while the bean's query runs; the finally block restores the
        // saved value even when the bean throws.
        query_mv7v80_intf.__WL_setMethodState(128);
        queryresult = query_mv7v80_intf.query(vcubeID, aselector, queryoptions, securitydto);
    }
    catch(Throwable throwable1)
    {
        // Any throwable from the bean, Errors included, is kept rather than thrown, so postInvoke
        // always runs and decides how the failure surfaces. If postInvoke returns normally after a
        // failure, this method returns null.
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
        // EJBExceptions from postInvoke pass through unchanged. Any other Exception is wrapped in
        // an EJBException whose message adds the platform line separator and the full stack trace
        // text. Errors from postInvoke are not caught here.
        if (exception instanceof EJBException)
            throw (EJBException)exception;
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.query():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return queryresult;
  }

  /**
   * Runs the same sequence as query, but with the factQuery descriptor, and returns the bean's
   * FactQueryResults.
   */
  public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
  {
    InvocationWrapper invocationwrapper = null;
    MethodDescriptor methoddescriptor = ((Query_mv7v80_LocalHomeImpl)getEJBLocalHome()).md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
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
        if (exception instanceof EJBException)
            throw (EJBException)exception;
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.QueryBean.factQuery():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return factqueryresults;
  }

  public void remove()
    throws javax.ejb.RemoveException
  {
    // Removal is delegated to the base class with the remove descriptor held by the local home.
    super.remove(((Query_mv7v80_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Throws before anything is written, so serializing any object graph that contains this
   * reference fails.
   */
  private void writeObject(ObjectOutputStream objectoutputstream)
    throws IOException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  /**
   * Deserialization fails in the same way, so no copy of this local reference can be rebuilt from
   * a stream.
   */
  private void readObject(ObjectInputStream objectinputstream)
    throws IOException, ClassNotFoundException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
