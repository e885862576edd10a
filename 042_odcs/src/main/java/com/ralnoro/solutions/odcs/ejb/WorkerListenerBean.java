/*
 * Receives JMS messages in a message-driven bean. It passes each WorkItemRequest payload to a
 * handler chosen by the request's object type name, then sends the handler's WorkItemResponse back
 * through the JMSWorkItemManager of the server that made the request. The handler table is a
 * static map shared by all bean instances and filled once, under its own lock, by the first
 * ejbCreate, and onMessage relies on that having happened. A handler failure becomes an error
 * response rather than an exception, and a failure to deliver the response is reported back to the
 * handler.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.msg.GenerateFormulaFactsHandler;
import com.ralnoro.solutions.odcs.msg.GenerateFormulaFactsRequest;
import com.ralnoro.solutions.odcs.msg.PingHandler;
import com.ralnoro.solutions.odcs.msg.PingRequest;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.odcs.op.ConsolidateFactsHandler;
import com.ralnoro.solutions.odcs.op.ConsolidateFactsRequest;
import com.ralnoro.solutions.odcs.op.DeleteFactSetHandler;
import com.ralnoro.solutions.odcs.op.DeleteFactSetRequest;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsHandler;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsRequest;
import com.ralnoro.solutions.odcs.op.StoreDetailFactsHandler;
import com.ralnoro.solutions.odcs.op.StoreDetailFactsRequest;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

/**
 * Worker for handling JMS messages.
 */
public class WorkerListenerBean implements MessageDrivenBean, MessageListener
{
    private static final Logger  logger = Logger.getLogger(WorkerListenerBean.class);
    /**
     * Captured once when the class loads, so changing the log level at runtime does not turn this
     * class's debug messages on or off.
     */
    private final static boolean  debugLoggingEnabled = logger.isDebugEnabled();
    /**
     * Maps a request class's fully qualified name to its WorkItemHandler; one handler object
     * serves every bean instance and every message.
     */
    private static Map workItemHandlers = Collections.synchronizedMap(new HashMap());
    /**
     * Set only after all handlers are registered, and read and written only while holding the lock
     * on workItemHandlers.
     */
    private static boolean workItemHandlersInit = false;
    
	/**
	 * Construtor.
	 */
	public WorkerListenerBean ()
	{
	}
	
    public void ejbCreate()
    {
        // Locking the map makes the check-then-fill step run once, even if several pooled
        // instances are created at the same time.
        synchronized (workItemHandlers) {
        if (!workItemHandlersInit) {
            try {
                // register the WorkItemHandler instances for the desired jms message types.
                workItemHandlers.put(GenerateFormulaFactsRequest.class.getName(), new GenerateFormulaFactsHandler());
                workItemHandlers.put(LoadDetailFactsRequest.class.getName(), new LoadDetailFactsHandler());
                workItemHandlers.put(ConsolidateFactsRequest.class.getName(), new ConsolidateFactsHandler());
                workItemHandlers.put(DeleteFactSetRequest.class.getName(), new DeleteFactSetHandler());
                workItemHandlers.put(StoreDetailFactsRequest.class.getName(), new StoreDetailFactsHandler());
                workItemHandlers.put(PingRequest.class.getName(), new PingHandler());                
            } catch (HomeFactoryException e) {
                // The entries put before the failure stay in the map but the flag stays false, so
                // the next ejbCreate tries again and overwrites them.
                throw new ODCSRuntimeException(e);
            }
            workItemHandlersInit = true;
        }
        }
    } 
        
    /**
     * Callback that signals that the instance is about to be removed.
     */
    public void ejbRemove() throws EJBException
    {
    }
 
    /**
     * The context is not stored, so this bean makes no use of it later.
     */
    public void setMessageDrivenContext(MessageDrivenContext mdc) throws EJBException
    {
    	// no reqeuired action necessary
    	ObjectUtil.touch(mdc);
    }

    /**
     * Method to receive the javax.jms.Message and handle the messages.
     * The underlying message needs to be a javax.jms.ObjectMessage whose payload
     * is a WorkItemRequest.  The WorkItemRequest contains the server number
     * the invoking server that needs the work performed for the work item represented
     * by the WorkItemRequest.  We will perform the requested work to fullfill the request.
     * After we have performed the work, we will notify the invoking server that
     * the task is complete by returning a WorkItemResponse whose result is interpreted by the
     * server that needs the work completed. 
     * @param msg
     */
    public void onMessage(final Message msg)
    {
    	// Anything other than an ObjectMessage is only logged with a warning and no response is
    	// sent.
    	if (msg instanceof ObjectMessage) 
        {
            Object obj = null;
            try {
                obj = ((ObjectMessage)msg).getObject();
            } catch (JMSException e) {
            	logger.error("Unable to extract the object from the JMS message", e);
                // Wrapping the JMSException in an unchecked exception lets it leave onMessage,
                // whose signature allows no checked exceptions.
                throw new ODCSRuntimeException(e);
            }
            if(obj instanceof WorkItemRequest)
            {
                WorkItemRequest request = (WorkItemRequest) obj;
                if (debugLoggingEnabled)
                    logger.debug(request.logFormat() + " request received");
                // The lookup works only if the type name equals the class name used at
                // registration; for example, a name equal to LoadDetailFactsRequest's class name
                // finds the LoadDetailFactsHandler.
                WorkItemHandler handler = (WorkItemHandler)workItemHandlers.get(request.getObjectTypeName());
                // The manager is resolved before any work is done, so a request from a server with
                // no known properties is dropped without running its handler.
                JMSWorkItemManager workItemManager = getWorkItemManager(request.getInvokerServerId());
                // Both lookups must succeed: without a handler there is no work to do, and without
                // a manager the response has nowhere to go.
                if (handler != null && workItemManager != null) {
                    WorkItemResponse response = null;
                    try {
                        response = handler.handleWorkItemRequest(request);
                        if (debugLoggingEnabled)
                            logger.debug(request.logFormat() + " request handled.  Response: [" + response.logFormat() + "]");
                    } catch (Exception e) {
                        // Any exception from the handler becomes an error response carrying the
                        // request's object id and the exception, so the invoker still gets a
                        // reply.
                        logger.error(request.logFormat() + " handling request caused error ", e);
                        response = new WorkItemResponse(request.getObjectId(), WorkItemResponse.STATUS_ERROR);
                        response.setException(e);
                    }
                    try {
                        // If the handler returns null, nothing is sent back to the invoker.
                        if (response != null) {
                            if (debugLoggingEnabled)
                                logger.debug(request.logFormat() + " send response to server " + request.getInvokerServerId());
                            workItemManager.handleWorkItemResponse(response);
                        }
                    } catch (Exception e) {
                        // When the response cannot be delivered, the handler is notified for this
                        // request and the exception is only logged, not rethrown.
                        handler.handleWorkItemResponseError(request);
                        logger.error(request.logFormat() + " problem sending response " + response.logFormat(), e);
                    }
                    if (debugLoggingEnabled)
                        logger.debug(request.logFormat() + " request complete ");
                } else {
                    // Both warnings are logged for the same request when both lookups fail.
                    if(handler == null)
                        logger.warn(request.logFormat() + " no request handler found.  Request ignored.");    
                    if(workItemManager == null)
                        logger.warn(request.logFormat() + " no response handler found.  Request ignored.");
                }
            } else {
                // Also reached when the payload is null, because instanceof is false for null.
                logger.warn("received a JMS ObjectMessage of unknown type: " + obj);
            }
        } else {
            logger.warn("Unknown message received: " + msg);
        }
    }

    /**
     * Looks up the invoker's JMSWorkItemManager from that server's properties and returns null
     * when ServerFactory has none for the id; a fresh lookup is made for every message.
     */
    private JMSWorkItemManager getWorkItemManager(ServerID invokerServerId) {
        JMSWorkItemManager workItemManager = null;
        // need to get the name of the JNDI location for the work item manager of the invoker server id...
        Properties props = ServerFactory.getInstance().getServerProperties(invokerServerId);
        if (props != null)
            workItemManager = (JMSWorkItemManager) ServicesUtils.getEJB(JMSWorkItemManager.class, props);
        return workItemManager;
    }

}
