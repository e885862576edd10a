/*
 * Reads and writes the stored View record of a ViewHierarchy without touching its view
 * definitions. getProperties and getKeyValues supply the column values and the id key for writes
 * and lookups, and decode adds the label and the project's default culture after a load. Reads go
 * through queryForList and getPersistentObjectForId of the base class, and delete by id loads the
 * object first so the base delete receives a full ViewHierarchy.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence for ViewHierarchy without loading its ViewDefinitions.
 */
public class ViewHierarchyOperationLite extends LabeledEntityOperation{
	public ViewHierarchyOperationLite(String sciEntityKey){
		super(sciEntityKey,"View");
	}
	
	/**
	 * Decodes the label and default culture of the ViewHierarchy.
	 */
	@Override
	protected PersistentObject decode(PersistentObject po)
		throws Exception{
		ViewHierarchy vh = (ViewHierarchy)po;
		decodeLabel(vh);
		// The culture is looked up by project, so the record's projectid must be set before decode
		// runs; nothing here adds view definitions to the hierarchy.
		String cid = getDefaultCultureForProjectId(vh.getProjectId());
		vh.setDefaultCulture(cid);
		
		return vh;
	}
	
	@Override
	protected Map getKeyValues(PersistentObject po) {
		ViewHierarchy vh = (ViewHierarchy)po;
		HashMap values = new HashMap();
		// Only the id locates the record; projectid is written as a property but plays no part in
		// the key.
		values.put("id", vh.getId());
		return values;
	}
	
	public List getViewHierarchiesForProjectId(String projectId)
		throws Exception{
		return queryForList("getViewHierarchiesForProject",projectId);
	}
	public ViewHierarchy getViewHierarchyForId(String viewId)
		throws Exception{
		return (ViewHierarchy)getPersistentObjectForId(viewId);
	}
	
	@Override
	protected Map getProperties(PersistentObject po) {
		ViewHierarchy vh = (ViewHierarchy)po;
		Map props = new HashMap();
        props.put("id",vh.getId());
        props.put("projectid",vh.getProjectId());
        
        String inSubTot, inTot;
        // Flags are stored as the strings "1" and "0", e.g. subtotals on and totals off give
        // includesubtotals="1" and includetotals="0".
        if( vh.isIncludeSubtotals() ){ inSubTot = "1"; } else {inSubTot = "0";}
        if( vh.isIncludeTotals() ){    inTot    = "1"; } else {inTot    = "0";}
        
        
        props.put("includesubtotals",inSubTot);
        props.put("includetotals",inTot);
           
        return props;
	}
	
	public void delete(String viewId) throws Exception {
		// What an unknown id yields is up to getPersistentObjectForId, and delete then receives
		// that result.
		ViewHierarchy vh = getViewHierarchyForId(viewId);
		delete(vh);
	}
	
	@Override
	protected Map getNameScopeRule(LabeledEntity labeled) {
		Map props = new HashMap();
		ViewHierarchy s = (ViewHierarchy)labeled;
		// The returned map holds only projectid, so names are scoped by project.
		props.put("projectid", s.getProjectId());
		return props;

	}

	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception {
		ViewHierarchy vh = (ViewHierarchy)labeledEntity;
		return getDefaultCultureForProjectId(vh.getProjectId());
	}
}
