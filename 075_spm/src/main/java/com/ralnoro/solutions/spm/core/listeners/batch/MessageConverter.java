/*
 * Turns an incoming broker message into one of the batch event message objects, chosen by its
 * action property. If the properties are missing or empty, or the action is blank, it logs an
 * error and throws a conversion exception. An action that matches none of the known names gives
 * null, so callers must handle a null result.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.util.Map;

import org.apache.log4j.Logger;

public class MessageConverter implements EventMessageConverterInterface {
	private static Logger logger = Logger
			.getLogger(MessageConverter.class.getName());

	private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";
	private static final String EMSG_NO_BMF_PROPS = "BMF parameter ACTION not specified";
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface#convert(com.ralnoro.services.events.broker.MessageInterface)
	 */
	public Object convert(MessageInterface message) {
		Object ret = null;
		Map eventProps = message.getProperties();
		String action;
		
		// This check runs before the action lookup, so an empty map reports the missing-properties
		// error rather than the missing-action one.
		if ((eventProps == null) || eventProps.isEmpty()) {
			logger.error(EMSG_NO_PROPERTIES);
			throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
		}
		
		// get the action, and perform additional validation
		action = (String)eventProps.get("action");
		if (Utility.isBlank(action)) {
			logger.error(EMSG_NO_BMF_PROPS);
			throw new EventMessageConversionException(EMSG_NO_BMF_PROPS);
		}
		// Every comparison below already ignores case, so "gettableview" and "GetTableView" both
		// select the table view message.
		action = action.toUpperCase();

		// determine the type of command
		if (action.equalsIgnoreCase("GET")) {
			// Each branch passes the whole property map, and each message class picks its own keys
			// from it.
			ret = new GetEventMessage(eventProps);
		} else if (action.equalsIgnoreCase("GETTABLEVIEW")) {
			ret = new GetTableViewEventMessage(eventProps);
		} else if (action.equalsIgnoreCase("CLEANUPTABLEVIEW")) {
			ret = new CleanTableViewEventMessage(eventProps);
		} else if (action.equalsIgnoreCase("CREATE")) {
			ret = new CreateEventMessage(eventProps);
		} else if (action.equalsIgnoreCase("MODIFY")) {
			ret = new ModifyEventMessage(eventProps);
		} else if (action.equalsIgnoreCase("TEST")) {
			ret = new TestEventMessage(eventProps);
		}
		return ret;
	}

}
