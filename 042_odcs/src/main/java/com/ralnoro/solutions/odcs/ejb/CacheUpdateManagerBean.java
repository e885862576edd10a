/*
 * Passes a named buffer straight to the CacheUpdateFactory singleton, which fires the events; this
 * bean adds no checks around the call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.data.CacheUpdateFactory;

import java.util.List;

import org.apache.log4j.Logger;

public class CacheUpdateManagerBean extends AbstractStatelessSessionBean {
	private static final Logger logger = Logger.getLogger(CacheUpdateManagerBean.class);

	public void fireEvents(String name, List buffer) {
		CacheUpdateFactory.getInstance().fireEvents(name, buffer);
	}
}
