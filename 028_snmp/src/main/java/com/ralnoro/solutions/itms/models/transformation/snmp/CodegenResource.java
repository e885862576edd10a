/*
 * Keeps one shared CodegenResource, built on the first getInstance call.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

public class CodegenResource extends AbstractCodegenResource {
	
	protected static CodegenResource _instance = null;
	
	protected CodegenResource(Class aClass) {
		super(aClass);
	}
	
	public static CodegenResource getInstance(Class aClass) {
		// Only the first call's class reaches the constructor; every later call returns that same
		// object and ignores its argument.
		if (_instance == null) {
			_instance = new CodegenResource(aClass);
		}
		return _instance;
	}

}
