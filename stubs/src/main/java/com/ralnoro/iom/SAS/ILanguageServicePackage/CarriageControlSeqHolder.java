// Stand-in for the maker's analytics server (IOM) out-parameter holder: CarriageControl[].
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class CarriageControlSeqHolder {
    public CarriageControl[] value;

    public CarriageControlSeqHolder() { }
    public CarriageControlSeqHolder(CarriageControl[] value) { this.value = value; }
}
