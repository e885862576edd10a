// Stand-in for the maker's analytics server (IOM) enumeration: LineType.
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public enum LineType {
    LineTypeNormal, LineTypeNote, LineTypeWarning, LineTypeError
}
