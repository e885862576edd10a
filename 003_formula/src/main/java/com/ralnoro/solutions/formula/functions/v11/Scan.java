/*
 * Returns the nth word of x, where words are runs of chars that are not delimiters. A positive n
 * counts from the left and a negative n from the right, and zero throws. Callers may pass their
 * own delimiter string; otherwise the default set is used.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.text.Message;

public final class Scan {
  private static final String RB_KEY = "Scan.";

  private static final FastIntMap DEFAULT_DELIMITERS =
    Util.toFastIntMap(" .<(+&!$*);^-/,%|");
  
  public String scan(String x, int n) {
    return scan(x, n, DEFAULT_DELIMITERS);
  }

  private String scan(String x, int n, FastIntMap delims) {
    if (n == 0) {
      Message msg = new Message(RB.getResources(), RB_KEY+"badlength.fmt.txt",
        new Integer(n));
      throw new IllegalArgumentException(msg.toString());
    }

    int b = -1;
    int e = 0;
    if (n > 0) {
      // Trace for scan("a,b c", 2): word 1 is "a", and the for's i++ steps past the comma; word 2
      // starts at b=2; the inner loop stops at the space, so e=3 and the result is "b".
      for (int word = 0, i = 0, len = x.length(); i < len; i++) {

        // Ignore extra leading delimiters
        while (i < len && (delims.get(x.charAt(i))) != null) {
          i++;
        }

        if (++word == n) {
          b = i;
        }

        // Don't Advance beyond the end
        while (i < len && (delims.get(x.charAt(i))) == null) {
          i++;
        }

        if (word == n) {
          e = i;
          break;
        }
      }
    } else {
      // Mirror of the forward scan: for scan("a,b c", -1), word -1 ends at e=5, the loop moves
      // back to the space at 3, and b=4 gives "c".
      for (int word = 0, i = x.length() - 1; i >= 0; i--) {

        // Ignore extra tailing delimiters
        while (i >= 0 && (delims.get(x.charAt(i))) != null) {
          i--;
        }

        if (--word == n) {
          e = i + 1;
        }
        // Don't Advance beyond the begin
        while (i >= 0 && (delims.get(x.charAt(i))) == null) {
          i--;
        }

        if (word == n) {
          b = i + 1;
          break;
        }
      }
    }

    // b stays -1 when x has fewer than |n| words, so an empty string is returned.
    if (b < 0) {
      return "";
    }
    return x.substring(b, e);
  }
  
  public String scan(String x, int n, String delimiters) {
    return scan(x, n, Util.toFastIntMap(delimiters));
  }
}
