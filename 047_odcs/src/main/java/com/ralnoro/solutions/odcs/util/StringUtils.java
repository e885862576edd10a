package com.ralnoro.solutions.odcs.util;

/**
 * String utilities, mostly for toString() usages.
 */
public final class StringUtils {

  /**
   * Given a String, returns a version wrapped in double quotes.
   * @param val the value to quote
   * @return the quoted value, or null if val is null
   */
  public static String quote(final String val) {
    return val == null ? null : '\"' + val + '\"' ;
  }

    /**
     * A utility used to create toString() method similar to how we want to display
     * values, similar to a map.  '[FirstVal, SecondVal, ThirdVal]'
     *
     * Each value is appended through its own toString().
     * @param values the values to append
     * @param valueSeparator text placed between values
     * @param toBuffer the buffer to append to
     * @return toBuffer
     */
    public static StringBuilder toString(final Object[] values, final String valueSeparator, final StringBuilder toBuffer) {
      // An empty array yields "[]"; a null array throws NullPointerException at values.length.
      toBuffer.append('[');
      for (int idx = 0; idx < values.length; idx++) {
        // The separator goes only between values, so three values with ", " give "[a, b, c]".
        if (idx > 0) {
          toBuffer.append(valueSeparator);
        }
        // Null elements print as "null" through StringBuilder.append(Object).
        toBuffer.append(values[idx]);
      }
      toBuffer.append(']');
      return toBuffer;
    }

    /**
     * A utility used to create toString() method similar to how we want to display
     * values, similar to a map.  '[FirstVal, SecondVal, ThirdVal]'. Values are
     * separated by ", ".
     * @param values the values to append
     * @param toBuffer the buffer to append to
     * @return toBuffer
     */
    public static StringBuilder toString(final Object[] values, final StringBuilder toBuffer) {
      return StringUtils.toString(values, ", ", toBuffer);
    }

  /**
   * A utility used to create toString() method similar to how we want to display
   * values, similar to a map.  '[FirstVal, SecondVal, ThirdVal]'.
   * @param values The values to be converted to a string.
   * @param valueSeparator text placed between values
   * @return A string of the values joined with the given separator.
   */
  public static String toString(final Object[] values, final String valueSeparator) {
    StringBuilder buff = new StringBuilder();
    StringUtils.toString(values, valueSeparator, buff); 
    return buff.toString();
  }
    
  /**
   * A utility used to create toString() method similar to how we want to display
   * values, similar to a map.  '[FirstVal, SecondVal, ThirdVal]'. Values are
   * separated by ", ".
   * @param values the values to convert
   * @return the bracketed string
   */
  public static String toString(final Object[] values) {
    return StringUtils.toString(values, ", ");
  }
  
  /**
   * Drops the package prefix; a class with no package has lastIndexOf -1, so the whole name is
   * kept.
   */
  public static String getSimpleName(final Class clazz) {
    String clzName = clazz.getName();
    // A nested class keeps its "$" part, as in "Outer$Inner".
    return clzName.substring(clzName.lastIndexOf(".")+1);
  }

  public static String getIdentity(Object object) {
      if( object == null ) {
          // Gives the string "null" rather than returning null.
          return String.valueOf(object);
      }

      // Uses the identity hash, so the result is the same even when the class overrides hashCode,
      // as in "Foo@1b6d3586".
      return new StringBuilder().append(getSimpleName(object.getClass())).append('@').append(Integer.toHexString(System.identityHashCode(object))).toString();
  }

  
}
