package com.ralnoro.solutions.risk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Objects {

	/**
	 * Copies by serializing and deserializing, so every object in the graph must be Serializable
	 * or NotSerializableException is thrown.
	 */
	@SuppressWarnings("unchecked")
	public static Object deepCopy(Serializable inobj) throws Exception {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream os = new ObjectOutputStream(bos);
		os.writeObject(inobj);
		byte buf[] = bos.toByteArray();
		ByteArrayInputStream bis = new ByteArrayInputStream(buf);
		ObjectInputStream is = new ObjectInputStream(bis);
		Object outobj = is.readObject();
		return outobj;
	}

	/**
	 * Filter items in a list.  The input list is not
	 * modified.  A new list is returned that includes
	 * only items accepted by the filter.
	 * 
	 * @param inlist List to filter.
	 * @param filter Filter to apply.
	 * @param <T> Type of list to apply filter to.
	 * @return A new list that includes only filtered items. Never null.
	 */
	public static <T> List<T> filter(List<T> inlist, Filter<T> filter) {
		if (inlist == null) {
			throw new IllegalArgumentException("null list");
		}
		// A null filter returns a shallow copy of the whole list.
		if (filter == null) {
			return new ArrayList<T>(inlist);
		}
		ArrayList<T> outlist = new ArrayList<T>();
		// Index access assumes a random-access list, and items are kept in their original order.
		for (int i=0;i<inlist.size();i++) {
			T item = inlist.get(i);
			if (filter.accept(item)) {
				outlist.add(item);
			}
		}
		return outlist;
	}

	/**
	 * Helper to check if two objects are both null or both equal.
	 * @param a
	 * @param b
	 * @return true of a and b are both null or equal.
	 */
	public static boolean bothNullOrEqual(Object a, Object b) {
		if (a == null && b == null) {
			return true;
		}
		if (a != null && b != null) {
			return a.equals(b);
		}
		return false;
	}

	/**
	 * A null element throws NullPointerException while unboxing.
	 */
	public static int[] convertIntegerListToIntArray(List<Integer> intValues) {
		int typesSize = intValues.size();
		int[] intArray = new int[typesSize];
		for (int i = 0; i < typesSize; i++) {
			intArray[i] = intValues.get(i);
		}
		return intArray;
	}

	/**
	 * Whitespace-only strings become null, and other strings are returned unchanged and untrimmed.
	 */
	public static String nullIfEmpty(String s) {
		if ((s != null) && (s.trim().length() == 0)) {
			s = null;
		}
		return s;
	}
	
	public static boolean nullOrBlank(String s) {
		return (s == null) || (s.trim().length() < 1);
	}

	/**
	 * Conveneince method to safely cast arrays of objects.
	 * This method does elementwise casts.
	 * @param <T>
	 * @param source
	 * @param type
	 */
	public static <T> T[] convertArray(Object[] source, Class<T> type) {
		// The cast is unchecked, but storing into an array built from type throws
		// ArrayStoreException for an element of the wrong type.
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(type, source.length);
		for (int i = 0; i < source.length; i++) {
			result[i] = (T) source[i];
		}
		return result;
	}
	
}
