package com.ralnoro.storage.olap.embedded;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a <code>TupleInterface</code> associated with a {@link Axis}
 * axis implementation.
 */
public class Tuple implements TupleInterface {

    /**
     * The {@link ResourceBundle} key for this class.
     */
    public static final String RB_KEY = "Tuple."; //$NON-NLS-1$
    
    /**
     * The parent axis associated with this <code>TupleInterface</code>.
     */
    private AxisInterface axis;
    
    /**
     * The tuple index for this tuple.
     */
    private int tupleIndex;

    /**
     * The tuple elements for this tuple.
     */
    private ArrayList tupleElements;

    /**
     * The number of elements in this tuple.
     */
    private int elementCount;

    /**
     * Creates a default tuple implementation with an empty set of 
     * <code>TupleElementInterface</code> objects.
     * 
     * @throws OLAPException
     */
    public Tuple() throws OLAPException {
        
        // Null means a tuple with no elements.
        this(null);
    }

    /**
     * Creates a tuple implementation with the indicated set of 
     * <code>TupleElementInterface</code> objects.
     * 
     * @param elementList The set of <code>TupleElementInterface</code> 
     * objects to assign to this tuple
     * 
     * @throws OLAPException
     */
    public Tuple(TupleElementInterface[] elementList) throws OLAPException {
    
        int i = 0;
        // The element list exists before the elements are added, because addElement inserts into
        // it.
        tupleElements = new ArrayList(3);
        if (elementList != null) {
            for (i=0; i<elementList.length; i++) {
                // Index -1 appends, and each element's index is set as it is added.
                addElement(-1, elementList[i]);
            }
        }
        
        // -1 means the tuple is not yet in an axis; Axis assigns the real index.
        tupleIndex = -1;
        // addElement already incremented the count, and this assignment sets it to the array
        // length. With no elements, i stays 0.
        elementCount = i;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getTupleIndex()
     */
    public int getTupleIndex() throws OLAPException {
        
        return tupleIndex;
    }

    /**
     * Returns the same value as {@link #getTupleIndex()}.
     *
     * @see com.ralnoro.storage.olap.TupleInterface#getTupleCoordinate()
     */
    public int getTupleCoordinate() throws OLAPException {
        
        // The coordinate of a tuple is defined as its position on the axis.
        return getTupleIndex();
    }
    
    /**
     * Establishes the index of this <code>TupleInterface</code> to 
     * <code>index</code>.
     * 
     * @param index The index of this tuple
     * 
     * @throws OLAPException
     */
    void setTupleIndex(int index) throws OLAPException {
        
        // Only Axis keeps this in step with the tuple's list position.
        this.tupleIndex = index;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getElement(int)
     */
    public TupleElementInterface getElement(int tupleElementIndex) 
            throws OLAPException {
        
        // An index equal to the element count passes this check, and the list access then throws
        // IndexOutOfBoundsException.
        if (tupleElementIndex<0 || tupleElementIndex>elementCount) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
            
        return (TupleElementInterface)tupleElements.get(tupleElementIndex);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getElements(int, int)
     */
    public TupleElementInterface[] getElements(int startIndex, int count) 
            throws OLAPException {
        
        List elements = null;
        // -1 means to the end. The end is exclusive, so start 1 with count 2 gives end 3.
        int end = (count==-1) ? elementCount : startIndex + count;
        
        if (startIndex<0 || startIndex>elementCount || end<0 || end>elementCount) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
        
        // The full range uses the list directly; either way a fresh array is returned.
        elements = (startIndex==0 && end==elementCount) ? 
                tupleElements : tupleElements.subList(startIndex, end);
            
        TupleElementInterface buf[] = new TupleElementInterface[elements.size()];
        buf = (TupleElementInterface[])elements.toArray(buf);
            
        return buf;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#addElement(com.ralnoro.storage.olap.TupleElementInterface)
     */
    public void addElement(TupleElementInterface element) throws OLAPException {

        // -1 appends after the last element.
        addElement(-1, element);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#addElement(int,
     * com.ralnoro.storage.olap.TupleElementInterface)
     */
    public void addElement(int index, TupleElementInterface element)
            throws OLAPException {
        
        // For two elements, -1 becomes 2, which appends.
        if (index == -1) { index = elementCount; } // add at end if default
        
        if (index>elementCount || index<0) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }

        // Inserting in the middle shifts later elements, which are renumbered to their new
        // positions.
        tupleElements.add(index, element);
        elementCount++;
        for (int j=index+1; j<tupleElements.size(); j++) {
            if (tupleElements.get(j) instanceof TupleElement) {
                ((TupleElement)tupleElements.get(j)).setTupleElementIndex(j);
            }
        }

        // The inserted element takes its list position as its index, as
        // calculateTupleElementIndex does.
        if (element instanceof TupleElement) {
            ((TupleElement)element).setTupleElementIndex(index);
            ((TupleElement)element).setTuple(this);
        }
        
        // Recompute min/max coordinates
        if (axis!=null && axis instanceof Axis) {
            ((Axis)axis).calculateMinMaxCoordinates(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#setElements(int, int,
     * com.ralnoro.storage.olap.TupleElementInterface[])
     */
    public void setElements(int startIndex, int endIndex,
            TupleElementInterface[] elements) throws OLAPException {
        

        // Existing elements are not replaced. The new ones are inserted before startIndex and
        // endIndex only bounds the check.
        if ((elements == null) || (startIndex<0) || (startIndex>elementCount) || 
                (endIndex<startIndex) || (endIndex>elementCount)) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
        
        int index = startIndex;
        for (int i=0; i<elements.length; i++) {
            // Each new element takes its coordinates from the element currently at the insert
            // position, which must exist.
            elements[i].setMinimumCoordinate(
                    ((TupleElementInterface)tupleElements.get(index)).getMinimumCoordinate());
            elements[i].setMaximumCoordinate(
                    ((TupleElementInterface)tupleElements.get(index)).getMaximumCoordinate());

            // Insertion shifts the old element forward, so the next new element copies from the
            // following original. The element count is increased with each insertion.
            tupleElements.add(index, elements[i]);
            elementCount++;
            if (elements[i] instanceof TupleElement) {
                ((TupleElement)elements[i]).setTuple(this);
            }
            index++;
        }
        
        // Afterwards all elements are renumbered by list position.
        calculateTupleElementIndex();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#removeElement(int)
     */
    public TupleElementInterface removeElement(int index)
            throws OLAPException {
        
        // -1 means the last element.
        if (index == -1) { index = elementCount-1; } // use last index if default
        
        if (index<0 || index>=elementCount || 
                tupleElements==null) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
        
        // Every stored element must be the embedded TupleElement, otherwise a ClassCastException
        // results.
        TupleElement element = (TupleElement)tupleElements.remove(index);

        if (element != null) {
            elementCount--;
        }
        
        // A tuple that loses its last element is removed from its axis, which requires the axis to
        // be an embedded Axis.
        if (elementCount == 0) {
            if (axis != null) {
                ((Axis)axis).removeTuple(tupleIndex);
            }
        } else {
            // Remaining elements are renumbered by list position, first element 0.
            calculateTupleElementIndex();
        }
        
        // Recompute min/max coordinates
        if (axis != null) {
            ((Axis)axis).calculateMinMaxCoordinates(null);
        }
        
        return element;
    }

    /**
     * Recalculates the {@link TupleElementInterface} element index for the 
     * elements of this tuple, numbering them by list position.
     * 
     * @throws OLAPException
     */
    private void calculateTupleElementIndex() throws OLAPException {
    
        // For three elements, positions 0, 1 and 2 get indexes 0, 1 and 2.
        int n = tupleElements.size();
        int i = 0;
        int c = 0;
        for (i=0; i<n; i++, c++) {
            ((TupleElement)tupleElements.get(i)).setTupleElementIndex(c);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getAxis()
     */
    public AxisInterface getAxis() throws OLAPException {

        return axis;
    }

    /**
     * Establishes the axis implementation associated with this 
     * <code>TupleInterface</code>.
     * 
     * @param axis The axis implementation associated with this tuple
     * 
     * @throws OLAPException
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getAxis()
     */
    public void setAxis(AxisInterface axis) throws OLAPException {

        // Only the reference is stored; the axis list is not changed.
        this.axis = axis;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.TupleInterface#getTupleDepth()
     */
    public int getTupleDepth() throws OLAPException {

        // The depth is the element count kept by this tuple.
        return elementCount;
    }
}
