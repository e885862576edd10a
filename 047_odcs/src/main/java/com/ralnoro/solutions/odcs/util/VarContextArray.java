/*
 * Stores fixed-width short contexts, each paired with one primitive (a short formula index or a
 * double value), in chunks of CHUNK_SIZE entries, growing by adding a chunk instead of copying old
 * data. Each add writes the context first and then the primitive, and both arrays share the chunk
 * number activeArray, so entry n sits in chunk n / CHUNK_SIZE. ContextListIterator walks the same
 * chunk and offset pairs in insertion order against the live counters.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * Chunked store of fixed-width contexts, each paired with a formula index
 * (SHORT_TYPE) or a double value (DOUBLE_TYPE).
 */
public final class VarContextArray {

  public final static int DOUBLE_TYPE = 1;
  public final static int SHORT_TYPE = 2;
  /**
   * Entries per chunk; each context chunk holds CHUNK_SIZE * contextWidth shorts, so a width of 3
   * gives 49152 shorts per chunk.
   */
  private static final int CHUNK_SIZE = 16 * 1024;

  /**
   * Allocated only for SHORT_TYPE; stays null for DOUBLE_TYPE, and valueIdxes is the reverse.
   */
  short[][] formIdxes;

  double[][] valueIdxes;

  /**
   * Contexts are stored by first index being each primitive array chunk.
   * The second index holds the contexts for that chunk laid out one after
   * another.  So if the context width is 3, each chunk is
   * <b>[16384 * 3]</b> long.
   */
  short[][] cntxes;

  final short contextWidth;

  final int primitiveType;

  /** Where in the primitive array we are writing */
  int primitiveLoc;

  /** Where in the context array we are writing.  */
  private int ctxLoc;

  /**
   * Current array that is receiving data.
   */
  int activeArray;

  /**
   *
   * @param contextWidth Width of the contexts (eg: 3)
   * @param primitiveType Must be DOUBLE_TYPE or SHORT_TYPE
   */
  public VarContextArray(final short contextWidth, final int primitiveType) {
    this.contextWidth = contextWidth;
    this.primitiveType = primitiveType;

    if (primitiveType == DOUBLE_TYPE) {
      this.valueIdxes = new double[1][CHUNK_SIZE];
    } else if (primitiveType == SHORT_TYPE) {
      this.formIdxes = new short[1][CHUNK_SIZE];
    }

    // Allocated whatever the primitive type, so a type other than the two constants still gets a
    // context chunk but no primitive array.
    this.cntxes = new short[1][CHUNK_SIZE * contextWidth];

    this.primitiveLoc = 0;
    this.ctxLoc = 0;
    this.activeArray = 0;
  }

  public void clear() {
    if (this.primitiveType == DOUBLE_TYPE) {
      this.valueIdxes = new double[1][CHUNK_SIZE];
    } else if (this.primitiveType == SHORT_TYPE) {
      this.formIdxes = new short[1][CHUNK_SIZE];
    }

    this.cntxes = new short[1][CHUNK_SIZE * this.contextWidth];

    this.primitiveLoc = 0;
    this.ctxLoc = 0;
    this.activeArray = 0;
  }


  /**
   * Number of entries added so far.
   */
  public int length() {
    if (this.activeArray == 0) {
      return this.primitiveLoc;
    }
    // Full chunks count CHUNK_SIZE each; with activeArray 2 and primitiveLoc 5 the result is 2 *
    // 16384 + 5 = 32773.
    return (this.activeArray * CHUNK_SIZE) + this.primitiveLoc;
  }

  private void addContext(final short[] context) {
    assert this.contextWidth == context.length;
    // Growth happens lazily on the add that finds the chunk full, so after exactly 16384 adds
    // there is still one chunk with primitiveLoc 16384. It runs before the public overloads store
    // their primitive, so they write at the reset primitiveLoc of 0 in the new chunk.
    if (this.primitiveLoc >= CHUNK_SIZE) {
      this.growArrays();
    }
    System.arraycopy(context, 0, this.cntxes[this.activeArray], this.ctxLoc, this.contextWidth);
    this.ctxLoc += this.contextWidth;
  }

  public void addContext(final short formulaIndex, final short[] context) {
    assert this.primitiveType == SHORT_TYPE;
    this.addContext(context);
    // Uses primitiveLoc only after addContext may have reset it, keeping the primitive aligned
    // with the context just copied.
    this.formIdxes[this.activeArray][this.primitiveLoc] = formulaIndex;
    this.primitiveLoc++;
  }

  public void addContext(final double value, final short[] context) {
    assert this.primitiveType == DOUBLE_TYPE;
    this.addContext(context);
    this.valueIdxes[this.activeArray][this.primitiveLoc] = value;
    this.primitiveLoc++;
  }

  public ContextListIterator getContextListIter() {
    return new ContextListIterator();
  }

  /**
   * Cursor over the stored entries; call next() before reading the current entry.
   */
  public final class ContextListIterator {

    public short formulaIdx;
    public double value;

    /**
     * These starting values make the first next() take the rollover branch and land on chunk 0,
     * offset 0.
     */
    private int listIterActiveArr = -1;
    private int listIterFormLoc = CHUNK_SIZE;
    private int listIterCtxLoc = CHUNK_SIZE * VarContextArray.this.contextWidth;


    public ContextListIterator() {
    }


    private void assignPrimitive() {
      if (VarContextArray.this.primitiveType == SHORT_TYPE) {
        this.formulaIdx = VarContextArray.this.formIdxes[this.listIterActiveArr][this.listIterFormLoc];
      } else if (VarContextArray.this.primitiveType == DOUBLE_TYPE) {
        this.value = VarContextArray.this.valueIdxes[this.listIterActiveArr][this.listIterFormLoc];
      }
    }

    public boolean next() {
      // Moves to the next chunk when the cursor is on the last slot of a chunk or at its initial
      // position.
      if (this.listIterFormLoc >= CHUNK_SIZE-1) {
        this.listIterActiveArr++;
        this.listIterFormLoc = 0;
        this.listIterCtxLoc = 0;
      } else {
        this.listIterFormLoc++;
        this.listIterCtxLoc += VarContextArray.this.contextWidth;
      }

      // An entry exists if its chunk is before the active one, or it is in the active chunk below
      // primitiveLoc. After 16384 adds the cursor moves from offset 16383 to chunk 1, which
      // exceeds activeArray 0, so next() returns false without touching an unallocated chunk.
      if (this.listIterActiveArr < VarContextArray.this.activeArray ||
          (this.listIterActiveArr == VarContextArray.this.activeArray && this.listIterFormLoc < VarContextArray.this.primitiveLoc)) {
        this.assignPrimitive();
        return true;
      }
      return false;
    }

    /**
     * Reads the context of the current entry, so next() must have returned true first.
     */
    public short getContextVal(final short idx) {
      assert idx < VarContextArray.this.contextWidth;
      return VarContextArray.this. cntxes[this.listIterActiveArr][this.listIterCtxLoc + idx];
    }

    public void getContext(final short[] outputBuffer) {
      assert outputBuffer.length == VarContextArray.this.contextWidth;
      System.arraycopy(VarContextArray.this. cntxes[this.listIterActiveArr], this.listIterCtxLoc, outputBuffer, 0, outputBuffer.length);
    }

  }


  private void growShorts() {
    final int len = this.formIdxes.length;
    final short newFormIdxes[][] = new short[len + 1][];
    System.arraycopy(this.formIdxes, 0, newFormIdxes, 0, len);
    newFormIdxes[len] = new short[CHUNK_SIZE];
    this.formIdxes = newFormIdxes;
  }

  private void growDoubles() {
    final int len = this.valueIdxes.length;
    final double newValueIdxes[][] = new double[len + 1][];
    System.arraycopy(this.valueIdxes, 0, newValueIdxes, 0, len);
    newValueIdxes[len] = new double[CHUNK_SIZE];
    this.valueIdxes = newValueIdxes;
  }

  private void growPrimitives() {
    if (this.primitiveType == SHORT_TYPE) {
      this.growShorts();
    } else if (this.primitiveType == DOUBLE_TYPE) {
      this.growDoubles();
    } else {
      assert false;
    }

    // Only the primitive position resets here; growArrays resets ctxLoc after adding the matching
    // context chunk.
    this.primitiveLoc = 0;
  }

  private void growArrays() {
    this.growPrimitives();

    final int len = this.cntxes.length;
    final short newCntxes[][] = new short[len + 1][];
    System.arraycopy(this.cntxes, 0, newCntxes, 0, len);
    newCntxes[len] = new short[CHUNK_SIZE * this.contextWidth];
    this.cntxes = newCntxes;

    this.ctxLoc = 0;
    // Incremented after both arrays gained their new chunk, so the new index is valid for each of
    // them.
    this.activeArray++;
  }

}
