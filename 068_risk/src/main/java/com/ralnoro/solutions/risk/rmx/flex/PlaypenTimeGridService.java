/*
 * Serves the time grids of the playpen open in the calling thread's risk session, flattened into
 * plain maps and lists. The session comes from RiskSessionHolder, so a caller must have set it on
 * the thread. The open playpen comes from the SessionStateManager given through the setter, which
 * must be set before getTimeGrids is called. The environment is read on every call and nothing is
 * cached.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.risk.dim.api.ifs.objs.TimeGridValuesData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.TimeGrid;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The time grids (cash flow bucket specifications) of the open playpen's risk environment, for the services
 * that read them through RiskEnvironmentServiceInterface. The environment's editing service,
 * RiskEnvironmentService, is not built.
 */
public class PlaypenTimeGridService implements RiskEnvironmentServiceInterface {
	/**
	 * Injected through setSessionStateManager; it maps each session to the playpen it has open.
	 */
	private SessionStateManager _sessionStateManager;

	/**
	 * Gives under "timeGrids" one map per grid: its name, description and values, each value a map of its
	 * number and unit.
	 */
	@Override
	public Map<String, Object> getTimeGrids() throws Exception {
		RiskSession session = RiskSessionHolder.getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		// With no playpen open the call fails with the message key rmx.no.playpen.open before the
		// environment is read.
		if (playpen == null) {
			throw new IllegalStateException("rmx.no.playpen.open");
		}
		List<Map<String, Object>> grids = new ArrayList<Map<String, Object>>();
		for (TimeGrid grid : playpen.getEnvironment(session).getTimeGrids()) {
			List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
			for (TimeGridValuesData value : grid.getValues()) {
				Map<String, Object> point = new HashMap<String, Object>();
				point.put("number", value.getNumber());
				// The unit is sent as the tag from toFlexTag, not as the unit object itself.
				point.put("unit", value.getUnit().toFlexTag());
				values.add(point);
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", grid.getName());
			map.put("description", grid.getDescription());
			map.put("values", values);
			grids.add(map);
		}
		Map<String, Object> result = new HashMap<String, Object>();
		// The list is keyed by the code of AnalysisInputType.TIME_GRIDS, not by a literal, so this
		// key changes with that code.
		result.put(AnalysisInputType.TIME_GRIDS.getCode(), grids);
		return result;
	}

	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}
}
