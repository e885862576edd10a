/*
 * Keeps one code-generation resource per Java package, created the first time any class in that
 * package asks for it.
 */
package com.ralnoro.solutions.itms.models.transformation;

public class CodegenResource extends AbstractCodegenResource
{
	protected CodegenResource(Class cls) {super(cls);}

    /** One resource per package: each package ships its own res/CodegenResource.xml. */
    protected static final java.util.Map _instances = new java.util.HashMap();

    public static synchronized CodegenResource getInstance(Class cls)
    {
		// The cache is keyed by package, so the first class asked for in a package is the one
		// passed to the constructor for the whole package; synchronized so that two threads cannot
		// both create it.
		CodegenResource instance = (CodegenResource) _instances.get(cls.getPackage());
		if(instance==null) {
			 instance = new CodegenResource(cls);
			 _instances.put(cls.getPackage(), instance);
		}
		return instance;
    }
}
