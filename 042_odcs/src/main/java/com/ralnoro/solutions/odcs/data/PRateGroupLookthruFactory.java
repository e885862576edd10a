/*
 * Singleton factory for PRATE_GROUP_LOOKTHRU rows that map groups to sets by ordinal, and that
 * also guards PRate set deletion. When built, it registers a vetoable listener with
 * PRateSetEventManager. For delete events it looks up lookthru rows naming the sets being deleted
 * and reports each referencing group as a veto.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class PRateGroupLookthruFactory extends RateGroupLookthruFactory
{
   private static final String[] COLUMNS = new String[] {
      "PRATE_GROUP_ID",                // 01
      "ORDINAL",                       // 02
      "PRATE_SET_ID",                  // 03
   };

   /**
    * 1-based positions in COLUMNS, used directly as ResultSet column numbers in getEntity.
    */
   private static final int GROUP_ID = 1;
   private static final int ORDINAL  = 2;
   private static final int SET_ID   = 3;
      
   private static final int[] SET_COLS = { SET_ID };
   
   private static final PRateGroupLookthruFactory singleton = new PRateGroupLookthruFactory();

   public static PRateGroupLookthruFactory getInstance()
   {
      return singleton;
   }
   
   private PRateGroupLookthruFactory()
   {
      super("PRATE_GROUP_LOOKTHRU", COLUMNS, ORDINAL, null);
      init();
      
      // Registered once, while the singleton is constructed; the event is cast to
      // PRateSetChangeEvent, so the manager must deliver only that type.
      PRateSetEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
         public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
         {
            PRateGroupLookthruFactory.this.vetoableODCSChange((PRateSetChangeEvent)e, vetos);
         }});
   }

   protected Object getEntity(ResultSet rs) throws SQLException
   {
      PRateGroupLookthru lkthru = new PRateGroupLookthru();
      lkthru.groupId = rs.getInt(GROUP_ID);
      lkthru.ordinal = rs.getInt(ORDINAL);
      lkthru.setId   = rs.getInt(SET_ID);
      return lkthru;
   }

   protected void bindEntity(Object o, DBRequest dbr) throws SQLException
   {
      PRateGroupLookthru lkthru = (PRateGroupLookthru)o;
      dbr.setInt(lkthru.groupId);
      dbr.setInt(lkthru.ordinal);
      dbr.setInt(lkthru.setId);
   }
   
   protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
   {
      PRateGroupLookthru lkthru = (PRateGroupLookthru)o;
      // Binds in column order; any index besides the three columns throws AssertionError.
      switch (index)
      {
         case GROUP_ID: dbr.setInt(lkthru.groupId); break;
         case ORDINAL:  dbr.setInt(lkthru.ordinal); break;
         case SET_ID:   dbr.setInt(lkthru.setId);   break;
         default:
            throw new AssertionError();
      }
   }
   
   protected String getObjectTypeName()
   {
      return "odcs/prate_group";
   }
   
   void vetoableODCSChange(PRateSetChangeEvent e, Collection vetos)
   {
      if (e.getType() != 3)
         return;
      // on delete, see if any PRateGroups reference any
      // of the PRateSets to be deleted.  If any group does, then this
      // is a "restricted delete".  Put the IDs of all such groups into the
      // "vetos" parameter.
      ArrayList list = super.find(SET_COLS, e.getPRateSetIds(), 32);
      for (int i = 0; i < list.size(); ++i)
         vetos.add(new PRateGroupID(((PRateGroupLookthru)list.get(i)).groupId));
   }
}
