package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreeModel;

/**
 * Iterates over a tree model in preorder sequence. Modifications of the tree during iteration are not supported.
 * 
 * To get the cursor position use getCursor() which returns a Object[] of the path to the cursor. To get only the
 * ancestors of the cursor use getParentStack(). The cursor can be positioned with setCursor().
 */
public class PreorderTreeModelIterator2 implements Iterator {

    /**
     * next is the node that next() will return. null means the iteration is finished. parentStack
     * holds its ancestors, root first.
     */
    private Object next;
    private List   parentStack;
    private TreeModel model;

    public PreorderTreeModelIterator2( TreeModel model){
        this.model = model;
        this.next = model.getRoot();
        this.parentStack = new ArrayList();
    }
    
    
    /**
     * returns the full path to the cursor including the current cursor (next) as the end.
     */
    public Object[] getCursor(){
        // The full path is returned as ancestors followed by the cursor. It is null when the
        // iteration is finished.
        if (next == null)
            return null;
        if (parentStack.isEmpty()){
            return new Object[]{next};
        } else {
            Object[] cursorPath = new Object[parentStack.size() + 1];
            Object[] psArray = getParentStack();
            System.arraycopy(psArray, 0, cursorPath, 0, psArray.length);
            cursorPath[cursorPath.length-1] = next;
            return cursorPath;
        }
    }
    
    /**
     * The path must run from the root to the node, because later sibling lookups walk up through
     * these ancestors. A null path restarts at the root.
     */
    public void setCursor(Object[] path){
        parentStack.clear();
        if ( path == null ){
            next = model.getRoot();
        } else if ( path.length == 1 ) {
            next = path[0];
        } else {
            next = path[ path.length-1 ];
            int cnt = path.length-1;
            for (int i=0; i<cnt; i++){
                parentStack.add( path[i] );
            }
        }
    }
    
    public boolean hasNext() {
        return (next != null);
    }

    public Object next() {
        Object nextObject = next;
        next = getNext(next);
        return nextObject;
    }
    public Object[] getParentStack(){
        return parentStack.toArray();
    }

    /**
     * Utilizes the ParentStack to get the next item. If item has children then the item is pushed on to the
     * stack and its first child is returned as the next item. If item has no children then it visits the sibling.
     */
    private Object getNext(Object object) {
        // Next Item is First Child
        Object nxt;
        // A node with children is pushed onto the stack, and its first child comes next. For
        // example, visiting A with children B and C gives B next, with A on the stack.
        if ( !model.isLeaf(object) && model.getChildCount(object) > 0 ){
            Object parent = object;
            nxt = model.getChild(parent, 0);
            parentStack.add(parent);

        } else {
            //Next Item is Sibling
            nxt = getSibling(object);
        }
        return nxt;
    }

    /**
     * Searches for the sibling of the passed object by popping off the parent stack and getting its parent until there
     * is a parent with a sibling after "object". If at anytime there are no more parents left to interogate null is
     * returned.
     */
    private Object getSibling(Object object) {
        // An empty stack means the object was the root or the last node reached, so the traversal
        // ends.
        int parentCnt = parentStack.size();
        if (parentCnt <= 0)
            return null;

        Object parent = parentStack.get(parentCnt - 1);
        int childCount = model.getChildCount(parent);
        int index = model.getIndexOfChild(parent, object);
        if (index + 1 < childCount) {
            return model.getChild(parent, index + 1);
        }

        // The parent is exhausted, so it is popped, and the search continues with the parent's
        // next sibling.
        parentStack.remove(parent);
        return getSibling(parent);
    }

    /*
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
