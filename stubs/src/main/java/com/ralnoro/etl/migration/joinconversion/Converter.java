// Stand-in for the designer's converter of older SQL join steps (the designer's conversion is not here: the steps stay as they are).
package com.ralnoro.etl.migration.joinconversion;

public class Converter {
    public void doUpdate(java.util.List steps) { }
}
