/*
 * Builds a string of consecutive characters running from code first to code last, both inclusive.
 * A negative bound or a reversed range throws an IllegalArgumentException whose text is read from
 * the resource bundle.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.text.Message;

public final class Collate
{
  private final static String RB_KEY = "Collate.";


  public Collate()
  {
  }


  public static String collate(int first, int last)
  {
    if (first < 0)
    {
      Message msg = new Message(RB.getResources(), RB_KEY + "badStart.fmt.txt", new Integer(first));
      throw new IllegalArgumentException(msg.toString());
    }


    if (last < 0)
    {
      Message msg = new Message(RB.getResources(), RB_KEY + "badEnd.fmt.txt", new Integer(last));
      throw new IllegalArgumentException(msg.toString());
    }


    if (last < first)
    {
      Message msg = new Message(RB.getResources(), RB_KEY + "badSize.fmt.txt", new Integer(first),
                                new Integer(last));
      throw new IllegalArgumentException(msg.toString());
    }
    
    // Both ends count, so collate(65, 67) allocates 3 slots and fills them with codes 65, 66 and
    // 67; first == last gives a one-character string.
    char[] chars = new char[last - first + 1];
    
    for (int i = first; i <= last; i++)
    {
      // The cast keeps only the low 16 bits, so a code above 65535 wraps around.
      chars[i - first] = (char)i;
    }

    return new String(chars);
  }
}
