/*
 * Immutable input row for RateInheritance: a node id, its parent's id (negative for a root), its
 * rate key, and whether the node is additive, which lets it share or create buckets under a
 * selected ancestor.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.io.Serializable;

public final class RateInheritanceNode implements Serializable {
    private final int parentId;
    private final int id;
    private final int rate;
    private final boolean additive;
    
    public RateInheritanceNode(int parentId, int id, int rate, 
            boolean additive) {
        this.parentId = parentId;
        this.id = id;
        this.rate = rate;
        this.additive = additive;
    }
    
    public boolean isAdditive() {
        return additive;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRate() {
        return rate;
    }
}
