/*
 * Builds a Swing DefaultTreeModel of elements for a multi-level view. getViewData fetches the
 * view's definitions and caches each level's element list and each follows-attribute's association
 * records in instance maps. buildAndRecurseOuterNodes then hangs the outermost elements under a
 * root node, and visitHierarchy nests each lower level's elements under the parents they are
 * associated with. The first definition is the innermost level and the last is the outermost.
 * viewDefs, the two maps, the root node and the inner and outer type ids are shared fields set by
 * getViewData, so the tree helpers and isElementAssociatedWithParent rely on it having run first.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;
import com.ralnoro.solutions.spm.core.persistence.operations.AscendingNameComparator;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewdefOperation;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class HierarchyValueUtility {

    /**
     * Resolved through class$, which turns a ClassNotFoundException into NoClassDefFoundError
     * during class initialisation; every debug call in this class uses it as the logging category.
     */
    public static final String className = class$("com.ralnoro.solutions.spm.core.persistence.HierarchyValueUtility").getName();

	/**
	 * Key in elementMap for the innermost level's elements; that list is stored only under this
	 * key, never under its element type id.
	 */
	public static final String INNER_LEVEL = "inner_level_elements";

	private String _sciEntityKey;
	private boolean _debugEnabled = false;
	private ElementOperation ecop;
	private ElementAttributeKeyOperation attrOp;
	private LabelOperation _lo;
	/**
	 * Maps each view definition's follows-attribute id to the association records fetched for it;
	 * visitHierarchy reads it through isElementAssociatedWithParent.
	 */
	private Map attributeAssociationMap;
	/**
	 * Maps element type ids, plus INNER_LEVEL, to element lists. Entries persist across
	 * getViewData calls on the same instance, and a type that is already present is not fetched
	 * again.
	 */
	private Map elementMap;
	/**
	 * View definitions in the order ViewdefOperation returns them; index 0 is treated as innermost
	 * and the last index as outermost.
	 */
	private List viewDefs;
	private DefaultMutableTreeNode viewRootNode;
	private String currentInnerElementTypeId = null;
	private String currentOuterElementTypeId = null;
	private String _periodId = null;
	private String _currentLanguageId = null;
	private Locale _locale = null;


	public HierarchyValueUtility(String sciEntityKey, boolean debugEnabled, String periodId, String currentLanguageId, Locale locale) {
		this._sciEntityKey = sciEntityKey;
		this._debugEnabled = debugEnabled;
		this._currentLanguageId = currentLanguageId;
		this._locale = locale;
        attributeAssociationMap = new HashMap();
        elementMap = new HashMap();
        this._periodId = periodId;
        this.ecop = new ElementOperation(this._sciEntityKey);
        this.attrOp = new ElementAttributeKeyOperation(this._sciEntityKey);
        this._lo = new LabelOperation(this._sciEntityKey);
    }

	public String get_sciEntityKey() {
		return _sciEntityKey;
	}

	/**
	 * Attaches to parentNode the elements of level currentViewDef-1 that are linked to parent,
	 * descending until level 1, whose children come from the innermost list and are not recursed
	 * into. Example with three definitions A, B and C: each C node under the root enters with 2
	 * and takes children from the B list, filtered by B's follows attribute. Each B node added
	 * then enters with 1 and takes its A children from INNER_LEVEL. currentViewDef must be at
	 * least 1, because index currentViewDef-1 is read.
	 */
	private void visitHierarchy(int currentViewDef, DefaultMutableTreeNode parentNode, Element parent) throws Exception {
        ViewDefinition vd;
        ElementType parentType;
        ElementType childType;
        String attributeId;
        Iterator iter;
        DefaultMutableTreeNode node;
        Element thisChild;

        if (_debugEnabled)
            SASServicesFactory.debug("--> visitHierarchy(), viewDef level: " + currentViewDef, className);

        vd = (ViewDefinition)viewDefs.get(currentViewDef);
        parentType = vd.getElementType();

        // The child level's definition supplies both the child type and the attribute that links a
        // child to its parent.
        vd = (ViewDefinition)viewDefs.get(currentViewDef-1);
        childType = vd.getElementType();
        attributeId = vd.getFollowsAttributeId();

		// At level 1 the child is the innermost level, whose list is stored only under
		// INNER_LEVEL.
		if (1 == currentViewDef) 
			iter = ((List)elementMap.get(INNER_LEVEL)).iterator();
		else 
			iter = ((List)elementMap.get(childType.getId())).iterator();

        if (_debugEnabled) {
            SASServicesFactory.debug("   --- Parent etName: " + parentType.getName(), className);
            SASServicesFactory.debug("   --- Child etName : " + childType.getName(), className);
            SASServicesFactory.debug("   --- Child association attribute Id: " + attributeId, className);
        }

        // A null parent adds nothing. Each candidate child is checked against the whole
        // association list, so the cost grows with the number of children times the number of
        // associations.
        if (parent != null) {
            while(iter.hasNext()) {
                thisChild = (Element)iter.next();
                // only add if it's actually associated with the parent
                if (isElementAssociatedWithParent(attributeId, thisChild.getId(), parent.getId())) {
                    if (_debugEnabled)
                        SASServicesFactory.debug("      association found", className);
                    node = new DefaultMutableTreeNode(thisChild);
                    parentNode.add(node);
                    // the innermost level has no further levels below it
					if (1 == currentViewDef) {
						if (_debugEnabled)
							SASServicesFactory.debug("      no need to recurse", className);
						continue;
					}
					if (_debugEnabled)
						SASServicesFactory.debug("      ==> recursing into new node...", className);
					visitHierarchy(currentViewDef-1, node, thisChild);
					if (_debugEnabled)
						SASServicesFactory.debug("      <== back from recursion", className);
                }
            }
        }
    }

    /**
     * Loads the definitions for viewId, fills the caches level by level, then builds the tree
     * under a fresh root. The innermost level takes the elements of its type that are active at
     * startDate for the project; other levels take all elements of their type. When a language id
     * was given, each list is sorted by name in that language; otherwise it keeps its fetched
     * order.
     */
    public DefaultTreeModel getViewData(String viewId, String containerId, String projectId, Date startDate) throws Exception {
        DefaultTreeModel model;
        ViewDefinition viewDef;
        long startTime;
        long start;
        String scopeId;
        Iterator iter;
        Project project;
		Comparator nameComparator      = null;

		startTime = System.currentTimeMillis();
        if (_debugEnabled) {
            SASServicesFactory.debug("--> getViewData()", className);
            SASServicesFactory.debug("   viewId     : " + viewId, className);
            SASServicesFactory.debug("   scorecardId: " + containerId, className);
            SASServicesFactory.debug("   projectId  : " + projectId, className);
            SASServicesFactory.debug("   date       : " + startDate, className);
        }

        // A new root is made on each call, so the returned model never shares nodes with an
        // earlier result, although elementMap and attributeAssociationMap carry over.
        viewRootNode = new DefaultMutableTreeNode("0"); 
        model = new DefaultTreeModel(viewRootNode);

		project = new ProjectOperationLite(get_sciEntityKey()).getProjectForId(projectId);

        if (_debugEnabled)
            SASServicesFactory.debug("   Finding innermost level etId...", className);

        viewDefs = new ViewdefOperation(get_sciEntityKey()).getViewdefsForId(viewId);
        iter = viewDefs.iterator();
        currentInnerElementTypeId = null;

		if (null != _currentLanguageId)
			// get a comparator for sorting elements based on current user's language
			nameComparator = new AscendingNameComparator(_currentLanguageId, _locale);
		ElementType ef = null;
        while(iter.hasNext()) {
			ef = null;
            viewDef = (ViewDefinition)iter.next();
            // Scope "P" means elements are looked up by the project id; any other scope uses the
            // container id.
            if (viewDef.getElementType().getScope().equals("P")) {
                scopeId = projectId;
            } else {
                scopeId = containerId;
			}
            attributeAssociationMap.put(viewDef.getFollowsAttributeId(), getAssociationsForAttributeId(viewDef.getFollowsAttributeId()));
            if (this._debugEnabled) {
                SASServicesFactory.debug("   viewDef display string : " + viewDef.getDisplayString(), className);
                SASServicesFactory.debug("      viewDef etName: " + viewDef.getElementType().getName(), className);
                SASServicesFactory.debug("      viewDef etId  : " + viewDef.getElementTypeId(), className);
                SASServicesFactory.debug("      viewDef level : " + viewDef.getLevel(), className);
                if (null != viewDef.getFollowsAttribute())
                    SASServicesFactory.debug("      attribute id  : " + viewDef.getFollowsAttribute().getId(), className);
            }
            // The last definition marks the outermost type; with a single definition that type is
            // both innermost and outermost.
            if (!iter.hasNext()) {
                SASServicesFactory.debug("      ==> outer level", className);
                currentOuterElementTypeId = viewDef.getElementTypeId();
            }
            // Only the first definition reaches this branch, because currentInnerElementTypeId is
            // reset to null before the loop and set here.
            if (null == currentInnerElementTypeId) {
                SASServicesFactory.debug("      ==> inner level", className);
                currentInnerElementTypeId = viewDef.getElementTypeId();
                if (this._debugEnabled) {
                    SASServicesFactory.debug("      caching innermost level", className);
				}
            	List thisViewDefElements = ecop.getActiveElementsOfTypeIdInContainerId( viewDef.getElementTypeId(), scopeId, startDate, project);
				if (null != nameComparator)
					Collections.sort(thisViewDefElements, nameComparator);
				elementMap.put(INNER_LEVEL, thisViewDefElements);
            } else {
                // Two levels with the same element type share one cached list.
                if ( elementMap.containsKey(viewDef.getElementTypeId()) ) {
                    if (this._debugEnabled)
                        SASServicesFactory.debug("      ==> already cached", className);
                } else {
                    if (this._debugEnabled)
                        SASServicesFactory.debug("      caching element type: " + viewDef.getElementTypeId(), className);
					List thisViewDefElements = ecop.getElementsOfTypeIdInContainerId( viewDef.getElementTypeId(), scopeId);
					if (null != nameComparator)
						Collections.sort(thisViewDefElements, nameComparator);
	                elementMap.put(viewDef.getElementTypeId(), thisViewDefElements);
                }
            }
        }
        start = System.currentTimeMillis();
        buildAndRecurseOuterNodes();
        if (_debugEnabled) {
            SASServicesFactory.debug("   Elapsed time for tree construction: " + (System.currentTimeMillis() - start) + " ms", className);
            SASServicesFactory.debug("   Elapsed time for method execution: " + (System.currentTimeMillis() - startTime) + " ms", className);
            SASServicesFactory.debug("<-- getViewData()", className);
        }
		return model;
    }

    private void buildAndRecurseOuterNodes() {
        Iterator iter;
        DefaultMutableTreeNode node;
        Element thisElement;
        // A one-level view reads INNER_LEVEL because the innermost list is not stored under its
        // type id.
        List outerNodes = (List)elementMap.get(viewDefs.size() == 1 ? INNER_LEVEL : currentOuterElementTypeId);

        if (this._debugEnabled)
            SASServicesFactory.debug("--> buildAndRecurseOuterNodes()", className);

        iter = outerNodes.iterator();
        while (iter.hasNext()) {
            thisElement = (Element)iter.next();
            node = new DefaultMutableTreeNode(thisElement);
            if (this._debugEnabled)
                SASServicesFactory.debug("   --- adding node to root: " + node.toString(), className);
            viewRootNode.add(node);
            // Any exception from the descent is discarded, and the node keeps whatever children
            // were added before the failure. With a single definition, visitHierarchy(0, ...)
            // fails when it reads index -1, so those nodes stay leaves.
            try {
                visitHierarchy(viewDefs.size()-1, node, thisElement);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches every association record for one attribute; when debugging is on, the loop below
     * only logs each record's parent and child with their cultured labels.
     */
    public List getAssociationsForAttributeId(String attId) throws Exception {
        List assocs;
        Iterator iter;
        ElementAttributeKey eak;

        if (this._debugEnabled)
            SASServicesFactory.debug("--> getAssociationsForAttribute(): " +
                             _lo.getCulturedLabelForId(attId) +
                             " (" + attId + ")", className);

        // todo: do I really have to get all elementAttributeKeys????
        assocs = attrOp.getAssociationsForAttributeKey(attId);
        if (this._debugEnabled) {
            iter = assocs.iterator();
            while(iter.hasNext()) {
                eak = (ElementAttributeKey)iter.next();
                SASServicesFactory.debug("      attribute: " + attId + ")", className);
                SASServicesFactory.debug("         parent element  : " +
                                         _lo.getCulturedLabelForId( eak.getInstanceId())
                                         + " (" + eak.getInstanceId() + ")", className);
                SASServicesFactory.debug("         child element: " +
                                         _lo.getCulturedLabelForId(eak.getElementId())
                                         + " (" + eak.getElementId() + ")", className);
            }
        }
        return assocs;
    }

    /**
     * Searches the list linearly for a record whose element id is the child and whose instance id
     * is the parent, and returns false when none matches. attId must already be a key in
     * attributeAssociationMap, put there by getViewData, or the lookup yields null.
     */
    public boolean isElementAssociatedWithParent(String attId, String elementId, String parentId) {
        boolean found;
        List assocList;
        Iterator iter;
        ElementAttributeKey eak;
        if (this._debugEnabled) {
            SASServicesFactory.debug("--> isElementAssociatedWithParent(): attributeId=" + attId, className);
            SASServicesFactory.debug("    elementId=" + elementId + "; parentId=" + parentId, className);
        }
        found = false;
        assocList = (List)attributeAssociationMap.get(attId);
        iter = assocList.iterator();
        while(iter.hasNext()) {
            eak = (ElementAttributeKey)iter.next();
            if (eak.getElementId().equals(elementId) && eak.getInstanceId().equals(parentId)) {
                found = true;
                if (this._debugEnabled)
                    SASServicesFactory.debug("   associated", className);
                break;
            }
        }
        return found;
    }

	// Utility method to get a class for a given class name

	static Class class$(String className) {
		Class clazz;

		// Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the static
		// initialiser of className needs no checked-exception handling.
		try {
        	clazz = Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}

}
