// Stand-in for the analytics server's IOM enumeration of log line types.
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class LineType {
    public static final LineType LineTypeNormal = new LineType(0);
    public static final LineType LineTypeHilighted = new LineType(1);
    public static final LineType LineTypeSource = new LineType(2);
    public static final LineType LineTypeTitle = new LineType(3);
    public static final LineType LineTypeByline = new LineType(4);
    public static final LineType LineTypeFootnote = new LineType(5);
    public static final LineType LineTypeError = new LineType(6);
    public static final LineType LineTypeWarning = new LineType(7);
    public static final LineType LineTypeNote = new LineType(8);
    public static final LineType LineTypeMessage = new LineType(9);

    private final int value;

    private LineType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
