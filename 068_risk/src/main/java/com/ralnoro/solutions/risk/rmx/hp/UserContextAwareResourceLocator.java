/*
 * Lists and looks up risk resources for the current session by running a remote retriever program
 * and turning each returned row into a ResourceInfo. getResources maps a resource type to a folder
 * and a file extension. getResourceInfo runs the retriever with those arguments, plus the
 * playpen's data mart type when a playpen is open. getResource filters that list by exact name.
 * The session state manager must be injected before any lookup.
 */
package com.ralnoro.solutions.risk.rmx.hp;

import com.ralnoro.analytics.riskhp.mid.resources.ResourceLocator;
import com.ralnoro.analytics.riskhp.mid.resources.ResourceType;
import com.ralnoro.analytics.riskhp.mid.results.ResourceInfo;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.UnavailableResourceException;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class UserContextAwareResourceLocator extends MvaBridge implements
		ResourceLocator {

	public static final String CUBE_EXT = ".rskcdesc";
	public static final String DATASET_EXT = ".sas7bdat";

	public static final String PRICE_DIR = "cube.dir";
	public static final String STRESS_DIR = "stress.dir";
	public static final String PRICE_STRESS_DIR = "cube.dir";
	public static final String SCENARIO_DIR_RETRIEVER = "hp/getScenarioDir";

	private static final String RESOURCE_RETRIEVER = "hp/getResource";

	private Logger log = Logger.getLogger(UserContextAwareResourceLocator.class);

	private SessionStateManager _sessionStateManager;

	public ResourceInfo[] getResources(RiskSession session, ResourceType type)
			throws Exception {
		String path = "";
		String ext = "";

		// STRESS falls through to PORTFOLIO, so both list portfolio cubes; a type with no case
		// here keeps the empty path and extension.
		switch (type) {
		case PRICE:
			path = "price";
			ext = CUBE_EXT;
			break;
		case STRESS:
		case PORTFOLIO:
			path = "portfolio";
			ext = CUBE_EXT;
			break;
		case SCENARIO:
			path = "scenario";
			ext = DATASET_EXT;
			break;
		case FILTER:
      path = "filter";
      ext = DATASET_EXT;
			break;
		}

		return getResourceInfo(session, path, ext, type);
	}

	private ResourceInfo[] getResourceInfo(RiskSession session, String path,
			String ext, ResourceType type) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);

		// Without an open playpen, the DATAMART_TYPE argument is simply omitted.
		if (playpen != null) {
			args.put("DATAMART_TYPE", playpen.getDataMartType().toString());
		}

		args.put("PATH", path);
		args.put("EXT", ext);

		List<Map<String, Object>> result = executeWithTableResult(session,
				RESOURCE_RETRIEVER, args);
		ResourceInfo[] resources = new ResourceInfo[result.size()];

		int i = 0;
		for (Map<String, Object> resource : result) {
			String name = (String) resource.get("name");
			String filePath = (String) resource.get("path");
			ResourceInfo res = new ResourceInfo(name, filePath, ext, type);
			
			// The modtime and size values are cast to Integer and widened to long, so a row
			// missing either key throws.
			res.setLastModified(((Integer)resource.get("modtime")).longValue());
			res.setSize(((Integer)resource.get("size")).longValue());
			
			resources[i++] = res;
		}

		return resources;
	}

	public ResourceInfo getResource(RiskSession session, String name,
			ResourceType type) throws Exception {
		// Portfolio lookups require an open playpen. The directory types skip the listing and
		// return a nameless ResourceInfo holding the single path reported by the scenario
		// directory retriever.
		if (type == ResourceType.PORTFOLIO && _sessionStateManager.getPlaypenContext(session) == null) {
			throw new IllegalStateException("playpen not open");
		} else if (type == ResourceType.SCENARIO_DIR || type == ResourceType.ENVOVERRIDE_DIR || type == ResourceType.PERTURBATIONS_DIR) {
			String path = (String)executeWithSingleResult(session, SCENARIO_DIR_RETRIEVER, null, "path");
			ResourceInfo info = new ResourceInfo("", path, null);
			
			return info;
		}
		
		ResourceInfo[] info = getResources(session, type);

		for (ResourceInfo i : info) {
			if (i.getName().equals(name)) {
				return i;
			}
		}

		// A missing filter is not logged as an error, but every miss still ends in
		// UnavailableResourceException.
		if (type != ResourceType.FILTER) {
			log.error("Resource "+ name +" of type "+ type +" not found.");
		}

		throw new UnavailableResourceException(name);
	}

	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}

}
