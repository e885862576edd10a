/*
 * Returns x joined to itself n more times, so the result holds n + 1 copies; a negative n throws.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.text.Message;

public final class Repeat {
  private static final String RB_KEY = "Repeat.";

  public String repeat(String x, int n) throws Exception {
    if (n < 0) {
      Message msg = new Message(RB.getResources(), RB_KEY+"badlength.fmt.txt",
        new Integer(n));
      throw new IllegalArgumentException(msg.toString());
    }
    // Starting from x itself is why repeat("ab", 2) gives "ababab", not "abab".
    String c = x;
    for (int i = 0; i < n; i++) {
      c = c.concat(x);
    }
    return c;
  }
}
