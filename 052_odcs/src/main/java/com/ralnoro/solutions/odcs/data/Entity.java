/*
 * Base class for data-layer rows. clone is the shallow Object.clone, and toString dumps the object
 * through ObjectUtil. equals, hashCode and compareTo always throw UnsupportedOperationException,
 * so instances can't serve as HashMap keys, go into a HashSet or be sorted.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

public class Entity implements Serializable, Cloneable {

   public Object clone() {

      try {
         return super.clone();
      }
      catch(CloneNotSupportedException e) {
         throw new UnsupportedOperationException();
      }

   }

   public String toString() {
      return ObjectUtil.dump(this).toString();
   }

   public boolean equals(Object o) {
      throw new UnsupportedOperationException(getClass() + ".equals() isn't implemented");
   }

   public int hashCode() {
      throw new UnsupportedOperationException(getClass() + ".hashCode() isn't implemented");
   }

   public int compareTo(Object obj) {
      ObjectUtil.touch(obj);
      throw new UnsupportedOperationException(getClass() + ".compareTo() isn't implemented");
   }

}
