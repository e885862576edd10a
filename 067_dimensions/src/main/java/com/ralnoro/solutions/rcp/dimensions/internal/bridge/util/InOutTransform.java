/*
 * Abstract base for transforms that records the input and output classes given at construction and
 * reports them through its getters. Subclasses supply the transform itself.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.util.transforms.TransformInputOutputInterface;

public abstract class InOutTransform implements TransformInputOutputInterface {

	private Class _input;
	private Class _output;

	public InOutTransform(Class input, Class output) {
		this._input = input;
		this._output = output;
	}

	public Class getInputClass() {
		return _input;
	}

	public Class getOutputClass() {
		return _output;
	}

}
