/*
 * Marks a graph root; equals treats every GraphRootNode as equal whatever its key, and Graph's
 * root tests rely on that.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;

class GraphRootNode extends GraphNode implements Serializable {

    protected GraphRootNode(Object key) {
        super(key);
    }

    public boolean equals(Object that) {
        boolean equal = false;
        
        if (that instanceof GraphRootNode) {
            equal = true;
        }
        return (equal);
    }

}
