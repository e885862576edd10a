/*
 * Gathers facts without object ids into parallel arrays of compressed member-index rows and
 * values. The arrays grow by fixed steps as facts arrive and are trimmed to the exact count by
 * finish. addFromDB compresses raw member ids through compressedIdxs, while add stores rows that
 * are already compressed. The variants that carry ids throw, matching includeIds returning false.
 * finish should run before getCompressedList so the list gets no empty trailing slots.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

final class RowMajorInitializer implements CompressedListInitializer {
  /**
   * Growth is linear, not doubling: a capacity of 5 becomes 10005 on the first overflow.
   */
  static final int EXTRA_SPACE = 10000;
  private final int numberDims;
  private final CompressedIdxs compressedIdxs;
  private int[][] memberIdxs;
  private double[] values;
  private int numberFacts = 0;

  /**
   * The size argument is only the initial capacity; with 0, the first add grows the arrays to
   * 10000 slots.
   */
  protected RowMajorInitializer(int numberDims, int size, CompressedIdxs compressedIdxs) {
    this.numberDims = numberDims;
    this.compressedIdxs = compressedIdxs;
    memberIdxs = new int[size][];
    values = new double[size];
  }

  @Override
  public void addFromDB(int[] memberIds, double value) {
    if (numberFacts == values.length) {
      grow();
    }
    memberIdxs[numberFacts] = compressedIdxs.compressKeysDuringDBLoad(memberIds);
    values[numberFacts] = value;
    numberFacts++;
  }

  @Override
  public void add(int[] factMemberIdxs, double value) {
    if (numberFacts == values.length) {
      grow();
    }
    memberIdxs[numberFacts] = factMemberIdxs;
    values[numberFacts] = value;
    numberFacts++;
  }

  @Override
  public void addFromDB(int[] memberIds, double value, int objectTypeId, int objectId, String userID, long timestamp) {
    // Ids are not supported by this initializer, so both id-carrying overloads reject every call.
    throw new IllegalArgumentException();
  }

  @Override
  public void add(int[] factMemberIdxs, double value, int objectTypeId, int objectId, String userID, long timestamp) {
    throw new IllegalArgumentException();
  }

  @Override
  public void finish() {
    // When the arrays are exactly full, no copy is made; otherwise compact trims the unused tail.
    if (numberFacts != values.length) {
      compact();
    }
  }

  @Override
  public CompressedList getCompressedList(int factSetId) {
    CompressedListRowMajor list = new CompressedListRowMajor(new FactSetID(factSetId), numberDims);
    list.setSaveMutableHistory(true);
    list.add(memberIdxs, values, true);
    list.setFactSetID(new FactSetID(factSetId));
    return list;
  }

  @Override
  public int getNumberDims() {
    return numberDims;
  }

  @Override
  public boolean includeIds() {
    return false;
  }

  /**
   * Copies each row into a fresh array of numberDims entries, so every stored row must have at
   * least numberDims elements.
   */
  private void grow() {
    final int oldSize = values.length;
    final int newSize = oldSize + EXTRA_SPACE;
    int[][] newMemberIdxs = new int[newSize][];
    double[] newValues = new double[newSize];
    for (int i = 0; i < oldSize; i++) {
      newMemberIdxs[i] = new int[numberDims];
      System.arraycopy(memberIdxs[i], 0, newMemberIdxs[i], 0, numberDims);
    }
    System.arraycopy(values, 0, newValues, 0, oldSize);
    memberIdxs = newMemberIdxs;
    values = newValues;
  }

  /**
   * Shrinks both arrays to numberFacts; for example, 3 facts in a capacity of 10005 leave arrays
   * of length 3.
   */
  private void compact() {
    final int newSize = numberFacts;
    int[][] newMemberIdxs = new int[newSize][numberDims];
    double[] newValues = new double[newSize];
    for (int i = 0; i < newSize; i++) {
      System.arraycopy(memberIdxs[i], 0, newMemberIdxs[i], 0, numberDims);
    }
    System.arraycopy(values, 0, newValues, 0, newValues.length);
    memberIdxs = newMemberIdxs;
    values = newValues;
  }
}
