/*
 * Receives JMS object messages that carry work item requests. Each request is run through a
 * handler chosen by its object type name, and the response goes back through a work item manager
 * looked up for the server that sent the request. The handlers sit in a static map that every bean
 * instance shares, and ejbCreate fills it once, so onMessage relies on ejbCreate having run first.
 * A handler failure becomes an error response instead of an exception, while a failure to send the
 * response is passed back to the handler and logged. Other message kinds, unknown request types
 * and servers that cannot be resolved are logged as warnings and dropped.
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
import com.ralnoro.solutions.odcs.op.DeleteFactsHandler;
import com.ralnoro.solutions.odcs.op.DeleteFactsRequest;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsHandler;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsRequest;
import com.ralnoro.solutions.odcs.op.StoreDetailFactsHandler;
import com.ralnoro.solutions.odcs.op.StoreDetailFactsRequest;
import com.ralnoro.solutions.util.ObjectUtil;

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
 * MDB will listen to the Message Queue for ODCS requests to be handled.
 *
 */
public class WorkerListenerBean implements MessageDrivenBean, MessageListener
{
    private final static Logger logger = Logger.getLogger(WorkerListenerBean.class);
    /**
     * Read once at class load, so a later change to the logger level does not switch the debug
     * output in this class on or off.
     */
    private final static boolean debugLoggingEnabled = logger.isDebugEnabled();

    /**
     * Keyed by the fully qualified name of each request class and looked up with the request's
     * object type name, so one handler instance serves every message of its type.
     */
    private static Map<String, WorkItemHandler> workItemHandlers = new HashMap<String, WorkItemHandler>();
    /**
     * Set only after every put has succeeded, so a HomeFactoryException leaves it false and the
     * next ejbCreate fills the map again, overwriting any entries already put under the same keys.
     */
    private static boolean workItemHandlersInit = false;

    public void ejbCreate()
    {
       // create the set of work item handlers for this server
       // Note: these handlers do not maintain state so they can be used for multiple requests
       if ( !workItemHandlersInit) 
       {
          try 
          {
             workItemHandlers.put(GenerateFormulaFactsRequest.class.getName(), new GenerateFormulaFactsHandler());
             workItemHandlers.put(LoadDetailFactsRequest.class.getName(), new LoadDetailFactsHandler());
             workItemHandlers.put(ConsolidateFactsRequest.class.getName(), new ConsolidateFactsHandler());
             workItemHandlers.put(DeleteFactSetRequest.class.getName(), new DeleteFactSetHandler());
             workItemHandlers.put(DeleteFactsRequest.class.getName(), new DeleteFactsHandler());
             workItemHandlers.put(StoreDetailFactsRequest.class.getName(), new StoreDetailFactsHandler());
             workItemHandlers.put(PingRequest.class.getName(), new PingHandler());
          } 
          catch (HomeFactoryException e) 
          {
             // Wrapped in an unchecked exception so ejbCreate keeps its signature while the
             // failure still reaches the container.
             throw new ODCSRuntimeException(e);
          }
          workItemHandlersInit = true;
       }
    }

    public void ejbRemove() throws EJBException
    {
    }

    public void setMessageDrivenContext(MessageDrivenContext context) throws EJBException
    {
       // The context is not stored in a field.
       ObjectUtil.touch(context);
    }

    public void onMessage(Message msg)
    {
        if(msg instanceof ObjectMessage)
        {
            Object obj = null;
            try {
                // A failure to extract the payload is rethrown, while unexpected payloads and
                // message kinds further down are only logged.
                obj = ((ObjectMessage)msg).getObject();
            } catch(JMSException e) {
                logger.error("Unable to extract the object from the JMS message", e);
                throw new ODCSRuntimeException(e);
            }
            
            if (obj instanceof WorkItemRequest) {
                WorkItemRequest request = (WorkItemRequest) obj;
                if (debugLoggingEnabled) logger.debug(request.logFormat() + " request received");
                
                // A null result means no handler is registered for this type name.
                WorkItemHandler handler = workItemHandlers.get(request.getObjectTypeName());
                // Resolved for every message, even when no handler was found, because both lookups
                // happen before either is checked.
                JMSWorkItemManager workItemManager = getWorkItemManager(request.getInvokerServerId());
                if (handler != null && workItemManager != null) {
                    WorkItemResponse response = null;
                    try 
                    {
                        // Execute request and capture response.
                        // Errors during execution will not be thrown but rather generate an error instead.
                        response = handler.handleWorkItemRequest(request);
                        if (debugLoggingEnabled) logger.debug(request.logFormat() + " request handled.  Response: [" + response.logFormat() + "]");
                        
                    } catch (Exception e) 
                    {
                        logger.error(request.logFormat() + " handling request caused error ",e);
                        // Carries the request's object id and the caught exception, so the error
                        // response can be tied back to the request.
                        response = new WorkItemResponse(request.getObjectId(), WorkItemResponse.STATUS_ERROR);
                        response.setException(e);
                    }
                    try 
                    {
                        // A handler that returns null produces no response, so nothing is sent.
                        if (response != null) {
                            if (debugLoggingEnabled) logger.debug(request.logFormat() + " send response to server " + request.getInvokerServerId());
                            workItemManager.handleWorkItemResponse(response);
                        }
                    } catch (Exception e) 
                    {
                       // Lets the handler react to a response that could not be delivered; the
                       // error is not rethrown, so onMessage returns normally.
                       handler.handleWorkItemResponseError(request);
                       logger.error(request.logFormat() + " problem sending response " + response.logFormat(),e);
                    }
                    
                    if (debugLoggingEnabled) logger.debug(request.logFormat() + " request complete ");
                } 
                else 
                {
                    // The two checks are independent, so a request missing both a handler and a
                    // manager logs both warnings.
                    if (handler == null) logger.warn(request.logFormat() + " no request handler found.  Request ignored.");
                    if (workItemManager == null) logger.warn(request.logFormat() + " no response handler found.  Request ignored.");
                }
            } 
            else 
            {
                logger.warn("received a JMS ObjectMessage of unknown type: " + obj);
            }
        } 
        else 
        {
            logger.warn("Unknown message received: " + msg);
        }
    }

    private JMSWorkItemManager getWorkItemManager(ServerID invokerServerId)
    {
       JMSWorkItemManager workItemManager = null;
       // Properties of the server that sent the request; null leaves the manager null, and
       // onMessage then ignores the request.
       Properties props = ServerFactory.getInstance().getServerProperties(invokerServerId);
       if (props != null) {
          // The manager EJB is obtained with the invoking server's properties, so the response
          // goes to that server's manager.
          workItemManager = (JMSWorkItemManager)ServicesUtils.getEJB(JMSWorkItemManager.class, props);
       }
       return workItemManager;
    }


}
