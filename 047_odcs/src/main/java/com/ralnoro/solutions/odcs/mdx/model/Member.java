package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;

/**
 * Represents MDX Member and its dimension.
 * 
 * The model Member instance in an @link MDXSet is a reference by index into a @link QueryCube,
 * and is only valid in the context of a single QueryCube instance.
 */
public class Member implements AsTuple, AsMDXSet, AsMember, Element {
    /**
     * When set, getIndex reports -1 instead of the stored index.
     */
    private boolean ignore;
    private int dimIdx; // cube dimension index
    private int mbrIdx; // member index within the dimension
    private int dimTypeId; //dimension type
    private int mbrId;
    
    public Member(int dimIdx, int mbrIdx, int dimTypeId, int mbrId) {
        this.dimIdx = dimIdx;
        this.mbrIdx = mbrIdx;
        this.dimTypeId = dimTypeId;
        this.mbrId = mbrId;
    }
    
    public int getDimensionIndex() {
        return dimIdx;
    }
    
    /**
     * Returns -1 for ignored members. Callers such as FilterSet.checkSecurity rely on this value
     * to skip them.
     */
    public int getIndex() {
        if (ignore) {
            return -1;
        } else {
            return mbrIdx;
        }
    }
    
    public int getDimTypeId() {
        return dimTypeId;
    }
    
    public int getMemberId() {
        return mbrId;
    }
    
    public boolean isIgnore() {
        return ignore;
    }
    
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public Tuple asTuple() {
        return new Tuple(Dimensionality.instanceOf(this), this);
    }

    /**
     * Wraps this member as a one-tuple set with one-member dimensionality.
     */
    public MDXSet asMDXSet(QueryContext cubeContext) {
        Tuple tuple = asTuple();
        TupleSet ts = new TupleSet(tuple.getDimensionality());
        ts.add(tuple);
        return ts;
    }

    public Member asMember() {
        return this;
    }
    
    public String toString(){
        StringBuilder sb =new StringBuilder();
        sb.append(super.toString());
        sb.append("(dimIdx:").append(dimIdx).append(",");
        sb.append("mbrIdx:").append(mbrIdx).append(",");
        sb.append("dimTypeID:").append(dimTypeId).append(",");
        sb.append("mbrID:").append(mbrId).append(")");
        return sb.toString();
    }
}
