package com.ralnoro.storage.flattened.sasmdx;

import com.ralnoro.iom.SASMDX.DataType;
import com.ralnoro.storage.olap.OLAPUtil;

import java.util.Arrays;
import java.util.List;

/**
 * One flat row holding formatted strings, raw values or both, depending on cellValueFormat.
 */
class Row {

    public Row(int idx, int valueFormat, String[] formattedValues, DataType[] types, List rawValues)
    {
        index = idx;
        // Arrays.asList wraps the array without copying it, so later changes to the array show
        // through here.
        formattedList = Arrays.asList(formattedValues);
        cellValueFormat = valueFormat;
        dataTypes = types;
        rawList = rawValues;
    }

    /** Returns the appropriate values in the row, relative to start of flat-row
     * and the length specified, according to the cellValueFormat value.
     * @param start Referenced position within flat-row to begin reading data
     * @param length Spacing from start to reference
     * @return Array of untyped values in record
     */
    Object[] getValues(int start, int length) {
        // start is 1-based: start 3 with length 2 returns raw elements at indexes 2 and 3. Formats
        // 0 and 2 carry raw values, and so do their no-empty forms 3 and 5.
        if (cellValueFormat == 0 || cellValueFormat == 2 || cellValueFormat == 3 || cellValueFormat == 5) //Row contains raw values
            return rawList.subList(start-1, start+length-1).toArray();            
        else
            return OLAPUtil.EMPTY_OBJECT_ARRAY;
    }

    /** Returns the appropriate formatted values in the row relative to start of
     * the flat-row and the length specified, according to the cellValueFormat.
     * @param start Referenced position within flat-row to begin reading data
     * @param length Spacing from start to reference
     * @return Array of formatted string values in the record
     */
    String[] getFormattedValues(int start, int length) {
        // Same 1-based window as getValues; formats 1 and 2 and their no-empty forms 4 and 5 carry
        // formatted strings, and an empty array comes back otherwise.
        if( cellValueFormat == 1 || cellValueFormat == 2 || cellValueFormat == 4 || cellValueFormat == 5) //Row contains formatted values
            return (String[]) formattedList.subList(start-1, start+length-1).toArray(OLAPUtil.EMPTY_STRING_ARRAY);
        else
            return OLAPUtil.EMPTY_STRING_ARRAY;
    }

    List formattedList;
    int index;
    List rawList;
    int cellValueFormat;
    DataType[] dataTypes;
}
