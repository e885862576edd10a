/*
 * Concatenates a string with further copies of itself, rejecting a negative count with an
 * IllegalArgumentException built from bundle text.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.text.Message;

public final class Repeat
{
  private final static String RB_KEY = "Repeat.";


  public Repeat()
  {
  }


  public static String repeat(String message,
                              int length)
      throws Exception
  {
    if (length < 0)
    {
      Message logmsg = new Message(RB.getResources(), RB_KEY + "badlength.fmt.txt",
                                   new Integer(length));
      throw new IllegalArgumentException(logmsg.toString());
    }

    // the result holds the original plus length further copies
    String concat = message;

    // Example: repeat("ab", 2) gives "ababab", and length 0 returns message unchanged.
    for (int i = 0; i < length; i++)
    {
      concat = concat.concat(message);
    }

    return concat;
  }
}
