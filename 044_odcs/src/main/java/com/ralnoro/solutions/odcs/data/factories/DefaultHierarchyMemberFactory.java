/*
 * Converts rows of the default-hierarchy-member table into DefaultHierarchyMember beans and back.
 * Each row names the default member for a hierarchy and dimension at one revision, valid between
 * its from and to timestamps. The only finder fetches the last record for a dimension and
 * hierarchy, and the rest is column metadata used by BaseFactory.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
* Factory for {@link DefaultHierarchyMember}s.
*
*/
public final class DefaultHierarchyMemberFactory extends BaseFactory
{
   /**
    * The first three entries (hierarchy, dimension, revision) are the primary key, matching
    * NUM_PRIMARY_KEYS. The default member and timestamps are data columns.
    */
   private static final String[] COLUMNS = {
     "HIERARCHY_RK", "DIMENSION_RK",
     "REVISION", "DEFLT_MEMBER_RK", "VALID_FROM_DTTM", "VALID_TO_DTTM"
   };
   private static final int[] TYPES = {
     Types.INTEGER, Types.INTEGER,
     Types.INTEGER, Types.INTEGER, Types.TIMESTAMP, Types.TIMESTAMP
   };
   private static final int HIERARCHY_RK = 0;
   private static final int DIMENSION_RK = 1;
   private static final int REVISION = 2;
   private static final int DEFLT_MEMBER_RK = 3;
   private static final int VALID_FROM_DTTM = 4;
   private static final int VALID_TO_DTTM = 5;
   private static final int NUM_PRIMARY_KEYS = 3;

   public DefaultHierarchyMemberFactory(DataCacheInterface dataCache, String tablePrefix, String tableName)
   {
     super(dataCache, tablePrefix, tableName);
   }

   public DefaultHierarchyMember findLast(Integer dimensionID, Integer hierarchyID) throws SQLException {
     // The index array lists dimension before hierarchy, the reverse of their COLUMNS order, and
     // the values array must follow the same order as the index array.
     return (DefaultHierarchyMember) findLast(new int[] { DIMENSION_RK, HIERARCHY_RK },
                                             new Object[] { dimensionID, hierarchyID });
   }

   protected Object load(Object[] row)
   {
     // The constructor takes the hierarchy key first and then the dimension key. Revision, default
     // member and end time are set afterwards.
     DefaultHierarchyMember ret = new DefaultHierarchyMember(getIntValue(row, HIERARCHY_RK), getIntValue(row, DIMENSION_RK),
                                                             (Timestamp)row[VALID_FROM_DTTM]);
     ret.setRevision(getIntValue(row, REVISION));
     ret.setDefaultMemberRecordKey(getIntValue(row, DEFLT_MEMBER_RK));
     ret.setToTimestamp((Timestamp) row[VALID_TO_DTTM]);
     return ret;
   }

   protected Object[] unload(Object obj)
   {
     DefaultHierarchyMember bean = (DefaultHierarchyMember)obj;
     // Slots are filled by index into a COLUMNS-sized array, so assignment order does not matter.
     Object[] ret = new Object[COLUMNS.length];

     ret[HIERARCHY_RK] = new Integer(bean.getHierarchyRecordKey());
     ret[DIMENSION_RK] = new Integer(bean.getDimensionInternalRecordKey());
     ret[REVISION] = new Integer(bean.getRevision());
     ret[VALID_FROM_DTTM] = bean.getFromTimestamp();
     ret[DEFLT_MEMBER_RK] = new Integer(bean.getDefaultMemberRecordKey());
     ret[VALID_TO_DTTM] = bean.getToTimestamp();
     return ret;
   }

   // Required methods

   public String[] getColumnNames() {
     return COLUMNS;
   }

   public int[] getColumnTypes() {
     return TYPES;
   }

   public int getPrimaryKeyColumnCount()
   {
     return NUM_PRIMARY_KEYS;
   }

   public int getFromTimestampColumn()
   {
     return VALID_FROM_DTTM;
   }

   public int getToTimestampColumn()
   {
     return VALID_TO_DTTM;
   }

   protected int getRevisionColumn()
   {
     return REVISION;
   }

   protected int[] getSecondaryKeyColumns()
   {
     return null;
   }
 }
