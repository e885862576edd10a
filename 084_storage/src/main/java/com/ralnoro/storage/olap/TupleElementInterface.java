// Stand-in for the maker's com.ralnoro.storage.olap.TupleElementInterface (not in this copy of the library): one member position within a tuple.
package com.ralnoro.storage.olap;

import java.util.Map;

/**
 * Mostly paired getters and setters over one member position in a tuple. The unique level name,
 * level depth, contextual flag and element index have getters only, so implementations set them
 * another way, as the MDX TupleElement does through its constructors.
 */
public interface TupleElementInterface
{
    public TupleElementType getType() throws OLAPException;

    public void setType(TupleElementType type) throws OLAPException;

    public String getName() throws OLAPException;

    public void setName(String name) throws OLAPException;

    public String getLabel() throws OLAPException;

    public void setLabel(String label) throws OLAPException;

    public String getUniqueLevelName() throws OLAPException;

    public boolean isDrilledDown() throws OLAPException;

    public void setDrilledDown(boolean drilledDown) throws OLAPException;

    public boolean isContinued() throws OLAPException;

    public void setContinued(boolean continued) throws OLAPException;

    public int getChildCount() throws OLAPException;

    public void setChildCount(int childCount) throws OLAPException;

    /**
     * Properties travel as a raw Map, so neither keys nor values are typed here.
     */
    public Map getProperties() throws OLAPException;

    public void setProperties(Map properties) throws OLAPException;

    public int getSpan() throws OLAPException;

    public void setSpan(int span) throws OLAPException;

    public int getSpanDepth() throws OLAPException;

    public void setSpanDepth(int spanDepth) throws OLAPException;

    public int getLevelDepth() throws OLAPException;

    public boolean isContextual() throws OLAPException;

    /**
     * The minimum and maximum coordinates are set separately, so nothing here keeps the minimum at
     * or below the maximum.
     */
    public int getMinimumCoordinate() throws OLAPException;

    public void setMinimumCoordinate(int minimumCoordinate) throws OLAPException;

    public int getMaximumCoordinate() throws OLAPException;

    public void setMaximumCoordinate(int maximumCoordinate) throws OLAPException;

    /**
     * The tuple link can be set after construction; the MDX TupleElement sets it as the first step
     * after its super call.
     */
    public TupleInterface getTuple() throws OLAPException;

    public void setTuple(TupleInterface tuple) throws OLAPException;

    public int getTupleElementIndex() throws OLAPException;
}
