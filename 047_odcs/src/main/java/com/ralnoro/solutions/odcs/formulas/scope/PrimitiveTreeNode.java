package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.compiler.MDXExpressionPrimitive;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;

/**
 * A node in a first-child/next-sibling tree of scope primitives, arranged by hierarchy ancestry.
 * The root has null nodeInfo.
 */
class PrimitiveTreeNode {
    final MDXExpressionPrimitive nodeInfo;
    PrimitiveTreeNode            firstChild;
    PrimitiveTreeNode            nextSibling;
    PrimitiveTreeNode            parentNode;

    PrimitiveTreeNode(MDXExpressionPrimitive nodeInfo) {
        this.nodeInfo = nodeInfo;
        this.firstChild = null;
        this.nextSibling = null;
        this.parentNode = null;
    }
    
    MDXExpressionPrimitive getNodeInfo() {
        return nodeInfo;
    }
    
    PrimitiveTreeNode getFirstChild() {
        return firstChild;
    }
    
    /**
     * The new child is pushed in front of the existing children, so a non-null argument is
     * required.
     */
    void setFirstChild(PrimitiveTreeNode firstChild) {
        PrimitiveTreeNode oldFirstChild = this.firstChild;
        this.firstChild = firstChild;
        this.firstChild.setSiblingNext(oldFirstChild);
    }
    
    PrimitiveTreeNode getSiblingNext() {
        return nextSibling;
    }
    
    void setSiblingNext(PrimitiveTreeNode nextSibling) {
        this.nextSibling = nextSibling;
    }
    
    PrimitiveTreeNode getParentNode() {
        return parentNode;
    }
    
    void setParentNode(PrimitiveTreeNode parentNode) {      
        this.parentNode = parentNode;
    }
    
    int getMemberIdx() {
        return nodeInfo.getMemberIdx();
    }
    
    /**
     * 
     * @param parentOrSiblingNode TreeNode of the current parent or sibling member node.  
     * For leaf nodes the parentOrSiblingNode is a sibling of the insert node. All other nodes are parents.
     * @param insertNode TreeNode of the insert member.
     * @param dimTypeIdx <code>int</code> type index of the dimension
     * @param currentTree CompressedIndexTree of the dimension
     */
    void insert(PrimitiveTreeNode parentOrSiblingNode, PrimitiveTreeNode insertNode, int dimTypeIdx, CompressedIndexTree currentTree) {
        // The recursion runs in three cases. A null-info node is the root, so everything descends
        // from it. A member that descends from a sibling at a shallower level goes under that
        // sibling. Otherwise the member is linked into this sibling list, ordered by member index.
        boolean isDescendant;
        int insertChildIdx = insertNode.getMemberIdx();
        int insertLevel = currentTree.level(insertChildIdx);
        isDescendant = (parentOrSiblingNode.getNodeInfo() == null) ? true : false;
        int currentParentIdx = -1;
        if(!isDescendant) {
            currentParentIdx = parentOrSiblingNode.getMemberIdx();
            isDescendant = currentTree.isDescendant(insertChildIdx, currentParentIdx);  
        }
        // The root counts as level 0. Otherwise this is the level of the node compared against.
        int currentParentOrSiblingLevel = (parentOrSiblingNode.getNodeInfo() == null) ? 0 : currentTree.level(currentParentIdx);
        PrimitiveTreeNode currentParentNode = null;
        if(!isDescendant) {
            // Siblings are searched for an ancestor only when the inserted member lies deeper than
            // this node.
            if(insertLevel > currentParentOrSiblingLevel) {
                // Try each sibling in turn
                for(PrimitiveTreeNode currentSibling = parentOrSiblingNode.getSiblingNext(); currentSibling != null;  currentSibling = currentSibling.getSiblingNext()) {
                    int newParentIdx = currentSibling.getMemberIdx();
                    isDescendant = currentTree.isDescendant(insertChildIdx, newParentIdx);                              
                    if(isDescendant) {
                        currentSibling.insert(currentSibling, insertNode, dimTypeIdx, currentTree);
                        return;
                    }
                }
            } 
            // The sorted walk starts after parentOrSiblingNode, so that node itself always stays
            // first in the list.
            PrimitiveTreeNode firstSiblingNode = parentOrSiblingNode;
            PrimitiveTreeNode currentSibling = firstSiblingNode.getSiblingNext();
            PrimitiveTreeNode previousSibling = null;
            // Insert the child node in sorted order by member index
            for(; currentSibling != null; currentSibling = currentSibling.getSiblingNext())
            {
                int currentMemberIdx = currentSibling.getMemberIdx();
                if(insertChildIdx <= currentMemberIdx)  {
                    break;
                }
                previousSibling = currentSibling;
            }
            PrimitiveTreeNode tempNode = null;
            if(currentSibling == null) // New node is the greatest on the list
            {
            	if (previousSibling != null) {
            		previousSibling.setSiblingNext(insertNode);
            	} else {
                	firstSiblingNode.setSiblingNext(insertNode);
            	}
                insertNode.setSiblingNext(null);
            } else if(previousSibling == null) {
                tempNode = firstSiblingNode.getSiblingNext();
                firstSiblingNode.setSiblingNext(insertNode);
                insertNode.setSiblingNext(tempNode);
            } else {
                tempNode = previousSibling.getSiblingNext();
                previousSibling.setSiblingNext(insertNode);
                insertNode.setSiblingNext(tempNode);
            }
            // The new node inherits the list's parent. That parent must be set, which holds for
            // any node placed by a prior insert below the root.
            currentParentNode = firstSiblingNode.getParentNode();
            insertNode.setParentNode(currentParentNode);
            final MDXExpressionPrimitive currentParentNodeInfo = currentParentNode.getNodeInfo();
        	// A member placed directly under the root gets no ancestor rule, because the root
        	// carries no primitive.
        	if(currentParentNodeInfo != null) {
                insertNode.getNodeInfo().setAncestorMemberRule(currentParentNodeInfo.getAddressFunctionName()); 
        	}
            return;
        }
        currentParentNode = parentOrSiblingNode;
        PrimitiveTreeNode tempFirstChild = currentParentNode.getFirstChild();
        // The first descendant becomes the only child. Later ones are routed through the existing
        // child list, which also sorts and nests them.
        if( tempFirstChild == null)
        {
            // Insert the child node as a first child of the parent
            currentParentNode.setFirstChild(insertNode);
            insertNode.setParentNode(currentParentNode);
            final MDXExpressionPrimitive currentParentNodeInfo = currentParentNode.getNodeInfo();
        	if(currentParentNodeInfo != null) {
                insertNode.getNodeInfo().setAncestorMemberRule(currentParentNodeInfo.getAddressFunctionName());
	        }
        } else {
        	tempFirstChild.insert(tempFirstChild, insertNode, dimTypeIdx, currentTree);
        }
        return;
    }
    
    /**
     * Puts primitive node info into a list in preorder.
     * @param rootNode The root of the primitive tree. The root node should be a PrimitiveTreeNode with null Primitive object for it's node info.
     * @param currentParentNode The parent node.
     * @param list The list of primitives in preorder.
     */
    void preorder(PrimitiveTreeNode rootNode, PrimitiveTreeNode currentParentNode, ArrayList<MDXExpressionPrimitive> list) {
    	if (currentParentNode != rootNode) {	// skip the root    		
    		list.add(currentParentNode.getNodeInfo());
    	}
    	for (PrimitiveTreeNode currentNode=currentParentNode.getFirstChild(); currentNode!=null; currentNode = currentNode.getSiblingNext()) {
    		currentNode.preorder(rootNode, currentNode, list);
    	}	
    }

}
