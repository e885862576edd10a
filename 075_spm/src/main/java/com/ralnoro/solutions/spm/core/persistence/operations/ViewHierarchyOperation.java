package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewAttributeFunction;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchyElement;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchyTree;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Business Logic for sci_view persistence
 */
public class ViewHierarchyOperation extends LabeledEntityOperation{
	private ViewdefOperation 					_vdop;
	private ViewAttributeFunctionOperation 		_vafop;
	
	// used if in a tree and the user hasn't specified an
	// orientation.
	private boolean 	_defaultIsTopDown = true; 

	public ViewHierarchyOperation(String sciEntityKey){
		super(sciEntityKey,"View");
		_vdop 	= new ViewdefOperation(sciEntityKey);
		_vafop 	= new ViewAttributeFunctionOperation(sciEntityKey);
	}
	
	/**
	 * The ViewHierarchy class will store ViewDefinitions in 
	 * a list and this decode will load the ViewDefinitions from
	 * operations into the ViewHierarchy.
	 */
	@Override
	protected PersistentObject decode(PersistentObject po)
		throws Exception{
		ViewHierarchy vh = (ViewHierarchy)po;
		decodeLabel(vh);
		String cid = getDefaultCultureForProjectId(vh.getProjectId());
		vh.setDefaultCulture(cid);
		
		// The ViewHierarchy contains several ViewDefinitions which
		// are loaded here.
		List viewdefs	= _vdop.getViewdefsForId(vh.getId());
		// Viewdefs are added in query order, which this query does not sort by level;
		// convertToTree matches on level, not position.
		Iterator iter = viewdefs.iterator();
		while (iter.hasNext()){
			ViewDefinition vdef = (ViewDefinition)iter.next();
			vh.addViewdefinition(vdef);
		}
		return vh;
	}
	
	@Override
	protected Map getKeyValues(PersistentObject po) {
		ViewHierarchy vh = (ViewHierarchy)po;
		HashMap values = new HashMap();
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
        // Flags are stored as the strings "1" and "0".
        if( vh.isIncludeSubtotals() ){ inSubTot = "1"; } else {inSubTot = "0";}
        if( vh.isIncludeTotals() ){    inTot    = "1"; } else {inTot    = "0";}
        
        
        props.put("includesubtotals",inSubTot);
        props.put("includetotals",inTot);
           
        return props;
	}
	
	@Override
	public void storeComponents(PersistentObject po) throws Exception{
		// This code stores the ViewDefinitions for the ViewHierarchy
		
		ViewHierarchy vh = (ViewHierarchy)po;
		
		// the stored view definitions are replaced by the current ones.
		_vdop.deleteAllForViewId(vh.getId());
		
		List viewdefs = vh.getViewdefs();
		Iterator iter = viewdefs.iterator();
		// Level follows list position, so the stored order is the list order; this level is also
		// part of the viewdef key together with the view id.
		int level = 0;
		while (iter.hasNext()){
			ViewDefinition vd = (ViewDefinition)iter.next();
			vd.setViewId(vh.getId());
			vd.setLevel(level);
			// Marked as not stored so store() treats each viewdef as new after the delete above.
			vd.setStoredInDb(false);
			_vdop.store(vd);
			level++;
		}
	}

	@Override
	public void deleteComponents(PersistentObject po) throws Exception {
		ViewHierarchy vh = (ViewHierarchy)po;
		
		String viewId= vh.getId();
		_vdop.deleteAllForViewId(viewId);	
		// Both viewdefs and attribute functions are removed; storeComponents replaces only
		// viewdefs.
		_vafop.deleteAllForViewId(viewId);
	}

	public void delete(String viewId) throws Exception {
		ViewHierarchy vh = getViewHierarchyForId(viewId);
		delete(vh);
		
	}
	
	public void deleteViewsForProjectId(String projectId)throws Exception {
		Map props = new HashMap();
		// The property map is empty; only the project id selects rows.
		delete ("deleteViewsForProjectId", projectId, props);
	}
	
	/**
	 * Returns the tree representation based on the value of _defaultIsTopDown
	 */
	public ViewHierarchyTree getViewHierarchyTreeForId(String viewId)
		throws Exception{
		return getViewHierarchyTreeForId(viewId, _defaultIsTopDown);
	}
	
	public ViewHierarchyTree getViewHierarchyTreeForId(String viewId,boolean topDown)
		throws Exception{
		ViewHierarchy vh = getViewHierarchyForId(viewId);
		return convertToTree(vh,topDown);
	}
	
	
	/**
	 * Returns the tree representation based on the value of _defaultIsTopDown
	 */
	public ViewHierarchyTree convertToTree(ViewHierarchy vh) 
		throws Exception{
		return convertToTree(vh,_defaultIsTopDown);
	}
	
	public ViewHierarchyTree convertToTree(ViewHierarchy vh,boolean topDown) 
		throws Exception{
		// when the view is empty, then no headerElements are defined
		ViewHierarchyTree ans = new ViewHierarchyTree();
		// A null view yields an empty tree with no hierarchy set rather than an error.
		if (null == vh){
			return ans;
		}
		ans.setViewHierarchy(vh);
			
		// Convert the list to a chain of nodes, each view definition
		// becoming the child of the previous one.  Top-down starts at
		// the highest level, otherwise at level 0.
		ViewHierarchyTree currentNode = ans;
		List vdefs	= vh.getViewdefs();
		// The loop makes one pass per level, so levels must run 0..size-1 without gaps or repeats;
		// a missing level breaks the chain there and a repeated one adds both nodes in sequence.
		int size = vdefs.size();
		for (int i = 0; i < size; i++){							
			Iterator iterr = vdefs.iterator();
			while (iterr.hasNext()){
				ViewDefinition vd = (ViewDefinition)iterr.next();
				int criteria;
				if (topDown){
					// Top-down visits levels from highest to lowest, e.g. with 3 viewdefs i=0,1,2
					// looks for levels 2,1,0.
					criteria = (size - 1) - i;
				}else{
					criteria = i;
				}
				if (vd.getLevel() == criteria){
					ViewHierarchyTree vhe = new ViewHierarchyElement(vd);
					currentNode.addChild(vhe);
					// The matched node becomes the parent for the next level, so the result is a
					// single chain, not a branching tree.
					currentNode = vhe;
				}
			}
		}
		
		return ans;
	}

	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts)
		throws Exception {
		// we need to dump the view hierarchy object but we also need to dump
		// 1) the viewdefs that are part of this view
		// 2) view attribute functions which are part of this view
		
		ViewHierarchy vh = (ViewHierarchy)po;
		// The view's own dump strings come first, then its viewdefs, then its attribute functions.
		super.collectDumpStrings(vh,ans,dumpOpts);
		
		String viewId = vh.getId();
		List viewdefs	= _vdop.getViewdefsForId(viewId);
		Iterator iter = viewdefs.iterator();
		while (iter.hasNext()) {
			ViewDefinition viewdef = (ViewDefinition)iter.next(); 
			_vdop.collectDumpStrings(viewdef, ans, dumpOpts);
		}
		
		List viewattrfunc_list = _vafop. getViewAttributeFunctionFor(viewId);
		iter = viewattrfunc_list.iterator();
		while (iter.hasNext()) {
			ViewAttributeFunction viewattrfunc = (ViewAttributeFunction)iter.next(); 
			_vafop.collectDumpStrings(viewattrfunc, ans, dumpOpts);
		}
	}

	@Override
	protected Map getNameScopeRule(LabeledEntity labeled) {
		Map props = new HashMap();
		ViewHierarchy s = (ViewHierarchy)labeled;
		// Names are scoped per project, so two views in different projects may share a name.
		props.put("projectid", s.getProjectId());
		return props;

	}

	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception {
		ViewHierarchy vh = (ViewHierarchy)labeledEntity;
		return getDefaultCultureForProjectId(vh.getProjectId());
	}

	public void copyForProject(Project fromProject, Project toProject, CopyContainerParameter copyparm) throws Exception {
		List views = getViewHierarchiesForProjectId(fromProject.getId());
		Iterator iter = views.iterator();
		
		// The shared association map is cleared, so it holds only old-to-new view id pairs from
		// this copy.
		HashMap maps = copyparm.getMappingBean().getAssociationMappings();
		maps.clear();
		
		while (iter.hasNext()) {
			ViewHierarchy viewHierarchy = (ViewHierarchy)iter.next();
			String viewId = viewHierarchy.getId();
			
			// Only the view and its attribute functions are copied here; the new view's viewdefs
			// are written by storeComponents during store().
			ViewHierarchy newViewHierarchy = viewHierarchy.copy(toProject);
			store(newViewHierarchy);
			// The new id is read after store(), when the copy has been persisted.
			maps.put(viewId,newViewHierarchy.getId());
			
			// then find all the atr_func for this view and copy them
			List viewAttributeFunctions = _vafop.getViewAttributeFunctionFor(viewId);
			Iterator iter2 = viewAttributeFunctions.iterator();
			while (iter2.hasNext()) {
				ViewAttributeFunction viewAttrFunction = (ViewAttributeFunction)iter2.next();
				ViewAttributeFunction newViewAttrFunction = viewAttrFunction.copy();
				// Copies point at the new view, keeping the originals attached to the source view.
				newViewAttrFunction.setViewId(newViewHierarchy.getId());
				_vafop.store(newViewAttrFunction);
			}
		}
	}

	public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts) throws Exception {
		Iterator iter_views = getViewHierarchiesForProjectId(project.getId()).iterator();
		collectDumpStrings(iter_views, ans, dumpOpts);
	}
}
