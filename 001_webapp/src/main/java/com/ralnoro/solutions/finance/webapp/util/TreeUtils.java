package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.servlet.tbeans.html.TreeTableView;
import com.ralnoro.servlet.tbeans.models.TreeNodeInterface;
import com.ralnoro.servlet.tbeans.models.TreeTableNode;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.finance.webapp.services.IFormSetDtoDecorator;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.functors.FalsePredicate;

/**
 * Tree utility methods that perform commonly performed operations needed by action code.
 * 
 * 
 */
public final class TreeUtils {
    public static final String OPEN_FORM_ACTION_METHOD = "OpenFormAction.do?method=";
    public static final String FORMTREENODE = "formtreenode";
    public static final boolean EXPAND = true;
    public static final boolean COLLAPSE = false;
    private static final int INITIAL_CAPACITY = 16;
    private static final float LOAD_FACTOR = 0.75f;
    public static final String NO_FORM_ASSIGNED = "no form assigned";
    private static final String SELF = "_self";
    
    /**
     * Recursively adds the node identified by "childMemberId" and all its descendants to the parent TreeTableNode. Any node that has no IFormIdo or is
     * {@link #shouldExclude excluded} by the specified predicate is not added itself, but its descendents are still added to the tree when one of them has a form.
     * 
     * @param formsetName
     * @param hierarchyTree
     * @param parent
     * @param childMemberId
     * @param targetMemberIdsToIFormIdosMap
     * @param locale
     * @param request
     * @param excludeMemberPredicate
     * @param treeTableDataFactory
     */
    private static void
            addChildAndItsChildren(String formsetName,
                                   HierarchyTree hierarchyTree,
                                   TreeTableNode parent,
                                   MemberID childMemberId,
                                   Map<MemberID, IFormIDODecorator> targetMemberIdsToIFormIdosMap,
                                   Locale locale,
                                   HttpServletRequest request,
                                   Predicate excludeMemberPredicate,
                                   TreeTableDataFactory treeTableDataFactory) {
        // A node is added only when it has a form and is not excluded; a node that fails that test
        // is skipped but its children are walked when some descendant has a form. When no
        // descendant has a form, nothing below the node is added.
        TreeTableNode ttChild = null;
        IFormIDO iFormIdo = targetMemberIdsToIFormIdosMap.get(childMemberId);
        MemberDTO member = (MemberDTO)hierarchyTree.getData(childMemberId);
        // The skipped node's children are attached to the same parent, so they move up one level
        // in the built tree.
        if (ignoreThisChildButGetDescendents(hierarchyTree,
                                             childMemberId,
                                             targetMemberIdsToIFormIdosMap,
                                             excludeMemberPredicate,
                                             iFormIdo,
                                             member)) {
            //
            // Do not add this child because NO form is assigned to it - or - it is excluded; instead interrogate all its children
            //
            List<MemberID> grandChildren = hierarchyTree.getChildren(childMemberId);
            for (MemberID grandChild : grandChildren) {
                addChildAndItsChildren(formsetName,
                                       hierarchyTree,
                                       parent,
                                       grandChild,
                                       targetMemberIdsToIFormIdosMap,
                                       locale,
                                       request,
                                       excludeMemberPredicate,
                                       treeTableDataFactory);
            }
        } else {
            //
            // Add this child because a form IS assigned to it and it should not be excluded
            //
            if (null != iFormIdo && !shouldExclude(excludeMemberPredicate, member)) {
                String openURL = PlanningFormUI.buildFormDefaultOpenURL(iFormIdo);
                String idAndTypeParms = PlanningFormUI.buildFormIdAndTypeParameters(iFormIdo);
                String formTypeName = FormType.typeOf(iFormIdo).name();
                // The node id joins the form id and the form type name, so a form id shared by two
                // form types still yields two distinct node ids.
                ttChild =
                        new FormManagerTreeTableNode(iFormIdo.getId() + formTypeName,
                            treeTableDataFactory.newTableData(formsetName,
                                iFormIdo,
                                openURL,
                                idAndTypeParms,
                                formTypeName),
                                openURL);
                //
                // Make this thing open in the same tab.
                ttChild.setTarget(SELF);
                ttChild.setObjectData(iFormIdo);
                parent.add(ttChild);
                List<MemberID> children = hierarchyTree.getChildren(childMemberId);
                //
                // If this node has no children, then it must be a leaf node and we have already added it. No need to continue
                //
                if (null != children && 0 != children.size()) { // If this child has children then descend into each of the child's descendants
                    for (MemberID grandChild : children) {
                        addChildAndItsChildren(formsetName,
                                               hierarchyTree,
                                               ttChild,
                                               grandChild,
                                               targetMemberIdsToIFormIdosMap,
                                               locale,
                                               request,
                                               excludeMemberPredicate,
                                               treeTableDataFactory);
                    }
                }
            }
        }
    }

    private static boolean
            ignoreThisChildButGetDescendents(HierarchyTree hierarchyTree,
                                             MemberID childMemberId,
                                             Map<MemberID, IFormIDODecorator> targetMemberIdsToIFormIdosMap,
                                             Predicate excludeChildMemberCodePredicate,
                                             IFormIDO iFormIdo,
                                             MemberDTO member) {
        // Both parts must hold: the node lacks a form or is excluded, and at least one descendant
        // has a form. Otherwise the caller's else branch decides.
        return (noFormAssigned(iFormIdo) || shouldExclude(excludeChildMemberCodePredicate, member))
            && (isFormAssignedToSomeDescendent(childMemberId, hierarchyTree, targetMemberIdsToIFormIdosMap));
    }

    private static boolean noFormAssigned(IFormIDO iFormIdo) {
        return null == iFormIdo;
    }

    /**
     * Use the specified predicate to determine whether the specified member belongs in the excluded category.
     * 
     * @param excludeMemberPredicate
     * @param member
     * @return whether the specified member belongs on the exclude list for the specified predicate
     */
    private static boolean shouldExclude(Predicate excludeMemberPredicate, MemberDTO member) {
        // The predicate receives the member DTO, which may be null when the hierarchy holds no
        // data for the id.
        return excludeMemberPredicate.evaluate(member);
    }

    /**
     * Traverses the TreeTableNode structure from the specified node on down collapsing each children.
     * 
     * @param node
     *            the node from which to start collapsing the children
     */
    public static void collapseAllNodes(TreeTableNode node) {
        throwIllegalArgumentExceptionIfNull(node, "root"); //$NON-NLS-1$

        expandOrCollapseAllChildrenNodes(node, COLLAPSE);
    }

    /**
     * Collapses all the children nodes of the root node
     * 
     * @param treeTableView
     */
    public static void collapseAllNodesIn(TreeTableView treeTableView) {
        throwIllegalArgumentExceptionIfNull(treeTableView, "treeTableView"); //$NON-NLS-1$
        // Expansion level 0 is set on the view before each node's flag is cleared, so the view
        // setting and the node flags agree.
        treeTableView.setExpansionLevel(0);
        expandOrCollapseAllChildrenNodes(treeTableView.getRoot(), COLLAPSE);
    }

    /**
     * Traverses the TreeTableNode structure from the specified node on down expanding each children.
     * 
     * @param node
     *            the node from which to start expanding the children
     */
    public static void expandAllNodes(TreeTableNode node) {
        throwIllegalArgumentExceptionIfNull(node, "root"); //$NON-NLS-1$
        expandOrCollapseAllChildrenNodes(node, EXPAND);
    }

    /**
     * Expands all the children nodes of the root node
     * 
     * @param treeTableView
     */
    public static void expandAllNodesIn(TreeTableView treeTableView) {
        throwIllegalArgumentExceptionIfNull(treeTableView, "treeTableView"); //$NON-NLS-1$
        // Expansion level 1 is set on the view before each node's flag is set, so the view setting
        // and the node flags agree.
        treeTableView.setExpansionLevel(1);
        expandOrCollapseAllChildrenNodes(treeTableView.getRoot(), EXPAND);
    }

    /**
     * Traverses the TreeTableNode structure from the specified node on down expanding or collapsing its children based on the isExpanded parameter.
     * 
     * @param node
     */
    public static void expandOrCollapseAllChildrenNodes(TreeNodeInterface node, boolean isExpanded) {
        throwIllegalArgumentExceptionIfNull(node, "node"); //$NON-NLS-1$
        // The node's own flag is set before its children are visited, so the start node changes
        // too, not only its descendants.
        node.setExpanded(isExpanded);
        int nKids = node.getChildCount();
        if (nKids > 0) {
            for (int i = 0; i < nKids; i++) {
                expandOrCollapseAllChildrenNodes((TreeNodeInterface)node.getChildAt(i),
                                                 isExpanded);
            }
        }
    }

    /**
     * Builds and returns a map of target member ids to IFormIdo objects
     * 
     * @param baseEntityId
     * @param viewFormIDOs
     * @return Map map of target member ids to IFormIdo objects
     */
    private static Map<MemberID, IFormIDODecorator>
            getTargetMemberIdToFormIdoMap(BaseEntityID baseEntityId,
                                          List<IFormIDODecorator> viewFormIDOs) {
        // Only forms whose generic form set id equals the form set's base entity id are kept. When
        // two forms target the same member, the later one in the list replaces the earlier.
        Map<MemberID, IFormIDODecorator> map =
                new HashMap<MemberID, IFormIDODecorator>(INITIAL_CAPACITY, LOAD_FACTOR);
        for (IFormIDODecorator iFormIdo : viewFormIDOs) {
            if (baseEntityId.equals(iFormIdo.getGenericFormSetId())) {
                map.put(iFormIdo.getTargetMemberId(), iFormIdo);
            }
        }
        return map;
    }

    /**
     * Generate a TreeTable root node hanging multiple form set roots beneath it.
     * 
     * @param treeTableDataFactory
     * @param iFormSetDTOsToIFormIdosMap
     * @param formSetDTOsToHierachiesMap
     * @param allValidFormIDOs
     * @param locale
     * @param request
     * @param excludeMemberCodePredicate
     * @return
     */
    public static TreeTableNode
            getTreeTableRootNode(TreeTableDataFactory treeTableDataFactory,
                                 Map<IFormSetDTO, List<IFormIDODecorator>> iFormSetDTOsToIFormIdosMap,
                                 Map<IFormSetDtoDecorator, HierarchyTree> formSetDTOsToHierachiesMap,
                                 List<IFormIDODecorator> allValidFormIDOs,
                                 Locale locale,
                                 HttpServletRequest request,
                                 MemberCodeExcludesPredicate excludeMemberCodePredicate) {
        IFormSetDTO formSetDTO;
        HierarchyTree hierarchy;
        List<MemberID> memberIds;
        Map<MemberID, IFormIDODecorator> targetMemberIdsToIFormIdosMap;
        // Contains nothing but the names of the table's columns
        TreeTableNode root = new FormManagerTreeTableNode(null, treeTableDataFactory.getColumnNames());
        root.setExpanded(true);
        //
        // Make a subtree of nodes for each formset
        //
        for (Iterator<IFormSetDTO> formSetIterator = iFormSetDTOsToIFormIdosMap.keySet().iterator(); formSetIterator.hasNext();) {
            formSetDTO = formSetIterator.next();
            //
            // Only validate the dimension mbr code if this is a biz unit formset
            //
            IFormSetDtoDecorator formSetDtoDecorator=getDecorator(formSetDTO,formSetDTOsToHierachiesMap);
            // The exclude predicate applies only to organization-type form sets; every other form
            // set uses a predicate that is always false, so no member is excluded.
            Predicate excludeMemberCodePredicateToApply = FalsePredicate.INSTANCE;
            // getDecorator returns null when no key has a matching object id, and this call then
            // throws a NullPointerException.
            if (formSetDtoDecorator.isTargetDimensionTypeAnOrganization()) {
                excludeMemberCodePredicateToApply = excludeMemberCodePredicate;
            }
            // The hierarchy is looked up with a new decorator, so this relies on the decorator's
            // equals and hashCode matching the map's keys.
            hierarchy = formSetDTOsToHierachiesMap.get(new IFormSetDtoDecorator(formSetDTO));
            memberIds = hierarchy.getChildren();
            targetMemberIdsToIFormIdosMap = getTargetMemberIdToFormIdoMap(formSetDTO.getBaseEntityId(), allValidFormIDOs);
            //
            // Iterate each root level child and descend into it
            //
            for (Iterator<MemberID> memberIterator = memberIds.iterator(); memberIterator.hasNext();) {
                // Nodes from every form set are added under the same root in the order the map's
                // keys are iterated; no per-form-set grouping node is created.
                addChildAndItsChildren(formSetDTO.getName(),
                                       hierarchy,
                                       root,
                                       memberIterator.next(),
                                       targetMemberIdsToIFormIdosMap,
                                       locale,
                                       request,
                                       excludeMemberCodePredicateToApply,
                                       treeTableDataFactory);
            }
        }
        return root;
    }

    private static IFormSetDtoDecorator getDecorator(IFormSetDTO formSetDTO,
                                             Map<IFormSetDtoDecorator, HierarchyTree> formSetDTOsToHierachiesMap) {
        // The match is made on object id rather than on map equality; the first matching key is
        // returned.
        String objectId=formSetDTO.getObjectId();
        for (IFormSetDtoDecorator dto:formSetDTOsToHierachiesMap.keySet()) {
            if (objectId.equals(dto.getObjectId())) { 
                return dto;
            }
        }
        return null;
    }

    /**
     * Determines whether the specified member has a descendent in the specified tree that is the target of an iFormIdo in the specified map of targetMemberIdsToIFormIdos
     * 
     * @param memberId
     * @param tree
     * @param targetMemberIdsToIFormIdosMap
     * @return true if one of the specified member's descendents has an iFormIdo
     */
    private static boolean isFormAssignedToSomeDescendent(MemberID memberId,
                                                          HierarchyTree tree,
                                                          Map<MemberID, IFormIDODecorator> targetMemberIdsToIFormIdosMap) {
        // The false argument is passed as-is to the tree's descendant query. The walk stops at the
        // first descendant that targets a form.
        List<MemberID> descendents = tree.getDescendants(memberId, false);
        for (MemberID descendentId : descendents) {
            if (targetMemberIdsToIFormIdosMap.containsKey(descendentId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws an IllegalArgumentException naming the specified argument if the specified argument is null.
     * 
     * @param argument
     * @param argName
     */
    private static void throwIllegalArgumentExceptionIfNull(Object argument, String argName) {
        if (null == argument) {
            throw new IllegalArgumentException("The \"" + argName + "\" argument cannot be null."); //$NON-NLS-1$
        }
    }

    private TreeUtils() {
    }

}
