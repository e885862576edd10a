/*
 * Publishes a report to a DAV location by running an injected SAS code bundle through the bridge's
 * table-returning executor. setReportPublisher must supply the bundle before publishToDav runs;
 * publishToDav rejects a blank report ID, turns a null destination into an empty string, escapes
 * the destination as a macro argument, and returns the first row of the result table.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.SasCodeBundle;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;
import com.ralnoro.solutions.risk.util.Objects;
import com.ralnoro.solutions.risk.util.SubmitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Default implementation of our DAV publisher, based on the usual design pattern.
 */
public class DefaultDavPublisher extends MvaBridge implements DavPublisher, SasCodeExecutorAware {

	private static Logger log = Logger.getLogger(DefaultDavPublisher.class);

	/**
	 * Held across calls; publishToDav passes it to executeWithTableResult.
	 */
	private SasCodeBundle _reportPublisher;

	/*
	 * @see com.ralnoro.solutions.risk.rmx.DavPublisher#publishToDav(com.ralnoro.solutions.risk.RiskSession, java.lang.String,
	 * java.lang.String)
	 */
	public Map<String, Object> publishToDav(RiskSession sess, String reportId, String dest) throws Exception {
		if (Objects.nullOrBlank(reportId)) {
			throw new IllegalArgumentException("report ID must be specified");
		}
		if (dest == null) {
			log.debug("DAV path not specified - using default");
			// The DEST argument is then always a string, never null.
			dest = "";
		}
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", reportId);
		args.put("DEST", SubmitUtils.escapeForMacroArgument(dest));
		List<Map<String, Object>> list = executeWithTableResult(sess, _reportPublisher, args);
		// An empty result table counts as a failed publish; rows after the first are ignored.
		if (list.size() < 1) {
			throw new RmxException("rmx.report.publish.failed");
		}
		return list.get(0);
	}

	/**
	 * @param bundle
	 *            the reportPublisher to set
	 */
	public void setReportPublisher(SasCodeBundle bundle) {
		_reportPublisher = bundle;
	}

}
