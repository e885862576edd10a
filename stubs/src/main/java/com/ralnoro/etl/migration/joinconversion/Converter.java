// Stand-in for the maker platform class com.ralnoro.etl.migration.joinconversion.Converter (members the project calls only).
package com.ralnoro.etl.migration.joinconversion;

public class Converter {
    public Converter() { }
    public void doUpdate(java.util.List a0) {  }
}
