/*
 * Walks two collections in step, each assumed sorted by the same order, and reports every element
 * through the abstract callbacks as equal, inserted (only in the second) or deleted (only in the
 * first). All callbacks run inside the constructor, before subclass field initializers. The fields
 * a and b hold the current unreported element of each side.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public abstract class Diff<T> {
  private final Comparator<? super T> comparator;
  private final Iterator<T> aItr;
  private final Iterator<T> bItr;
  private T a = null;
  private T b = null;

  private boolean done = false;

  abstract protected void onEquals(final T a, final T b);
  abstract protected void onInsert(final T b);
  abstract protected void onDelete(final T a);

  /**
   * x says whether the current b is still unreported, so that it is inserted before the rest of bs
   * once as runs out.
   */
  private void bumpA(final boolean x) {
    if (aItr.hasNext()) {
      a = aItr.next();
    } else {
      if (x) {
        onInsert(b);
      }
      while (bItr.hasNext()) {
        onInsert(bItr.next());
      }
      done = true;
    }
  }
  private void bumpB() {
    if (bItr.hasNext()) {
      b = bItr.next();
    } else {
      // The current a is always unreported when this branch runs, so it is deleted before the
      // remaining elements of as.
      onDelete(a);
      while (aItr.hasNext()) {
        onDelete(aItr.next());
      }
      done = true;
    }
  }

  private final int compare(final T o1, final T o2) {
    if (comparator == null) {
      // Without a comparator the elements must implement Comparable, or this cast throws
      // ClassCastException.
      return ((Comparable) o1).compareTo(o2);
    }

    return comparator.compare(o1, o2);
  }

  public Diff(final Collection<T> as, final Collection<T> bs) {
    this(as, bs, null);
  }
  public Diff(final Collection<T> as, final Collection<T> bs,
      final Comparator<? super T> comparator) {

    this.comparator = comparator;
    aItr = as.iterator();
    bItr = bs.iterator();
    bumpA(false);
    if (!done) {
      bumpB();
    } else {
      return;
    }

    while (!done) {
      final int x = compare(a, b);
      if (x != 0) {
        if (x < 0) {
          onDelete(a);
          bumpA(true);
        } else {
          onInsert(b);
          bumpB();
        }
      } else {
        onEquals(a, b);

        bumpA(false);
        if (done) {
          break;
        }
        bumpB();
      }
    }
  }

}
