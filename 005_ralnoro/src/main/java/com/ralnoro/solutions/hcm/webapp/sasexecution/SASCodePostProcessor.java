/*
 * Callback that the SAS execution helper runs once an execution completes, given the session and
 * log reader.
 */
package com.ralnoro.solutions.hcm.webapp.sasexecution;

import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;

import javax.servlet.http.HttpSession;

public interface SASCodePostProcessor {

	public void doPostProcess(HttpSession session, SASLogReader logReader);
}
