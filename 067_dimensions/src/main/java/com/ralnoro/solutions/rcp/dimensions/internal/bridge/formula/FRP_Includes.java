/*
 * Holds an immutable int includes value and orders instances by it in ascending order.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

/**
 * <p>This class represents "includes" criterion for a formula.</p>
 */
class FRP_Includes implements Comparable
{
    private final int _includes;
    
    public FRP_Includes(int type)
    {
        _includes = type;
    }
    
    public int getIncludes()
    {
        return _includes;
    }

    public int compareTo(Object o)
    {
        // The cast is unchecked, so null or a different type throws. For example, this=2 and
        // that=5 gives -1.
        int thatInt = ((FRP_Includes)o).getIncludes();
        int thisInt = getIncludes();
        return (thisInt < thatInt ? -1 : (thisInt == thatInt ? 0 : 1));
    }
}
