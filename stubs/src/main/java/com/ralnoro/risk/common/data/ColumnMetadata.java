// Stand-in for the risk platform's column description; type is "C" (character) or "N" (numeric).
package com.ralnoro.risk.common.data;

public interface ColumnMetadata {
    String getName();

    String getLabel();

    String getType();

    String getFormat();

    String getInformat();

    int getDisplaySize();

    int getFormatWidth();

    int getInformatWidth();

    int getFormatLength();

    int getInformatLength();

    int getFormatDecimal();

    int getInformatDecimal();
}
