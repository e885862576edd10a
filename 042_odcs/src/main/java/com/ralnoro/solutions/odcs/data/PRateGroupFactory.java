/*
 * Singleton factory for PRATE_GROUP rows (ID, revision, code) that relies on the versioned base
 * factory for reading and binding. Its update writes and audits only when the stored group differs
 * from the new one.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class PRateGroupFactory extends TypicalVersionedEntityFactory
{
   private static final String[] COLUMNS = new String[] {
      "PRATE_GROUP_ID",                // 01
      "REVISION",                      // 02
      "PRATE_GROUP_CD",                // 03
   };
         
      
   private static final PRateGroupFactory        singleton = new PRateGroupFactory();

   public static PRateGroupFactory getInstance()
   {
      return singleton;
   }
   
   private PRateGroupFactory()
   {
      super("PRATE_GROUP", COLUMNS, 1, "odcs/prate_group");
      init();
   }

   protected Object getEntity(ResultSet rs) throws SQLException
   {
      PRateGroup group = new PRateGroup();
      getEntity(group, rs);
      return group;
   }

   /**
    * Adds no fields of its own, so binding is entirely the base class's.
    */
   protected void bindEntity(Object o, DBRequest dbr) throws SQLException
   {
      PRateGroup e = (PRateGroup)o;
      super.bindEntity(e, dbr);
   }
   
   protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
   {
      PRateGroup e = (PRateGroup)o;
      super.bindEntityField(e, index, dbr);
   }
   
   public void update(PRateGroup[] groups, SecurityContext sec)
   {
       for (int i = 0; i < groups.length; ++i)
           update(groups[i], sec);
   }
   
   public void update(PRateGroup e, SecurityContext sec)
   {
      // The group must already exist under e.id; an unchanged group causes no write and no audit
      // entry, and a changed one is updated before the audit records prev against e.
      PRateGroup prev = (PRateGroup)get(new PRateGroupID(e.id));
      if (prev.hasChanged(e))
      {
         super.update(e);
         auditUpdate(prev, e, sec);
      }
   }
}
