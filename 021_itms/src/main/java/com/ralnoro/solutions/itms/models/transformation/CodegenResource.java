package com.ralnoro.solutions.itms.models.transformation;

public class CodegenResource extends AbstractCodegenResource
{
	protected CodegenResource(Class cls) {super(cls);}

    protected static CodegenResource _instance=null;

    public static CodegenResource getInstance(Class cls)
    {
		if(_instance==null)
			 _instance = new CodegenResource(cls);
		return _instance;
    }
}
