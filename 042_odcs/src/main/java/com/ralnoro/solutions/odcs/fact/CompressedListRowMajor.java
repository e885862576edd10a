/*
 * Holds facts, each a short[] key of member indexes with a double value, as two pairs of parallel
 * arrays. The immutable set is kept sorted by key, with duplicates summed and zeros removed. The
 * mutable set collects new facts in arrival order. Once the mutable set holds more than threshold
 * facts, compress folds it into the immutable set. Two version counters record changes to each
 * set, so getDelta and applyDelta can ship only the set that changed. The mutators assign new
 * arrays instead of writing into shared ones, which lets clones and iterators share arrays.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.util.TimeStats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Impl of CompressedList that is optimized for sparsely populated cubes.
 */
public class CompressedListRowMajor implements CompressedList, Externalizable {

   /**
    * Written first by writeExternal. readExternal throws an IOException for any other value, so a
    * change to the stream layout needs a new number here.
    */
   private static final short EXTERNALIZABLE_VERSION = 1;

   static final Logger logger = Logger.getLogger(CompressedListRowMajor.class);

   // facts should be located in one of these 2 collections...

   int numberDims;    

   /**
    * Compression starts once the mutable set holds strictly more facts than this. With 0 or less,
    * every non-empty add compresses.
    */
   int threshold;    
   
   /**
    * Keys and values are parallel: index i of each belongs to the same fact. After compress the
    * immutable pair is sorted by key, with each key once and no zero value, and
    * mergeImmutableFacts relies on that order.
    */
   short[][] immutableKeys = new short[0][];
   transient double[] immutableVals = new double[0];
   short[][] mutableKeys = new short[0][];
   transient double[] mutableVals = new double[0];      // mutable used for recently added facts (not yet compressed)

   // The immutable collection of fact information is not versioned - the
   // version is a count of how often the immutable facts have been compressed.
   long immutableVersion = 1;    

   /**
    * Also bumped by compress and clear, so any change to the mutable set gives getDelta a new
    * number.
    */
   long mutableVersion = 1;     // version is bumped on each add

   // constructors...
   public CompressedListRowMajor() {
      // Externalizable needs this public no-argument constructor. readExternal then overwrites the
      // -1 dimension count and the threshold.
      this(-1);
   }

   public CompressedListRowMajor(int numberDims) {
        this(numberDims, ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD);
   }
   
   public CompressedListRowMajor(int numberDims, int threshold) {
      this.numberDims = numberDims;
      this.threshold  = threshold;
   }

    /**
     * Adopts the given arrays without copying or sorting them, so the immutable data must already
     * be sorted by key for a later merge to stay in order. The threshold comes from the
     * configuration.
     */
    protected CompressedListRowMajor(int numberDims, short[][] immutableKeys, double[] immutableVals) {
      this(numberDims);
      this.immutableKeys = immutableKeys;
      this.immutableVals = immutableVals;

   }

   protected CompressedListRowMajor(int numberDims, short[][] immutableKeys, double[] immutableVals,
         short[][] mutableKeys, double[] mutableVals) {
      this(numberDims,immutableKeys,immutableVals);
      this.mutableKeys = mutableKeys;
      this.mutableVals = mutableVals;
   }

   /**
    * Public entry point to add a new set of facts to the cube.
    * 
    * After the fact is added to the cube, compression should be triggered if the
    * mutable collection of facts exceeds the defined immediate-compaction threshold.
    * 
    * To query/search the immutable and mutable collections of facts, each should be
    * sorted - 1st on the 0-index element of the membersIdxs.  2nd on the 1-index element,
    * and so on.
    */
   public synchronized void add(short[][] keys, double[] vals) {
      add(keys,vals,false);
   }
   
   /**
    * With an empty mutable set, the caller's arrays are adopted as they are; later steps assign
    * new arrays rather than write into them. Otherwise grow makes room at the end and the new
    * facts follow the old ones. Only vals.length is checked, so keys needs at least that many
    * rows. forceCompression compresses even below the threshold.
    */
   public synchronized void add(short[][] keys, double[] vals, boolean forceCompression) {
      if (vals.length==0)
         return;

      if (mutableKeys.length==0) {
         mutableKeys = keys;
         mutableVals = vals;
      } else {
         final int n = vals.length;
         // grow returns the old length: with 3 facts pending and n=2, startPos is 3 and the new
         // facts land at 3 and 4.
         int startPos = grow(n);
         
         for (int i=0;i<n;i++) {
            int dest = i + startPos;
            mutableKeys[dest] = keys[i]; 
            mutableVals[dest] = vals[i]; 
         }
      }
      mutableVersion++;
      if (forceCompression) {
         compress();
      }else{
    	  compressIfNeeded();
      }
   }

   /**
    * Only each fact's key reference and value are copied in; the CompressedFact objects themselves
    * are not kept.
    */
   public synchronized void add(CompressedFact[] cfv) {
      final int n = cfv.length;
      if (n==0) return;
      int startPos = grow(n);
      for (int i=0;i<n;i++) {
         int dest = i + startPos;
         CompressedFact cf = cfv[i];
         mutableKeys[dest] = cf.memberIdxs;
         mutableVals[dest] = cf.value;
      }
      mutableVersion++;
      compressIfNeeded();
   }

   /**
    * Works like the array form, and every element must be a CompressedFact or the cast throws
    * ClassCastException.
    */
   public synchronized void add(ArrayList cfList) {
      final int n = cfList.size();
      if (n==0) return;
      
      int startPos = grow(n);
      for (int i=0;i<n;i++) {
         int dest = i + startPos;
         CompressedFact cf = (CompressedFact)cfList.get(i);
         mutableKeys[dest] = cf.memberIdxs;
         mutableVals[dest] = cf.value;
      }
      mutableVersion++;
      compressIfNeeded();
   }
   
   public synchronized int size() {
      return immutableVals.length + mutableVals.length;
   }

   /**
    * Bumping both versions makes any later getDelta carry both sets, now empty, so a receiver's
    * copy is cleared as well.
    */
   public synchronized void clear() {
      mutableKeys = new short[0][];
      mutableVals = new double[0];
      mutableVersion++;
      immutableKeys = new short[0][];
      immutableVals = new double[0];
      immutableVersion++;      
   }

   /**
    * Shares all four arrays instead of copying them; because the mutators assign new arrays, later
    * changes to one list are not seen by the other. The clone takes the configured threshold, not
    * this list's.
    */
   public synchronized CompressedList quickClone() {
      CompressedListRowMajor clone = new CompressedListRowMajor(numberDims);
      clone.immutableKeys = immutableKeys;
      clone.immutableVals   = immutableVals;
      clone.mutableKeys   = mutableKeys;
      clone.mutableVals   = mutableVals;
      clone.immutableVersion  = immutableVersion;
      clone.mutableVersion  = mutableVersion;
      return clone;
   }

   /**
    * Builds a list for a holder at versions immutableVer and mutableVer; a set whose version
    * matches is left null. Example: the holder is at (5, 12) and one add moved this list to (5,
    * 13), so the delta carries only the mutable arrays and versions 5 and 13.
    */
   public synchronized CompressedList getDelta(long immutableVer, long mutableVer) {
      CompressedListRowMajor clone = new CompressedListRowMajor(numberDims);
      clone.immutableVersion  = immutableVersion;
      if(immutableVer == immutableVersion){
         clone.immutableKeys = null;
         clone.immutableVals   = null;
      } else {
         clone.immutableKeys = immutableKeys;
         clone.immutableVals   = immutableVals;
      }
      clone.mutableVersion  = mutableVersion;
      if(mutableVer == mutableVersion){
         clone.mutableKeys   = null;
         clone.mutableVals   = null;
      } else {
         clone.mutableKeys   = mutableKeys;
         clone.mutableVals   = mutableVals;
      }
      return clone;
   }

   /**
    * Where a version matches, the delta's null set is filled from this list's arrays, and the
    * delta object itself is returned as a full list. In the getDelta example, a receiver at (5,
    * 12) supplies the immutable arrays. A delta of another class fails the cast.
    */
   public synchronized CompressedList applyDelta(CompressedList delta) {
      CompressedListRowMajor clone = (CompressedListRowMajor) delta;
      if(clone.immutableVersion == immutableVersion){
         assert clone.immutableKeys==null && clone.immutableVals==null;
         clone.immutableKeys =   immutableKeys;
         clone.immutableVals =   immutableVals;
      } 
      if(clone.mutableVersion ==  mutableVersion){
         assert clone.mutableKeys==null && clone.mutableVals==null;
         clone.mutableKeys   =   mutableKeys;
         clone.mutableVals   =   mutableVals;
      }
      return clone;
   }
   
   public synchronized Iterator iterator() {
      return new Itr();
   }

   public synchronized FactIterator factIterator(CompressedFact fact) {
      // The sets go in the order immutable then mutable, and MyFactIterator walks them from the
      // last set back.
      return new MyFactIterator(new short[][][]{immutableKeys,mutableKeys},new double[][]{immutableVals,mutableVals},fact);
   }

   public long getImmutableVersion() {
      return immutableVersion;
   }

   public void setImmutableVersion(long immutableVersion) {
      this.immutableVersion = immutableVersion;
   }
   public long getMutableVersion() {
      return mutableVersion;
   }

   public void setMutableVersion(long mutableVersion) {
      this.mutableVersion = mutableVersion;
   }

   /**
    * Allocates arrays of exactly old plus added length and copies the old references. Returns the
    * old length as the first free slot. With no spare capacity, each batch copies the whole
    * mutable set.
    */
   private int grow(int addedSize) {
      final int oldSize = mutableKeys.length;
      int addedCount = addedSize;
      short[][] tempMutableKeys = new short[oldSize + addedCount][];
      double[] tempMutableVals = new double[oldSize + addedCount];
      System.arraycopy(mutableKeys, 0, tempMutableKeys, 0, oldSize);
      System.arraycopy(mutableVals, 0, tempMutableVals, 0, oldSize);
      mutableKeys = tempMutableKeys;
      mutableVals = tempMutableVals;
      return oldSize;
   }
   
   private void compressIfNeeded() {
	   // With threshold 1000, 1000 pending facts stay mutable and the 1001st triggers compress.
	   if (mutableKeys.length > threshold) {
		   compress();
	   }
   }

   /**
    * The step order matters: merging needs both sets sorted, and summing needs equal keys next to
    * each other. Zeros are stripped after summing, so facts that cancel, such as +5 and -5 on one
    * key, disappear. Each step leaves its result in the mutable arrays, which finally become the
    * immutable set.
    */
   public synchronized void compress(){
      if (mutableVals.length==0) return;

      int initialSize = size();
      TimeStats stats = new TimeStats(4);
      sortMutableFacts();
      stats.takeTiming();
      mergeImmutableFacts();
      stats.takeTiming();
      compressDuplicateMembers();
      stats.takeTiming();
      int compressedSize = size();
      stripZeros();
      stats.takeTiming();
      int strippedSize = size();

      if (logger.isDebugEnabled()) {
         logger.debug("Compressed facts: initial="+initialSize+", compressed="+compressedSize+", stripped="+strippedSize+
                      ".  total time="+stats.getTotal()+"ms (sort: "+stats.getInterval(1)+", merge: "+stats.getInterval(2)+
                      ", compress: "+stats.getInterval(3)+", strip: "+stats.getInterval(4)+")");
      }

      // Both versions change, because the immutable set is replaced and the mutable set is
      // emptied.
      this.immutableKeys = mutableKeys;
      this.immutableVals = mutableVals;
      mutableKeys = new short[0][];
      mutableVals = new double[0];
      immutableVersion++;
      mutableVersion++;
   }

   /**
    * Compares keys element by element as signed values, returning -1, 0 or 1 at the first
    * difference; {1,2,9} against {1,3,0} gives -1 at index 1. The loop runs over sv1's length, so
    * a shorter sv2 throws and a shorter sv1 that is its prefix compares equal.
    */
   int compareShort(short[] sv1, short[] sv2) {
      // assumes sv1 and sv2 are same length
      for (int i=0;i<sv1.length;i++) {
         int value1 = sv1[i];
         int value2 = sv2[i];
         if (value1 < value2 ) return -1;
         if (value1 > value2 ) return 1;
      }
      return 0;
   }
   
   /**
    * Counting first lets the new arrays be sized exactly, then the non-zero facts are copied in
    * order. Because the test is ==0, -0.0 is removed too and NaN is kept.
    */
   private void stripZeros() {
      final int n = mutableKeys.length;
      // count
      int nzeros = 0;
      for (int i=0;i<n;i++) {
         if (mutableVals[i]==0) nzeros++;      
      }
      if (nzeros <= 0) return;
         
      int newsize = n - nzeros;    

      short[][] svt = new short[newsize][];
      double[] dvt = new double[newsize];

      int index = 0;
      for (int i=0;i<n;i++) {
         if (mutableVals[i]==0) continue;
         svt[index] = mutableKeys[i];
         dvt[index] = mutableVals[i];
         index++;
      }

      mutableKeys = svt;
      mutableVals = dvt;
   }
   
   /**
    * Relies on sorted keys, so equal keys are adjacent. currentRec is the write position and
    * peekRec the read position: an equal key adds its value at currentRec, and a new key moves
    * down to currentRec+1. Keys A, A, B with values 1, 2, 3 end as A=3, B=3, trimmed to length 2.
    */
   private void compressDuplicateMembers() {
      final int n = mutableKeys.length;

      int currentRec = 0;        // currRec will point to the current value
      int peekRec    = 1;   // peekRec will compare against the currRec

      if (n > 1) {
         // Works on copies because these arrays may be shared with an add caller, a quickClone or
         // an iterator. With 0 or 1 facts, nothing is written.
         mutableKeys = (short[][]) mutableKeys.clone();
         mutableVals = (double[]) mutableVals.clone();
      }

      while( peekRec < n ) {
         short[] key1 = mutableKeys[currentRec];
         short[] key2 = mutableKeys[peekRec];

         if (compareShort(key1,key2)==0) {
            mutableVals[currentRec] += mutableVals[peekRec];
         } else {
            currentRec++;
            mutableKeys[currentRec] = mutableKeys[peekRec];
            mutableVals[currentRec] = mutableVals[peekRec];
         }
         peekRec++;
      }
      // The result is trimmed to currentRec+1 entries only when some keys were summed.
      if ((currentRec+1) < n){
         int newlen = currentRec + 1;

         short[][] svt = new short[newlen][];
         double[] dvt = new double[newlen];

         for (int i=0;i<newlen;i++) {
            svt[i] = mutableKeys[i];
            dvt[i] = mutableVals[i];
         }

         mutableKeys = svt;
         mutableVals = dvt;

      }
   }

   /**
    * A two-way merge of the two sorted sets into new arrays; on equal keys the mutable fact goes
    * first, and the next step sums the duplicates. The result is left in the mutable fields with
    * the immutable set emptied, so later steps treat the mutable arrays as the whole list. An
    * empty immutable set leaves everything as it was.
    */
   private void mergeImmutableFacts() {
      if (immutableKeys.length>0) {
	      final int immutableCount = immutableKeys.length;
	      final int mutableCount = mutableKeys.length;
	
	      int immutableIdx = 0;
	      int mutableIdx = 0;
	      final int totalCount = immutableCount + mutableCount;
	      int outIdx = 0;
	      short[][] mergedKeys = new short[totalCount][];
	      double[] mergedVals = new double[totalCount];
	
	      while (immutableIdx<immutableCount && mutableIdx<mutableCount) {
	         short[] key1 = immutableKeys[immutableIdx];
	         short[] key2 = mutableKeys[mutableIdx];
	         if (compareShort(key1, key2) < 0) {
	            mergedKeys[outIdx] = immutableKeys[immutableIdx];
	            mergedVals[outIdx] = immutableVals[immutableIdx];
	            immutableIdx++; outIdx++;
	         } else {
	            mergedKeys[outIdx] = mutableKeys[mutableIdx];
	            mergedVals[outIdx] = mutableVals[mutableIdx];
	            mutableIdx++; outIdx++;
	         }
	      }
	
	      // At most one of these two tails has entries left, and it is copied as it is because it
	      // is already sorted.
	      while (immutableIdx<immutableCount) {
	         mergedKeys[outIdx] = immutableKeys[immutableIdx];
	         mergedVals[outIdx] = immutableVals[immutableIdx];
	         immutableIdx++; outIdx++;
	      }
	
	      while (mutableIdx<mutableCount) {
	         mergedKeys[outIdx] = mutableKeys[mutableIdx];
	         mergedVals[outIdx] = mutableVals[mutableIdx];
	         mutableIdx++; outIdx++;
	      }
	     
	      immutableKeys = new short[0][];
	      immutableVals = new double[0];
	      mutableKeys = mergedKeys;
	      mutableVals = mergedVals;
      }
   }

   /**
    * A linear scan skips the sort when the pending facts are already in key order.
    */
   private void sortMutableFacts() {

      final int n = mutableKeys.length;

      boolean sorted = true;
      int i=1;
      while (sorted && i<n) {
         sorted = compareShort(mutableKeys[i-1],mutableKeys[i]) <= 0;
         i++;
      }
      if (!sorted) {

         // Row indexes are sorted rather than the keys, so the parallel values can be reordered to
         // match. Arrays.sort on objects is stable, so equal keys keep their arrival order.
         Integer[] indexes = new Integer[n];
         for (i=0;i<n;i++) {
            indexes[i] = new Integer(i);
         }

         Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                Integer boxed1 = (Integer) o1;
                Integer boxed2 = (Integer) o2;
                int ix1 = boxed1.intValue();
                int ix2 = boxed2.intValue();
                short[] sv1 = mutableKeys[ix1];
                short[] sv2 = mutableKeys[ix2];
                return compareShort(sv1, sv2);
            }
         };

         // sort the row indexes by key, then reorder keys and values accordingly
         Arrays.sort(indexes, comparator);

         short[][] svt = new short[n][];
         double[] dvt = new double[n];
         for (i=0;i<n;i++) {
            int srcLoc = indexes[i].intValue();
            svt[i] = mutableKeys[srcLoc];
            dvt[i] = mutableVals[srcLoc];
         }

         mutableKeys = svt;
         mutableVals = dvt;
      }
   }

   /**
    * Layout: an int row count, -1 for null keys. If there are rows, an int column count from the
    * first row follows, then every short row by row. Each row must be as long as the first, since
    * readKeys gives every row that length.
    */
   protected void writeKeys(DataOutput stream, short[][] keys) throws IOException {
      if (keys == null)
         stream.writeInt(-1);
      else {
         stream.writeInt(keys.length);
         if (keys.length > 0) {
            stream.writeInt(keys[0].length);
            for(int rowIdx=0; rowIdx < keys.length; rowIdx++) {
               for(int colIdx=0; colIdx < keys[rowIdx].length; colIdx++)  {
                  stream.writeShort(keys[rowIdx][colIdx]);
               }
            }
         }
      }
   }

   /**
    * A row count of 0 gives an empty array, so empty and null keys come back distinct.
    */
   protected short[][] readKeys(DataInput stream) throws IOException {
      short[][] keys = new short[0][];
      // a negative row count stands for null keys
      int rowSize = stream.readInt();
      if (rowSize > 0) {
         int colSize = stream.readInt();
         keys = new short[rowSize][];
         for (int rowIdx=0; rowIdx < rowSize; rowIdx++) {
            keys[rowIdx] = new short[colSize];
            for (int colIdx=0; colIdx < colSize; colIdx++)  {
               keys[rowIdx][colIdx] = stream.readShort();
            }
         }
      } else if (rowSize < 0) {
         keys = null;
      }
      return keys;
   }

   /**
    * Fields go out in a fixed order, with no tags: format version, dimensions, threshold, both
    * versions, then keys and values of the immutable set and then of the mutable set.
    */
   public void writeExternal(ObjectOutput stream) throws IOException {
      stream.writeShort(EXTERNALIZABLE_VERSION);
      stream.writeInt(numberDims);
      stream.writeInt(threshold);
      stream.writeLong(immutableVersion);
      stream.writeLong(mutableVersion);      

      // write the immutable keys.
      writeKeys(stream, immutableKeys);

      // write the immutable values.
      DoubleUtils.writeArray(stream, immutableVals);

      writeKeys(stream, mutableKeys);
      
      DoubleUtils.writeArray(stream, mutableVals);
   }

   public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
      // read the externalization version.
      short externalizationVersion = stream.readShort();
      if(externalizationVersion != EXTERNALIZABLE_VERSION){
         throw new IOException("Unknown object version:"+ externalizationVersion);
      }

      // These reads must stay in writeExternal's order, since the stream carries no field names.
      numberDims = stream.readInt();
      threshold = stream.readInt(); 
      immutableVersion = stream.readLong();
      mutableVersion = stream.readLong();

      // read the immutable keys.
      immutableKeys = readKeys(stream);

      // read the immutable values.
      immutableVals = DoubleUtils.readArray(stream);

      mutableKeys = readKeys(stream);
      
      mutableVals = DoubleUtils.readArray(stream);
   }

   /**
    * Captures the four arrays at creation, inside the synchronized iterator call. An add, compress
    * or clear that later assigns new arrays to the fields does not affect it. Immutable facts come
    * first, then mutable ones.
    */
   class Itr implements Iterator {
      private final short[][] immKeys = immutableKeys;
      private final double[] immVals = immutableVals;
      private final short[][] mutKeys = mutableKeys;
      private final double[] mutVals = mutableVals;
      private final int immutableCount = immutableKeys.length;
      private int immutableIdx = 0;
      private final int mutableCount = mutableKeys.length;
      private int mutableIdx = 0;
      /**
       * Each next returns this same object with its fields overwritten, so a caller must copy a
       * fact before asking for the next.
       */
      private final CompressedFact temp = new CompressedFact();

      /**
       * Does nothing; facts cannot be removed through this iterator.
       */
      public void remove() {
      }

      public boolean hasNext() {
         return immutableIdx<immutableCount ? true : mutableIdx<mutableCount;
      }

      /**
       * Returns null instead of throwing when both sets are exhausted.
       */
      public Object next() {
         if (immutableIdx<immutableCount) {
            temp.memberIdxs = immKeys[immutableIdx];
            temp.value = immVals[immutableIdx];
            immutableIdx++;
         } else if (mutableIdx<mutableCount) {
            temp.memberIdxs = mutKeys[mutableIdx];
            temp.value = mutVals[mutableIdx];
            mutableIdx++;
         } else
            return null;
         return temp;
      }
   }

   /**
    * Fills the caller's fact in place on each next, walking sets from last to first and each set
    * from its last index down to 0. Sets {a, b} and {c} yield c, b, a, then false.
    */
   protected final static class MyFactIterator extends FactIterator {
      private final CompressedFact fact;
      private final short[][][] keys;
      private final double[][] vals;
      private int setIdx;
      private int factIdx;
      private short[][] curKeys;
      private double[] curVals;


      MyFactIterator(short[][][] keys, double[][] vals, CompressedFact fact) {
         this.fact = fact;
         this.keys = keys;
         this.vals = vals;
         // Starts at the last set; factIdx starts at its length because next decrements before
         // reading.
         setIdx = keys.length-1;
         set();
      }

      private void set() {
         curKeys = keys[setIdx];
         curVals = vals[setIdx];
         factIdx = curKeys.length;
      }

      public boolean next() {
         factIdx--;

         if (factIdx<0) {
            setIdx--;
            if (setIdx<0)
               return false;
            else {
               set();
               // The recursion skips an empty set, and its depth is at most the number of sets.
               return next();
            }
         }

         fact.memberIdxs = curKeys[factIdx];
         fact.value = curVals[factIdx];
         return true;
      }
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("size=").append(size());
      sb.append(" (immutableSize=").append(immutableVals.length);
      sb.append(", mutableSize=").append(mutableVals.length);
      sb.append(")");
      return sb.toString();
   }

   public static CompressedListInitializer getInitializer(int numberDims,
			int size, CompressedIdxs compressedIdxs) {
		return new RowMajorInitializer(numberDims,size,compressedIdxs);
	}

	/**
	 * Facts in this list carry keys and values only, without object ids.
	 */
	public boolean includeIds() {
		return false;
	}

}
