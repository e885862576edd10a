/*
 * Lets a JMS message change log4j levels at run time. Each subclass names its application, and
 * onMessage applies only MapMessages addressed to that name. Every other message is dropped
 * without error, so one topic can serve many applications.
 */
package com.ralnoro.solutions.messaging.base;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Base of the message-driven beans that change the logging level of an application: a MapMessage
 * whose "ApplicationName" is the bean's application sets the log4j level "LogLevel" of the logger
 * named "LoggerName" (the root logger when absent).
 */
public abstract class BaseLoggingChangeBean implements MessageDrivenBean, MessageListener {

	private final static Logger logger = Logger.getLogger(BaseLoggingChangeBean.class);

	private MessageDrivenContext context;

	/** The name of the application whose logging this bean changes. */
	protected abstract String getApplicationName();

	public void ejbCreate() {
	}

	public void ejbRemove() throws EJBException {
	}

	public void setMessageDrivenContext(MessageDrivenContext context) throws EJBException {
		this.context = context;
	}

	public void onMessage(Message message) {
		if (!(message instanceof MapMessage)) {
			logger.debug("Logging change message ignored: not a MapMessage.");
			return;
		}
		try {
			MapMessage map = (MapMessage) message;
			// The comparison starts from the bean's own name, so a message without ApplicationName
			// never matches.
			if (getApplicationName().equals(map.getString("ApplicationName"))) {
				String name = map.getString("LoggerName");
				Logger target = name == null ? Logger.getRootLogger() : Logger.getLogger(name);
				// Level.toLevel falls back to the logger's current level when LogLevel is absent
				// or unknown, so a bad value leaves the level as it was. For example, "DEBUG" sets
				// DEBUG, while "LOUD" changes nothing.
				target.setLevel(Level.toLevel(map.getString("LogLevel"), target.getLevel()));
			}
		} catch (JMSException e) {
			// The exception is logged and not rethrown, so a JMSException never leaves onMessage.
			logger.error(e.getMessage(), e);
		}
	}
}
