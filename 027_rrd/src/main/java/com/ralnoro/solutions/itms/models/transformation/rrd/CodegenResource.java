/*
 * Keeps one shared CodegenResource per process: the first call to getInstance builds it from the
 * given class, and every later call returns that same object.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

public class CodegenResource extends AbstractCodegenResource {
	
	protected static CodegenResource _instance = null;

	protected CodegenResource(Class cls) {
		super(cls);
	}

	@SuppressWarnings("rawtypes")
	public static CodegenResource getInstance(Class cls) {
		if (_instance == null)
			_instance = new CodegenResource(cls);
		return _instance;
	}

}
