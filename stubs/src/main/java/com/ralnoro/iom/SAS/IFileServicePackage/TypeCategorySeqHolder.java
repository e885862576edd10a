// Stand-in for the platform's holder of file type categories.
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategorySeqHolder
{
    public TypeCategory[] value;

    public TypeCategorySeqHolder()
    {
    }
}
