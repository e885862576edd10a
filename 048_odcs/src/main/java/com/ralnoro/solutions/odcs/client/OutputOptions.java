package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Controls what range within the actual data should be returned, for
 * requests that limit data through paging. The start index is zero-based.
 */
public class OutputOptions implements Serializable {
  /**
   * Mutable and unsynchronized, unlike MemberScope, so an instance shared between requests sees
   * every setter call.
   */
  private static final long serialVersionUID = 1L;
  private int startIdx;
  private int pageSize;

  /**
   * Constructs OutputOptions object which map to the whole record set
   */
  public OutputOptions() {
    // Start 0 with page size -1 selects the whole record set.
    this(0, -1);
  }

  /**
   * Constructs OutputOptions object using the page count set to -1,
   * indicating "to the end"
   *
   * @param startIdx starting index of the data set.
   */
  public OutputOptions(int startIdx) {
    this(startIdx, -1);
  }

  /**
   * Constructs OutputOptions object
   * @param startIdx starting index of the data set.
   * @param count number of data objects to return, or -1 for all to the end
   */
  public OutputOptions(int startIdx, int count) {
    // Neither value is checked here; -1 for count means to the end, and any other negative value
    // or a negative start is stored as given.
    this.startIdx = startIdx;
    this.pageSize = count;
  }

  /**
   * Sets new starting index
   * @param startIdx starting index of the data set.
   */
  public void setStartIndex(int startIdx) {
    this.startIdx = startIdx;
  }

  /**
   * Gets current starting index of the data set.
   * @return zero-based starting index for the items request.
   */
  public int getStartIndex() {
    return startIdx;
  }

  /**
   * Sets the page size, or number of elements to return
   * @param count page size, or number of elements to return.
   */
  public void setPageSize(int count) {
    // Setting -1 restores the to-the-end meaning used by the default constructors.
    this.pageSize = count;
  }

  /**
   * Returns the page size, in items.
   * @return the page size, in items.
   */
  public int getPageSize() {
    return pageSize;
  }

  /**
   * Returns a string represenation
   * @return formatted representation
   */
  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    // The identity hash tells instances apart in logs, because equals and hashCode are not
    // overridden. For example: OutputOptions(12345)[startIdx=0,pageSize=-1].
    buf.append("OutputOptions(").append(System.identityHashCode(this)).append(")[");
    buf.append("startIdx").append('=').append(startIdx);
    buf.append(",pageSize").append('=').append(pageSize);
    buf.append(']');
    return buf.toString();
  }
}
