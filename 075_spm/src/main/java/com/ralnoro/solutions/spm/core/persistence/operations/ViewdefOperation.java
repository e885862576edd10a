/*
 * Stores the ordered definitions of a view, each keyed by the pair of view id and level, the level
 * kept in the ORDERNUM column. decode resolves the element type and the followed attribute from
 * their ids through two helper operations, so a loaded definition carries full objects and not
 * just ids. Deletion works in bulk by view id or by project id through named statements, and
 * deleteComponents is empty, so removing one definition removes nothing else. Keys stay unique
 * because callers such as ViewHierarchyOperation delete all definitions of a view before storing
 * them again at levels 0, 1, 2 and so on.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business Logic for sci_viewdef persistence
 */
public class ViewdefOperation extends CompoundKeyedOperations {
	private ElementTypeOperation 	_etop;
	private AttributeOperation 		_aop;
	
	
	public ViewdefOperation(String sciEntityKey){
		super(sciEntityKey,"ViewDef");
		_etop = new ElementTypeOperation(sciEntityKey);
		_aop  = new AttributeOperation(sciEntityKey);
	}

	@Override
	protected PersistentObject decode(PersistentObject po)
		throws Exception{
		ViewDefinition vd = (ViewDefinition)po;	
		// resolve the referenced element type and attribute
		ElementType et = _etop.getElementTypeForId(vd.elementTypeId);
		vd.setElementType(et);
		
		Attribute attr = _aop.getAttributeForId(vd.followsAttributeId);
		vd.setFollowsAttribute(attr);
		
		return vd;
	}
	
	@Override
	protected Map getKeyValues(PersistentObject po) {
		ViewDefinition vd = (ViewDefinition)po;
		HashMap values = new HashMap();
		values.put("viewid", vd.getViewId());
		// In the key map the level is an Integer, while getProperties writes it as a String.
		values.put("ORDERNUM", new Integer(vd.getLevel()));
		return values;
	}
	
	public List getViewdefsForId(String viewId) throws Exception{
		return getViewdefsForViewId(viewId);
	}
	
	@Override
	protected Map getProperties(PersistentObject po) {
		ViewDefinition vh = (ViewDefinition)po;
		Map props = new HashMap();
        props.put("viewid",vh.getViewId());
        // Appending "" turns the level into text, e.g. level 2 becomes "2".
        props.put("ORDERNUM",vh.getLevel() + "");
        props.put("templateid",vh.getTemplateId());
        props.put("elementtypeid", vh.getElementTypeId());
        props.put("followsattributeid",vh.getFollowsAttributeId());
        String subt;
        // The subtotal flag is stored as "1" or "0", like the flags of the view record.
        if (vh.isSubtotal()){
        	subt = "1";
        }else{
        	subt = "0";
        }
        props.put("subtotal", subt);
    
        return props;
	}
	
	@Override
	public void deleteComponents(PersistentObject po) throws Exception{
		
	}

	public void deleteAllForViewId(String viewId)throws Exception {
		Map props = new HashMap();
		props.put("viewid", viewId);
		// The view id is passed both as the statement parameter and under viewid in the map.
		delete ("deleteViewDefsForViewId", viewId, props);
		
	}
	
	public void deleteViewdefsForProjectId(String projectId)throws Exception {
		Map props = new HashMap();
		delete ("deleteViewdefsForProjectId", projectId, props);		
	}
	
	public List getViewdefsFollowingAttributeId(String attributeId)throws Exception{
		return queryForList("getViewDefsFollowingAttributeId", attributeId);
	}

	/**
	 * Rows come back ordered by level; getViewdefsForId uses a statement with no ordering in its
	 * name, and convertToTree copes by matching each level itself.
	 */
	public List getViewdefsForViewIdOrdered(String viewId)
		throws Exception{
		return queryForList("getViewDefsForViewIdOrderedByLevel",viewId);
	}	
	
	private List getViewdefsForViewId(String viewId)
		throws Exception{
		return queryForList("getViewDefsForViewId",viewId);
	}

	@Override
	protected List getKeyFields() {
		List fields = new ArrayList();
		fields.add("viewid");
		fields.add("ORDERNUM");
		return fields;
	}
}
