package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.text.Message;

public final class Scan
{
  private final static String RB_KEY = "Scan.";
  // SAS Default Delimiters are:  blank . < ( + & ! $ * ) ; ^ - / , % |
  private final static FastIntMap DEFAULT_DELIMITERS =
      Util.toFastIntMap(" .<(+&!$*);^-/,%|");


  public Scan() {}


  /**
   * Uses the default delimiter set listed above.
   */
  public static String scan(String step,
                            int number)
  {
    return scan(step, number, DEFAULT_DELIMITERS);
  }


  /**
   * Returns word number of step; positive counts from the left, negative from the right, so -1 is
   * the last word.
   */
  private static String scan(String step,
                             int number,
                             FastIntMap delimiters)
  {
    // Zero selects no word and is rejected.
    if (number == 0)
    {
      Message logmsg = new Message(RB.getResources(), RB_KEY + "badlength.fmt.txt",
                                   new Integer(number));
      throw new IllegalArgumentException(logmsg.toString());
    }


    // start stays negative when there are fewer words than requested, giving an empty result.
    int start = -1;
    int end = 0;

    if (number > 0)
    {
      int count = 0;
      int length = step.length();

      for (int i = 0; i < length; i++)
      {
        // skip delimiters up to the next word
        for (; i < length && delimiters.get(step.charAt(i)) != null; i++);
        
        // Trailing delimiters also raise count once, but then start equals end and the result is
        // empty.
        count++;

        // i is the first character of the word (count == number at most once)
        if (count == number)
        {
          start = i;
        }

        // skip to the first delimiter after the word
        for (; i < length && delimiters.get(step.charAt(i)) == null; i++);

        if (count == number)
        {
          end = i;
          break;
        }
      }
    }
    else
    {
      int count = 0;

      for (int i = step.length() - 1; i >= 0; i--)
      {
        // skip delimiters downward up to the next word
        for (; i >= 0 && delimiters.get(step.charAt(i)) != null; i--);
        
        count--;

        // i is the last character of the word (count == number at most once)
        if (count == number)
        {
          // end is exclusive, one past the last character of the word.
          end = i + 1;
        }

        // skip downward to the first delimiter before the word
        for (; i >= 0 && delimiters.get(step.charAt(i)) == null; i--);

        if (count == number)
        {
          start = i + 1;
          break;
        }
      }
    }

    // Also covers an empty step, where neither loop runs.
    if (start < 0)
    {
      return "";
    }

    // Example: scan("a b.c", 2) gives "b" and scan("a b.c", -1) gives "c".
    return step.substring(start, end);
  }


  /**
   * Each character of delimiters becomes a delimiter; the map is rebuilt on every call.
   */
  public static String scan(String step,
                            int number,
                            String delimiters)
  {
    return scan(step, number, Util.toFastIntMap(delimiters));
  }
}
