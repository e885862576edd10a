/*
 * Answers axis, tuple and tuple-element requests for a result set. It reads AxisCache entries from
 * the shared DataCache and steps down from an axis to its tuples and then to their elements.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;

public class ResultSetMetadata implements ResultSetMetadataInterface {

  protected ResultSetInterface resultSet;
  protected DataCache cache;

  /**
   * Instantiate a new ResultSetMetadata with no cache and no result set.
   *
   * @throws OLAPException
   */
  public ResultSetMetadata() throws OLAPException {
    this(null, null);
  }

  public ResultSetMetadata(DataCache cache, ResultSetInterface resultSet) throws OLAPException {
    this.cache = cache;
    this.resultSet = resultSet;
  }

  public ResultSetInterface getResultSet() throws OLAPException {
    return this.resultSet;
  }

  public AxisInterface getAxis(int axisOrdinal) throws OLAPException {
    // Requests one axis cache at the given ordinal; a null array from the cache yields null.
    AxisCache[] axisCaches = cache.getAxisCache(axisOrdinal, 1);
    if (axisCaches == null) return null;
    return axisCaches[0].getAxis();
  }

  /**
   * The length of the returned array follows what the cache returns, with one axis per AxisCache
   * entry.
   */
  public AxisInterface[] getAxes(int axisOrdinal, int numAxes) throws OLAPException {
    AxisCache[] axisCaches = cache.getAxisCache(axisOrdinal, numAxes);
    if (axisCaches == null) return null;
    
    AxisInterface[] axes = new AxisInterface[axisCaches.length];
    for(int i=0; i<axisCaches.length; i++) {
      axes[i] = axisCaches[i].getAxis();
    }
    return axes;
  }

  public TupleInterface[] getTuples(int axisOrdinal, int offset, int number)
    throws OLAPException {

    // Nothing checks for null here, so the axis must exist; offset and number pass straight
    // through to the axis.
    AxisInterface axis = getAxes(axisOrdinal, 1)[0];
    TupleInterface[] tuples = axis.getTuples(offset, number);
    return tuples;
  }

  public TupleElementInterface[] getElements(int axisOrdinal, int positionOrdinal,
    int offset, int number)
    throws OLAPException {

    AxisInterface[] axes = getAxes(axisOrdinal, 1);
    // Takes the single tuple at positionOrdinal on the axis and returns its elements starting at
    // offset.
    TupleElementInterface[] elements = axes[0].getTuples(positionOrdinal, 1)[0].getElements(offset, number);
    return elements;
  }

}
