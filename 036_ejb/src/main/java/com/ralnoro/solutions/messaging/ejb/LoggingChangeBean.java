/*
 * Only overrides getApplicationName, returning the common component key so that the inherited
 * BaseLoggingChangeBean handling applies to that component.
 */
package com.ralnoro.solutions.messaging.ejb;

import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.messaging.base.BaseLoggingChangeBean;

/**
 * This bean is responsible for receiving messages concerning logging level changes.
 */
public class LoggingChangeBean extends BaseLoggingChangeBean {

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.messaging.base.BaseLoggingChangeBean#getApplicationName()
	 */
	protected String getApplicationName() {
		return SolutionsKey.SOLUTIONS_COMMON_COMPONENT;
	}
	
}
