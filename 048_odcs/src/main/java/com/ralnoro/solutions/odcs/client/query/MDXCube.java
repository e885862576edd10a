package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.Serializable;

/**
 * Simple representation of an MDX cube.  Fields include
 * the vcube ID.
 */
public class MDXCube implements Serializable {
    private static final long serialVersionUID = 1L;
    private VCubeID id;
    
    public MDXCube() {
    }

    public MDXCube(VCubeID vCubeId) {
        this.id = vCubeId;
    }

    public VCubeID getId() {
        return id;
    }
    
    public void setId(VCubeID vCubeId) {
        this.id = vCubeId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A null id is written as the text "null".
        sb.append(id);
        return sb.toString();
    }
    
    /**
     * Represent the cube as MDX.
     * @return MDX for cube
     */
    public String toMDX() {
    	// The MDX form is just the id's string form, so toString and toMDX must stay in agreement.
    	return toString();
    }
}
