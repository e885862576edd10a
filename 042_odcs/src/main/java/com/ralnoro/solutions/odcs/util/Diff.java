package com.ralnoro.solutions.odcs.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Utility class that simplifies calculating difference from
 * two [sorted] collections.
 */
public abstract class Diff {
/**
 * The comparison <tt>Comparator</tt> specified for use in sorting
 * the elements. This value can be null if it is not specified, if
 * this is the case the <tt>Comparable.compareTo</tt> method is the
 * method used for comparisons.
 */
private final Comparator comparator;
	/**
	 * The first iterator.
	 */
	private final Iterator aItr;

	/**
	 * The second iterator.
	 */
	private final Iterator bItr;

	/**
	 * The first object.
	 */
	private Object a = null;

	/**
	 * The second object.
	 */
	private Object b = null;

	/**
	 * Flag indicating that the diff is complete.
	 */
	private boolean done = false;

	/**
	 * When two objects are equal, call this method.
	 * 
	 * @param a
	 *            the first object.
	 * @param b
	 *            the second object.
	 */
	protected abstract void onEquals(Object a, Object b);

	/**
	 * If the first object is missing elements, call this method with each missing element.
	 * 
	 * @param b
	 *            the second object.
	 */
	protected abstract void onInsert(Object b);

	/**
	 * If the second object is missing elements, call this method with each missing element.
	 * 
	 * @param a
	 *            the first object.
	 */
	protected abstract void onDelete(Object a);

	/**
	 * Advance to the next A value, and handle End of Collection on A.
	 */
	private void bumpA(boolean x) {
		// Both input collections must be sorted in the same order that compare() uses, or the
		// reported inserts and deletes are wrong.
		if (aItr.hasNext()) {
			a = aItr.next();
		} else {
			// x is true only when a was just deleted while b was still pending, so that b must be
			// reported as an insert before the rest of B.
			if (x) {
				onInsert(b); // the current b has not been reported yet
			}
			
			while (bItr.hasNext())
				onInsert(bItr.next());

			done = true;
		}
	}

	/**
	 * Advance to the next B value, and handle End of Collection on B.
	 */
	private void bumpB() {
		if (bItr.hasNext()) {
			b = bItr.next();
		} else {
			// The current a has not been matched, so it is reported before the remaining A
			// elements.
			onDelete(a);
			while (aItr.hasNext())
				onDelete(aItr.next());
			done = true;
		}
	}

	private final int compare(final Object o1, final Object o2) {
		// Without a comparator the elements must implement Comparable; a null element throws
		// NullPointerException.
		if (comparator == null)
			return ((Comparable) o1).compareTo(o2);
  
		return comparator.compare(o1, o2);
  }
  
	/**
	 * Perform the difference operation. The onEquals, onInsert, and onDelete methods are called.
	 * 
	 * @param as
	 *            this Collection is considered the reference source,
	 * @param bs
	 *            the Collection compared against the reference source.
	 */
	public Diff(final Collection as, final Collection bs) {
	  this(as, bs, null); 
	}

	/**
	 * Perform the difference operation is using a {@link java.util.Comparator Comparator}. The
	 * onEquals, onInsert, and onDelete methods are called.
	 * 
	 * @param as
	 *            this Collection is considered the reference source,
	 * @param bs
	 *            the Collection compared against the reference source.
	 */
	public Diff(final Collection as, final Collection bs, final Comparator comparator) {
		this.comparator = comparator;
	  
		aItr = as.iterator();
		bItr = bs.iterator();

		// When A is empty, every element of B is reported as an insert and the loop is never
		// entered.
		bumpA(false);
		if (done)
			return;

		// When B is empty, this reports the first a and all remaining A elements as deletes.
		bumpB();
		while (!done) {
			// All callbacks run inside the constructor, so subclasses see them before their own
			// constructor bodies and field initializers have run.
			int x = compare(a, b);

			if (x != 0) {
				if (x < 0) { // a<b
					onDelete(a);
					bumpA(true);
				} else {
					onInsert(b);
					bumpB();
				}
			} else {
				onEquals(a, b);
				// If A ends here, the remaining B elements are reported as inserts, but not the
				// current b, which was already matched by onEquals.
				bumpA(false);
				if (done)
					break;
				bumpB();
			}
		}
	}
}
