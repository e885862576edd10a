package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewAttributeFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * ViewAttributeFunctions are keyed by the pair of view id and column id.
 */
public class ViewAttributeFunctionOperation extends CompoundKeyedOperations {

	public ViewAttributeFunctionOperation(String sciEntityKey) {
		super(sciEntityKey,"ViewAttributeFunctions");
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// Nothing needs decoding, so the object is returned unchanged.
		return po;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		ViewAttributeFunction vaf = (ViewAttributeFunction) po;
		HashMap values = new HashMap();
		values.put("viewid",vaf.getViewId()); 
		values.put("columnid",vaf.getColumnId()); 
		return values;
	}

	@Override
	protected List getKeyFields() {
		List ans = new Vector();
		ans.add("viewid");
		ans.add("columnid");
		return ans;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		ViewAttributeFunction vaf = (ViewAttributeFunction) po;
		Map props = new HashMap();
		props.put("viewid",vaf.getViewId()); 
		props.put("columnid",vaf.getColumnId()); 
		props.put("functioncode",vaf.getFunctionCode()); 
		return props;
	}

	/*********
	 * Returns a ViewAttributeFunction for the ViewId and ColumnId of the
	 * given ViewAttributeFunction, or a new empty one if none is stored.
	 */
	public ViewAttributeFunction getViewAttributeFunctionFor(ViewAttributeFunction vaf)
	throws Exception {
		return getViewAttributeFunctionFor(vaf.getViewId(),vaf.getColumnId());
	}
	/*********
	 * Returns a ViewAttributeFunction for the given ViewId and ColumnId,
	 * or a new empty one if none is stored.
	 */
	public ViewAttributeFunction getViewAttributeFunctionFor(
			String viewId, String columnId) throws Exception {
		Map props = new HashMap(2);
		props.put("viewid",viewId);
		props.put("columnid",columnId);
		ViewAttributeFunction ans = (ViewAttributeFunction)
		queryForObject("getViewAttributeFunctionForViewAndColumn",props);
		// Callers never get null here; with no stored row they get a new empty
		// ViewAttributeFunction that carries no ids.
		if (null == ans) {
			ans = new ViewAttributeFunction();
		}
		return ans;
	}
	/*********
	 * Returns a list of all VaFs for the given viewId.
	 */
	public List getViewAttributeFunctionFor(String viewId)
	throws Exception {
		return queryForList("getViewAttributeFunctionsForView",viewId);
	}
	/***********
	 * Delete all ViewAttributeFunctions for a given viewId.
	 */
	public void deleteAllForViewId(String viewId) throws Exception {
		Map props = new HashMap();
		props.put("viewid",viewId);
		// The view id goes in as the parameter, and the map holds the same value under "viewid".
		delete("deleteViewAttributeFunctionsForViewId",viewId,props);
	}
	/*********
	 * Delete all Attribute functions for the given projectId.
	 */
	public void deleteViewAttributeFunctionsForProjectId( String projectId)
	throws Exception {
		// The map stays empty because the project id itself is the only value the statement uses.
		Map props = new HashMap();
		// projectId is actually passed in as the replacement string in the sql map
		delete("deleteViewAttributeFunctionsForProjectId",projectId,props);
	}
}
