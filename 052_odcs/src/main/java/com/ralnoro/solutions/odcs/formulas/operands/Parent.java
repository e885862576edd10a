package com.ralnoro.solutions.odcs.formulas.operands;

/**
 * The parent refers to the parent node of a node.
 */

public final class Parent extends Ancestor {

    /**
     * A parent is an ancestor one level up; the offset passed on defaults to 0.
     */
    public Parent(String dimTypeCode) {
        super(dimTypeCode, 1, 0);
    }

    public Parent(String dimTypeCode, int gmOffset) {
        super(dimTypeCode, 1, gmOffset);
    }
    
    public Parent(IndexFE dt) {
        super(dt, 1, 0);
    }

    public Parent(IndexFE dt, int gmOffset) {
        super(dt, 1, gmOffset);
    }    

}
