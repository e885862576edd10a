/*
 * Turns ETL transfer objects into new HierarchyDefaultMember entities, one per DTO and in the same
 * order, for loading through the factory's etl.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;

public final class HierarchyDefaultMemberMill
{
   public static HierarchyDefaultMemberMill getInstance()
   {
      return singleton;
   }

   private HierarchyDefaultMemberMill()
   {
   }

   /**
    * Each entity gets revision 1 and the DTO's validity period. The constructor takes dimension,
    * hierarchy and member, in that order. An empty input yields an empty array.
    */
   public HierarchyDefaultMember[] toEntities(ETLHierarchyDefaultMemberDTO[] dtos)
   {
      HierarchyDefaultMember[] entities = new HierarchyDefaultMember[dtos.length];
      for (int i = 0; i < dtos.length; ++i)
      {
         ETLHierarchyDefaultMemberDTO d = dtos[i];
         entities[i] = new HierarchyDefaultMember(d.getDimId(), d.getHierId(), d.getMbrId());
         entities[i].revision = 1;
         entities[i].created = d.getCreated();
         entities[i].retired = d.getRetired();
      }
      return entities;
   }

   private static final HierarchyDefaultMemberMill singleton =
      new HierarchyDefaultMemberMill();
}
