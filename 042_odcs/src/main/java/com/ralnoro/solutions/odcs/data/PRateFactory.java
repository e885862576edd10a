/*
 * Maps rows of the PRATE table, each keyed by rate set and index, holding a type member ID plus
 * the other member IDs as one comma-separated string. Reading splits that string into an int array
 * whose slot 0 is the type member, and binding joins slots 1 onward again. Bulk create and delete
 * work set-wide against another table matched by PRATE_IDX. The member-filtered find always
 * matches CONCAT_MEMBER_IDS with LIKE, while delete does so only when the clause built from the
 * member IDs contains '%'.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public final class PRateFactory extends RateFactory
{
   private static final String[] COLUMNS = {
      "PRATE_SET_ID",                  // 01
      "PRATE_IDX",                     // 02
      "PRATE_TYPE_MEMBER_ID",          // 03
      "CONCAT_MEMBER_IDS",             // 04
      "PRATE",                         // 05
   };

   private static final int SET_ID = 1;
   private static final int INDEX = 2;
   private static final int TYPE_MBR_ID = 3;
   private static final int MBR_IDS = 4;
   private static final int RATE = 5;
   /**
    * Set and type member columns, the key shared by the unfiltered find and delete.
    */
   private static final int[] FIXED_COLS = {
      SET_ID, 
      TYPE_MBR_ID };
   /**
    * Expands to " WHERE PRATE_SET_ID=? AND PRATE_TYPE_MEMBER_ID=? AND CONCAT_MEMBER_IDS LIKE ?";
    * the column constants are 1-based, hence the - 1.
    */
   private static final String SET_TYPE_MBRIDS_WHERE_SQL = " WHERE " + 
      COLUMNS[SET_ID - 1] + "=? AND " +
      COLUMNS[TYPE_MBR_ID - 1] + "=? AND " +
      COLUMNS[MBR_IDS - 1] + " LIKE ?";
   private static final int[] SET_TYPE_MEMBERS_COLS = { 
      SET_ID,
      TYPE_MBR_ID,
      MBR_IDS };
     

   
   private static final PRateFactory singleton = new PRateFactory();

   public static PRateFactory getInstance()
   {
      return singleton;
   }

   
   private PRateFactory()
   {
      super("PRATE",
         COLUMNS,
         INDEX,
         "odcs/prate/",
         COLUMNS[RATE - 1]);
      init();
   }

   
   protected Object getEntity(ResultSet rs) throws SQLException
   {
      // result columns are numbered from PRATE_IDX
      PRate prate = new PRate();
      // With PRATE_IDX as result column 1, INDEX - 1 = 1, TYPE_MBR_ID - 1 = 2, MBR_IDS - 1 = 3 and
      // RATE - 1 = 4.
      prate.index = rs.getInt(INDEX - 1);
      prate.rate = rs.getDouble(RATE - 1);
      byte[] bytes = rs.getBytes(MBR_IDS - 1);
      int count = getIntCount(bytes);
      // One slot more than getIntCount reports: slot 0 takes the type member and ByteUtil fills
      // from slot 1 only when the count is positive, so a zero count yields a one-element array.
      int[] mbrs = new int[count + 1];
      mbrs[0] = rs.getInt(TYPE_MBR_ID - 1);
      if (count > 0)
         ByteUtil.toIntArray(bytes, (byte)',', mbrs, 1);
      prate.mbrIds = mbrs;
      return prate;
   }
   
   protected void bindEntity(Object o, DBRequest dbr) throws SQLException
   {
      PRate prate = (PRate)o;
      // Binds in column order from PRATE_IDX and leaves the set ID unbound here; mbrIds[0] must
      // exist, and slots from 1 are joined with commas, the inverse of getEntity's split.
      dbr.setInt(prate.index);
      dbr.setInt(prate.mbrIds[0]);
      dbr.setString(ArrayUtil.toString(prate.mbrIds, 1, ","));
      dbr.setDouble(prate.rate);
   }
   
   protected void bindEntityField(Object o, int index, DBRequest dbr)
      throws SQLException
   {
      PRate prate = (PRate)o;
      // Handles column numbers 2 to 5; SET_ID or any other number throws AssertionError.
      switch (index)
      {
         case INDEX:
            dbr.setInt(prate.index);
            break;
         case TYPE_MBR_ID:
            dbr.setInt(prate.mbrIds[0]);
            break;
         case MBR_IDS:
            dbr.setString(ArrayUtil.toString(prate.mbrIds, 1, ","));
            break;
         case RATE:
            dbr.setDouble(prate.rate);
            break;
         default:
            throw new AssertionError();
      }
   }
   
   // CRUD API --------------------------------------------------------
   public ArrayList find(PRateSetID setId, MemberID[] typeMbrIds)
   {
      Object[] vals = { setId, typeMbrIds };
      return super.find(FIXED_COLS, vals, 1 << 12);
   }

   protected String getObjectTypeName()
   {
      return "odcs/prate";
   }

   public void create(final BaseEntityID setId, final String tableName)
   {
      new DBUpdate()
      {
         protected String getSQL(int count)
         {
            // collect the next block of IDs for this index, one per
            // source row
            int x = count(tableName);
            // id is one below the block's first ID, so with a block starting at 1001 a source
            // PRATE_IDX of 1 becomes 1001, provided source indexes run from 1.
            int id = getIdBlock(x, getIndexKeySpace(setId)) - 1;
            
            StringBuffer sb = new StringBuffer(256);
            sb.append(insertSQL);
            // Appends SELECT <setId>, <id>+PRATE_IDX, PRATE_TYPE_MEMBER_ID, CONCAT_MEMBER_IDS,
            // PRATE FROM tableName to insertSQL, so the source table must have those four columns.
            sb.append(" SELECT ").append(setId.intValue());
            sb.append(',').append(id).append('+');
            ArrayUtil.toString(sb, columns, INDEX - 1, ",");
            sb.append(" FROM ");
            sb.append(tableName);

            return sb.toString();
         }

         protected DBEvent getEvent()
         {
            return new DBEvent(1, Collections.singleton(setId));
         }
      }.execute();
   }
   
   public void delete(final BaseEntityID setId, final String tableName)
   {
      new DBUpdate()
      {
         // Multi-table DELETE removing this set's rows whose PRATE_IDX matches a PRATE_IDX in
         // tableName; columns[0] is PRATE_SET_ID and columns[1] is PRATE_IDX.
         protected String getSQL(int count)
         {
            StringBuffer sb = new StringBuffer(256);
            sb.append("DELETE ");
            sb.append(table);
            sb.append(" FROM ").append(table);
            sb.append(", ").append(tableName);
            sb.append(" WHERE ").append(table).append(".").append(columns[0]);
            sb.append('=').append(setId.intValue());
            sb.append(" AND ").append(table).append(".").append(columns[1]);
            sb.append('=').append(tableName).append(".").append(columns[1]);
            
            return sb.toString();
         }
         protected DBEvent getEvent()
         {
            return new DBEvent(3, Collections.singleton(setId));
         }
      }.execute();
   }

   public void delete(PRateSetID       setId, 
                      MemberID         rateTypeMemberId, 
                      SecurityContext  sec)
   {
      // Removes the rates of one type in the set, raising the same event type as the other
      // deletes.
      Object vals = new Object[] { setId, rateTypeMemberId };
      DBEvent dbe = new DBEvent(3, Collections.singleton(setId));
      delete(FIXED_COLS, vals, dbe);
   }


   public void delete(PRateSetID       setId,
                      MemberID         rateTypeMemberId, 
                      MemberID[]       mbrIds,
                      SecurityContext  sec)
   {
      // A null member list widens the delete to the whole set and type.
      if (mbrIds == null)
      {
         delete(setId, rateTypeMemberId, sec);
         return;
      }
      String memberIdClause = createMemberIdClause(mbrIds);
      Object[] vals = { setId, rateTypeMemberId, memberIdClause };
      DBEvent dbe = new DBEvent(3, Collections.singleton(setId));
      // Without '%' the clause is matched by plain column equality; otherwise the explicit LIKE
      // SQL is used so the wildcard takes effect.
      if (memberIdClause.indexOf("%") < 0)
          delete(SET_TYPE_MEMBERS_COLS, vals, dbe);
      else
      {
         String sql = deleteSQL + SET_TYPE_MBRIDS_WHERE_SQL;
         super.delete(sql, vals, dbe);
      }
   }
   
   public ArrayList find(PRateSetID       setId,
                         MemberID         rateTypeMemberId,
                         MemberID[]       memberIds)
   {
      // A null member list falls back to all rates of the one type in the set.
      if (memberIds == null)
      {
         MemberID[] typeMbrIds = { rateTypeMemberId };
         return find(setId, typeMbrIds);
      }
      String memberIdClause = createMemberIdClause(memberIds);
      Object[] vals = {
         setId,
         rateTypeMemberId,
         memberIdClause
      };
      String sql = selectSQL + SET_TYPE_MBRIDS_WHERE_SQL;
      return super.find(sql, vals, 200);
   }
   
}
