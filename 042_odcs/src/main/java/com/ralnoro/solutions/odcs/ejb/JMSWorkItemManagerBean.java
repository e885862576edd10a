/*
 * Sends work item requests to other servers over JMS and routes their responses back to the
 * registered handlers. invokeWorkItemRequest records a WorkItem under its object id in a static
 * map, then sends the request as an object message to the target server's work item queue.
 * handleWorkItemResponse removes the matching entry and passes the response to its handler.
 * Connection factories and queues are looked up through JNDI with the server's verified properties
 * and cached per server id. A failed send evicts both cache entries and the pending request.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.msg.WorkItem;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class JMSWorkItemManagerBean extends AbstractStatelessSessionBean
{
    private static final String WORKITEM_QUEUE_NAME =
        "sas/solutions/odcs/jms/WorkItemQueue";
    
    private static final String ODCS_QUEUE_CONN_FACTORY =
        "sas/solutions/odcs/jms/QueueConnectionFactory";

    /**
     * Passing this only logs a warning; entries are never evicted because of size.
     */
    private final static int REQUEST_MAP_THRESHOLD = 1000;
    /**
     * Static, so shared by every bean instance; an entry leaves only when its response is handled
     * or sending fails.
     */
    private static Map activeRequestMap = new ConcurrentHashMap();
    
    /**
     * Per-instance caches keyed by ServerID, unlike the static request map.
     */
    private Map qconFactories = new ConcurrentHashMap();
    private Map queues        = new ConcurrentHashMap();
    
    private ServerID invokerServerId;

    
    private static final Logger logger =
        Logger.getLogger(JMSWorkItemManagerBean.class);
    /**
     * Captured once at class load, so later log-level changes do not switch debug output on or off
     * here.
     */
    private static final boolean debugLoggingEnabled = logger.isDebugEnabled();

    
    public void invokeWorkItemRequest(ServerID serverId, WorkItemRequest request,
                                      WorkItemResponseHandler responseHandler)
                                      throws ConnectionException
    {
        throwIfNotMaster();
        
        ObjectUtil.affirmNotNull("serverId", serverId);
        ObjectUtil.affirmNotNull("request", request);
        ObjectUtil.affirmNotNull("responseHandler", responseHandler);
        
        if (debugLoggingEnabled)
              logger.debug(request.logFormat() + " send request to server: " + serverId);
              
        // Every outgoing request is stamped with this server's id before being wrapped and sent.
        request.setInvokerServerId(getInvokerServerId());

        WorkItem workitem = new WorkItem(request, responseHandler);
        workitem.setStartTime(new Date().getTime());

        int requestMapSize = activeRequestMap.size();
        // Example: with 1001 pending entries a warning is logged, and the request is still
        // registered and sent.
        if (requestMapSize > REQUEST_MAP_THRESHOLD) {
            logger.warn("The work item request map has grown past the threshold. Current size " +
                       requestMapSize);
        }
        
        // The entry is registered before sending, so a response handled right after the send can
        // find it.
        activeRequestMap.put(workitem.getObjectId(), workitem);
        try {
            sendJMSWorkItemRequest(serverId, workitem);
        } catch (ConnectionException e) {
            // sendJMSWorkItemRequest already removes the entry on a JMSException; this also covers
            // lookup failures that throw ConnectionException before any send is attempted.
            activeRequestMap.remove(workitem.getObjectId());
            throw e;
        }
    }
    
    /**
     * Passes a response to the handler of the matching active request.
     * Only runs on the cluster master.
     */
    public void handleWorkItemResponse(WorkItemResponse response) {
        throwIfNotMaster();
        
        ObjectUtil.affirmNotNull("response", response);
        if (debugLoggingEnabled)
            logger.debug(response.logFormat() + " Received response");
        // remove makes handling at most once: a duplicate response finds no entry and is logged
        // and thrown as an ODCSRuntimeException.
        WorkItem workitem = (WorkItem) activeRequestMap.remove(response.getObjectId());
        if (workitem != null) {
            workitem.getResponseHandler().handleResponse(response);
        } else {
            // Need to log that the workitem should have been in the list
            String msg = "Could not handle response for workitem: " + response.getObjectId() +
                         ".  Work item was no longer in the list of active requests.";
            logger.error(msg);
            throw new ODCSRuntimeException(msg);
        }
    }
    
    /**
     * A new connection is opened for each send and closed in finally; the session is
     * non-transacted with automatic acknowledgement.
     */
    private void sendJMSWorkItemRequest(ServerID serverId, WorkItem workItem)
            throws ConnectionException
    {
        QueueConnectionFactory connectionFactory = getQueueConnectionFactory(serverId);
        QueueConnection connection = null;
        try {
            connection = connectionFactory.createQueueConnection();
            QueueSession session = connection.createQueueSession(false,
                    Session.AUTO_ACKNOWLEDGE);
            Queue queue = getQueue(serverId);
            QueueSender sender = session.createSender(queue);
            connection.start();
            sender.send(session.createObjectMessage(workItem.getRequest()));
            if (debugLoggingEnabled)
                logger.debug(workItem.getRequest().logFormat() + " request sent to server: " + serverId);
        } catch (JMSException e) {
            // If we could not send the message throw an exception
            qconFactories.remove(serverId);
            queues.remove(serverId);
            activeRequestMap.remove(workItem.getObjectId());
            throw new ConnectionException("Could not send request. " + workItem, e);
        } finally {
            // A close failure is only logged, so it cannot replace the ConnectionException thrown
            // from the catch block.
            if (connection != null) try {
                connection.close();
            } catch (JMSException e) {
                logger.warn("Exception thrown when closing connection", e);
            }
        }
    }
    
    private ServerID getInvokerServerId() {
        // Cached after the first successful lookup; a null id is not cached, so each later call
        // tries the lookup again and throws again.
        if (invokerServerId == null) {
            invokerServerId = ServerFactory.getInstance().getServerInfo().getID();
            if (invokerServerId == null) {
                throw new ODCSRuntimeException("Could not invoke JMS workitem.  Invoker server ID is null.");
            }
        }
        return invokerServerId;
    }
    
    private QueueConnectionFactory getQueueConnectionFactory(ServerID serverId)
            throws ConnectionException
    {
        QueueConnectionFactory connectionFactory = (QueueConnectionFactory)
                qconFactories.get(serverId);
        // On a cache miss the factory is looked up in JNDI with the server's properties; a
        // NamingException leaves the cache unchanged.
        if (connectionFactory == null) {
            Properties serverProperties =
                ServerFactory.getInstance().getVerifiedServerProperties(serverId);
            try {
                InitialContext ctx = new InitialContext(serverProperties);
                connectionFactory = (QueueConnectionFactory) ctx.lookup(
                        ODCS_QUEUE_CONN_FACTORY);
                qconFactories.put(serverId, connectionFactory);
            } catch (NamingException e) {
                throw new ConnectionException("QueueConnectionFactory " +
                        ODCS_QUEUE_CONN_FACTORY + " was not found.", e);
            }
        }
        return connectionFactory;
    }
    
    private Queue getQueue(ServerID serverId) throws ConnectionException {
        Queue queue = (Queue) queues.get(serverId);
        // Same lazy lookup and caching as the connection factory, but for the work item queue.
        if (queue == null) {
            Properties serverProperties =
                ServerFactory.getInstance().getVerifiedServerProperties(serverId);
            try {
                InitialContext ctx = new InitialContext(serverProperties);
                queue = (Queue) ctx.lookup(WORKITEM_QUEUE_NAME);
                queues.put(serverId, queue);
            } catch (NamingException e) {
                throw new ConnectionException("Queue " + WORKITEM_QUEUE_NAME +
                                " was not found.", e);
            }
        }
        return queue;
    }
}
