// Stand-in for the maker's analytics server (IOM) out-parameter holder: TypeCategory[].
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategorySeqHolder {
    public TypeCategory[] value;

    public TypeCategorySeqHolder() { }
    public TypeCategorySeqHolder(TypeCategory[] value) { this.value = value; }
}
