/*
 * Lets a TransformInterface be used where an ITransform is expected.
 */
package com.ralnoro.solutions.rcp.commons.core;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * An ITransform over a platform TransformInterface.
 */
public class TransformAdapter implements ITransform {

	private final TransformInterface _transform;

	public TransformAdapter(TransformInterface transform) {
		_transform = transform;
	}

	public Object transform(Object object) {
		try {
			return _transform.transform(object);
		} catch (Exception e) {
			// Any exception from the wrapped transform is rethrown unchecked as
			// IllegalArgumentException with it as the cause, since ITransform declares none.
			throw new IllegalArgumentException(e);
		}
	}
}
