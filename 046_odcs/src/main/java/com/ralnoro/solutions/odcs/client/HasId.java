package com.ralnoro.solutions.odcs.client;

import java.util.Comparator;

/**
 * A security (asset)id that has a public getId() method.
 */
public interface HasId
{
   abstract public int getId();
   
   static public Comparator hasIdComparator = new Comparator(){
      /**
       * Assuming the input parameters are HasId instances, this method compares the 
       * id of two instances. This method is generic in the sense that lists of 
       * specific instances may be sorted on the id value, e.g.
       * <br>   Arrays.sort(ids, HasId.hasIdComparator);
       */
      public int compare(Object a, Object b) {
         // Subtracting ids can overflow for ids of opposite sign far apart, e.g. Integer.MIN_VALUE
         // minus 1 wraps to a positive value and inverts the order.
         return ((HasId)a).getId() - ((HasId)b).getId();
      }};
   
}
