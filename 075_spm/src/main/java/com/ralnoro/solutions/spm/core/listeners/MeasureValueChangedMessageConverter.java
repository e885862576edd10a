/*
 * Converts a broker message into a MeasureValueChangedEventMessage by reading the metric table's
 * library and table names from the message properties. Two key pairs are accepted: the upper-case
 * METRIC_ pair is tried first and the lib/dataset pair is the fallback. Both names must pass
 * Utility.stringIsValid before the message object is built. Missing or invalid information ends in
 * an EventMessageConversionException, whose text comes from the notification resources except for
 * the empty-map case.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.text.MessageFormat;
import java.util.Map;

import org.apache.log4j.Logger;

public class MeasureValueChangedMessageConverter implements EventMessageConverterInterface {

	private static final Logger logger = Logger.getLogger(ProjectDeleteMessageConverter.class);

	private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";
    
    /**
     * {@inheritDoc}
     */
	@SuppressWarnings("unchecked")
	public Object convert(MessageInterface message)
	{
		Map eventProps = message.getProperties();
		if ((eventProps != null)&&(!eventProps.isEmpty()))
		{
			String libName, tableName;
			// Both keys of a pair must be present. When both pairs exist the METRIC_ pair wins,
			// and one key from each pair is rejected.
			if (eventProps.containsKey("METRIC_LIB_NAME") && eventProps.containsKey("METRIC_TABLE_NAME"))
			{
				libName = (String)eventProps.get("METRIC_LIB_NAME");
				tableName = (String)eventProps.get("METRIC_TABLE_NAME");
			}
			else if (eventProps.containsKey("lib") && eventProps.containsKey("dataset"))
			{
				libName = (String)eventProps.get("lib");
				tableName = (String)eventProps.get("dataset");
			}
			else
			{
	            throw new EventMessageConversionException(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "noMeasValueTableInfo.fmt.txt"));
			}
			
			// Logged before validation, so rejected names still appear in the debug output.
			if (logger.isDebugEnabled()) logger.debug("The Event contained the following table information: " + libName + " " + tableName);
	
			// A present key may still map to null or to an unusable value; this check catches
			// that, and the error text includes both names as received.
			if (!Utility.stringIsValid(libName,false,false) || !Utility.stringIsValid(tableName,false,false))
			{
				Object[] formatArgs = {libName,tableName};
				String msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "badMeasValueTableInfo.fmt.txt"),formatArgs);
	            throw new EventMessageConversionException(msg);
			}
	    	
			//Create Object to hold values
			MeasureValueChangedEventMessage measMessage = new MeasureValueChangedEventMessage(libName,tableName);
			
			return measMessage;
		}
		
		//failure, throw exception
	    throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
	}

}
