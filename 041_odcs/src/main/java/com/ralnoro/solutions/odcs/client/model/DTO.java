package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

/**
 * <code>DTO</code> is an OCS evolution of the concept embodied by DTO
 * 
 */
public abstract class DTO implements Serializable, Cloneable {

	/**
	 * Validate each of the given DTO instances, and any state subordinate to
	 * them, for syntactic correctness.
	 * 
	 * @throws NullPointerException
	 *             if any of the instances, or any instance state which must be
	 *             non-null, is null.
	 */
	public static void affirmValid(DTO[] dTOs) {
		// A null array throws NullPointerException; a null element fails affirmNotNull before
		// affirmValid is reached.
		for (int index = 0; index < dTOs.length; index++) {
			ObjectUtil.affirmNotNull(dTOs[index]);
			dTOs[index].affirmValid();
		}
	}

	/**
	 * Validate this DTO instance, and any state subordinate to it, for
	 * syntactic correctness. This method should be used by remote clients of a
	 * DTO and by Managers performing persistence operations on DTO instances.
	 * 
	 * @throws NullPointerException
	 *             if any instance state which must be non-null is null.
	 */
	public abstract void affirmValid();

	/**
	 * Create a clone of this instance.
	 * 
	 * @return a clone of this instance.
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		try {
			// Shallow copy: arrays and mutable fields in subclasses are shared with the clone.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			/*
			 * Rethrow as an unchecked exception.
			 */
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Create a human readable representation of this instance.
	 * 
	 * @return a human readable representation of this instance.
	 * 
	 * @see com.ralnoro.solutions.util.ObjectUtil
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}

	/**
	 * Compare this instance with another; if the two instances are equivalent
	 * then return <code>true</code>. Two instances are <em>equivalent</em>
	 * when each piece of instance state is the same as the second instance. NB:
	 * Two equivalent instances might have duplicated state; it is different
	 * instances with the same state values. <em>NB: this method must be a
	 * valid equivalence relation (@see java.lang.Object#equals(Object))</em>
	 * <p>
	 * 
	 * @param obj
	 *            the second object to compare with this instance.
	 * 
	 * @return if the two instances are equivalent then return
	 *         <code>true</code>; return <code>false</code> otherwise.
	 * @exception UnsupportedOperationException
	 *                if this method is not overridden by a subclass.
	 * 
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		// Subclasses must override equals and hashCode together; calling either here always
		// throws.
		throw new UnsupportedOperationException(this.getClass()
				+ ".equals() isn't implemented");
	}

	/**
	 * Create a hash code value for this instance that is compatible with its
	 * use in Java sorted and hash containers.
	 * <p>
	 * 
	 * @return a hash code value which falls in the valid range of values for a
	 *         java Object hash.
	 * @exception UnsupportedOperationException
	 *                if this method is not overridden by a subclass.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		throw new UnsupportedOperationException(this.getClass()
				+ ".hashCode() isn't implemented");
	}

	/**
	 * Compare this object with another; determine which of the two instances is
	 * <em><tt>greater</tt></em> than the other. It is a strict ordering of
	 * the two object. The return value has the following semantics:
	 * <ul>
	 * <li><tt>this</tt> instance is less than the argument object: return
	 * <tt>-1</tt>,
	 * <li><tt>this</tt> instance is equivalent to the argument object: return
	 * <tt> 0</tt>:
	 * <li><tt>this</tt> instance is greater than the argument object: return
	 * <tt> 1</tt>.</tt>
	 * </ul>
	 * <p>
	 * 
	 * @param obj
	 *            the second object to compare with this instance.
	 * 
	 * @return a number with value <tt>-1</tt>, <tt>0</tt>, or
	 *         <tt> 1</tt> as this instance is considered to be less than,
	 *         equal to, or greater than the argument object.
	 * @exception UnsupportedOperationException
	 *                if this method is not overridden by a subclass.
	 * 
	 * @see java.lang.Object#equals(Object)
	 * @see java.lang.Comparable#compareTo(Object)
	 */
	public int compareTo(Object obj) {
		// The argument is touched only so it counts as used; the method then always throws.
		ObjectUtil.touch(obj);
		throw new UnsupportedOperationException(this.getClass()
				+ ".compareTo() isn't implemented");
	}

}
