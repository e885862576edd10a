package com.ralnoro.solutions.odcs.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A typesafe set of strings.
 * Many java 1.2 collection implementations contain very little type-safety.
 * This is a simple class that wraps a java Set and supports a typesafe
 * add and return of 1.2 collection classes.
 */
public final class StringSet
{
   /**
    * The raw set holds only what add() receives; addAll(Collection) can slip in non-strings, which
    * later casts would reject.
    */
   private Set strings;
   private static final int DEFAULT_SIZE = 16;
   /**
    * Constructor.
    */
   public StringSet ()
   {
      this(DEFAULT_SIZE);
   }
   /**
    * Constructor.
    * @param size initial capacity
    */
   public StringSet (int size)
   {
      strings = new HashSet(size);
   }
   /**
    * Add a string to the set.
    * @param string
    */
   public void add (String string)
   {
      strings.add(string);
   }
   /**
    * Add a collection of strings to the set.
    * NOTE: it is up to application programmer to ensure that all
    * of the elements of the collection are strings.
    * It is not possible to guarantee typesafety in this case.
    * @param set
    */
   public void addAll (Collection set)
   {
      // Elements are not type-checked here. A non-string only fails later, in toString(String) or
      // toStrings().
      strings.addAll(set);
   }
   /**
    * Add a StringSet to the set.
    * @param set
    */
   public void addAll (StringSet set)
   {
      strings.addAll(set.getStrings());
   }
   /**
    * Return 1.2 collection typesafe.
    * @return Set
    */
   public Set getStrings()
   {
      // This returns the live backing set, not a copy, so callers can change this StringSet
      // through it.
      return strings;
   }
   /**
    * Method size
    * @return int
    */
   public int size()
   {
      return strings.size();
   }
   /**
    * Method "toStrings"
    * @return String[]
    */
   public String[] toStrings()
   {
      // An ArrayStoreException is thrown if any element is not a String.
      return (String[])strings.toArray(new String[strings.size()]);
   }
   /**
    * Joins the strings with the given separator.
    * @return String
    */
   public String toString(String sep)
   {
      StringBuffer sb = new StringBuffer();
      // Order follows HashSet iteration order, which is unspecified.
      for(Iterator iter = strings.iterator(); iter.hasNext();)
      {
         sb.append((String)iter.next());
         // A separator is added only between elements, so {a, b} gives "a ; b" and an empty set
         // gives "".
         if (iter.hasNext()) sb.append(sep);
      }
      return sb.toString();
   }
   /**
    * Method "toString"
    * @return String
    */
   public String toString()
   {
      return toString(" ; ");
   }
}
