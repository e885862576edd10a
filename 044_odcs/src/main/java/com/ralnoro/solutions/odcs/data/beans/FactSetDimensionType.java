/*
 * Links a fact set to one of its dimension types and records the column number and source system
 * for that link. The shared DIM_TYPE_ID_TRANSFORM turns such a link into a DimensionTypeID, the
 * element type of the array that FactSet.toDTO(nls, dimTypeIDs) accepts. Every setter checks the
 * lock before it assigns.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

public final class FactSetDimensionType extends BaseBean
{
    /**
     * Casts each input to FactSetDimensionType. Any other object throws ClassCastException, and a
     * null input throws NullPointerException when the key is read.
     */
    public static final TransformInterface DIM_TYPE_ID_TRANSFORM = new TransformInterface(){

    public Object transform(Object object)
    {
        FactSetDimensionType fsdt = (FactSetDimensionType)object;
        DimensionTypeID id = new DimensionTypeID(fsdt.getDimensionTypeRecordKey());
        return id;
        
    }};
    
    private int factSetRecordKey;
    private int dimensionTypeRecordKey;
    /**
     * Stays 0 until setColumnNumber is called, because the constructor sets only the two keys.
     */
    private int columnNumber;
    /**
     * Like the column number, this starts at 0 and has no constructor argument.
     */
    private int sourceSystemRecordKey;

    public FactSetDimensionType(int factSetRecordKey, int dimensionTypeRecordKey)
    {
        this.factSetRecordKey = factSetRecordKey;
        this.dimensionTypeRecordKey = dimensionTypeRecordKey;
    }

    public int getDimensionTypeRecordKey()
    {
        return this.dimensionTypeRecordKey;
    }

    public void setDimensionTypeRecordKey(int dimensionTypeRecordKey)
    {
        throwIfLocked();
        this.dimensionTypeRecordKey = dimensionTypeRecordKey;
    }

    public int getFactSetRecordKey()
    {
        return this.factSetRecordKey;
    }

    public void setFactSetRecordKey(int factSetRecordKey)
    {
        throwIfLocked();
        this.factSetRecordKey = factSetRecordKey;
    }

    public int getColumnNumber()
    {
        return this.columnNumber;
    }

    public void setColumnNumber(int columnNumber)
    {
        throwIfLocked();
        this.columnNumber = columnNumber;
    }

    public int getSourceSystemRecordKey()
    {
        return this.sourceSystemRecordKey;
    }

    public void setSourceSystemRecordKey(int sourceSystemRecordKey)
    {
        throwIfLocked();
        this.sourceSystemRecordKey = sourceSystemRecordKey;
    }
}
