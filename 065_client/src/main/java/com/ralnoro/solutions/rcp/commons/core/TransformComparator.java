/*
 * Orders objects by comparing their transformed values, such as labels or keys, with another
 * comparator.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.util.Comparator;

/**
 * Compares objects by what a transform makes of them; the transformed values are compared with the
 * given comparator.
 */
public class TransformComparator implements Comparator {

	private final ITransform _transform;
	private final Comparator _comparator;

	public TransformComparator(ITransform transform, Comparator comparator) {
		_transform = transform;
		_comparator = comparator;
	}

	public int compare(Object o1, Object o2) {
		// Each compare calls the transform twice, once per side, so the transform must give the
		// same value for the same object to keep the order consistent.
		return _comparator.compare(_transform.transform(o1), _transform.transform(o2));
	}
}
