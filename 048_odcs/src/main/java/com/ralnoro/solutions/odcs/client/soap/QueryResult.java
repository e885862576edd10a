/*
 * Packs an MDVector's cell values into a serialisable result, alongside axis, scope, timing and
 * log fields set by the caller. convert picks sparse or dense storage by byte cost, copies the
 * dimension cardinalities and multipliers, collects an error code for every NaN value and attaches
 * cell type letters. When compressed is true, values[k] belongs to cell indices[k]; otherwise
 * values holds every cell in order and indices is empty.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.AxisDescriptor;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;
import java.util.Arrays;

public class QueryResult implements Serializable {

  private static final long serialVersionUID = 1L;

  private AxisDescriptor[] axes;
  private AxisDescriptor scope;
  private double[] values;
  private int[] cardinalities;
  private int[] multipliers;
  private int[] indices;
  private boolean compressed;
  private String errorCodes;
  private int executionTime;
  private String log;
  private String cellTypes;

  public static QueryResult convert(MDVector mdv) {
    if (mdv == null)
      return null;

    QueryResult qr = new QueryResult();
    // compress?
    int used = mdv.getNonZeroCount();
    int size = mdv.size();
    // Sparse storage costs 12 bytes per used cell (an 8-byte double plus a 4-byte index) against 8
    // per cell dense. With 100 cells, 60 used gives 720 < 800 and compresses, while 67 used gives
    // 804 and stays dense. The long casts keep both products from overflowing int.
    if ((long) used * (8 + 4) < (long) size * 8) {
      // create indexed array and copy used items
      int[] indices = new int[used];
      double[] values = new double[used];
      if (used > 0) {
        int index = 0;
        // Cells are scanned in order, so indices come out ascending, and the loop stops once used
        // cells are found; if fewer cells differ from 0.0 than getNonZeroCount reported, the
        // unfilled tail keeps index 0 and value 0.0.
        for (int i = 0; i < size; i++) {
          double value = mdv.get(i);
          if (value != 0.0) {
            indices[index] = i;
            values[index] = value;
            if (++index >= used)
              break;
          }
        }
      }

      qr.setValues(values);
      qr.setIndices(indices);
      qr.setCompressed(true);
    } else {
      // Dense results leave compressed at its default false and carry an empty index array rather
      // than null.
      qr.setValues(mdv.toArray());
      qr.setIndices(new int[0]);
    }
    qr.setCardinalities(mdv.getDimCardinalities());
    qr.setMultipliers(mdv.getDimMultipliers());

    // error codes
    double[] values = qr.getValues();
    StringBuffer sb = new StringBuffer();
    // Codes are appended in stored-value order with no separator, one per NaN value.
    for (int i = 0; i < values.length; i++) {
      if (Double.isNaN(values[i])) {
        sb.append(NaNConstants.getSOAPErrorCode(values[i]));
      }
    }
    qr.setErrorCodes(sb.toString());

    // cell types

    // if cellTypes is not set then assign "U" to all elements
    if (mdv.getCellTypes() == null) {
      // The fallback has one 'U' per cell of the full vector even when values are compressed, and
      // it is written back into mdv, so the caller's vector changes as a side effect.
      char[] types = new char[mdv.size()];
      Arrays.fill(types, 'U');
      mdv.setCellTypes(new String(types));
    }
    qr.setCellTypes(mdv.getCellTypes());
    return qr;
  }

  public String getLog() {
    return log;
  }

  public void setLog(String log) {
    this.log = log;
  }

  public int getExecutionTime() {
    return executionTime;
  }

  public void setExecutionTime(int executionTime) {
    this.executionTime = executionTime;
  }

  /**
   * Holds the zero or more axis query results
   */
  public AxisDescriptor[] getAxes() {
    return axes;
  }

  public void setAxes(AxisDescriptor[] axes) {
    this.axes = axes;
  }

  public AxisDescriptor getScope() {
    return scope;
  }

  public void setScope(AxisDescriptor scope) {
    this.scope = scope;
  }

  /**
   * Holds the matrix values
   */
  public double[] getValues() {
    return values;
  }

  public void setValues(double[] values) {
    this.values = values;
  }

  public int[] getCardinalities() {
    return cardinalities;
  }

  public void setCardinalities(int[] cardinalities) {
    this.cardinalities = cardinalities;
  }

  public int[] getMultipliers() {
    return multipliers;
  }

  public void setMultipliers(int[] multipliers) {
    this.multipliers = multipliers;
  }

  /**
   * Indicates if the matrix is a compressed set of cells
   *
   * @return if false then the matrix is a full non-sparse dense matrix
   */
  public boolean isCompressed() {
    return compressed;
  }

  public void setCompressed(boolean compressed) {
    this.compressed = compressed;
  }

  /**
   * @return 0 length if not compressed
   */
  public int[] getIndices() {
    return indices;
  }

  public void setIndices(int[] indices) {
    this.indices = indices;
  }

  public String getErrorCodes() {
    return errorCodes;
  }

  public void setErrorCodes(String errorCodes) {
    this.errorCodes = errorCodes;
  }

  public String getCellTypes() {
    return cellTypes;
  }

  public void setCellTypes(String cellTypes) {
    this.cellTypes = cellTypes;
  }
}
