package com.ralnoro.solutions.odcs.collections;

import java.util.Iterator;

/** 
 *  This class represents an "Iterator" collection. Instances of
 * this class contain a single value. This class is useful when
 *  a collection contains only a single object rather than two
 * or more.
 */
public final class SingletonIterator implements Iterator {
   private Object o;
   
   /**
    * The value must be non-null, because null marks that it has already been returned.
    */
   public SingletonIterator(Object o) {
      assert(o != null);
      this.o = o;
   }
   
   public boolean hasNext() {
      return (o != null);
   }

   /**
    * After the first call this returns null rather than throwing NoSuchElementException.
    */
   public Object next() {
      Object rv = o;
      o = null;
      return rv;
   }

   public void remove() {
      throw new UnsupportedOperationException();
   }

}
