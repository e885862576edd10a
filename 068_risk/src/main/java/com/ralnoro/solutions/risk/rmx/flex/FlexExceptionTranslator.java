/*
 * Converts any Throwable raised in a Flex call into a MessageException whose extended data carries
 * a "type" entry. For a RiskException that entry is the exception's own type, added after its
 * extended data has been copied in. For any other throwable it is the fully qualified class name.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskException;

import flex.messaging.MessageException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.flex.core.ExceptionTranslator;

/**
 * Translate exceptions into messages with extended data and log the exception.
 *
 */
public class FlexExceptionTranslator implements ExceptionTranslator {
	
	private Logger log = Logger.getLogger(FlexExceptionTranslator.class); 
	
	@Override
	public boolean handles(Class<?> clazz) {
		// Claims every exception class, so this translator handles all failures.
		return true;
	}

	public MessageException translate(Throwable t) {
		MessageException e = null;
		if (t instanceof RiskException) {
			RiskException re = (RiskException)t;
			e = new MessageException(re.getMessage());
			Map m = new HashMap();
			Map extendedData = re.getExtendedData();
			if (extendedData != null) {
				m.putAll(extendedData);
			}
			// Written after putAll, so it overrides any "type" key that the RiskException's
			// extended data carried.
			m.put("type", re.getType());
			e.setExtendedData(m);
		} else {
			e = new MessageException(t.getMessage());
			Map extendedData = new HashMap();
			extendedData.put("type", t.getClass().getName());
			e.setExtendedData(extendedData);
		}
		// The original throwable is logged only at debug level. The client sees only its message
		// and extended data.
		log.debug(t, t);
		return e;
	}

}
