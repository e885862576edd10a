/*
 * Keeps one shared instance, created on the first getInstance call from that call's role; later
 * calls return it whatever role they pass.
 */
package com.ralnoro.solutions.itms.models.transformation.vmware;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

public class CodegenResource extends AbstractCodegenResource {
	protected CodegenResource(Class role) {
		super(role);
	}
	
	protected static CodegenResource _instance = null;
	public static CodegenResource getInstance(Class role) {
		if (_instance == null) {
			_instance = new CodegenResource(role);
		}
		return _instance;
	}
}
