/*
 * Wraps one parsed JSON tree as a table. The constructor runs JSONHelper's metadata reader and
 * then its data reader, which needs that metadata to type the values, and keeps both results.
 * Column names and types are answered from the stored metadata, while getDataValues lays the
 * stored data rows out as arrays. Either stored result may be null when the tree lacks that
 * section, and each public accessor then gives an empty, zero or null answer.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonDataSet
{
    /**
     * Per-column metadata keyed by trimmed upper-cased name; null when the tree has no usable
     * metadata section.
     */
    private Map<String, Map<String, Object>> _dataSetMetadata;
    /**
     * One map per data row, keyed by column names as written in the JSON; null when the data
     * section is missing or not an array.
     */
    private List<Map<String, Object>> _dataSetDataValues;

    private static final Logger logger = LogManager.getLogger(JsonDataSet.class);

    /**
     * A null tree throws IllegalArgumentException from the metadata reader, before the data reader
     * runs.
     */
    public JsonDataSet(JsonNode jsonNodeIn) throws IllegalArgumentException
    {
        _dataSetMetadata = JSONHelper.getJSONMetadata(jsonNodeIn);
        _dataSetDataValues = JSONHelper.getJSONDataValues(jsonNodeIn, _dataSetMetadata);
    }

    /**
     * Both keys are trimmed and upper-cased before lookup, so (" organization_id ", "type") finds
     * the TYPE stored for ORGANIZATION_ID, 1 in the sample; any null input or missing entry gives
     * null.
     */
    private Object getMetadataValue(String columnKeyIn, String metaDataKeyIn)
    {
        if (columnKeyIn == null)
        {
            logger.trace("Column key is null, cannot return metadata.");
            return null;
        }
        if (metaDataKeyIn == null)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("Metadata key is null, cannot return metadata for column key '" + columnKeyIn + "'.");
            }
            return null;
        }
        if (_dataSetMetadata == null)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("Metadata is null, cannot return metadata for column key '" + columnKeyIn + "', metadata key '" + metaDataKeyIn + "'.");
            }
            return null;
        }

        String key = columnKeyIn.trim().toUpperCase();
        Map<String, Object> metaValues = _dataSetMetadata.get(key);
        if (metaValues == null)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("Metadata values are null, cannot return metadata for column key '" + columnKeyIn + "', metadata key '" + metaDataKeyIn + "'.");
            }
            return null;
        }

        String metaDataKey = metaDataKeyIn.trim().toUpperCase();
        Object out = metaValues.get(metaDataKey);
        if (logger.isTraceEnabled())
        {
            if (out == null)
            {
                logger.trace("Returning null metadata for column key '" + columnKeyIn + "', metadata key '" + metaDataKeyIn + "'.");
            }
            else
            {
                logger.trace("Returning '" + out.toString() + "' metadata for column key '" + columnKeyIn + "', metadata key '" + metaDataKeyIn + "'.");
            }
        }
        return out;
    }

    public Set<String> getColumnNames()
    {
        Set<String> columnNames = new HashSet<String>();

        if (_dataSetMetadata == null)
        {
            logger.trace("Data set metadata is null!");
            return columnNames;
        }

        // Collects each column's stored NAME, trimmed with its original case, rather than the
        // upper-cased key; the returned set has no defined order.
        for (String curKeyName : _dataSetMetadata.keySet())
        {
            String columnName = (String) JsonDataSet.this.getMetadataValue(curKeyName, JSONHelper.CONTENTS_VAR_NAME);
            if (columnName == null)
            {
                continue;
            }
            columnNames.add(columnName);
        }

        return columnNames;
    }

    /**
     * TYPE 1 maps to Double.class and 2 to String.class; a missing column, a missing TYPE or any
     * other code gives null, even though the data reader treats such columns as strings.
     */
    public Class<?> getColumnType(String columnNameIn)
    {
        // Get the column type:
        Integer type = (Integer) getMetadataValue(columnNameIn, JSONHelper.CONTENTS_VAR_TYPE);
        if (type == null)
        {
            return null;
        }

        Class<?> out = null;
        switch (type)
        {
            case JSONHelper.CONTENTS_NUMERIC_TYPE:
                out = Double.class;
                break;

            case JSONHelper.CONTENTS_STRING_TYPE:
                out = String.class;
                break;

            default:
                if (logger.isTraceEnabled())
                {
                    logger.trace("Unknown column type: " + type.toString() + " for column name '" + columnNameIn + "'.");
                }
                break;
        }
        return out;
    }

    /**
     * Fills columnNames and values as a table and returns the row count. On null data or metadata,
     * or no metadata columns, it returns 0 without clearing the caller's lists; only past those
     * checks are both lists cleared.
     */
    public int getDataValues(List<String> columnNames, List<Object[]> values) throws IllegalArgumentException
    {
        int nColumns = 0;
        if ((columnNames == null) || (values == null))
        {
            throw new IllegalArgumentException();
        }

        if (_dataSetDataValues == null)
        {
            logger.trace("Data set values are null, returning empty values.");
            return (nColumns);
        }

        if (_dataSetMetadata == null)
        {
            logger.trace("No data set meta data, returning empty values.");
            return (nColumns);
        }

        nColumns = _dataSetMetadata.keySet().size();
        if (logger.isTraceEnabled())
        {
            logger.trace("Meta data shows " + Integer.toString(nColumns) + " columns.");
        }
        if (nColumns <= 0)
        {
            return 0;
        }

        columnNames.clear();
        values.clear();

        for (Map<String, Object> curRow : _dataSetDataValues)
        {
            if (curRow == null)
            {
                logger.trace("Skipping null data row.");
                continue;
            }
            // Every row array is as wide as the number of metadata columns, so the data must not
            // use more distinct column names than the metadata declares; a column a row lacks
            // leaves null in its slot.
            Object[] rowOut = new Object[nColumns];
            values.add(rowOut);

            for (String columnName : curRow.keySet())
            {
                // Slots are assigned in the order column names are first met across rows,
                // following HashMap key order within a row, so columnNames gives the meaning of
                // each array index; the sample yields 3 rows of 2 values, such as 20.0 and "Acme
                // Corp" in columnNames' order.
                int idx = columnNames.indexOf(columnName);
                if (idx < 0)
                {
                    // Have not encountered this column name yet, so allocate a slot for it...
                    idx = columnNames.size();
                    columnNames.add(columnName);
                }

                Object valueOut = curRow.get(columnName);
                rowOut[idx] = valueOut;
            }
        }

        if (logger.isTraceEnabled())
        {
            logger.trace("Returning " + Integer.toString(values.size()) + " rows.");
        }
        return (values.size());
    }

}
