/*
 * Builds a string of every character whose code runs from y up to z. A negative start, a negative
 * end or an end below the start throws an IllegalArgumentException with a message built from a
 * resource key.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.text.Message;

public final class Collate {
  private static final String RB_KEY = "Collate.";

  public String collate(int y, int z) {
    if (y < 0) {
      Message msg = new Message(RB.getResources(), RB_KEY+"badStart.fmt.txt",
        new Integer(y));
      throw new IllegalArgumentException(msg.toString());
    } else if (z < 0) {
      Message msg = new Message(RB.getResources(), RB_KEY+"badEnd.fmt.txt",
        new Integer(z));
      throw new IllegalArgumentException(msg.toString());
    } else if (z < y) {
      Message msg = new Message(RB.getResources(), RB_KEY+"badSize.fmt.txt",
        new Integer(y), new Integer(z));
      throw new IllegalArgumentException(msg.toString());
    }

    // Both bounds count, so collate(65, 67) gives a size of 3 and the string ABC.
    int size = z - y + 1;
    char[] s = new char[size];
    for (int i = y; i <= z; i++) {
      s[i - y] = (char) i;
    }
    return new String(s);
  }
}
