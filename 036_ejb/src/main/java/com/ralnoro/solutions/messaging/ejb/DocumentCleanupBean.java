/*
 * Listens for JMS map messages announcing a deleted object and removes the alerts tied to it.
 * onMessage reads the ObjectType and ObjectId entries and passes them to removeAlerts, which asks
 * a fresh AlertsDelegate to delete the matching alerts. Any failure is logged and not rethrown.
 */
package com.ralnoro.solutions.messaging.ejb;

import com.ralnoro.solutions.alerts.AlertDataException;
import com.ralnoro.solutions.alerts.client.AlertsDelegate;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.log4j.Logger;

/**
 * This bean is responsible for removing alerts associated to the deleted object.
 */
public class DocumentCleanupBean implements MessageDrivenBean, MessageListener {

	private final static Logger logger = Logger.getLogger(DocumentCleanupBean.class);

	private MessageDrivenContext context;

	/**
	 *  Default constructor.
	 */
	public DocumentCleanupBean() {
	}

	public void ejbCreate() {
	}
	
	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException {
	}

	/* (non-Javadoc)
	 * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
	 */
	public void setMessageDrivenContext(MessageDrivenContext context) throws EJBException {

		this.context = context;
	}

	/**
	 * Removes the alerts whose ObjectType and ObjectId match the values of the incoming map message.
	 */
	public void onMessage(Message message) {
		// Read once per message, so every debug call below is skipped cheaply when debug output is
		// off.
		final boolean debug = logger.isDebugEnabled();
		
		if (message instanceof MapMessage) {
			if (debug) {
				logger.debug("Received and processing a message.");
			}
			MapMessage mapMessage = (MapMessage)message;
			try{
				// Either entry is null if the sender left it out; the values reach the delegate
				// unchanged.
				final String type = mapMessage.getString("ObjectType");
				final String id = mapMessage.getString("ObjectId");
				
				boolean removed = removeAlerts(type,id);
				
				// The success line appears only when the delegate reported true and debug is on; a
				// false result produces no log output.
				if(removed && debug){
					logger.debug("Removed alerts of type " + type + " and id '"+ id + "'.");
				}
				
			} catch (Exception e){
				// Catching Exception keeps JMS read errors, AlertDataException and runtime
				// failures inside onMessage, so the listener always returns normally.
				logger.error("Failed to process a message due to exception: " + e.getMessage(), e);
			}

		} else {
			if (debug) logger.debug("DocumentCleanupBean received a message, but it was not a MapMessage. No processing occurred.");
		}
	}

	/**
	 * Will delete any records with the same objectType/objectId combination.
	 * 
	 * @param type AlertAttribute.OBJECTTYPE
	 * @param id AlertAttribute.OBJECTID
	 * @return boolean The result reported by the alerts delegate.
	 * @throws AlertDataException If the delegate fails to delete the alerts.
	 */
	private boolean removeAlerts(String type, String id) throws AlertDataException{
		// A new delegate is made per call; the bean keeps no delegate between messages.
		AlertsDelegate alertDeleter = new AlertsDelegate();
		return alertDeleter.deleteAlertsWithObjectValue(type, id);
	}
}
