/*
 * Maps the detail_fact_dimension table to DetailFactDimension objects as a singleton
 * EntityFactory. Its bind and read methods use the COLUMNS order, and its queries select, count or
 * delete rows by detail fact location id. findDimensionIdsByDetailFactLocationId sorts the rows by
 * ordinal before it pulls out the dimension ids.
 */
package com.ralnoro.solutions.odcs.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DetailFactDimensionFactory
   extends EntityFactory
{
   // must be initialized before the singleton is constructed
   private static final String TABLE_NAME = "detail_fact_dimension";
   private static final String[] COLUMNS = {"DETAIL_FACT_LOCATION_ID", "ORDINAL", "DIMENSION_ID"};
   /**
    * These indexes start at 1 to match the JDBC parameter and column positions, so COLUMNS is read
    * with index - 1.
    */
   private static final int DETAIL_FACT_LOCATION_ID = 1, ORDINAL = 2, DIMENSION_ID = 3;

   /**
    * Gives " WHERE DETAIL_FACT_LOCATION_ID=?", to be appended to selectSQL.
    */
   private static final String LOCATION_ID_WHERE_SQL = " WHERE " + COLUMNS[DETAIL_FACT_LOCATION_ID-1] + "=?";

   private static final DetailFactDimensionFactory singleton = new DetailFactDimensionFactory();

   public static DetailFactDimensionFactory getInstance()
   {
      return singleton;
   }

   private DetailFactDimensionFactory()
   {
      super(TABLE_NAME, COLUMNS, 2, null);
      init();
   }

   public void create(Collection detailFactDimensions)
   {
      super.create(detailFactDimensions);
   }

   public List findByDetailFactLocationId(int id)
   {
      return super.find(new int[]{DETAIL_FACT_LOCATION_ID}, new int[]{id}, 10);
   }

   public int deleteByDetailFactLocationId(int id)
   {
      return delete(new int[]{DETAIL_FACT_LOCATION_ID}, new int[]{id}, null);
   }

   public int[] findDimensionIdsByDetailFactLocationId(int id)
   {
      List results = super.find(new int[]{DETAIL_FACT_LOCATION_ID}, new int[]{id}, 10);
      // The sort uses DetailFactDimension.compareTo, so dimIds is in ordinal order; e.g. rows
      // (ordinal 2, dim 7) and (ordinal 1, dim 4) give {4, 7}.
      Collections.sort(results);
      int[] dimIds = new int[results.size()];
      for (int i = 0; i < results.size(); i++)
         dimIds[i] = ((DetailFactDimension) results.get(i)).getDimensionId();
      return dimIds;
   }

   public ArrayList findByLocationId(int id)
   {
      Object[] vals = {new Integer(id)};
      // The location id fills the single ? in LOCATION_ID_WHERE_SQL.
      return super.find(selectSQL + LOCATION_ID_WHERE_SQL, vals, 200);
   }

   protected void bindEntity(Object o, DBRequest dbr)
      throws SQLException
   {
      DetailFactDimension dfd = (DetailFactDimension)o;
      // The three binds must follow the COLUMNS order.
      dbr.setInt(dfd.getDetailFactLocationId());
      dbr.setInt(dfd.getOrdinal());
      dbr.setInt(dfd.getDimensionId());
   }

   protected void bindEntityField(Object o, int index, DBRequest dbr)
      throws SQLException
   {
      DetailFactDimension dfd = (DetailFactDimension)o;
      switch (index)
      {
         case DETAIL_FACT_LOCATION_ID:
            dbr.setInt(dfd.getDetailFactLocationId());
            break;

         case ORDINAL:
            dbr.setInt(dfd.getOrdinal());
            break;

         case DIMENSION_ID:
            dbr.setInt(dfd.getDimensionId());
            break;

         default:
            // Any index outside 1..3 has no column.
            throw new IllegalStateException("invalid entity index: " + index);
      }
   }

   protected Object getEntity(ResultSet rs)
      throws SQLException
   {
      DetailFactDimension dfd = new DetailFactDimension();
      dfd.setDetailFactLocationId(rs.getInt(DETAIL_FACT_LOCATION_ID));
      dfd.setOrdinal(rs.getInt(ORDINAL));
      dfd.setDimensionId(rs.getInt(DIMENSION_ID));
      return dfd;
   }

   public int countDimensionsByLocationId(int id)
   {
      Object[] vals = {new Integer(id)};
      // Counts the rows whose location column equals id.
      return count(table, new int[]{DETAIL_FACT_LOCATION_ID}, vals);
   }
}
