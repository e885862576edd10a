/*
 * Mutable holder for a tree node's level, sibling and tree ordinals, rate key, id and code, plus
 * postIndex, which FlatTimeTree sets to the node's place in its children-before-parent list.
 */
package com.ralnoro.solutions.odcs.accounting;

public class NodeInfo {
    public int level;
    public int siblingOrdinal;
    public int treeOrdinal;
    public int rateKey;
    public int id;
    public String code;
    public int postIndex;
    
    public NodeInfo() {
    }
    
    public NodeInfo(int level, int siblingOrdinal, int treeOrdinal, int rateKey) {
        this();
        this.level = level;
        this.siblingOrdinal = siblingOrdinal;
        this.treeOrdinal = treeOrdinal;
        this.rateKey = rateKey;
    }
    
    /**
     * postIndex is left out of this text.
     */
    public String toString() {
        return "treeOrdinal=" + treeOrdinal + " siblingOrdinal=" + siblingOrdinal +
                " level=" + level + " rateKey=" + rateKey + " id=" + id + " code=" + code;
    }
}
