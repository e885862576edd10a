/*
 * Turns a Jackson JSON tree holding a "meta" object and a "data" object, each with a "rows" array,
 * into plain Java maps. getJSONMetadata builds one map per column holding its NAME, TYPE, LENGTH,
 * LABEL and FORMAT, keyed by the trimmed upper-cased name. getJSONDataValues then reads each data
 * row into a map and uses that metadata's TYPE to decide whether each value becomes a Double or a
 * String, so the metadata must be read first and passed in. The private getNodeValueAs helpers and
 * processJSONFieldValue convert single nodes and return null or false instead of throwing.
 * readJSONFile supplies the tree from a file.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JSONHelper
{
    /**
     * Keys of each metadata row in the JSON, and also the keys of the per-column maps that
     * getJSONMetadata returns; JsonDataSet looks values up with these same names.
     */
    protected static final String CONTENTS_VAR_NAME = "NAME";
    protected static final String CONTENTS_VAR_TYPE = "TYPE";
    protected static final String CONTENTS_VAR_LENGTH = "LENGTH";
    protected static final String CONTENTS_VAR_LABEL = "LABEL";
    protected static final String CONTENTS_VAR_FORMAT = "FORMAT";
    /**
     * Codes expected in a metadata row's TYPE: 1 makes getColumnValue read data as Double and
     * JsonDataSet report Double.class, while 2 or any other code is read as String.
     */
    protected static final int CONTENTS_NUMERIC_TYPE = 1;
    protected static final int CONTENTS_STRING_TYPE = 2;
    

    /**
     * Default names of the two top-level objects and of the array inside each, used by the short
     * overloads.
     */
    protected static final String METADATA_OBJECT_NAME = "meta";
    protected static final String DATA_OBJECT_NAME = "data";
    protected static final String JSON_ARRAY_NAME = "rows";
    
    /**
     * Internal conversion kinds chosen from a Java class by getJSONFieldType; they are separate
     * from the TYPE codes above.
     */
    private static final int JSON_FIELD_STRING = 1;
    private static final int JSON_FIELD_INTEGER = 2;
    private static final int JSON_FIELD_DOUBLE = 3;

    
    private static final Logger logger = LogManager.getLogger(JSONHelper.class);
        
    
    
    /**
     * Maps Double.class and Integer.class to their conversion kind; every other class, including
     * String.class, falls back to string conversion.
     */
    private static int getJSONFieldType(Class<?> cls)
    {
        int out = JSON_FIELD_STRING;
        if (cls == Double.class)
        {
            out = JSON_FIELD_DOUBLE;
        } 
        else if (cls == Integer.class)
        {
            out = JSON_FIELD_INTEGER;
        }
        return out;
    }
    
    
    /**
     * Accepts any numeric node, integral or not, so an integer such as 20 comes back as 20.0; a
     * textual "20" is not a number node and yields null.
     */
    private static Double getNodeValueAsDouble(JsonNode nodeIn)
    {
        if (nodeIn == null)
        {
            logger.trace("getNodeValueAsDouble: Node was null, returning null."); 
            return null;
        }
        if (nodeIn.isNumber() == false)
        {
            logger.trace("getNodeValueAsDouble: Node is not a a floating point number.");
            return null;
        }
        
        double v = nodeIn.asDouble();
        logger.trace("getNodeValueAsDouble: Has double value: " + Double.toString(v));
        Double out = new Double(v);
        return out;
    }
    
    /**
     * Only nodes that Jackson holds as int pass isInt, so 8.0, or a value too large for int,
     * yields null rather than a truncated number.
     */
    private static Integer getNodeValueAsInteger(JsonNode nodeIn)
    {
        if (nodeIn == null)
        {
            logger.trace("getNodeValueAsInteger: Node was null, returning null.");
            return null;
        }
        if (nodeIn.isInt() == false)
        {
            logger.trace("getNodeValueAsInteger: Node is not an integer.");
            return null;
        }
        
        int v = nodeIn.asInt();
        logger.trace("getNodeValueAsInteger: Has integer value: " + Integer.toString(v));
        Integer out = new Integer(v);
        return out;
    }
    
    /**
     * Returns the node's text untrimmed; with nullOnEmpty, text that is empty after trimming, such
     * as "  ", yields null so callers can treat it as missing. Jackson's asText turns a JSON null
     * into the text "null", which passes through as a string.
     */
    private static String getNodeValueAsString(JsonNode nodeIn, boolean nullOnEmpty)
    {
        if (nodeIn == null)
        {
            logger.trace("getNodeValueAsString: Node was null, returning null.");
            return null;
        }
        
        String s = nodeIn.asText();
        if (s == null)
        {
            logger.trace("getNodeValueAsString: Could not get value as string.");
            return null;
        }
        
        if (nullOnEmpty)
        {
            String test = s.trim();
            if (test.length() <= 0)
            {
                logger.trace("getNodeValueAsString: Returning null since string was empty.");
                return null;
            }
        }
        logger.trace("getNodeValueAsString: Returning string '" + s + "'");
        return s;
    }
    
    /**
     * Stores one converted field of nodeIn into mapIn under fieldName and reports success; a
     * missing field or a failed conversion returns false and leaves mapIn untouched, so an earlier
     * value for that key survives.
     */
    private static boolean processJSONFieldValue(JsonNode nodeIn, String fieldName, Class<?> typeIn, Map<String, Object> mapIn)
    {
        int jsonType = getJSONFieldType(typeIn);
        Object obj = null;
        JsonNode keyValue = nodeIn.get(fieldName);
        if (keyValue == null)
        {
            logger.trace("Could not get field '" + fieldName + "' from JSON node.");
            return false;
        }
        
        
        switch(jsonType)
        {
            case JSON_FIELD_INTEGER:
                obj = getNodeValueAsInteger(keyValue);
                break;
            
            case JSON_FIELD_DOUBLE:
                obj = getNodeValueAsDouble(keyValue);
                break;
                
            default:
                obj = getNodeValueAsString(keyValue, false);
                break;
        
        }
        
        if (obj == null)
        {
            logger.trace("Could not get value for field '" + fieldName + "'.");
            return false;
        }
        
        mapIn.put(fieldName,  obj);
        return true;
        
    }
    
    
    /*
     * Parses a JSON node for metadata in the following format:

        {
          "meta": {
            "rows": [ 
              { 
                "NAME": "ORGANIZATION_ID", "TYPE": 1, "LENGTH": 8, "LABEL": "Organization ID or Reference Key", "FORMAT": "" 
              },
              { 
                "NAME": "ORGANIZATION_NAME", "TYPE": 2, "LENGTH": 128, "LABEL": "Organization Name", "FORMAT": "" 
              } 
            ]
          },
          "data": {
            "rows": [
              {  
                "ORGANIZATION_ID": 20, "ORGANIZATION_NAME": "Acme Corp"  
              }, 
              {  
                "ORGANIZATION_ID": 25, "ORGANIZATION_NAME": "IRM, Inc."  
              }, 
              {  
                "ORGANIZATION_ID": 26, "ORGANIZATION_NAME": "Fabrikam"  
              }
            ]
          }
        }
         
     */
    public static Map<String, Map<String, Object>> getJSONMetadata(JsonNode jsonNodeIn) throws IllegalArgumentException
    {
        return getJSONMetadata(jsonNodeIn, METADATA_OBJECT_NAME, JSON_ARRAY_NAME);
    }


    /**
     * Metadata reader taking custom object and array names. A null tree throws
     * IllegalArgumentException with a localized message, but a missing object or missing or
     * non-array rows return null instead of an empty map, so callers must check for null.
     */
    public static Map<String, Map<String, Object>> getJSONMetadata(JsonNode jsonNodeIn, String metaDataObjectName, String arrayName)
    {
        Map<String, Map<String, Object>> colNameToMetadata = new HashMap<String, Map<String, Object>>();

        if (jsonNodeIn == null)
        {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.illegalArgJsonNode.txt");
            IllegalArgumentException iae =  new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // Get the metadata node:
        JsonNode metaData = jsonNodeIn.get(metaDataObjectName);
        if (metaData == null)
        {
            logger.debug("Could not get metadata node.");
            return null;
        }

        // Get the array of metadata rows:
        JsonNode metaDataRows = metaData.get(arrayName);
        if (metaDataRows == null)
        {
            logger.debug("Could not get metadata rows.");
            return null;
        }
        if (metaDataRows.isArray() == false)
        {
            logger.debug("Metadata rows object is not an array.");
            return null;
        }

        // Check number of rows:
        int nRows = metaDataRows.size();
        // An empty rows array is treated like a missing one and also returns null.
        if (nRows <= 0)
        {
            logger.debug("No metadata rows.");
            return null;
        }
        logger.debug("The JSON node has " + Integer.toString(nRows) + " rows of metadata.");

        // Process each row, one at a time:
        for (int iRow = 0; iRow < nRows; iRow++)
        {
            JsonNode curRow = metaDataRows.get(iRow);
            if (curRow == null)
            {
                logger.debug("Row " + Integer.toString(iRow) + " was null, skipping.");
                continue;
            }

            // Rows without a usable NAME, whether absent, empty or whitespace only, are skipped
            // entirely; the stored NAME is trimmed but keeps its case.
            JsonNode nameNode = curRow.get(JSONHelper.CONTENTS_VAR_NAME);
            String nameFromJson = getNodeValueAsString(nameNode, true);
            if (nameFromJson == null)
            {
                logger.debug("Name metadata for row " + Integer.toString(iRow) + " was null, skipping!");
                continue;
            }

            // Looks good, process the variable name:
            nameFromJson = nameFromJson.trim();
            logger.debug("Processing metadata for name '" + nameFromJson + "'.");

            // Insure we have some entries for this variable name:
            String nameKey = nameFromJson.toUpperCase();
            // Names differing only in case or surrounding spaces share one entry: for "org_id"
            // followed by "ORG_ID ", the second row overwrites NAME and any fields it converts,
            // while fields it lacks keep the first row's values.
            Map<String, Object> curValues = colNameToMetadata.get(nameKey);
            if (curValues == null)
            {
                curValues = new HashMap<String, Object>();
                colNameToMetadata.put(nameKey, curValues);
            }

            // Add values for this var name:
            curValues.put(JSONHelper.CONTENTS_VAR_NAME, nameFromJson);

            // Process variable type:
            if (processJSONFieldValue(curRow, JSONHelper.CONTENTS_VAR_TYPE, Integer.class, curValues) == false)
            {
                // A failed field is only logged and left out of the map; the row is still kept, so
                // a column may lack TYPE, which later makes its data read as strings.
                logger.debug("Failed to process '" + JSONHelper.CONTENTS_VAR_TYPE  + "' for name '" + nameFromJson + "'.");
            } 

            // Process variable length:
            if (processJSONFieldValue(curRow, JSONHelper.CONTENTS_VAR_LENGTH, Integer.class, curValues) == false)
            {
                logger.debug("Failed to process '" + JSONHelper.CONTENTS_VAR_LENGTH  + "' for name '" + nameFromJson + "'.");
            } 

            // Process variable label:
            if (processJSONFieldValue(curRow, JSONHelper.CONTENTS_VAR_LABEL, String.class, curValues) == false)
            {
                logger.debug("Failed to process '" + JSONHelper.CONTENTS_VAR_LABEL  + "' for name '" + nameFromJson + "'.");
            } 

            // Process variable format:
            if (processJSONFieldValue(curRow, JSONHelper.CONTENTS_VAR_FORMAT, String.class, curValues) == false)
            {
                logger.debug("Failed to process '" + JSONHelper.CONTENTS_VAR_FORMAT  + "' for name '" + nameFromJson + "'.");
            } 
        }

        return colNameToMetadata;
    }
    
    
    /**
     * Chooses how one data value is converted; columnKey must already be trimmed and upper-cased
     * to match the metadata keys. TYPE 1 uses getNodeValueAsDouble, so "ORGANIZATION_ID": 20
     * becomes 20.0; TYPE 2, an unknown code, a missing TYPE or no metadata at all give the text,
     * so the same 20 without metadata becomes "20".
     */
    private static Object getColumnValue(JsonNode nodeIn, String columnKey, Map<String, Map<String, Object>> metadata)
    {
        logger.trace("Getting column value for column key '" + columnKey + "'.");
        int columnType = CONTENTS_STRING_TYPE;
        
        Map<String, Object> metaValues = (metadata != null) ? metadata.get(columnKey) : null;
        if (metaValues != null)
        {
            // The cast relies on TYPE having been stored as an Integer, as getJSONMetadata does
            // through its integer conversion.
            Integer intObj = (Integer) metaValues.get(JSONHelper.CONTENTS_VAR_TYPE);
            if (intObj == null)
            {
                logger.trace("Could not locate column type for column key '" + columnKey + ",assuming string value.");
            }
            else
            {
                columnType = intObj.intValue();
                logger.trace("Column type for column key '" + columnKey + "' is: " + Integer.toString(columnType));
            }
        }
        else
        {
            logger.trace("No meta data for column key '" + columnKey + "', assuming string value.");
        }

        Object out = null;
        switch(columnType)
        {
            case CONTENTS_NUMERIC_TYPE:
                // A numeric column holding non-numeric text, such as "n/a", yields null here, and
                // the row then stores null for that column.
                out = getNodeValueAsDouble(nodeIn);
                break;
                
            case CONTENTS_STRING_TYPE:
            default:
                out = getNodeValueAsString(nodeIn, false);
                break;
        }
        
        return out;    
    }


    /*
     * Parses a JSON node for data values in the following format:

        {
          "meta": {
            "rows": [ 
              { 
                "NAME": "ORGANIZATION_ID", "TYPE": 1, "LENGTH": 8, "LABEL": "Organization ID or Reference Key", "FORMAT": "" 
              },
              { 
                "NAME": "ORGANIZATION_NAME", "TYPE": 2, "LENGTH": 128, "LABEL": "Organization Name", "FORMAT": "" 
              } 
            ]
          },
          "data": {
            "rows": [
              {  
                "ORGANIZATION_ID": 20, "ORGANIZATION_NAME": "Acme Corp"  
              }, 
              {  
                "ORGANIZATION_ID": 25, "ORGANIZATION_NAME": "IRM, Inc."  
              }, 
              {  
                "ORGANIZATION_ID": 26, "ORGANIZATION_NAME": "Fabrikam"  
              }
            ]
          }
        }
         
     */
    public static List<Map<String, Object>> getJSONDataValues(
            JsonNode jsonNodeIn, 
            Map<String, Map<String, Object>> jsonMetadata) throws IllegalArgumentException
    {
        return getJSONDataValues(jsonNodeIn, jsonMetadata, DATA_OBJECT_NAME, JSON_ARRAY_NAME);
    }
    
    /**
     * Data reader with custom names; jsonMetadata may be null, in which case every value is read
     * as text. Missing or non-array rows return null, but an empty array returns an empty list,
     * unlike the metadata reader.
     */
    public static List<Map<String, Object>> getJSONDataValues(
            JsonNode jsonNodeIn, 
            Map<String, Map<String, Object>> jsonMetadata, 
            String dataObjectName, 
            String arrayName) throws IllegalArgumentException
    {
        
        List<Map<String, Object>> valuesOut = new ArrayList<Map<String, Object>>();

        if (jsonNodeIn == null)
        {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.illegalArgJsonNode.txt");
            IllegalArgumentException iae =  new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // Get the data node:
        JsonNode dataNode = jsonNodeIn.get(dataObjectName);
        if (dataNode == null)
        {
            logger.debug("Could not get data values node.");
            return null;
        }

        // Get the array of data rows:
        JsonNode dataValueRows = dataNode.get(arrayName);
        if (dataValueRows == null)
        {
            logger.debug("Could not get data value rows.");
            return null;
        }
        if (dataValueRows.isArray() == false)
        {
            logger.debug("Data value rows object is not an array.");
            return null;
        }

        // Check number of rows:
        int nRows = dataValueRows.size();
        if (nRows <= 0)
        {
            logger.debug("No data value rows, returning empty list.");
            return valuesOut;
        }
        logger.debug("The JSON node has " + Integer.toString(nRows) + " rows of data values.");

        // Process each row, one at a time:
        for (int iRow = 0; iRow < nRows; iRow++)
        {
            JsonNode curRow = dataValueRows.get(iRow);
            if (curRow == null)
            {
                logger.debug("Row " + Integer.toString(iRow) + " was null, skipping.");
                continue;
            }
            
            // The row map is added before it is filled, so a row whose values all fail conversion
            // still appears, holding nulls; list positions therefore follow the non-null JSON rows
            // in order.
            Map<String, Object> valuesForThisRow = new HashMap<String, Object>();
            valuesOut.add(valuesForThisRow);
            
            
            // Get list of each field in the row:
            Iterator<String> columnNames = curRow.fieldNames();
            while(columnNames.hasNext())
            {
                String curColName = columnNames.next();
                if (curColName == null)
                {
                    continue;
                }
                
                // Get the field value for this column:
                JsonNode curNode = curRow.get(curColName);
                if (curNode == null)
                {
                    logger.debug("Could not get column value for column '" + curColName + "'.");
                    continue;
                }
               
                
                // Process this column:
                logger.trace("Processing column '" + curColName + "'.");
                // The metadata lookup uses the trimmed upper-cased name, but the row map keeps the
                // column name exactly as written, so "organization_id" still finds
                // ORGANIZATION_ID's TYPE yet is stored as "organization_id".
                String key = curColName.trim().toUpperCase();
                Object value = getColumnValue(curNode, key, jsonMetadata);
                valuesForThisRow.put(curColName,  value);                    
            }
        }

        return valuesOut;
    }

    
    
    /**
     * Reads the whole file into one string and parses it with a new ObjectMapper; read and parse
     * failures both surface as IOException, which Jackson's parse exceptions extend.
     */
    public static JsonNode readJSONFile(File jsonFileIn) throws IOException
    {
        
        JsonNode out = null;
        
        
        
        // Load the JSON file:
        ObjectMapper mapper = new ObjectMapper();
        String jsonText = FileUtils.readFileToString(jsonFileIn);
        out = mapper.readTree(jsonText);
        
        
        return out;
    }


}
