/*
 * Keeps one CodegenResource per class name: getInstance builds it on first request and returns
 * that same object afterwards.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.ims;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

import java.util.HashMap;

public class CodegenResource extends AbstractCodegenResource  {
	protected static HashMap instances = new HashMap();

	public CodegenResource(Class classs) {
		super(classs);
	}
	
	public static CodegenResource getInstance(Class classs) {
        // Lookup uses the class name, so classes with equal names from different loaders share one
        // entry.
        CodegenResource result = (CodegenResource) instances.get(classs.getName());
        if (result == null)
        {
            result = new CodegenResource(classs);
            instances.put(classs.getName(), result);
        }
        return result;
    }

}
