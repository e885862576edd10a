/*
 * A session facade that publishes deletion notices: sendUserMessage and sendGroupMessage each wrap
 * a List of deleted codes in an ObjectMessage and publish it to a fixed user or group topic. Both
 * follow the same sequence: look up the factory and topic through JMSLocator, open a connection
 * and a non-transacted auto-acknowledge session, publish once, and close the connection in
 * finally. JMS and framework errors are logged and rethrown as MessagingException, so callers
 * learn of a failed publish.
 */
package com.ralnoro.solutions.messaging.ejb;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.j2ee.ejb.BaseSessionFacadeBean;
import com.ralnoro.solutions.j2ee.messaging.JMSLocator;
import com.ralnoro.solutions.j2ee.messaging.MessagingException;

import java.io.Serializable;
import java.util.List;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This <code>Session Facade</code> bean is used to send messages to the {@link UserDeletedBean} or
 * {@link GroupDeletedBean} message-driven beans to inform of users or groups that were deleted
 * in order to clean up associated records that were not deleted.
 * The bean has two methods, <code>sendUserMessage</code> and <code>sendGroupMessage</code>, each taking 
 * the list of string values of either the user or group codes that were deleted.
 */
public class SendMessageUserGroupDeletionManagerBean extends BaseSessionFacadeBean {
	
	/**
	 * Names handed to JMSLocator.getTopic, one for each kind of deletion notice.
	 */
	public static final String USERDELETED_TOPIC_NAME = "sas/solutions/jms/UserDeletedTopic";
	public static final String GROUPDELETED_TOPIC_NAME = "sas/solutions/jms/GroupDeletedTopic";
	protected final static Logger logger = Logger.getLogger(SendMessageUserGroupDeletionManagerBean.class.getName());

	public SendMessageUserGroupDeletionManagerBean(){
		super();
	}

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbCreate()
	 */
	public void ejbCreate(){}

	/**
	 * @param users A List of object values
	 */
	public void sendUserMessage(List users) throws MessagingException{
		Level logLevel = getLogLevel();
		TopicConnection connection = null;
		
		try {
			JMSLocator locator = JMSLocator.getInstance();
			TopicConnectionFactory topicFactory = locator.getTopicConnectionFactory();
			// The connection is the only resource tracked for cleanup; closing it in finally also
			// closes the session and publisher created from it.
			connection = topicFactory.createTopicConnection();
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			Topic topic = locator.getTopic(USERDELETED_TOPIC_NAME);
			TopicPublisher publisher = session.createPublisher(topic);
			// The list passed in must implement Serializable. Otherwise the cast below throws a
			// ClassCastException that is not caught here, and finally still closes the connection.
			ObjectMessage message = session.createObjectMessage();
			// Set the list of users as the message payload.
			message.setObject((Serializable)users);
			/*
			 * Publish persistently with priority 1 and a time to live of 10 minutes (600000 milliseconds).
			 */
			publisher.publish(message, DeliveryMode.PERSISTENT, 1, 600000L);
			// Reached only after publish returns without an exception.
			if (Level.DEBUG.isGreaterOrEqual(logLevel)) logger.debug("sendUserMessage:  successfully sent user deletion message.");
		}
		catch (JMSException je) {
			// error(Object) logs the exception's text without its stack trace; the wrapped cause
			// keeps the trace for the caller.
			logger.error(je);
			throw new MessagingException(je);
		}
		catch (SASFrameworkException sfe){
			logger.error(sfe);
			throw new MessagingException(sfe);			
		}
		finally {
			try {
				// The connection is null when the lookup or createTopicConnection failed. A
				// failing close is ignored, so it cannot replace an exception already being
				// thrown.
				if (connection != null) connection.close();
			}
			catch (JMSException e) {}	
		}
	}

	/**
	 * @param groups A List of object values
	 */
	public void sendGroupMessage(List groups) throws MessagingException{
		// Same steps as sendUserMessage; only the topic name and the log text differ.
		Level logLevel = getLogLevel();
		TopicConnection connection = null;

		try {
			JMSLocator locator = JMSLocator.getInstance();
			TopicConnectionFactory topicFactory = locator.getTopicConnectionFactory();
			connection = topicFactory.createTopicConnection();
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			Topic topic = locator.getTopic(GROUPDELETED_TOPIC_NAME);
			TopicPublisher publisher = session.createPublisher(topic);
			ObjectMessage message = session.createObjectMessage();
			// Set the list of groups as the message payload.
			message.setObject((Serializable)groups);
			/*
			 * Publish persistently with priority 1 and a time to live of 10 minutes (600000 milliseconds).
			 */
			publisher.publish(message, DeliveryMode.PERSISTENT, 1, 600000L);
			if (Level.DEBUG.isGreaterOrEqual(logLevel)) logger.debug("sendGroupMessage:  successfully sent group deletion message.");
		
		}
		catch (JMSException je) {
			logger.error(je);
			throw new MessagingException(je);
		}
		catch (SASFrameworkException sfe){
			logger.error(sfe);
			throw new MessagingException(sfe);			
		}
		finally {
			try {
				if (connection != null) connection.close();
			}
			catch (JMSException e) {}	
		}
	}

	/**
	 * Internal call to get the associated Log4j logging level.
	 * @return The associated <code>Level</code> to the logger for log4j.
	 */
	private Level getLogLevel(){
		// The effective level is inherited from parent loggers when none is set on this one.
		return logger.getEffectiveLevel();
	}
	
}
