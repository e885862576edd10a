/*
 * Lazily created singleton resource for code chunks, built on AbstractCodegenResource.
 */
package com.ralnoro.solutions.itms.models.transformation.hpovpa;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

public class CodegenResource extends AbstractCodegenResource {
	protected static CodegenResource _instance = null;


    protected CodegenResource(Class cls) {
        super(cls);
    }

    public static CodegenResource getInstance(Class cls) {
        // Only the first caller's class is used; later calls ignore cls and return the existing
        // instance.
        if (_instance == null) {
            _instance = new CodegenResource(cls);
        }
        return _instance;
    }
}
