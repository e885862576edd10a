/*
 * Presents the cells of one MDX result through ResultSetInterface, reading values from a
 * DataCache. Metadata requests go to a ResultSetMetadata that shares the same cache. Cell reads
 * check the requested ordinal range against the cell count, then take values from the unformatted
 * or the formatted sparse cache. Both setters always throw, so the result set is read-only. close
 * releases the underlying data set and then flushes the cache.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.IMDDataSet;
import com.ralnoro.models.CacheException;
import com.ralnoro.models.SparseCache;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;

/**
 * This class is the concrete implementation of <code>ResultSetInterface</code> that
 * presents the resultSet to the client.  It delegates to other classes for many of the
 * interface operations; the role of this class is primarily that of a facade.
 */
public class ResultSet implements ResultSetInterface {
  protected String queryStatement;
  protected ResultSetMetadataInterface resultSetMetadata;
  protected DataCache cache;
  protected IMDDataSet _mdDataSet;
  /**
   * Starts at -1, meaning the count is not yet known; only setCellCount assigns a real count.
   */
  protected long cellCount;

  /**
   * Instantiate a new, empty ResultSet.
   *
   * @throws OLAPException
   */
  public ResultSet() throws OLAPException {
    // The cast selects the three-argument constructor, giving an instance with no cache, query or
    // data set.
    this(null, null, (IMDDataSet)null);
  }

  /**
   * Instantiate a new and fully-populated ResultSet.
   *
   * @param queryStatement The query statement which produced this cube
   * @throws OLAPException
   */
  public ResultSet(DataCache cache, String queryStatement, IMDDataSet mdDataSet) throws OLAPException {
    this.cache = cache;
    this.queryStatement = queryStatement;
    _mdDataSet = mdDataSet;
    // The metadata object gets this result set and the shared cache, so axis lookups go through
    // the same DataCache.
    this.resultSetMetadata = new ResultSetMetadata(cache, this);
    this.cellCount = -1;
  }

  /**
   * Get the resultset metadata interface.
   *
   * @return the metadata interface
   * @throws OLAPException
   */
  public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException {
    return this.resultSetMetadata;
  }

  public String getQueryStatement() throws OLAPException {
    return this.queryStatement;
  }

  public boolean isReadOnly() throws OLAPException {
    return true;
  }

  public Object[] getCells(long startOrdinal, long endOrdinal) throws OLAPException {
    try {
      long cellCount = getCellCount();
      // An empty result returns the shared empty array before any range check, so any ordinals are
      // accepted in that case.
      if (cellCount == 0) return OLAPUtil.EMPTY_OBJECT_ARRAY;

      // An end ordinal of -1 means through the last cell: with 10 cells it becomes 9.
      if (endOrdinal == -1)
        endOrdinal = cellCount - 1;
      
      // Accepts only 0 <= start <= end <= cellCount-1; with 10 cells, the ranges 5..3 and 0..10
      // both throw IllegalArgumentException.
      if (startOrdinal < 0 || endOrdinal > cellCount - 1 || endOrdinal < startOrdinal)
        throw new IllegalArgumentException(RB.getStringResource(DataCache.RB_KEY, "invalidOrdinal.ex.txt"));

      SparseCache cache = this.cache.getUnformattedCellCache();
      // The first read passes false; if both endpoint ordinals are already in the cache, the range
      // is read again with true and that array is returned.
      Object[] valueArray = cache.getFromCache(startOrdinal, endOrdinal, false);
      if (cache.cacheContainsKey(startOrdinal) && cache.cacheContainsKey(endOrdinal))
        valueArray = cache.getFromCache(startOrdinal, endOrdinal, true);
      
      return valueArray;
    } catch (CacheException ce) {
      throw new OLAPException(ce, OLAPUtil.getExceptionMessage(ce));
    }
  }

  public String[] getFormattedCells(long startOrdinal, long endOrdinal) throws OLAPException {
    try {
      long cellCount = getCellCount();
      if (cellCount == 0) return OLAPUtil.EMPTY_STRING_ARRAY;

      if (endOrdinal == -1)
        endOrdinal = this.getCellCount() - 1;

      if (startOrdinal < 0 || endOrdinal > cellCount - 1 || endOrdinal < startOrdinal)
        throw new IllegalArgumentException(RB.getStringResource(DataCache.RB_KEY, "invalidOrdinal.ex.txt"));

      SparseCache cache = this.cache.getFormattedCellCache();
      Object[] valueArray = cache.getFromCache(startOrdinal, endOrdinal, false);
      Object end = null;
      // Uses the same two-step read as getCells, with each element cast to String; a non-String
      // value in the formatted cache raises ClassCastException.
      if (cache.cacheContainsKey(startOrdinal) && cache.cacheContainsKey(endOrdinal)) {
        Object[] tmpValueArray = cache.getFromCache(startOrdinal, endOrdinal, true);
        String[] stringValueArray = new String[tmpValueArray.length];
        for (int i=0; i<tmpValueArray.length; i++)
          stringValueArray[i] = (String)tmpValueArray[i];
        return stringValueArray;
      }
      String[] stringValueArray = new String[valueArray.length];
      for (int i=0; i<valueArray.length; i++)
        stringValueArray[i] = (String)valueArray[i];
      
      return stringValueArray;
    } catch (CacheException ce) {
      throw new OLAPException(ce, OLAPUtil.getExceptionMessage(ce));
    }
  }

  public long getCellCount() throws OLAPException {
    // While the count is unknown, the cache's getCellCount is called; the value returned is always
    // this field, which only setCellCount changes here.
    if (cellCount == -1) {
      cache.getCellCount();
    }
    return this.cellCount;
  }

  public void setCells(long startOrdinal, long endOrdinal, Object[] cells) {
    throw new IllegalStateException("setCells not supported");
  }

  public void setFormattedCells(long startOrdinal, long endOrdinal, String[] cells) {
    throw new IllegalStateException("setFormattedCells not supported");
  }

  public void close() throws OLAPException {
    try {
      // Closes the data set before flushing the cache; a failure in either step is rethrown as
      // OLAPException.
      this._mdDataSet.Close();
      this.cache.flush();
    }
    catch (Exception e) {
      throw new OLAPException(e, OLAPUtil.getExceptionMessage(e));
    }
  }

  /**
   * Package-private so that code in this package can supply the count once it is known.
   */
  void setCellCount(long cellCount) {
    this.cellCount = cellCount;
  }
}
