// Stand-in for the maker's analytics server (IOM) enumeration: TypeCategory.
package com.ralnoro.iom.SAS.IFileServicePackage;

public enum TypeCategory {
    TypeCategoryFile, TypeCategoryDirectory
}
