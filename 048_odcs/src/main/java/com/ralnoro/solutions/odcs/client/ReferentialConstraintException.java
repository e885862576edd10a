package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * <code>ReferentialConstraintException</code> is thrown when one or more
 * referential integrity constraints preclude a deletion.
 */
public final class ReferentialConstraintException
      extends ODCSRuntimeException
{
   /**
    * Renders each reference as its class name followed by toString in braces, e.g. "Foo{bar}". A
    * null element would throw NullPointerException.
    */
   private static TransformInterface TRANSFORM = new TransformInterface() {
         public Object transform(Object o) {
            return o.getClass().getName()+"{"+o.toString()+"}";
         }
      };

   private Object[] refs;

   public ReferentialConstraintException(Object[] refs) {
      // The message lists every reference at construction time, so a null refs array must be
      // handled by ArrayUtil.
      this("one or more referential integrity constraints preclude deletion: "+
            ArrayUtil.toString(ArrayUtil.transform(refs, TRANSFORM), ", "), 
            refs);
   }  

   public ReferentialConstraintException(String msg, Object[] refs) {
      super(msg);
      this.refs = refs;
   }  

   /**
    * returns the array of entities that preclude the deletion.
    * <p>
    * client code should be prepared to handle one or more types of objects,
    * and the array should be displayed in its entirety to ensure that all
    * referential constraints can be read.
    * 
    * @return <code>Object[]</code> containing entities that preclude
    *         the deletion
    */
   public Object[] getReferences() {
      // Returns the array held by this exception, not a copy.
      return this.refs;
   }
}
