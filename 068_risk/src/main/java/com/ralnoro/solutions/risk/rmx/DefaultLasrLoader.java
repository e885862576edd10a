/*
 * Asks MVA modules to load a report into LASR or unload it, identifying the report by its ID. Both
 * methods check the ID first, build an argument map and run the matching module through the
 * inherited execute.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.util.Objects;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultLasrLoader extends MvaBridge implements LasrLoader {
	
	private static final String LASR_LOADER = "lasr/loadDataset";
	private static final String LASR_UNLOADER = "lasr/unloadDataset";
	
	private Logger log = Logger.getLogger(DefaultLasrLoader.class);

	public DefaultLasrLoader() {
	}
	
	public void loadToLasr(RiskSession session, String reportId, String folder) throws Exception {
		// A null or blank ID throws before any module is called.
		if (Objects.nullOrBlank(reportId))
			throw new IllegalArgumentException("report ID must be specified");
		
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", reportId);
		// The folder is not validated and is passed unchanged, even when null.
		args.put("FOLDER", folder);
		
		log.debug("Loading report with Id " + reportId + " to LASR at " + folder);
		execute(session, LASR_LOADER, args);
	}
	
	public void unloadFromLasr(RiskSession session, String reportId) throws Exception {
		if (Objects.nullOrBlank(reportId))
			throw new IllegalArgumentException("report ID must be specified");
		
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", reportId);

		log.debug("Unloading report with Id " + reportId + " from LASR");
		execute(session, LASR_UNLOADER, args);
	}
	
}
