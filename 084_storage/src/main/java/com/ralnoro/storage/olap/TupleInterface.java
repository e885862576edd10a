// Stand-in for the maker's com.ralnoro.storage.olap.TupleInterface (not in this copy of the library): a tuple of an axis and its elements.
package com.ralnoro.storage.olap;

/**
 * A tuple holds an indexed list of elements along with its own index, coordinate and depth on an
 * axis. Elements can be added, replaced and removed, and removeElement returns the element it took
 * out.
 */
public interface TupleInterface
{
    public int getTupleIndex() throws OLAPException;

    public int getTupleCoordinate() throws OLAPException;

    public int getTupleDepth() throws OLAPException;

    public AxisInterface getAxis() throws OLAPException;

    public TupleElementInterface getElement(int index) throws OLAPException;

    public TupleElementInterface[] getElements(int startIndex, int count) throws OLAPException;

    public void addElement(TupleElementInterface element) throws OLAPException;

    /**
     * Unlike getElements, which takes a start and a count, this takes a start index and an end
     * index.
     */
    public void setElements(int startIndex, int endIndex, TupleElementInterface[] elements) throws OLAPException;

    public TupleElementInterface removeElement(int index) throws OLAPException;
}
