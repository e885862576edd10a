/*
 * Walks every combination of member positions across several axes like an odometer, with the first
 * axis turning fastest. Each next call returns a fresh copy of the current position array and then
 * advances it. Once the last axis wraps around, hasNext becomes false and further next calls
 * return null.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.query.base.Axis;

import java.util.Iterator;

public class AxesIterator implements Iterator
{

    Axis[] axes;
    boolean hasNext = false;
    int[] currentPosition;  // indices in each axis of current position.

    public AxesIterator(Axis[] axes)
    {
        // With null or no axes, hasNext stays false and the fields stay unset, so the iterator
        // yields nothing.
        if (axes == null || axes.length == 0)
            return;

        this.axes = axes;
        currentPosition = new int[axes.length];
        hasNext = true;
    }

    public boolean hasNext()
    {
        return hasNext;
    }

    public Object next()
    {
        if (!hasNext)
            return null;

        // Copied so that later advances do not change arrays already handed out.
        int[] position = new int[currentPosition.length];
        System.arraycopy(currentPosition, 0, position, 0, currentPosition.length);

        incrementPosition();
        return position;
    }

    private void incrementPosition()
    {
        // Example with axes of 2 and 3 members: the positions come out as [0,0], [1,0], [0,1],
        // [1,1], [0,2], [1,2]. After [1,2] every index wraps to 0 and the loop ends with hasNext
        // false.
        hasNext = false;
        for (int i = 0; i < currentPosition.length; i++)
        {
            currentPosition[i]++;

            if (currentPosition[i] < axes[i].getMemberIDs().length)
            {
                hasNext = true;
                break;
            }
            else
                currentPosition[i] = 0;
        }
    }
    
    public void remove(){
    	throw new UnsupportedOperationException();
    }

}
