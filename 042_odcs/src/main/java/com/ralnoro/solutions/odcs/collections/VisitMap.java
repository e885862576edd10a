/*
 * Keeps one ChunkVisit per chunk in a ChunkMap, created up front from the chunks given to the
 * constructor, and sends each crossing to the ChunkVisit of the chunk covering it to set or read
 * its visited flag.
 */
package com.ralnoro.solutions.odcs.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Tracks visited crossings per chunk.
 */
public final class VisitMap implements Serializable {
   
   private final ChunkMap map;

   public VisitMap(int[] maxVals, Collection chunks, IndexMapper indexMapper) {
      map = ChunkMap.Factory.newMap(maxVals, indexMapper);
      // A null collection leaves the map empty.
      if (chunks != null) {
         for(Iterator itr=chunks.iterator(); itr.hasNext();) {
            Chunk chunk = (Chunk) itr.next();
            map.add(chunk, new ChunkVisit(chunk), false, true);
         }
      }
   }
   
   public ChunkVisit get(Chunk chunk) {
      ChunkVisit cv= (ChunkVisit) map.get(chunk);
      return cv;
   }
   
   /**
    * Expects the crossing to fall inside one of the chunks given to the constructor.
    */
   public void set(int[] crossing) {
      ChunkVisit cv = (ChunkVisit) map.get(crossing);
      cv.set(crossing);
   }
   
   public void set(short[] crossing) {
      ChunkVisit cv = (ChunkVisit) map.get(crossing);
      cv.set(crossing);
   }
   
   public boolean get(int[] crossing) {
      ChunkVisit cv = (ChunkVisit) map.get(crossing);
      return cv.get(crossing);
   }

}
