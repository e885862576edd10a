/*
 * Stores one fact as a fact-set index, an array of member indices and a double value. Ordering
 * looks only at the member indices. Equality and hashing use the fact-set index and the member
 * indices. Java serialization writes the transient value separately through DoubleUtils after the
 * default fields.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

public class CompressedFact
  implements Comparable, Cloneable, Serializable
{
  public int factSetIdx;

  public int[] memberIdxs;
  /**
   * The value is transient, so default serialization skips it. writeObject and readObject carry it
   * instead.
   */
  public transient double value;

  public CompressedFact()
  {
  }

  /**
   * The key array is stored as given, not copied, so later changes by the caller show through.
   */
  public CompressedFact(int[] keys, double value) {
    this.memberIdxs = keys;
    this.value = value;
  }

  /**
   * Compares member indices position by position over this fact's length, ignoring factSetIdx and
   * value. For (1,5,2) against (1,7,0), 5 < 7 gives -1. A shorter other array throws
   * ArrayIndexOutOfBoundsException, and two facts that differ only in factSetIdx compare as 0 even
   * though equals says they differ.
   */
  public int compareTo(Object obj)
  {
    CompressedFact other = (CompressedFact)obj;
    for (int i = 0; i < memberIdxs.length; i++) {
      int thisIdx = memberIdxs[i];
      int otherIdx = other.memberIdxs[i];
      if (thisIdx < otherIdx)
        return -1;
      if (thisIdx > otherIdx)
      {
        return 1;
      }
    }
    return 0;
  }

  public Object clone()
  {
    CompressedFact cf2 = null;
    try {
      cf2 = (CompressedFact)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
    // super.clone copies the fields shallowly, so the key array is copied here to stop the clone
    // sharing it.
    cf2.memberIdxs = this.memberIdxs.clone();

    return cf2;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < this.memberIdxs.length; i++) {
      if (i > 0) {
        sb.append(",");
      }
      sb.append(Integer.toString(this.memberIdxs[i]));
    }
    // For example, this gives keys=(1,5,2) value=3.0.
    return "keys=(" + sb + ") value=" + this.value;
  }

  public int[] getMemberIdxs()
  {
    // Returns the live array, so changing it changes this fact's ordering, hash and equality.
    return this.memberIdxs;
  }

  public double getValue()
  {
    return this.value;
  }

  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    ois.defaultReadObject();
    // This must read in the same order that writeObject writes: default fields first, then the
    // value.
    this.value = DoubleUtils.readDouble(ois);
  }
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
    DoubleUtils.writeDouble(oos, this.value);
  }

  public int hashCode()
  {
    int prime = 31;
    int result = 1;
    result = 31 * result + this.factSetIdx;
    // The value is left out, matching equals. With factSetIdx 0 and null member indices the result
    // is 31*(31*1+0)+0 = 961.
    result = 31 * result + Arrays.hashCode(this.memberIdxs);
    return result;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // getClass is used instead of instanceof, so an instance of a subclass never equals a plain
    // CompressedFact.
    if (getClass() != obj.getClass())
      return false;
    CompressedFact other = (CompressedFact)obj;
    if (this.factSetIdx != other.factSetIdx)
      return false;
    if (!Arrays.equals(this.memberIdxs, other.memberIdxs)) {
      return false;
    }
    return true;
  }
}
