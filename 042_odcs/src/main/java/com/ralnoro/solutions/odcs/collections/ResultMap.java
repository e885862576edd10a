package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.io.Serializable;

/**
 * Maps chunks to their results; lookups convert between currencies
 * where the result records a source currency.
 */
public final class ResultMap implements Serializable {
      
   protected final ChunkMap map;
   private final byte acctIdx, crncIdx; 
   private final short crncNone, xtypeNone;
   private final byte[] xtypes;
   private final short[] work1s; 
   private final int[] work1i, work2, work3;
   private final XRateCube xrates;
   private final IndexSet crncAllMbrs;
   private final byte copyLen;
   private final byte lookupCrncIdx;
            
   public ResultMap(QueryCube qcube, XRateCube xrates) {
      this.xrates = xrates;
      map = ChunkMap.Factory.newMap(qcube.getMaxMbrIdxs(), qcube.getIndexMapper());
      // The work arrays hold two extra leading slots, for the exchange rate type and the target
      // currency, ahead of the cell indexes.
      int width = qcube.getMaxMbrIdxsLength()+2;
      work1s = new short[width];
      work1i = new int[width];
      work2 = new int[width];
      work3 = new int[width];
      acctIdx = qcube.getAccountIdx();
      crncIdx = qcube.getCurrencyIdx();
      crncNone = qcube.getCurrencyNoneMemberIdx();
      xtypeNone = qcube.getXRateTypeNoneMemberIdx();
      xtypes = qcube.getAccountXRateTypes();
      crncAllMbrs = qcube.getCurrencyAllMembersSet();
      // Copying crncIdx + 1 indexes takes every dimension up to and including currency. The source
      // currency then goes into the slot just after them. For example, with crncIdx 3 the layout
      // is xtype, target, four cell indexes, then the source at slot 5.
      copyLen = (byte) (crncIdx + 1);
      lookupCrncIdx = (byte) (crncIdx + 2);
   }
      
   public ChunkResult addChunk(Chunk chunk) {
      return addChunk(chunk, 0d);
   }
   
   public ChunkResult addChunk(Chunk chunk, double seedValue) {
      return addChunk(chunk, seedValue, true);
   }

   public ChunkResult addChunk(Chunk chunk, double seedValue, boolean skipConflictAnalysis) {
      ChunkResult result = new ChunkResult(chunk, seedValue);
      map.add(chunk, result, false, skipConflictAnalysis);
      return result;
   }

   public ChunkResult addChunk(Chunk chunk, boolean replace) {
      return addChunk(chunk, replace, false);
   }

   /**
    * Add a chunk, but replace Currency index set with multiple values with 
    * 'All Currencies'.  Record the original currency on the ChunkResult.
    */
   public ChunkResult addChunk(Chunk chunk, boolean replace, boolean crncCnvrt) {
      return addChunk(chunk, 0d, replace, crncCnvrt);
   }

   /**
    * With crncCnvrt the low currency member of the chunk is kept as the source currency, and the
    * chunk is stored under all currencies. With replace false, conflict analysis is skipped.
    */
   public ChunkResult addChunk(Chunk chunk, double seedVal, boolean replace, boolean crncCnvrt) {
      ChunkResult result;
      if (crncCnvrt) {
         final int crnc = chunk.getIndexSet(crncIdx).getLowValue();
         result =  new ChunkResult(chunk, seedVal, crnc);
         chunk = toAllCurrencies(chunk);
      }
      else {
         result = new ChunkResult(chunk, seedVal);      	
      }
      map.add(chunk, result, false, !replace);
      return result;
   }
   
   public Chunk toAllCurrencies(Chunk chunk) {
      IndexSet[] sets = chunk.getIndexSetsClone();
      sets[crncIdx] = crncAllMbrs;
      return new Chunk(sets);
   }
   
   public void add(Chunk chunk, ChunkResult result) {
      map.add(chunk, result, false, true);
   }
   
   public void add(Chunk chunk, ChunkResult result, boolean skipConflictAnalysis) {
      map.add(chunk, result, false, skipConflictAnalysis);
   }   
   
   /**
    * Add a chunk, but replace Currency index set with multiple values with 'All Currencies'
    * @param chunk Chunk without currency view as AllCurrencies
    * @param result ChunkResult with source currency
    */
   public void addWithCurrencyConversion(Chunk chunk, ChunkResult result) {
      chunk = toAllCurrencies(chunk);
      map.add(chunk, result, false, true);
   }
     
   
   public void removeChunk(Chunk chunk) {
      map.remove(chunk);
   }
   
   /** Sets the value at the given crossing, i.e. the value of an
    * intersection of members from every dimension.
    * No currency conversion is done.
    */
   public void set(int[] crossing, double val) {
      // Throws NullPointerException if no stored chunk covers the crossing.
      ChunkResult cr = (ChunkResult) map.get(crossing);
      cr.set(crossing, val);
   }
   
   /** Returns the value at the given crossing, i.e. the value of an
    * intersection of members from every dimension.
    * Currency conversion is NOT done.
    */
   public double getWithoutCurrencyConversion(int[] crossing) {
      ChunkResult cr = (ChunkResult) map.get(crossing); 
      assert(cr != null): "Invalid crossing: " + Utils.toString(crossing);
      // A negative crnc means the result has no source currency, so any currency index is valid.
      assert(cr.crnc < 0 || cr.crnc == (crossing[crncIdx])); 
      return cr.get(crossing);
   }
   
   /** Returns the value at the given crossing, i.e. the value of an
    * intersection of members from every dimension.
    * Currency conversion is done.
    */
   public double get(int[] cell) {
      ChunkResult result = (ChunkResult) map.get(cell);
      assert(result != null): "Invalid crossing: " + Utils.toString(cell);
      if (result.crnc < 0) {
         return result.get(cell);
      }
      double d = result.get(cell);
      if (d == 0) {
         return d;
      }
      short srcCrnc = (short) result.crnc;
      if (srcCrnc == crncNone) {
         return d;
      }
      int tgtCrnc = cell[crncIdx];
      if (tgtCrnc == crncNone) {
         return d;
      }
      if (srcCrnc == tgtCrnc) {
         return d;
      }
      // The account index of the cell selects its exchange rate type.
      short xtype = (short) xtypes[cell[acctIdx]];
      if (xtype == xtypeNone) {
         return d;
      }

      // work1i, work2 and work3 are shared fields, so concurrent calls on one ResultMap overwrite
      // each other's lookup keys.
      work1i[0] = xtype; //xtype
      work1i[1] = tgtCrnc; //tgtCrnc
      System.arraycopy(cell, 0, work1i, 2, copyLen); //tgt idxs
      work1i[lookupCrncIdx] = srcCrnc; //src idxs
      return d * xrates.lookup(work1i, work2, work3);
   }
   
   /** Returns the value at the given crossing, i.e. the value of an
    * intersection of members from every dimension.
    * Currency conversion is done.
    */
   public double get(short[] cell) {
      ChunkResult result = (ChunkResult) map.get(cell);
      assert(result != null): "Invalid crossing: " + Utils.toString(cell);
      if (result.crnc < 0) {
         return result.get(cell);
      }
      double d = result.get(cell);
      if (d == 0) {
         return d;
      }
      short srcCrnc = (short) result.crnc;
      if (srcCrnc == crncNone) {
         return d;
      }
      short tgtCrnc = (short) cell[crncIdx];
      if (tgtCrnc == crncNone) {
         return d;
      }
      if (srcCrnc == tgtCrnc) {
         return d;
      }
      short xtype = (short) xtypes[cell[acctIdx]];
      if (xtype == xtypeNone) {
         return d;
      }

      work1s[0] = xtype; //xtype
      work1s[1] = tgtCrnc; //tgtCrnc
      System.arraycopy(cell, 0, work1s, 2, copyLen); //tgt idxs
      work1s[lookupCrncIdx] = srcCrnc; //src idxs
      return d * xrates.lookup(work1s, work2, work3);
   }   
   
   /**
    * Returns the chunk result for the given Chunk.
    * 
    * @param chunk Chunk that matches the crossing region covered by the ChunkResult.
    * @param createIfMissing Whether to add a new chunk if a match is not found.
    */
   public ChunkResult getResult(Chunk chunk, boolean createIfMissing) {
      // When createIfMissing is set, a missing chunk is added with a zero seed and conflict
      // analysis skipped.
      Object entry = map.get(chunk);
      if (entry == null && createIfMissing) {
         return addChunk(chunk);
      }
      return (entry == null) ? null : (ChunkResult) entry;
   }
      
   public String toString() {
      return map.toString();
   }
}
