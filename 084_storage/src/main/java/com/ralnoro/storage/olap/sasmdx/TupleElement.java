// Stand-in for the maker's com.ralnoro.storage.olap.sasmdx.TupleElement (not in this copy of the library): a member position read from the MDX server, kept as an embedded TupleElement.
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.Map;

/**
 * Adds to the embedded TupleElement an element index of its own, held here and returned by
 * getTupleElementIndex.
 */
public class TupleElement extends com.ralnoro.storage.olap.embedded.TupleElement {

    private int tupleElementIndex;

    /**
     * An element as the axis reader gets it: unique member name, unique level
     * name, caption, value and display parameters, properties and type.
     */
    public TupleElement(TupleInterface tuple, int index, String uniqueName,
            String uniqueLevelName, String caption, String value, String extra,
            Map properties, TupleElementType type) throws OLAPException {
        // The unique member name goes to the superclass constructor; the other values are set
        // after it through the inherited setters.
        super(uniqueName);
        setTuple(tuple);
        tupleElementIndex = index;
        setUniqueLevelName(uniqueLevelName);
        setLabel(caption);
        setProperties(properties);
        setType(type);
    }

    /**
     * A context element built from a member's metadata; <code>levelDepth</code>
     * is the level depth as text.
     */
    public TupleElement(TupleInterface tuple, int index, String uniqueName,
            String label, String uniqueLevelName, String levelDepth, String displayInfo,
            Map properties) throws OLAPException {
        // Delegates with label and uniqueLevelName swapped into the order the first constructor
        // wants, a null value, displayInfo in the extra slot and type UNSPECIFIED.
        this(tuple, index, uniqueName, uniqueLevelName, label, null, displayInfo,
                properties, TupleElementType.UNSPECIFIED);
        if (levelDepth != null) {
            // Only a non-null depth is applied. It is trimmed first, so ' 2 ' becomes 2, and text
            // that is not a number throws NumberFormatException, which is not an OLAPException.
            setLevelDepth(Integer.parseInt(levelDepth.trim()));
        }
    }

    public int getTupleElementIndex() throws OLAPException {
        return tupleElementIndex;
    }

    /**
     * Package-private, so only this package can move an element to another index.
     */
    void setTupleElementIndex(int index) {
        tupleElementIndex = index;
    }
}
