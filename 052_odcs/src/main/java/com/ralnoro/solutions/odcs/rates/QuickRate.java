package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.SimpleIntList;
import com.ralnoro.solutions.odcs.util.SimpleIntMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * A quick, mutable representation of the dense set of rates to be applied on a query cube.
 * QuickRate is a dense matrix representation of the rates relationships for a query cube.
 * This class is tightly tied to the implementation of the rates algorithm.
 * Thus, if the implementation of the rates algorithm changes, this class must
 * also be modified.  That is, this class is not meant for general-purpose storage of
 * rates anywhere else in the system.
 */
public final class QuickRate {
   /**
    * Wildcard. <br>
    * Used when multiple aliases exist on the same attribute.
    */
   public static final int WILDCARD = 0;

   /** An int used internally to represent wildcard.
    *  Wildcard must be less than all real aliases to make sure it sorts first.
    *  Since all aliases are positive, <code>-999</code> is used to represent wildcard.
    */
   private static final int INTERNAL_WILDCARD = -999;

   /**
    * Missing rate value.
    */
   public static final double MISSING = Double.NaN;

   /** Identity bit set as a rule on auditing file. */
   public static final int IDENTITY = 0x01;
   /** inverse bit set as a rule on auditing file. */
   public static final int INVERSE = 0x02;
   /** Triangulation bit set as a rule on auditing file. */
   public static final int TRIANGULATION = 0x04;
   /** no rate bit set as a rule on auditing file. */
   public static final int NO_RATE = 0x08;

   /**
    * Logger for this class.
    */
   private static final Logger logger = Logger.getLogger(QuickRate.quickRateClass == null ?
                        (QuickRate.quickRateClass = loadClass("com.ralnoro.solutions.odcs.rates.QuickRate")) : QuickRate.quickRateClass);

   // Dimension Writes
   private boolean displayWrite = false;
   // Dimension Reads
   private boolean displayRead = false;


   /** Ids for columns. */
   private final int[] colId;

   /** The number of columns. */
   private final int numCols;

   /** Member ids for column. */
   private final int[][] memId;

   /** A containers cardinality. */
   private final int[] cardinality;

   /**
    * Stores an association between member Ids and an index on the array.
    * This is a map, so that a member does not need to have any contiguousness,
    * and can have any Id.
    * Every value must be greater than or equal to zero.
    */
   private final SimpleIntMap[] idToIndex;

   /** A row major object to convert back and forth from a normalized and an exploded index. */
   private final RowMajor rm;

   /** Storage of the stored values. */
   private final double[] storage;

   /**
    * Information about how the rate was found, as an integer bitmap.
    * That is, how or if the rate was derived.
    * See IDENTITY, INVERSE, TRIANGULATION, NO_RATE.
    */
   private final int[] auditTrail;

   /**
    * What are we returning for a missing value.
    */
   private final double missing;

   /**
    * Construct a rate matrix with no identity rates and members everywhere.
    * @param group a validated rateSet and column identifier.
    */
   public QuickRate(QuickRateGroup group, int member1, int member2, int replace) {
      // Passing -1 for member1 skips makeAxisEquivalent and FillRate.fill.
      this(group, member1, member2, replace, false);
   }

   /**
    * Construct a rate matrix with no identity rates and members everywhere.
    * @param group rates to include, validated of course
    * @param doAuditTrail whether to create and tend to the audit matrix.
    */
   public QuickRate(QuickRateGroup group, int member1, int member2, int replace, boolean doAuditTrail) {
      this(group, member1, member2, replace, doAuditTrail, Double.NaN);
   }

   /**
    * Construct a rate matrix with no identity rates and members everywhere.
    * @param group rates to include, validated of course
    * @param doAuditTrail whether to create and tend to the audit matrix.
    * @param missing what to return for a missing value
    */
   public QuickRate(QuickRateGroup group, int member1, int member2, int replace,
                                boolean doAuditTrail, double missing) {
      // cache the missing value
      this.missing = missing;
      // don't display rates being read into memory
      boolean oldDisplayRead = displayRead;
      // Reads are not logged while the table is being built; the flag is restored at the end of
      // the constructor.
      displayRead = false;

      // instantiate these sets so we can access in nonstatic methods
      ArrayList rateList = new ArrayList();

      // Which rates are in the set?
      colId = group.getPrecedence();
      // Every rate's member id array must have at least numCols entries, ordered like colId.
      numCols = colId.length;

      // rsIndex is the rate set's position in the group and serves as the record precedence: lower
      // index wins.
      int rsIndex = 0;
      for (Iterator iter = group.getRateSets().iterator(); iter.hasNext(); rsIndex++) {
         QuickRateSet rs = (QuickRateSet) iter.next();
         for (Iterator iter2 = rs.getRates().iterator(); iter2.hasNext(); ) {
            Rate rate = (Rate) iter2.next();
            rateList.add(new Record(rsIndex, rate));
         }
      }
      Object[] temp = rateList.toArray(new Record[rateList.size()]);
      Record[] rates = (Record[]) temp;
      // After sorting, records run from highest priority to lowest: earlier rate set, then fewer
      // wildcards.
      Arrays.sort(rates);

      // Determine all unique members of each column.
      memId = uniqueMembers(rates);

      // Merges the two axes' members before cardinality is computed, so both axes get the same
      // size and indexes.
      if (member1 != -1) {
         makeAxisEquivalent(member1, member2);
      }

      // For the indexing functions (below)
      cardinality = RowMajor.getCardinality(memId);

      // Set up the translator that transforms ids to indexes.
      idToIndex = idToIndex();

      // Row major is needed to normalize a vector into a single dimension.
      rm = new RowMajor(cardinality);

      // Storage for the rate values.
      storage = new double[rm.size()];

      // Storage for how the rate was derived.  Null if not keeping track.
      auditTrail = doAuditTrail ? new int[rm.size()] : null;

      // foo will be used by seeker below
      int[] foo = new int[numCols];
      // foo is all wildcards, so the first seed writes the missing value into every cell.
      int[] scratch = new int[numCols];
      for (int i = 0; i < numCols; i++) {
         foo[i] = INTERNAL_WILDCARD;
      }

      // seed the table with the missing value
      recursivelySeed(foo, scratch, 0, missing);

      // Go backwards because the lesser record, which should come first, takes priority.
      int[] exploded = new int[numCols];
      // Seeding from lowest to highest priority lets a higher-priority rate overwrite cells that a
      // broader or later rate filled.
      for (int r = rates.length - 1; r >= 0; r--) {
         double val = rates[r].rate.getRate();

         // Map identifier to index
         for (int i = 0; i < numCols; i++) {
            int id = rates[r].rate.getMbrIds()[i];
            if (id == WILDCARD) {
               exploded[i] = INTERNAL_WILDCARD;
            } else {
               // Wildcard members (0) expand to every member of the column; explicit ids become
               // dense indexes.
               exploded[i] = idToIndex[i].get(id);
            }
         }

         // Invoke the recursive seeker with exploded and val loaded.
         recursivelySeed(exploded, scratch, 0, val);
      }

      // free as much memory as possible now
      rates = null;
      // Drops local references so the record arrays can be collected before fill runs.
      temp = null;
      rateList.clear();
      rateList = null;

      // Rates have now been sucked into our dense representation.
      // Will continue to digest below with fill.

      // -1 to turn off rules
      if (member1 != -1) {
         // Derivation rules such as identity and triangulation run only after the raw rates are in
         // storage.
         FillRate.fill(this, member1, member2, replace);
      }

      // record the rates being written
      if (displayWrite) {
         displayRates();
      }
      // reset the displayRead flag
      displayRead = oldDisplayRead;
   }

   /**
    * Construct a rate matrix without any derivation rules.
    * @param group the set of rates and dimension identifiers
    */
   public QuickRate(QuickRateGroup group) {
      this(group, -1, -1, -1);
   }

   /**
    * Get identifers for columns.  This is public to allow supporting classes to read
    * from the object.
    * @return the identifiers for the columns, such as dimension identifiers
    */
   public int[] columnIdentifiers() {
      return colId;
   }

   /**
    * Get identifers for column members. These are needed as a protocol when a query is run, so that
    * every dimension can be queried mapped to the dense fact matrix.  This is public to allow
    * supporting classes to read from the object.
    * @return the identifiers for columns' members, such as member identifiers for each dimension
    */
   public int[][] columnMemberIdentifiers() {
      return memId;
   }

   /**
    * Get access to a map from link for column members to the position in the array of value.  This
    * is generally used only when put is being called for a column, where put is called with
    * identifiers rather than global identifiers.  This is public to allow supporting classes
    * to read from the object.
    * @return a <code>SimpleIntMap</code> array; one for each column
    */
   public SimpleIntMap[] columnMemberToIndexMap() {
      return idToIndex;
   }

   /**
    * Get the size of the value array (product of  column member sizes)
    * @return the number of members for all columns 
    */
   public int size() {
      return rm.size();
   }


   /**
    * Get the cardinality (array of column member sizes)
    * cardinality() array[rowmajor] == value
    * @return an array of the members for each dimension
    */
   public int[] cardinality() {
      return cardinality;
   }

   /**
    * Apply all of the post-sort rules such as identity and triangulation.
    * If no call is made to this method, then the rates are the raw rates that have been inserted.
    */
   public void resolve() {
   }

   /**
    * Convert members into an index.
    * @param members identifiers for column members
    * @return an index; -1 if not present
    */
   public int flatIndex(int[] members) {
      // Maps member ids to a row-major offset; an unknown id falls back to index 0 only when that
      // column's first member is the wildcard.
      int result;

      int[] tempMems = new int[members.length];
      int temp;

      for (int i = 0; i < numCols; i++) {
         tempMems[i] = idToIndex[i].get(members[i]);
         // 2147483436 is the value SimpleIntMap.get returns here for an unknown id.
         if (tempMems[i] == 2147483436) {
            // with rules, some cubes won't have members everywhere
            if (memId[i].length == 0) {
               return -1;
            }

            // The member list is sorted, so a wildcard (0) sits at index 0 when present.
            if (memId[i][0] == WILDCARD) {
               tempMems[i] = 0;
            } else {
               return -1;
            }
         }
      }

      result = rm.normalize(tempMems);

      return result;
   }

   /**
    * Look up a rate using the index.
    * @param index the index (derived from <code>flatIndex</code>)
    * @return the value in the matrix at the index
    */
   public double lookup(int index) {
      // -1 is flatIndex's "not present" result and maps to the missing value.
      if (index == -1) {
         return missing;
      }
      return storage[index];
   }

   /**
    * How was the rate derived.
    * These are bits, representing no-rule, triangulation, identity, and reciprocal.
    * Call masking functions (e.g. <code>isDerivedRate</code>) to decode it.
    * @param index the index for a rate
    * @return what kind of derivation rule was applied
    */
   public int rateDerivation(int index) {
      if (index == -1) {
         // 8 is the NO_RATE bit.
         return 8;
      }
      // Throws NullPointerException when the matrix was built without an audit trail.
      return auditTrail[index];
   }

   /**
    * Is the rate a derived rate?
    * @param index the index for a rate
    * @return whether the rate is a derived rate
    */
   public boolean isDerivedRate(int index) {
      // A missing index counts as derived, though each specific test below is false for it.
      if (index == -1) {
         return true;
      }
      return this.isTriangulatedRate(index)
                  || this.isIdentityRate(index)
                  || this.isReciprocalRate(index);
   }

   /**
    * Is the rate was triangulated, is that rate a triangulated rate?
    * @param index the index for a rate
    * @return whether the rate is a triangulated rate
    */
   public boolean isTriangulatedRate(int index) {
      if (index == -1) {
         return false;
      }
      return (auditTrail[index] & TRIANGULATION) > 0;
   }

   /**
    * If the rate was identical, is that rate an identity rate?
    * That is, was the from and to concept identical?
    * @param index the index for a rate
    * @return whether the rate is an identity rate
    */
   public boolean isIdentityRate(int index) {
      if (index == -1) {
         return false;
      }
      return (auditTrail[index] & IDENTITY) > 0;
   }

   /**
    * If the rate was a reciprocal with an original, was that rate a reciprocal rate?
    * That is, did this rate replace a rate with the from and to switched only?
    * @param index the index for a rate
    * @return whether the rate is a reciprocal rate
    */
   public boolean isReciprocalRate(int index) {
      if (index == -1) {
         return false;
      }
      return (auditTrail[index] & INVERSE) > 0;
   }

   /**
    * Uncompress an index and look up a rate using the uncompressed member identifiers.
    * If the member is not found, and there is a wildcard member in that column,
    * use that wildcard to resolve the lookup.
    * @param compressed the members, hopefully understood by this object
    * @param indices an array of indices that is reused to improve performance
    * @param explodedScratch an array of indices that is reused to improve performance
    * @return the rate in the matrix; the missing value if missing
    */
   public double uncompressedLookup(int[] compressed,
                              int[] indices, int[] explodedScratch) {
      for (int i = 0; i < numCols; i++) {
         indices[i] = idToIndex[i].get(compressed[i]);
         // Same unknown-id fallback as flatIndex, but returns the missing value instead of -1.
         if (indices[i] == 2147483436) {
            // with rules, some cubes won't have members everywhere
            if (memId[i].length == 0) {
               return missing;
            }

            if (memId[i][0] == WILDCARD) {
               indices[i] = 0;
            } else {
               return missing;
            }
         }
      }

      return lookup(indices, explodedScratch);
   }

   void compMiss(int[] compressed) {
      if (displayRead) {
         println(recordStr(compressed) + " NaN");
      }
   }

   void println(String s) {
   // for now write to System.out.
   System.out.println(s);
   logger.debug(s);
   }


   void uncompMiss(short[] compressed) {
      if (displayRead) {
         int[] comp = new int[compressed.length];
         for (int i = 0; i < comp.length; i++) {
            comp[i] = compressed[i];
         }
         println(uncompRecordStr(comp) + " NaN");
      }
   }

   void compVal(int[] compressed, double val) {
      if (displayRead) {
         println(recordStr(compressed) + " " + val);
      }
   }

   /**
    * Uncompress an index and look up a rate using the uncompressed member identifiers.
    * If the member is not found, and there is a wildcard member in that column,
    * use that wildcard to resolve the lookup.
    * @param compressed the members, hopefully understood by this object
    * @param indices an array of indices that is reused to improve performance
    * @param explodedScratch an array of indices that is reused to improve performance
    * @return the rate in the matrix; the missing value if missing
    */
   public double uncompressedLookup(short[] compressed, int[] indices,
                                                   int[] explodedScratch) {
      for (int i = 0; i < numCols; i++) {
         indices[i] = idToIndex[i].get(compressed[i]);

         if (indices[i] == 2147483436) {
            // Unlike the int version, logs the miss before returning.
            if (memId[i].length > 0 && memId[i][0] == WILDCARD) {
               indices[i] = 0;
            } else {
               uncompMiss(compressed);
               return missing;
            }
         }
      }

      return lookup(indices, explodedScratch);

   }

   /**
    * Look up a rate using member aliases.
    * The member aliases as specified by the indexes argument should be the order of
    * colAliases that was specified during constuction.
    * @param indices the uncompressed indices, expressed as a row-major set of indices
    * @param explodedScratch an array of identifiers that is reused to improve performance
    * @return the rate in the matrix; the missing value if missing
    */
   public double lookup(int[] indices, int[] explodedScratch) {
      for (int i = 0; i < numCols; i++) {
         // Only -1 is treated as a miss here; callers that pass SimpleIntMap results have already
         // replaced unknown ids.
         if (indices[i] == -1) {
            // If not found, continue if wildcard else return the missing value.
            if (memId[i].length > 0 && memId[i][0] == WILDCARD) {
               // WILDCARD is 0, so the lookup uses the first member's slot, which is the
               // wildcard's index.
               explodedScratch[i] = WILDCARD;
            } else {
               compMiss(indices);
               return missing;
            }
         } else {
            explodedScratch[i] = indices[i];
         }
      }
      // Example: with cardinality {3,4}, indices {2,1} give offset 2*4+1 = 9.
      int norm = rm.normalize(explodedScratch);
      double ret = storage[norm];
      compVal(indices, ret);
      return ret;
   }

   /**
    * Store a rate using the exploded index.
    * @param indices the uncompressed indices, expressed as a row-major set of ids
    * @param value the value to store
    */
   public void store(int[] indices, double value) {
      // Overwrites the value; audit bits are unchanged.
      int normalizedIndex = rm.normalize(indices);
      storage[normalizedIndex] = value;
   }

   /**
    * Store a rate using the exploded index.
    * The derivation bits are added to the audit trail when one is kept.
    * @param indices the uncompressed indices, expressed as a row-major set of ids
    * @param value the value to store
    * @param derivation how this rate was derived
    */
   public void store(int[] indices, double value, int derivation) {
      int normalizedIndex = rm.normalize(indices);
      storage[normalizedIndex] = value;
      if (auditTrail != null) {
         // Bits are OR-ed, so one cell can record several derivations.
         auditTrail[normalizedIndex] |= derivation;
      }
   }

   /**
    * Create an array of column member identifiers.
    * This array picks up every member for each column in the rate records.
    * @param rateRecords a collapsed representation of <code>QuickRateSet</code>
    * @return an arrays identifiers (which itself is an array; one for each column)
    */
   private int[][] uniqueMembers(Record[] rateRecords) {
      // Add all members in the fact rows so that every child gets found.
      SimpleIntList[] sils = new SimpleIntList[numCols];
      for (int i = 0; i < numCols; i++) {
         // The true flag presumably keeps the list sorted and unique; flatIndex relies on wildcard
         // 0 sorting to index 0.
         sils[i] = new SimpleIntList(true);
         for (int j = 0; j < rateRecords.length; j++) {
            sils[i].add(rateRecords[j].rate.getMbrIds()[i]);
         }
      }
      int[][] ret = new int[numCols][];
      for (int i = 0; i < numCols; i++) {
         ret[i] = sils[i].toArray();
      }
      return ret;
   }

   /**
    * Create a map between an identifier and an array index.
    * @return array of maps that map an id to an array index
    */
   private SimpleIntMap[] idToIndex() {
      SimpleIntMap[] ret = new SimpleIntMap[numCols];
      for (int i = 0; i < numCols; i++) {
         // Each map's values are positions in memId[i], and later code treats them as dense
         // indexes into the column.
         ret[i] = new SimpleIntMap(memId[i]);
      }
      return ret;
   }

   /**
    * Recursively enter the data.  Every cell matched by the seed is set to the value;
    * wildcard columns are expanded to every member of that column.
    * @param seed the member indexes of every column;
    *             <code>INTERNAL_WILDCARD</code> for a wildcard
    * @param vector an array for scratch space
    * @param level which column we're on
    * @param value the value to put
    */
   private void recursivelySeed(int[] seed, int[] vector, int level, double value) {
      // A wildcard seed fills every member of this column, so wildcard rates reach all cells they
      // match.
      if (seed[level] == INTERNAL_WILDCARD) {
         // internal wildcard: iterate over every member of this column
         for (int m = 0; m < cardinality[level]; m++) {
            vector[level] = m;
            recursivelySeed1(seed, vector, level, value);
         }
      } else {  // explicit member
         vector[level] = seed[level];
         recursivelySeed1(seed, vector, level, value);
      }
   }

   /**
    * Finish one step of a recursivelySeed operation for a member:
    * store the value on the last column, otherwise recurse on the next one.
    * @param seed member ids
    * @param vector where we are filling in members as we recurse
    * @param level which column we're on
    * @param value the value to put
    */
   private void recursivelySeed1(int[] seed, int[] vector, int level, double value) {
      // Uses the column count as the recursion depth; when there are zero columns it recurses past
      // the end.
      if (level + 1 == cardinality.length) {
         // Fill in the last column
         int go = rm.normalize(vector);
         storage[go] = value;
      } else {
         // Recurse on next column
         recursivelySeed(seed, vector, level + 1, value);
      }
   }

   /**
    * For convenience.
    * @return a basic description of this object's state
    */
   public String toString() {
      StringBuffer ret = new StringBuffer();
      ret.append("QuickRate:\n");
      ret.append("colIds: ").append(Utils.toString(colId));
      ret.append("\n memIds:\n").append(Utils.toString(memId));
      ret.append("\n storage: ").append(Utils.toString(storage));
      return ret.toString();
   }

   /**
    * To prime for the compressed matrix representation, make the rows and
    * columns of the rate grid of a particular axis symmetrical.
    * Called by the public constructor.
    * @param axis1 the index of the first column
    * @param axis2 the index of the column that shares the members of the first
    */
   void makeAxisEquivalent(int axis1, int axis2) {
      // Collects the union of both axes' members; the shared array makes the two axes' indexes
      // line up.
      SimpleIntList sil = new SimpleIntList(true);
      int[] axisArray = {axis1, axis2};
      for (int i = 0; i < axisArray.length; i++) {
         int axis = axisArray[i];
         int[] mems = memId[axis];

         for (int j = 0; j < mems.length; j++) {
            sil.add(mems[j]);
         }
      }

      int[] vector = sil.toArray();
      // Both axes refer to the same array instance afterward.
      memId[axis1] = vector;
      memId[axis2] = vector;
   }

   /**
    * Return a pretty representation of the member identifiers.
    * @param identifier member identifier
    * @param column identifier that is displayed as a wildcard
    * @return a string for the member; wildcards are *
    */
   private String six2(int identifier, int column) {
      // The fixed width is 8 characters. The callers pass 0, so WILDCARD is shown as *.
      return (identifier == column) ? "*       "
                         : (Integer.toString(identifier) + "         ").substring(0, 8);
   }

   /**
    * Create a header for writing uncompressed records.
    * @return a string for a header record
    */
   private String headerStr() {
      int numCol = cardinality.length;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < numCol; i++) {
         sb.append(six2(colId[i], 0));
      }
      sb.append(" Rate");
      return sb.toString();
   }

   /**
    * Create an uncompressed record string.
    * @param mem member identifier
    * @return a string for the uncompressed record
    */
   private String uncompRecordStr(int[] mem) {
      int numCol = cardinality.length;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < numCol; i++) {
         sb.append(six2(mem[i], 0));
      }
      return sb.toString();
   }

   /**
    * Create a record string.
    * @param mem member identifier
    * @return a string for the exploded record
    */
   private String recordStr(int[] mem) {
      int numCol = cardinality.length;
      StringBuffer sb = new StringBuffer();
      int member;
      for (int i = 0; i < numCol; i++) {
         // -1 stands for wildcard; otherwise the dense index is turned back into a member id.
         member = (mem[i] == -1) ? WILDCARD : memId[i][mem[i]];
         sb.append(six2(member, 0));
      }
      return sb.toString();
   }

   /**
    * Writes out the rates and the dimensions for the rate.
    * Don't display the identity rates as they can be generated from other
    * rates.
    */
   private void displayRates() {
      println("QuickRate Dimensions");
      println(headerStr());
      println("QuickRate Writes");
      // pack in as parameters not instance vars
      int[] mem = new int[cardinality.length];
      for (int i = 0; i < storage.length; i++) {
         double value = storage[i];
         // Cells that are missing or equal to 1 are skipped, since identity rates can be rebuilt.
         if (!Double.isNaN(value) && value != 1) {
            rm.denormalize(i, mem);
            // now print dim and rate
            println(recordStr(mem) + " " + value);
         }
      }
      println("QuickRate Reads");
   }

   /**
    * Get the value used to indicate a missing value.
    * @return the value used to indicate a missing value
    */
   double missing() {
      return missing;
   }

   /**
    * Lazily set by the logger initializer when the class is loaded.
    */
   static Class quickRateClass; // cach this

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Turned into an Error so the static initializer needs no checked exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /** Combines the rate set precedence and a rate for sorting.
    */
   class Record
            implements Comparable {
      /** The precedence of the rate.  So that the rates can be sorted. */
      int precedence;

      /** The rate object. */
      Rate rate;

      /**
       * Construct a Record.
       * @param precedence the precedence of the rate.  So that the rates can be sorted.
       * @param rate the rate, such as 0, 1, .85, 72.31, ...
       */
      Record(int precedence, Rate rate) {
         this.precedence = precedence;
         this.rate = rate;
      }

      /**
       * Implements <code>Comparable</code> so that this array can be sorted.
       * The sort is ascending on:
       * <ol>
       *    <li><code>precedence</code> - from lesser to greater.</li>
       *    <li>number of wildcards - from lesser to greater.</li>
       *    <li>at the first column where only one record has a wildcard,
       *        the record with the wildcard comes last.</li>
       *    <li>member identifiers, column by column.</li>
       * </ol>
       *
       * @param o record to compare to this
       * @return -1 if this is less than other, 1 if it is greater
       */
      public int compareTo(Object o) {
         Record me = this;
         Record oth = (Record) o;
         int ret;
         // Lower rate set index comes first, so it is seeded last and wins.
         ret = compareInt(me.precedence, oth.precedence);
         if (ret != 0) {
            return ret;
         }

         // The name says non-wildcards, but this counts wildcards, so more specific records sort
         // first.
         ret = compareInt(me.countNonWildcards(), oth.countNonWildcards());
         if (ret != 0) {
            return ret;
         }

         // Look at the mbr identifiers of the decomposed rate rule.
         int[] model = me.rate.getMbrIds();
         int[] compare = oth.rate.getMbrIds();
         // Assumes both records have the same number of member ids.
         int len = me.rate.getMbrIds().length;
         for (int i = 0; i < len; i++) {
            boolean wildA = (model[i] == WILDCARD);
            boolean wildB = (compare[i] == WILDCARD);
            // At the first column where only one record is a wildcard, the one with the wildcard
            // sorts later.
            if (wildA && !wildB) {
                  return 1;
            }
            if (wildB && !wildA) {
                  return -1;
            }
         }
         for (int i = 0; i < me.rate.getMbrIds().length; i++) {
            ret = compareInt(me.rate.getMbrIds()[i], oth.rate.getMbrIds()[i]);
            if (ret != 0) {
               return ret;
            }
         }
         // will return 0 only if the members are totally equal
         return ret;
      }

      /**
       * Compare two integers.
       * @param x an integer
       * @param y integer to which to compare
       * @return -1 if x < y, 1 if x > y, 0 if x == y
       */
      int compareInt(int x, int y) {
         if (x < y) {
            return -1;
         }
         if (x > y) {
            return 1;
         }
         return 0;
      }

      /**
       * Count how many wildcards are in the record.
       * @return number of wildcards
       */
      int countNonWildcards() {
         int ret = 0;
         for (int i = 0; i < rate.getMbrIds().length; i++) {
            if (rate.getMbrIds()[i] == WILDCARD) {
               ret++;
            }
         }
         return ret;
      }

      /**
       * Get first non-wildcard; needed for comparing records.
       * @return the index of the first non-wildcard
       */
      int firstNonWild() {
         // Returns the length when every member is a wildcard.
         for (int i = 0; i < rate.getMbrIds().length; i++) {
            if (rate.getMbrIds()[i] != WILDCARD) {
               return i;
            }
         }
         return rate.getMbrIds().length;
      }


      /**
       * Get first wildcard; needed for comparing records.
       * @return the index of the first wildcard
       */
      int firstWild() {
         // Returns the length when no member is a wildcard.
         for (int i = 0; i < rate.getMbrIds().length; i++) {
            if (rate.getMbrIds()[i] == WILDCARD) {
               return i;
            }
         }
         return rate.getMbrIds().length;
      }

      /**
       * Represent in a user-readable way.
       * @return a pretty string
       */
      public String toString() {
         StringBuffer sb = new StringBuffer();
         sb.append("Record: ").append(" precedence ").append(precedence).append(rate);
         return sb.toString();
      }

   } // record

} // class
