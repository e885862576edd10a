/*
 * Static helpers used across the client: null-to-empty substitution and null-or-empty tests for
 * strings, arrays and collections, argument null checks, text rendering of arrays, collections and
 * JDBC result sets for messages and debugging, conversions between ID arrays, Integer arrays, int
 * arrays, lists, sets and comma-separated strings, and date comparison at whole-second precision.
 * Each method works only on its arguments, and the class holds no mutable state, so calls can come
 * in any order. The date helpers form a pair: equals(Date, Date) requires dates already truncated
 * to whole seconds, which normalize produces.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.BaseEntityMetaDataElementDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Utils
{

  /**
   * Placed between the two numbers of a compound object ID, so getCompoundObjectId(12, 7) yields
   * "12,7".
   */
  public static final String COMPOUND_ID_SEPARATOR = ",";


  /**
   * Puts the object number first and the content number second in one text key; negative values
   * keep their minus sign, so (-1, 3) gives "-1,3".
   */
  public static String getCompoundObjectId(int obj_id, int content_id)
  {
    StringBuffer sb = new StringBuffer();

    sb.append(obj_id);
    sb.append(COMPOUND_ID_SEPARATOR);
    sb.append(content_id);

    return sb.toString();
  }

  /**
   * Precondition check whose message quotes the given name, so a null with arg "ids" reports: the
   * argument "ids" is null.
   */
  public static void throwIfNull(Object o, String arg)
  {
    if (o == null)
      throw new IllegalArgumentException("the argument \"" + arg + "\" is null");
  }

  /**
   * The array itself must be non-null because its length is read directly; the first null element
   * throws, reported under the same name whatever its position.
   */
  public static void throwIfAnyNull(Object[] oArra, String arg)
  {
    for (int i = 0; i < oArra.length; i++)
      throwIfNull(oArra[i], arg);
  }

  public static String nullToEmpty(String string)
  {
    return (string != null) ? string : "";
  }

  /**
   * Whitespace-only text counts as empty because of the trim, so "  " returns true.
   */
  public static boolean isNullOrEmpty(String string)
  {
    return string == null || string.trim().length() == 0;
  }



  public static String[] nullToEmpty(String[] string)
  {
    // A non-null argument is returned as is, not copied; only null is replaced by a fresh
    // zero-length array.
    return (string != null) ? string : new String[0];
  }

  public static boolean isNullOrEmpty(Object[] o)
  {
    return (o == null || o.length == 0);
  }

  public static boolean isNullOrEmpty(Collection o)
  {
    return (o == null || o.size() == 0);
  }

  /**
   * Joins with "," and no spaces, so {"a","b"} gives "a,b"; a null array yields the marker text
   * instead of an empty string, and null elements appear as "null".
   */
  public static String toString(String[] string)
  {
    String res;
    StringBuffer b;

    if (string == null)
    {
      res = "Null String array";
    }
    else
    {
      b = new StringBuffer();

      for (int i = 0; i < string.length; i++)
      {
        if (i > 0)
          b.append(",");

        b.append(string[i]);
      }

      res = b.toString();
    }

    return res;
  }

  /**
   * Delegates to the buffer-writing overload, so objArr must be non-null.
   */
  public static String toString(Object[] objArr, String sep)
  {
    StringBuffer tmpBuff = new StringBuffer();
    Utils.toString(tmpBuff, objArr, sep);

    return tmpBuff.toString();
  }

  /**
   * Appends into the caller's buffer with sep only between elements, so nothing trails: {1,2,3}
   * with "; " gives "1; 2; 3", and an empty array appends nothing. ValidationAdvice uses this for
   * its fallback text.
   */
  public static void toString(StringBuffer outBuff, Object[] objArr, String sep)
  {
    for (int i = 0; i < objArr.length; i++)
    {
      outBuff.append(objArr[i]);

      if (i < objArr.length - 1)
        outBuff.append(sep);
    }
  }

  /**
   * Same format as toString(String[]), but with its own null marker.
   */
  public static String toString(Integer[] inInt)
  {
    String res;
    StringBuffer b;

    if (inInt == null)
    {
      res = "Null Integer array";
    }
    else
    {
      b = new StringBuffer();

      for (int i = 0; i < inInt.length; i++)
      {
        if (i > 0)
          b.append(",");

        b.append(inInt[i]);
      }

      res = b.toString();
    }

    return res;
  }

  // ----- utils for multi-dimensional string array

  public static String[][] nullToEmpty(String[][] string)
  {
    return (string != null) ? string : new String[0][0];
  }

  public static boolean isNullOrEmpty(String[][] s)
  {
    return (s == null || s.length == 0);
  }


  // ----- utils for double[][] 
  public static double[][] nullToEmpty(double[][] doubleArr)
  {
    return (doubleArr != null) ? doubleArr : new double[0][0];
  }

  public static boolean isNullOrEmpty(double[][] s)
  {
    return (s == null || s.length == 0);
  }


  // ----- utils for double[] 
  public static double[] nullToEmpty(double[] doubleArr)
  {
    return (doubleArr != null) ? doubleArr : new double[0];
  }



  // ----- utils fot int[][] 
  public static int[][] nullToEmpty(int[][] intArr)
  {
    // Returns an empty outer array with no inner arrays allocated.
    return (intArr != null) ? intArr : new int[0][];
  }

  public static boolean isNullOrEmpty(int[] iArra)
  {
    return (iArra == null || iArra.length == 0);
  }


  // ----- utils for int[] 
  public static int[] nullToEmpty(int[] intArr)
  {
    return (intArr != null) ? intArr : new int[0];
  }


  public static boolean isNullOrEmpty(short[] shArra)
  {
    return (shArra == null || shArra.length == 0);
  }


  // ----- utils for short[] 
  public static short[] nullToEmpty(short[] shortArr)
  {
    return (shortArr != null) ? shortArr : new short[0];
  }



  // ----- utils fot boolean[] 
  public static boolean[] nullToEmpty(boolean[] booleanArr)
  {
    return (booleanArr != null) ? booleanArr : new boolean[0];
  }

  // ----- utils fot boolean[][] 
  public static boolean[][] nullToEmpty(boolean[][] booleanArr)
  {
    return (booleanArr != null) ? booleanArr : new boolean[0][0];
  }

  public static boolean isNullOrEmpty(boolean[][] s)
  {
    return (s == null || s.length == 0);
  }


  public static List nullToEmpty(List in)
  {
    return (in != null) ? in : new ArrayList();
  }

  public static Map nullToEmpty(Map in)
  {
    return (in != null) ? in : new HashMap();
  }

  public static Set nullToEmpty(Set in)
  {
    return (in != null) ? in : new HashSet();
  }

  /**
   * Unboxes each element, so a null element throws NullPointerException from intValue.
   */
  public static int[] intValues(Integer[] ia)
  {
    int[] res = new int[ia.length];

    for (int i = 0; i < res.length; i++)
    {
      res[i] = ia[i].intValue();
    }

    return res;
  }

  /* nulls are converted to -1 if nullAsMinusOne is true, otherwise an NPE will be thrown */
  public static int[] intValues(BaseEntityID[] ids, boolean nullAsMinusOne)
  {
    int[] res = new int[ids.length];

    // Without braces the if/else is the whole loop body; -1 is written only when the element is
    // null and the flag is set.
    for (int i = 0; i < res.length; i++)
      if (ids[i] == null && nullAsMinusOne == true )
        res[i] = -1;
      
      else
        res[i] = ids[i].intValue();

    return res;
  }

  
  /**
   * Strict form: any null element throws.
   */
  public static int[] intValues(BaseEntityID[] ids)
  {
    return Utils.intValues(ids, false);
  }
  
  public static BaseEntityID[] nullToEmpty(BaseEntityID[] in)
  {
    return (in != null) ? in : new BaseEntityID[0];
  }
  
  public static MemberID[] nullToEmpty(MemberID[] in)
  {
    return (in != null) ? in : new MemberID[0];
  }

  /**
   * A null array gives an empty string, unlike the String[] and Integer[] overloads, which return
   * a marker; {4,5} gives "4,5".
   */
  public static String toString(int[] ia)
  {
    String res = "";
    StringBuffer b;

    if (ia != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < ia.length; i++)
      {
        if (i > 0)
          b.append(",");

        b.append(ia[i]);
      }

      res = b.toString();
    }

    return res;
  }

  public static String toString(boolean[] ba)
  {
    String res = "";
    StringBuffer b;

    if (ba != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < ba.length; i++)
      {
        if (i > 0)
          b.append(",");

        b.append(ba[i]);
      }

      res = b.toString();
    }

    return res;
  }

  /**
   * Grid layout: every value is followed by a space and every row ends with a newline, so
   * {{true},{false,true}} gives "true \nfalse true \n".
   */
  public static String toString(boolean[][] ba)
  {
    String res = "";
    StringBuffer b;

    if (ba != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < ba.length; i++)
      {
        for (int j = 0; j < ba[i].length; j++)
          b.append(ba[i][j]).append(" ");

        b.append("\n");
      }

      res = b.toString();
    }

    return res;
  }

  /**
   * Every value is followed by a space, including the last, so {1.5, 2} gives "1.5 2.0 ".
   */
  public static String toString(double[] da)
  {
    String res = "";
    StringBuffer b;

    if (da != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < da.length; i++)
        b.append(da[i]).append(" ");

      res = b.toString();
    }

    return res;
  }

  /**
   * Same grid as the boolean version, but wrapped in an extra leading and trailing newline so the
   * table starts on its own line inside log text.
   */
  public static String toString(double[][] dda)
  {
    String res = "";
    StringBuffer b;

    if (dda != null)
    {
      b = new StringBuffer();

      b.append("\n");

      for (int i = 0; i < dda.length; i++)
      {
        for (int j = 0; j < dda[i].length; j++)
          b.append(dda[i][j]).append(" ");

        b.append("\n");
      }

      b.append("\n");

      res = b.toString();
    }

    return res;
  }

  /**
   * Same framing as toString(double[][]).
   */
  public static String toString(int[][] ia)
  {
    String res = "";
    StringBuffer b;

    if (ia != null)
    {
      b = new StringBuffer();

      b.append("\n");

      for (int i = 0; i < ia.length; i++)
      {
        for (int j = 0; j < ia[i].length; j++)
          b.append(ia[i][j]).append(" ");

        b.append("\n");
      }

      b.append("\n");

      res = b.toString();
    }

    return res;
  }

  public static String toString(short[][] ia)
  {
    String res = "";
    StringBuffer b;

    if (ia != null)
    {
      b = new StringBuffer();

      b.append("\n");

      for (int i = 0; i < ia.length; i++)
      {
        for (int j = 0; j < ia[i].length; j++)
          b.append(ia[i][j]).append(" ");

        b.append("\n");
      }

      b.append("\n");

      res = b.toString();
    }

    return res;
  }

  public static String toString(String[][] ia)
  {
    String res = "";
    StringBuffer b;

    if (ia != null)
    {
      b = new StringBuffer();

      b.append("\n");

      for (int i = 0; i < ia.length; i++)
      {
        for (int j = 0; j < ia[i].length; j++)
          b.append(ia[i][j]).append(" ");

        b.append("\n");
      }

      b.append("\n");

      res = b.toString();
    }

    return res;
  }


  /**
   * Separates with ", " (with a space), unlike the primitive overloads; each element renders
   * through its own toString, and null elements appear as "null".
   */
  public static String toString(BaseEntityID[] ids)
  {
    String res = "";
    StringBuffer b;

    if (ids != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < ids.length; i++)
      {
        if (i > 0)
          b.append(", ");

        b.append(ids[i]);
      }

      res = b.toString();
    }

    return res;
  }

  public static String toString(BaseEntityMetaDataElementDTO[] dts)
  {
    String res = "";
    StringBuffer b;

    if (dts != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < dts.length; i++)
      {
        if (i > 0)
          b.append(", ");

        b.append(dts[i]);
      }

      res = b.toString();
    }

    return res;
  }

  public static String toString(FactDTO[] ds)
  {
    String res = "";
    StringBuffer b;

    if (ds != null)
    {
      b = new StringBuffer();

      for (int i = 0; i < ds.length; i++)
      {
        if (i > 0)
          b.append(", ");

        b.append(ds[i]);
      }

      res = b.toString();
    }

    return res;
  }


  /**
   * Wraps the items in braces: [a, b] gives "{ a, b }", an empty collection gives "{  }" with two
   * spaces, and a null collection gives "".
   */
  public static String toString(Collection coll)
  {
    String res = "";
    StringBuffer b;

    if (coll != null)
    {
      b = new StringBuffer();

      b.append("{ ");

      int i = 0;

      Iterator it = coll.iterator();

      while (it.hasNext())
      {
        if (i > 0)
          b.append(", ");

        b.append(it.next().toString());

        i++;
      }

      b.append(" ");
      b.append("}");

      res = b.toString();
    }

    return res;
  }

  /**
   * Deep equality of two string tables. Two nulls are equal and one null is not; otherwise it
   * compares row counts, row null-ness, row lengths and then elements with equals, stopping at the
   * first mismatch.
   */
  public boolean compare(String[][] s1, String[][] s2)
  {
    boolean res = true;

    // & binds tighter than |, so this is true when exactly one of the two is null.
    if ((s1 != null) & (s2 == null) | (s1 == null) & (s2 != null))
    {
      res = false;
    }
    else if (s1 != null && s2 != null)
    {
      if (s1.length != s2.length)
      {
        res = false;
      }
      else
      {
        for (int i = 0; i < s1.length; i++)
        {
          if ((s1[i] != null) & (s2[i] == null) | (s1[i] == null) & (s2[i] != null))
          {
            res = false;
            break;
          }
          else
          {
            if (s1[i].length != s2[i].length)
            {
              res = false;
              break;
            }
            else
            {
              for (int j = 0; j < s1[i].length; j++)
              {
                // Calls equals on the s1 element, so s1[i][j] must be non-null.
                if (!(s1[i][j]).equals(s2[i][j]))
                {
                  res = false;
                  break;
                }
              }

              // Carries the inner loop's break out to the outer loop.
              if (!res)
                break;
            }
          }
        }
      }
    }

    return res;
  }

  /**
   * Dumps a result set's type, concurrency, column names and every row as tab-separated text.
   * Reading the rows with next consumes the cursor, and beforeFirst then moves it back before the
   * first row. An SQLException is printed to standard output, and whatever text was built up to
   * that point is returned.
   */
  public static String toString(ResultSet rs)
  {
    StringBuffer b = new StringBuffer();

    try
    {
      b.append("ResultSet : \n");

      // Maps the JDBC constants back to their names; a value not in the map prints as "null".
      Map resultSetTypeValues = new HashMap();
      resultSetTypeValues.put(new Integer(ResultSet.TYPE_FORWARD_ONLY), "TYPE_FORWARD_ONLY");
      resultSetTypeValues.put(new Integer(ResultSet.TYPE_SCROLL_INSENSITIVE), "TYPE_SCROLL_INSENSITIVE");
      resultSetTypeValues.put(new Integer(ResultSet.TYPE_SCROLL_SENSITIVE), "TYPE_SCROLL_SENSITIVE");
      b.append("ResultSet type: " + resultSetTypeValues.get(new Integer(rs.getType()))).append("\n");

      // Get the concurrency type of a ResultSet
      Map resultSetConcurrencyValues = new HashMap();
      resultSetConcurrencyValues.put(new Integer(ResultSet.CONCUR_READ_ONLY), "CONCUR_READ_ONLY");
      resultSetConcurrencyValues.put(new Integer(ResultSet.CONCUR_UPDATABLE), "CONCUR_UPDATABLE");
      b.append("ResultSet Concurrency: " + resultSetConcurrencyValues.get(new Integer(rs.getConcurrency()))).append("\n");

      ResultSetMetaData rsmd = rs.getMetaData();
      int colCount = rsmd.getColumnCount();

      // get column names
      b.append("\n");

      // JDBC numbers columns from 1, hence the 1..colCount range here and in the row loop.
      for (int i = 1; i <= colCount; i++)
      {
        b.append(rsmd.getColumnName(i)).append("\t");
      }

      b.append("\n");

      while (rs.next())
      {
        for (int i = 1; i <= colCount; i++)
        {
          b.append(rs.getObject(i)).append("\t");
        }

        b.append("\n");
      }

      b.append("\n");

      rs.beforeFirst();
    }
    catch (SQLException sqle)
    {
      System.out.println(sqle);
      sqle.printStackTrace(System.out);
    }

    return b.toString();
  }

  /**
   * Null-tolerant equality: two nulls are equal; otherwise a's equals decides.
   */
  public static final boolean equals(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public static final boolean equals(BaseEntityID a, BaseEntityID b)
  {
    // The identity test also covers both being null; a non-null a with a null b falls through to
    // a.equals(b).
    if (a == b)
      return true;

    if (a == null)
      return false;

    return a.equals(b);
  }

  /**
   * Both arrays and every element of b1 must be non-null. It compares position by position, so
   * order matters: {x,y} against {y,x} is false.
   */
  public static boolean equals(BaseEntityID[] b1, BaseEntityID[] b2)
  {
    boolean res = true;

    if (b1.length != b2.length)
    {
      res = false;
    }
    else
    {
      for (int i = 0; i < b1.length; i++)
      {
        if (!((b1[i]).equals(b2[i])))
        {
          res = false;
          break;
        }
      }
    }

    return res;
  }

  /**
   * Same rules as the BaseEntityID[] overload: non-null arrays and b1 elements, compared position
   * by position.
   */
  public static boolean equals(Integer[] b1, Integer[] b2)
  {
    boolean res = true;

    if (b1.length != b2.length)
    {
      res = false;
    }
    else
    {
      for (int i = 0; i < b1.length; i++)
      {
        if (!((b1[i]).equals(b2[i])))
        {
          res = false;
          break;
        }
      }
    }

    return res;
  }


  /**
   * Takes each ID's untyped value; a null element throws.
   */
  public static Integer[] toIntegerArray(BaseEntityID[] ids)
  {
    Integer[] dest = new Integer[ids.length];

    for (int i = 0; i < ids.length; i++)
    {
      dest[i] = ids[i].getUntypedID();
    }

    return dest;
  }

  public static Integer[] toIntegerArray(int[] ids)
  {
    Integer[] dest = new Integer[ids.length];

    for (int i = 0; i < ids.length; i++)
    {
      dest[i] = new Integer(ids[i]);
    }

    return dest;
  }



  public static int[] toIntArray(BaseEntityID[] evos)
  {
    int dest[] = new int[evos.length];

    for (int i = 0; i < evos.length; i++)
    {
      dest[i] = evos[i].intValue();
    }

    return dest;
  }

  /**
   * Every element must be an Integer, or the cast throws ClassCastException; positions follow the
   * collection's iteration order.
   */
  public static int[] toIntArray(Collection integers)
  {
    int dest[] = new int[integers.size()];

    int i = 0;

    for (Iterator it = integers.iterator(); it.hasNext(); i++)
    {
      dest[i] = ((Integer) it.next()).intValue();
    }

    return dest;
  }

  public static List toList(int[] ia)
  {
    // A null array gives an empty list rather than an exception; iniCap also serves as the loop
    // bound.
    int iniCap = ia != null ? ia.length : 0;
    List lst = new ArrayList(iniCap);

    for (int i = 0; i < iniCap; i++)
    {
      lst.add(new Integer(ia[i]));
    }

    return lst;
  }

  public static Set toSet(int[] ia)
  {
    int iniCap = ia != null ? ia.length : 0;
    // A capacity of twice the input length holds every element under HashSet's default 0.75 load
    // factor without rehashing; duplicates collapse, so {3,3,4} gives a two-element set.
    Set s = new HashSet(iniCap * 2);

    for (int i = 0; i < iniCap; i++)
    {
      s.add(new Integer(ia[i]));
    }

    return s;
  }

  public static int[] toIntArray(String str)
  {
    // Splits on "," with no trimming, so "1,2" gives {1,2}, while "1, 2" throws
    // NumberFormatException on " 2"; split drops trailing empty parts, so "1,2," also gives {1,2}.
    String[] sarr = str.split(",");
    int[] res = new int[sarr.length];

    for (int i = 0; i < sarr.length; i++)
    {
      res[i] = Integer.parseInt(sarr[i]);
    }

    return res;
  }

  public static MemberID[] toMemberIDs(String str)
  {
    String[] sarr = str.split(",");
    MemberID[] res = new MemberID[sarr.length];

    for (int i = 0; i < sarr.length; i++)
    {
      // Unlike toIntArray(String), each part is trimmed, so "5, -3" parses; the negative id is
      // flagged as a virtual child and 5 is not.
      int id = Integer.parseInt(sarr[i].trim());
      MemberID mid = new MemberID(id);
      mid.setIsVirtualChild(id < 0 ? true : false);
      res[i] = mid;
    }

    return res;
  }

  /**
   * Two passes: the first sums the row lengths to size the result, and the second copies the rows
   * in order, so {{1,2},{},{3}} gives {1,2,3}; src and every row must be non-null.
   */
  public static int[] toSingleArray(int[][] src)
  {
    // calculate length

    int len = 0;

    for (int i = 0; i < src.length; i++)
    {
      len += src[i].length;
    }

    // populate

    int[] res = new int[len];

    int n = 0;

    for (int i = 0; i < src.length; i++)
    {
      for (int j = 0; j < src[i].length; j++)
      {
        res[n++] = src[i][j];
      }
    }

    return res;
  }


  /**
   * Maps true to 1 and false to 0; integerToBoolean reverses this, treating any non-zero value as
   * true and throwing on null.
   */
  public static Integer booleanToInteger(boolean b)
  {
    return b ? new Integer(1) : new Integer(0);
  }

  public static boolean integerToBoolean(Integer i)
  {
    return i.intValue() != 0;
  }

  /**
   * Equal when the references match or the millisecond times match; both dates must already be
   * whole seconds, or checkDate throws IllegalStateException, so run normalize on both first.
   */
  public static boolean equals(Date o1, Date o2)
  {
    if (o1 == o2)
      return true;

    if (o1 == null || o2 == null)
      return false;

    checkDate(o1);
    checkDate(o2);

    return (o1.getTime() == o2.getTime());
  }

  // check date precision
  private static void checkDate(Date d)
  {
    // Timestamp keeps its sub-second part in nanos, so it is checked through getNanos; any other
    // Date must sit on a whole second of epoch milliseconds, so 1500 ms fails.
    if (d instanceof Timestamp)
    {
      if (((Timestamp) d).getNanos() != 0)
      {
        throw new IllegalStateException("hmm, thats not good (tell sam), date=\"" + d + "\"");
      }
    }
    else
    {
      if ((d.getTime() % 1000) != 0)
      {
        throw new IllegalStateException("hmm, thats not good either (tell sam), date=\"" + d + "\"");
      }
    }
  }

  /**
   * Truncates the caller's object in place to whole seconds; null is ignored.
   */
  public static void normalize(Date d)
  {
    if (d == null)
      return;

    if (d instanceof Timestamp)
    {
      ((Timestamp) d).setNanos(0);
    }
    else
    {
      // Integer division drops the millisecond part: 12345 becomes 12000, and because division
      // truncates toward zero, -1500 becomes -1000.
      d.setTime((d.getTime() / 1000) * 1000);
    }
  }

  /**
   * Maps each element to its position in iteration order; with duplicates the later position
   * overwrites, so [a,b,a] gives a→2 and b→1.
   */
  public static Map createIndexMap(Collection coll)
  {
    Map map = new HashMap();

    int idx = 0;

    for (Iterator it = coll.iterator(); it.hasNext();)
    {
      map.put(it.next(), new Integer(idx++));
    }

    return map;
  }

  /**
   * Removes every character of input that appears anywhere in chs, so strip("a-b_c", "-_") gives
   * "abc".
   */
  public static String strip(String input, String chs)
  {
    int len = input.length();

    StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < len; i++)
    {
      if (chs.indexOf(input.charAt(i)) < 0)
      {
        buffer.append(input.charAt(i));
      }
    }

    return buffer.toString();
  }
} // end of class
