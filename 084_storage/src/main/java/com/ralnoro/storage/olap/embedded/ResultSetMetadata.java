// Stand-in for the maker's com.ralnoro.storage.olap.embedded.ResultSetMetadata (not in this copy of the library): the in-memory axes of an embedded ResultSet.
package com.ralnoro.storage.olap.embedded;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the axes of an embedded result set in axis number order; the slicer
 * axis (number -1) always comes last.
 */
public class ResultSetMetadata implements ResultSetMetadataInterface {

    /**
     * Null until the package-private setResultSet is called, so getResultSet may return null.
     */
    private ResultSetInterface resultSet;

    /**
     * Holds the numbered axes other than the slicer, which addAxis keeps in ascending order of
     * axis number.
     */
    private List axes = new ArrayList();

    /**
     * At most one slicer is kept; adding a second axis numbered -1 replaces the first.
     */
    private AxisInterface slicerAxis;

    public ResultSetMetadata() {
    }

    public ResultSetInterface getResultSet() throws OLAPException {
        return resultSet;
    }

    void setResultSet(ResultSetInterface resultSet) {
        this.resultSet = resultSet;
    }

    /**
     * Adds <code>axis</code> in the place its number gives; an axis numbered
     * -1 becomes the slicer axis.
     */
    void addAxis(AxisInterface axis) throws OLAPException {
        int number = axis.getAxisNumber();
        if (number == -1) {
            slicerAxis = axis;
            return;
        }
        int i = 0;
        // Walks past every axis with a smaller number and stops at the first one that is equal or
        // larger, so a duplicate number goes in front of the axis that already holds it. With axes
        // 0 and 2, adding 1 stops at i = 1 and gives 0, 1, 2.
        while (i < axes.size() && ((AxisInterface)axes.get(i)).getAxisNumber() < number) {
            i++;
        }
        axes.add(i, axis);
    }

    public AxisInterface getSlicerAxis() {
        return slicerAxis;
    }

    public AxisInterface getAxis(int axisOrdinal) throws OLAPException {
        // Returns null rather than throwing when no axis has the ordinal; -1 gives the slicer
        // axis, or null if there is none.
        AxisInterface[] found = getAxes(axisOrdinal, 1);
        return (found.length == 0) ? null : found[0];
    }

    /**
     * Returns the axes numbered from <code>axisOrdinal</code> on, at most
     * <code>numAxes</code> of them, or all with the slicer axis last when
     * <code>numAxes</code> is -1.
     */
    public AxisInterface[] getAxes(int axisOrdinal, int numAxes) throws OLAPException {
        List found = new ArrayList();
        // For -1 only the slicer is returned, whatever numAxes says.
        if (axisOrdinal == -1) {
            if (slicerAxis != null) {
                found.add(slicerAxis);
            }
        } else {
            for (int i = 0; i < axes.size(); i++) {
                AxisInterface axis = (AxisInterface)axes.get(i);
                int number = axis.getAxisNumber();
                // Matches by axis number, not list position, over the window from axisOrdinal up
                // to but not including axisOrdinal + numAxes. With axes 0, 1 and 2, getAxes(1, 2)
                // gives 1 and 2, and a numAxes of 0 gives none.
                if (number >= axisOrdinal && (numAxes == -1 || number < axisOrdinal + numAxes)) {
                    found.add(axis);
                }
            }
            // The slicer is added only for the open-ended -1 count; a bounded window never
            // includes it.
            if (numAxes == -1 && slicerAxis != null) {
                found.add(slicerAxis);
            }
        }
        return (AxisInterface[])found.toArray(new AxisInterface[found.size()]);
    }

    public TupleInterface[] getTuples(int axisOrdinal, int offset, int number)
            throws OLAPException {
        // Finds the axis through getAxis, so an ordinal of -1 reads the slicer's tuples.
        return getAxis(axisOrdinal).getTuples(offset, number);
    }

    public TupleElementInterface[] getElements(int axisOrdinal, int positionOrdinal,
            int offset, int number) throws OLAPException {
        return getAxis(axisOrdinal).getTuple(positionOrdinal).getElements(offset, number);
    }
}
