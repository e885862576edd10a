/*
 * Collects ints from int or Integer arrays, collections, entity IDs or decimal strings. Built
 * plain, it keeps duplicates in insertion order; built unique, it becomes a sorted set that drops
 * them. Every add path ends in add(Integer), so the backing collection holds only Integers, which
 * toArray and toString rely on.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public final class SimpleIntList {

    /**
     * Either an ArrayList or a TreeSet, chosen once in the constructor; the TreeSet sorts
     * numerically, so toArray on a unique list returns ascending values.
     */
    private final Collection data;

    public SimpleIntList(boolean unique) {
	data = unique ? (Collection) new TreeSet() : new ArrayList();
    }

    public SimpleIntList() {
	this(false);
    }

    /**
     * Constructors without a flag keep duplicates.
     */
    public SimpleIntList(Collection c) {
	this();
	add(c);
    }

    public SimpleIntList(Collection c, boolean unique) {
	this(unique);
	add(c);
    }

    public SimpleIntList(BaseEntityID[] bid) {
	this();
	add(bid);
    }

    public SimpleIntList(BaseEntityID[] bid, boolean unique) {
	this(unique);
	add(bid);

    }

    public SimpleIntList(int[] iv) {
	this();
	add(iv);
    }

    public SimpleIntList(int[] iv, boolean unique) {
	this(unique);
	add(iv);

    }

    public SimpleIntList(Integer[] iv) {
	this();
	add(iv);
    }

    public SimpleIntList(Integer[] iv, boolean unique) {
	this(unique);
	add(iv);

    }

    public SimpleIntList(int i) {
	this();
	add(i);
    }

    public SimpleIntList(int i, boolean unique) {
	this(unique);
	add(i);
    }

    public void clear() {
	data.clear();
    }

    public void add(BaseEntityID[] bid) {
	for (int i = 0; i < bid.length; i++) {
	    add(bid[i]);
	}
    }

    public void add(BaseEntityID bid) {
	add(bid.toInteger());
    }

    /**
     * Accepts only Integer and BaseEntityID elements. Any other element, including null, throws
     * ClassCastException, and the elements before it stay added.
     */
    public void add(Collection c) {
	for (Iterator iter = c.iterator(); iter.hasNext();) {
	    Object o = iter.next();

	    if (o instanceof Integer) {
		add((Integer) o);
	    } else if (o instanceof BaseEntityID) {
		add((BaseEntityID) o);
	    } else {
		throw new ClassCastException();
	    }

	}
    }

    public void add(int[] iv) {

	for (int i = 0; i < iv.length; i++) {
	    add(iv[i]);
	}
    }

    public void add(Integer[] iv) {
	for (int i = 0; i < iv.length; i++) {
	    add(iv[i]);
	}
    }

    public void add(int i) {
	add(new Integer(i));

    }

    public void add(Integer i) {
	data.add(i);
    }

    /**
     * Throws NumberFormatException for text that is not a decimal int.
     */
    public void add(String s) {
	add(new Integer(Integer.parseInt(s)));
    }

    public int[] toArray() {
	// The typed toArray yields the Integers in the collection's own order, which is insertion
	// order or ascending order.
	Integer[] vecInt = (Integer[]) data.toArray(new Integer[data.size()]);
	int[] vec = new int[vecInt.length];

	for (int i = 0; i < vec.length; i++) {
	    vec[i] = vecInt[i].intValue();
	}

	return vec;
    }

    public Iterator iterator() {
	return data.iterator();
    }

    public String toString() {

	StringBuffer sb = new StringBuffer();
	boolean first = true;
	Integer bi;

	for (Iterator iter = iterator(); iter.hasNext();) {
	    bi = (Integer) iter.next();

	    if (first) {
		first = false;
	    } else {
		sb.append(",");
	    }

	    // Integer.MAX_VALUE prints as *, so a list holding 3 and then MAX_VALUE prints as "3,*".
	    if (bi.intValue() == Integer.MAX_VALUE) {
		sb.append("*");
	    } else {
		sb.append("" + bi);
	    }
	}

	return sb.toString();
    }

    public int size() {
	return data.size();
    }
}
