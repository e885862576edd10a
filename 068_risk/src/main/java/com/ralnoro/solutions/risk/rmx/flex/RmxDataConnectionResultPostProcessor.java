package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.TableMetadata;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.solutions.risk.flex.DataConnectionMetadataPostProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Post-processes a data connection metadata result: every column starts as editable, then
 * configuration, mapping and work fact tables have selected columns switched to "N" by a
 * server-side editability query.
 */
public class RmxDataConnectionResultPostProcessor extends MvaBridge
         implements
            DataConnectionMetadataPostProcessor
{

   private static final String COLUMN_EDITABILITY_QUERY_FOR_EDITABLE_TABLES = "columnEditabilityQueryForEditableTables";
   private static final String COLUMN_EDITABILITY_QUERY_FOR_FACT_TABLES    = "columnEditabilityQueryForFactTables";

   /**
    * Post process a data metadata producing service call result.
    *
    * @param session
    *           Risk session
    * @param connection
    *           the source of the result map
    * @param tableMeta
    *           the table meta data object used in the data metadata call
    * @param result
    *           the result map to post process
    *
    * @throws Exception
    *            if any error occurs
    */
   public void process( RiskSession session,
            DataConnection connection,
            TableMetadata tableMeta,
            Map result )
      throws Exception
   {

      // Upper-cased so the prefix and suffix checks below match regardless of the case the
      // metadata uses for library and table names.
      String table = tableMeta.getName().toUpperCase();
      // The result must already hold a "columns" list; a missing entry fails with a
      // NullPointerException at columns.size().
      List<Map<String, String>> columns = (List<Map<String, String>>) result.get("columns");
      // Map column name to column
      Map<String, Map<String,String>> columnsAsMap = new HashMap< String, Map<String, String> >(columns.size());
      // Each column map is changed in place, so the flags set here and below reach the caller
      // through the same result map.
      for (Map<String, String> column : columns)
      {
         // Keys are upper-cased so names returned by the editability queries can be matched
         // case-insensitively; two columns differing only in case keep just the last one in the
         // map.
         String name = column.get("name").toUpperCase();
         columnsAsMap.put(name, column);
         column.put("editable", "Y");
      }

      // Only RD_CONF and RD_MAP tables, or _RMXWORK tables ending in _FACT, are checked further;
      // any other table keeps every column editable.
      if (table.startsWith("RD_CONF.") || table.startsWith("RD_MAP."))
         processTableColumnAttrs( session, table, columnsAsMap );
      else
      if (table.startsWith("_RMXWORK") && table.endsWith("_FACT"))
         processFactTable( session, table, columnsAsMap );


   }


   /**
    * Marks the columns of a fact table that the editability query reports as
    * not editable.
    */

   private void processFactTable( 
            RiskSession session,
            String tableName,
            Map<String, Map<String,String>> columnsAsMap 
          )
   throws Exception
   {
      // Takes the member name after the first dot; with no dot, indexOf gives -1 and the whole
      // name is kept.
      String memname = tableName.substring(tableName.indexOf('.') + 1);

      Map<String, Object> args = new HashMap<String, Object>();
      args.put("TABLE",memname.toUpperCase() );

      List nonEditableColumns = 
               executeWithListResult( 
                     session, 
                     COLUMN_EDITABILITY_QUERY_FOR_FACT_TABLES, 
                     args, 
                     "name" );

      // Each returned name is looked up as-is, so the query must return names in upper case; a
      // name with no matching column gives a null map and a NullPointerException.
      for (Object columnName : nonEditableColumns)
      {
         Map<String, String> column = columnsAsMap.get(columnName);
         column.put("editable", "N");
      }
   }


   /**
    * Process the editability of conf columns and mapping columns.
    * 
    * @param session
    *           The active risk session
    * @param tableName
    *           Either a conf table or a mapping table
    * @param columnsAsMap
    *           A map of the columns keyed by column name
    *
    * @throws Exception
    */
   private void processTableColumnAttrs(
            RiskSession session,
            String tableName,
            Map<String,Map<String, String>> columnsAsMap )
         throws Exception
   {
      // For "RD_CONF.RATES" the member name is "RATES", passed as TABLE alongside the query table
      // picked by the library prefix.
      String memname = tableName.substring(tableName.indexOf('.') + 1);
      Map<String, Object> args = new HashMap<String, Object>();
      args.put("TABLE", memname);
      if (tableName.startsWith("RD_CONF."))
         args.put("QUERY_TABLE", "conf_editability");
      else
         args.put("QUERY_TABLE", "mapping_editability");
      List<Map<String, Object>> queryResult = 
                                 executeWithTableResult( 
                                             session, 
                                             COLUMN_EDITABILITY_QUERY_FOR_EDITABLE_TABLES, 
                                             args );
      processQueryResult( queryResult, columnsAsMap );
   }
   /**
    * Process results from a column editability query. The editability of the
    * columns are updated in the specified hashmap.
    * 
    * @param queryResult
    *           The list of results from the column editability query
    * @param columnsAsMap
    *           A map of the columns that need to have editability settings keyed by
    *           column name
    */
   private void processQueryResult( List<Map<String, Object>> queryResult,
            Map<String, Map<String, String>> columnsAsMap )
   {
      for (Map<String, Object> row : queryResult)
      {
         // Unlike the fact table path, names here are upper-cased and unknown columns are skipped,
         // so extra rows from the query are harmless; a null "column" value still throws.
         String name = ( (String) row.get("column") ).toUpperCase();
         if (columnsAsMap.containsKey(name))
         {
            Map<String, String> column = columnsAsMap.get(name);
            column.put("editable", "N");
         }
      }
   }

}
