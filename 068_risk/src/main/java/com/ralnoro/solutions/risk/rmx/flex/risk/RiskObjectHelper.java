/*
 * Base helper that converts risk objects to and from maps through RiskObjectMapUtil, saves or
 * deletes them, and looks up the projects each object is associated with. getObjectProperties
 * combines the map conversion with that project lookup, storing sorted project names under
 * RD_PROJECTS_CODE. unwrapRuntime digs the first non-runtime cause out of a chain of runtime
 * exceptions.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.risk.dim.api.ifs.objs.RiskObjectData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskObject;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputTypeTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskObjectHelper implements AnalysisInputTypeTags, RiskObjectTags {

	/**
	 * Index 0 is getStackTrace and index 1 is this method, so index 2 names the method that called
	 * getCurrentMethodName.
	 */
	protected static String getCurrentMethodName() {
		return Thread.currentThread().getStackTrace()[2].getMethodName();
	}

	protected void setObjectProperties(Map<String, Object> map,
			RiskObjectData object) throws Exception {
		RiskObjectMapUtil.fromMapCommon(map, object);
	}

	protected void createObjectProperties(Map<String, Object> map,
			RiskObjectData object) throws Exception {
		RiskObjectMapUtil.toMapCommon(map, object);
	}

	/**
	 * A null object leaves the map untouched. An unnamed object gets the common properties but no
	 * project list.
	 */
	protected void getObjectProperties(Map<String, Object> map,
			Environment env, RiskObjectData object) throws Exception {
		if (object == null)
			return;
		createObjectProperties(map, object);
		if ((object != null)
				&& (!StringUtility.isNullOrEmpty(object.getName()))) {
			List<String> projectList = getProjectNamesForRiskObject(env,
					object.getName(), object.getRiskObjectType());
			map.put(RD_PROJECTS_CODE, projectList);
		}
	}

	public void deleteRiskObject(RiskObject object) throws Exception {
		if (object != null)
			object.delete();
	}

	public void saveRiskObject(RiskObject object) throws Exception {
		if (object == null)
			return;
		object.save();
	}

	/**
	 * Saves only when the environment reports changes, then clears the flag, so a second call does
	 * nothing until the environment is modified again.
	 */
	public void saveEnvironment(Environment environment) throws Exception {
		if (environment.isModified()) {
			environment.saveWithSubmit("");
			environment.setModified(false);
		}
	}

	/**
	 * Asks about a single name, so only the first value of the returned map is used. That value is
	 * copied and sorted with a collator comparator that ignores case. Missing data gives an empty
	 * list.
	 */
	protected List<String> getProjectNamesForRiskObject(Environment env,
			String name, RiskDimObjectType type) throws Exception {
		Map<String, List<String>> map = env.getProjectNamesAssociatedMap(type,
				new String[] { name });
		if (map == null)
			return new ArrayList();
		if (map.size() == 0)
			return new ArrayList();
		List<String> list = map.values().iterator().next();
		if (list == null)
			return new ArrayList();
		List<String> names = new ArrayList();
		names.addAll(list);
		Collections.sort(names, SASCollatorFactory
				.createComparatorIgnoreCase());
		return names;
	}

	/**
	 * Rewrites the map returned by the environment in place. Each key is replaced by its
	 * upper-cased, trimmed form, for example " Acct" becomes "ACCT". Each value is replaced by a
	 * sorted copy, or by an empty list when it is null. The keys are copied first so the map can
	 * be changed during the loop.
	 */
	protected Map<String, List<String>> getProjectNamesForRiskObject(
			Environment env, String[] objnames, RiskDimObjectType type)
			throws Exception {
		Map<String, List<String>> map = env.getProjectNamesAssociatedMap(type,
				objnames);
		if (map == null)
			return new HashMap();
		if (map.size() == 0)
			return new HashMap();
		List<String> names = new CaseInsensitiveList(map.keySet());
		for (int i = 0; i < names.size(); i++) {
			String name = (String) names.get(i);
			List<String> list = (List) map.remove(name);
			name = name.toUpperCase().trim();
			if (list == null) {
				map.put(name, new ArrayList());
			} else {
				List<String> names1 = new ArrayList();
				names1.addAll(list);
				Collections.sort(names1, SASCollatorFactory
						.createComparatorIgnoreCase());
				map.put(name, names1);
			}
		}
		return map;
	}

	/**
	 * Non-runtime exceptions, and runtime ones without a cause, come back unchanged. Otherwise the
	 * chain is walked past runtime causes and the first cause that is not a RuntimeException is
	 * returned, or e2 if the chain runs out. A cause that points to itself stops the walk and is
	 * returned as is. A Throwable that is not an Exception is wrapped in a new Exception that
	 * keeps its stack trace.
	 */
	protected Exception unwrapRuntime(Exception e2) {
		if ((e2 == null) || (!(e2 instanceof RuntimeException)))
			return e2;
		Throwable cause = e2.getCause();
		if (cause == null)
			return e2;
		if (e2.equals(cause))
			return e2;
		while ((cause != null) && ((cause instanceof RuntimeException))) {
			Throwable next = cause.getCause();
			if ((next != null) && (next.equals(cause)))
				break;
			cause = next;
		}

		if (cause == null)
			return e2;
		if ((cause instanceof Exception))
			return (Exception) cause;
		Exception e = new Exception(cause);
		e.setStackTrace(cause.getStackTrace());
		return e;
	}

}
