// Stand-in for the maker's com.ralnoro.storage.olap.sasmdx.Tuple (not in this copy of the library): a tuple read from the MDX server, kept as an embedded Tuple.
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

public class Tuple extends com.ralnoro.storage.olap.embedded.Tuple {

    private final int tupleIndex;

    private int tupleDepth = -1;

    public Tuple(AxisInterface axis, int tupleIndex) throws OLAPException {
        setAxis(axis);
        this.tupleIndex = tupleIndex;
    }

    public int getTupleIndex() throws OLAPException {
        return tupleIndex;
    }

    /** Appends <code>elements</code> in order. */
    public void setElements(TupleElementInterface[] elements) throws OLAPException {
        for (int i = 0; i < elements.length; i++) {
            addElement(elements[i]);
        }
    }

    /** The depth the server reported; the element count until it is set. */
    public int getTupleDepth() throws OLAPException {
        return (tupleDepth < 0) ? super.getTupleDepth() : tupleDepth;
    }

    public void setTupleDepth(int tupleDepth) {
        this.tupleDepth = tupleDepth;
    }
}
