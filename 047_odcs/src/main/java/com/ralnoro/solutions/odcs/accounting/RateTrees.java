/*
 * Keeps one tree per rate key, each with a stack of open nodes whose bottom is that tree's root.
 * addRoot must be called for a key before push, pop or peek, since the stack is looked up by key
 * and is null otherwise. push links a node as a same-rate child of the open node on top and then
 * opens it; pop closes the top node.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public final class RateTrees {
    private final TreeMap treeMap = new TreeMap();
    private final TreeMap stackMap = new TreeMap();
    
    /**
     * Returns the existing root when the key is already known and leaves its stack as it is.
     */
    TreeNode addRoot(int rateKey) {
        Integer key = key(rateKey);
        Object val = treeMap.get(key);
        if (val == null) {
            val = new TreeNode();
            treeMap.put(key, val);
            Stack stack = new Stack();
            stackMap.put(key, stack);
            stack.push(val);
        }
        return (TreeNode) val;
    }
    
    /**
     * Note that this operation (existing further up the tree) do not
     * consider logical time.  In particular, artificial children 
     * (where an original parent was for some time invalid) will be 
     * inserted into the hierarchy.
     */
    TreeNode push(int rateKey, TreeNode node) {
        Stack stack = stack(rateKey);
        TreeNode parent = (TreeNode) stack.peek();
        TreeNode child = node;
        parent.sameRateChildren().add(child);
        // Stack.push returns its argument, so the returned value is node itself.
        TreeNode oldNode = (TreeNode) stack.push(node);
        return oldNode;
    }
    
    TreeNode pop(int rateKey) {
        TreeNode oldNode = (TreeNode) stack(rateKey).pop();
        return oldNode;
    }
    
    TreeNode peek(int rateKey) {
        TreeNode oldNode = (TreeNode) stack(rateKey).peek();
        return oldNode;
    }
    
    Stack stack(int rateKey) {
        Stack stack = (Stack) stackMap.get(key(rateKey));
        return stack;
    }
    
    Integer key(int rateKey) {
        return new Integer(rateKey);
    }
    
    /**
     * TreeMap keys give ascending rate order.
     */
    void print() {
        System.out.println("individual trees by rate type");
        Iterator iter = treeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            Integer rateKeyInt = (Integer) key;
            TreeNode root = (TreeNode) val;
            System.out.println("Rate = " + rateKeyInt);
            print(root, 1);
        }        
    }
    
    private void print(TreeNode n, int depth) {
        // A node whose parent() is null prints no line, but its same-rate children still print one
        // level deeper.
        if (n.parent() != null) {
            NodeInfo info = n.info();
            for (int i = 0; i < depth; i++) {
                System.out.print("   ");
            }
            System.out.println("to=" + info.treeOrdinal + " l=" + info.level +
                    " so=" + info.siblingOrdinal + " rk=" + info.rateKey);
        }
        Iterator iter = n.sameRateChildren().iterator();
        while (iter.hasNext()) {
            print((TreeNode) iter.next(), depth+1);
        }
    }
}
