package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewdefOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

/**
 * Broker that allows nested hierarchical data (hierarchical attributes) to be displayed in a JTree on the
 * View Input form.
 *
 */
public class HierarchyValueBroker extends DataBroker {
    public static final String className = HierarchyValueBroker.class.getName();
    public static final String INNER_LEVEL = "inner_level_elements";

    private boolean _debugEnabled = false;
    private ElementOperation ecop;
    private ElementAttributeKeyOperation attrOp;
    private LabelOperation _lo;
    private Map attributeAssociationMap;
    private Map elementMap;
    private List viewDefs;
    private DefaultMutableTreeNode viewRootNode;
    private String currentInnerElementTypeId = null;
    private String currentOuterElementTypeId = null;
    private String _periodId = null;
    private String _currentLanguageId = null;
    private Locale _locale = null;
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Main constructor.
     *
     * @param sciEntityKey SessionContextInterface entity key.
     * @param isDebugEnabled flag for enabling debug logging.
     * @param periodId period for which data are to be shown.
     * @param currentLanguageId indicates current user language.
     * @param locale indicates current user Locale.
     */
    public HierarchyValueBroker(final String sciEntityKey,
                                final boolean isDebugEnabled,
                                final String periodId,
                                final String currentLanguageId,
                                final Locale locale) {
        super(sciEntityKey);
        _debugEnabled = isDebugEnabled;
        _currentLanguageId = currentLanguageId;
        _locale = locale;
        attributeAssociationMap = new HashMap();
        elementMap = new HashMap();
        _periodId = periodId;
        ecop = new ElementOperation(get_sciEntityKey());
        attrOp = new ElementAttributeKeyOperation(get_sciEntityKey());
        _lo = new LabelOperation(get_sciEntityKey());
    }

    /**
     * Routine to recurse through the viewDefs, finding all the relevant hierarchical nodes, and placing them in
     * a JTree.
     *
     * @param viewDefLevel current viewDef level being processed.
     * @param parentNode parent JTree node.
     * @param parentElem parent Element.
     * @throws Exception
     */
    private void visitHierarchy(final int viewDefLevel, final DefaultMutableTreeNode parentNode, final Element parentElem)
        throws Exception {
        if (_debugEnabled) logger.debug("--> visitHierarchy(), viewDef level: " + viewDefLevel);

        // viewDefs is ordered innermost first, so the parent type sits at viewDefLevel and the
        // child type at viewDefLevel - 1; viewDefLevel must be at least 1 or the child lookup goes
        // out of range.
        ElementType parentElemType = ((ViewDefinition) viewDefs.get(viewDefLevel)).getElementType();
        ElementType childElemType = ((ViewDefinition) viewDefs.get(viewDefLevel - 1)).getElementType();
        // The association attribute belongs to the child level, because an association is recorded
        // on the child and points at its parent.
        String associationAttributeId = ((ViewDefinition) viewDefs.get(viewDefLevel - 1)).getFollowsAttributeId();
        Iterator myChildElems;

        // getViewData() one-time cached the Elements for the inner level, into the special key "inner_level_elements".
        // Since these were retrieved filtered by etId,scId or etId,pjId there's
        // no need to filter further.
        if (1 == viewDefLevel) {
            // Level 1 reads the inner-level list under INNER_LEVEL rather than by type id, because
            // getViewData() caches the innermost type only under that key.
            myChildElems = ((List) this.elementMap.get(INNER_LEVEL)).iterator();
        } else {
            // Every other child type must already be cached by element type id, otherwise the map
            // returns null and iterator() throws.
            myChildElems = ((List) this.elementMap.get(childElemType.getId())).iterator();
        }
        if (_debugEnabled) {
            logger.debug("   --- Parent etName: " + parentElemType.getName());
            logger.debug("   --- Child etName : " + childElemType.getName());
            logger.debug("   --- Child association attribute Id: " + associationAttributeId);
        }
        // A null parent produces no children, so the subtree stays empty.
        if (null != parentElem) {
            // An association originates with a child element and points to its associated parent element.
            while (myChildElems.hasNext()) {
                Element childelement = (Element) myChildElems.next();
                if (this.isElementAssociatedWithParent(associationAttributeId,
                                                       childelement.getId(),
                                                       parentElem.getId())) {
                    if (_debugEnabled) logger.debug("      association found");
                    DefaultMutableTreeNode child = new DefaultMutableTreeNode(childelement);
                    parentNode.add(child);
                    // Level 1 children are leaves, since there is no level below them to recurse
                    // into.
                    if (1 == viewDefLevel) {
                        if (_debugEnabled) logger.debug("      no need to recurse");
                    } else {
                        if (_debugEnabled) logger.debug("      ==> recursing into new node...");
                        // Each recursion lowers the level by one, so the depth is bounded by the
                        // number of viewDefs.
                        this.visitHierarchy(viewDefLevel - 1, child, childelement);

                        if (_debugEnabled) logger.debug("      <== back from recursion");
                    }
                }
            }
        }
    }

    /**
     * Recurses through the viewdefs, iterating on each outer viewdef Element and recursing down through the inner
     * nodes. The nested structure is then placed in the JTree.
     *
     * @param vid view Id.
     * @param scId scorecard Id.
     * @param pjId project Id.
     * @param date effective date.
     * @return DefaultTreeModel instance containing appropriate data for the specified View and scorecard/project
     * parameters.
     * @throws Exception
     */
    public DefaultTreeModel getViewData(final String vid, final String scId, final String pjId, final Date date)
        throws Exception {
        // Two timers are kept: this one measures the whole method and a later one measures only
        // tree construction.
        long methodStartTime = System.currentTimeMillis();

        if (_debugEnabled) {
            logger.debug("--> getViewData()");
            logger.debug("   viewId     : " + vid);
            logger.debug("   scorecardId: " + scId);
            logger.debug("   projectId  : " + pjId);
            logger.debug("   date       : " + date);
        }

        // The root is a placeholder string node, and the outer elements are attached beneath it.
        viewRootNode = new DefaultMutableTreeNode("0");
        DefaultTreeModel viewTree = new DefaultTreeModel(viewRootNode);

        ProjectOperationLite pol = new ProjectOperationLite(get_sciEntityKey());
        Project theProjectLite = pol.getProjectForId(pjId);

        if (_debugEnabled) logger.debug("   Finding innermost level etId...");

        ViewdefOperation vdo = new ViewdefOperation(get_sciEntityKey());
        this.viewDefs = vdo.getViewdefsForId(vid);

        // The loop visits viewDefs in list order. The first entry is treated as the innermost
        // level and the last as the outermost.
        Iterator viewDefs_iter = viewDefs.iterator();
        // Cache all Elements of all relevant types, so we don't have to go back to the database each time we visit
        // a node.
        currentInnerElementTypeId = null;
        List elementInstances = null;
        String containerId = null;
        while (viewDefs_iter.hasNext()) {
            ViewDefinition viewDef = (ViewDefinition) viewDefs_iter.next();
            // Elements of project-scoped types ("P") are fetched within the project; all other
            // types are fetched within the scorecard.
            if (viewDef.getElementType().getScope().equals("P")) {
                containerId = pjId;
            } else {
                containerId = scId;
            }

            // Cache Element-Attribute associations for this viewDef level's attribute.
            this.attributeAssociationMap.put(viewDef.getFollowsAttributeId(),
                                             this.getAssociationsForAttributeId(viewDef.getFollowsAttributeId()));

            if (_debugEnabled) {
                logger.debug("   viewDef display string : " + viewDef.getDisplayString());
                logger.debug("      viewDef etName: " + viewDef.getElementType().getName());
                logger.debug("      viewDef etId  : " + viewDef.getElementTypeId());
                logger.debug("      viewDef level : " + viewDef.getLevel());
                if (null != viewDef.getFollowsAttribute())
                    logger.debug("      attribute id  : " + viewDef.getFollowsAttribute().getId());
            }

            // Only the last viewDef sets the outer type. With a single viewDef, the inner and
            // outer types are the same.
            if (!viewDefs_iter.hasNext()) {
                logger.debug("      ==> outer level");
                currentOuterElementTypeId = viewDef.getElementTypeId();
            }

            // Only the first viewDef takes this branch. Its elements are cached under INNER_LEVEL,
            // not under its type id.
            if (null == currentInnerElementTypeId) {
                logger.debug("      ==> inner level");
                currentInnerElementTypeId = viewDef.getElementTypeId();
                if (_debugEnabled) logger.debug("      caching innermost level");

                // Special key is used to cache the inner level.
                elementInstances =
                        ecop.getActiveElementsOfTypeIdInContainerId(viewDef.getElementTypeId(),
                                                                    containerId,
                                                                    date,
                                                                    theProjectLite);
                elementMap.put(INNER_LEVEL, elementInstances);
            } else if (elementMap.containsKey(viewDef.getElementTypeId())) {
                if (_debugEnabled) logger.debug("      ==> already cached");
            } else {
                if (_debugEnabled) logger.debug("      caching element type: " + viewDef.getElementTypeId());
                elementInstances =
                        ecop.getActiveElementsOfTypeIdInContainerId(viewDef.getElementTypeId(),
                                                                    containerId,
                                                                    date,
                                                                    theProjectLite);
                elementMap.put(viewDef.getElementTypeId(), elementInstances);
            }
        }
        long startTime = System.currentTimeMillis();
        // An empty viewDef list leaves the outer type null, and the model is then returned with
        // only the root.
        if (null != currentOuterElementTypeId) this.buildAndRecurseOuterNodes();
        
        if (_debugEnabled) {
            logger.debug("   Elapsed time for tree construction: " + (System.currentTimeMillis() - startTime) + " ms");
            logger.debug("   Elapsed time for method execution: " + (System.currentTimeMillis() - methodStartTime) + " ms");
            logger.debug("<-- getViewData()");
        }

        return viewTree;
    }

    /**
     * Starts recursing from the appropriate outer node.
     */
    private void buildAndRecurseOuterNodes() {

        if (_debugEnabled) logger.debug("--> buildAndRecurseOuterNodes()");

        // The outer type's elements are read from the map by type id. With a single viewDef the
        // outer type is cached only under INNER_LEVEL, so that key is read instead.
        Object outerKey = (1 == this.viewDefs.size()) ? INNER_LEVEL : currentOuterElementTypeId;
        Iterator rootElems = ((List) this.elementMap.get(outerKey)).iterator();
        while (rootElems.hasNext()) {
            Element e = (Element) rootElems.next();
            DefaultMutableTreeNode parent = new DefaultMutableTreeNode(e);
            if (_debugEnabled) logger.debug("   --- adding node to root: " + parent.toString());
            viewRootNode.add(parent);

            try {
            		// The recursion starts at the outermost index, size - 1, with the outer
            		// element as its parent.
            		this.visitHierarchy(this.viewDefs.size() - 1, parent, e);
            } catch (Exception ex) {
            }// Failures below one outer node are ignored so the remaining outer nodes are still built.
        }
    }

    /**
     * Gets a List of ElementAttributeKey objects for the specified attributeId.
     *
     * @param attributeId The attribute Id for which associations are to be retrieved.
     * @return List of ElementAttributeKey objects.
     * @throws Exception
     */
    public List getAssociationsForAttributeId(final String attributeId) throws Exception {
        // Label lookups run only when debugging, so they cost nothing otherwise.
        if (_debugEnabled)
            logger.debug("--> getAssociationsForAttribute(): " + _lo.getCulturedLabelForId(attributeId) + " (" + attributeId + ")");
        // The returned list is cached by getViewData() and later iterated without a null check.
        List tmp = attrOp.getAssociationsForAttributeKey(attributeId);
        if (_debugEnabled) {
            Iterator myAttriter = tmp.iterator();
            while (myAttriter.hasNext()) {
                ElementAttributeKey eakey = (ElementAttributeKey) myAttriter.next();
                logger.debug("      attribute: " + attributeId + ")");
                logger.debug("         parent element  : " +
                             _lo.getCulturedLabelForId(eakey.getInstanceId()) +
                             " (" +
                             eakey.getInstanceId() +
                             ")");
                logger.debug("         child element: " +
                             _lo.getCulturedLabelForId(eakey.getElementId()) +
                             " (" +
                             eakey.getElementId() +
                             ")");
            }
        }
        return tmp;
    }

    /**
     * Checks for an association between the specified child elementId and parent elementId.
     *
     * @param attributeId Attribute by which child is associated with parent.
     * @param elementId Child Element Id.
     * @param parentId Parent Element Id.
     * @return boolean indicating true if the attributeId, elementId, and parentId combination exits.
     */
    public boolean isElementAssociatedWithParent(final String attributeId,
                                                 final String elementId,
                                                 final String parentId) {

        if (_debugEnabled) {
            logger.debug("--> isElementAssociatedWithParent(): attributeId=" + attributeId);
            logger.debug("    elementId=" + elementId + "; parentId=" + parentId);
        }

        boolean associated = false;
        // The attribute must have been cached by getViewData() first, or associations is null and
        // iterator() throws.
        List associations = (List) attributeAssociationMap.get(attributeId);
        Iterator myAssociationIter = associations.iterator();
        while (myAssociationIter.hasNext()) {
            ElementAttributeKey eakey = (ElementAttributeKey) myAssociationIter.next();
            // getElementId() is the child and getInstanceId() is the parent. A match needs both,
            // and the scan is linear.
            if (eakey.getElementId().equals(elementId) && eakey.getInstanceId().equals(parentId)) {
                associated = true;
                if (_debugEnabled) logger.debug("   associated");
                break;
            }
        }
        return associated;
    }
}
