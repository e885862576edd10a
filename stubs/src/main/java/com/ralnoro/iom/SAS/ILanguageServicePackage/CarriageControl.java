// Stand-in for the maker's analytics server (IOM) enumeration: CarriageControl.
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public enum CarriageControl {
    CarriageControlNormal
}
