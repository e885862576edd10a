/*
 * Builds a dense or sparse table of rates from a rate group, keyed by one compressed member index
 * per column, and answers lookups against it. The constructor turns every rate into a Record
 * tagged with its rate set's position and sorts them. It then maps each column's member ids to
 * indices through idToIndex and seeds storage, expanding wildcard members across their whole
 * column. Lookups turn member ids into indices, fall back to index 0 when a column's first member
 * is the wildcard id, and flatten the tuple with the same RowMajor used for writing. When currency
 * columns are given, both currency axes share one member list, and triangulated rates are added
 * after seeding.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.SimpleIntList;
import com.ralnoro.solutions.odcs.util.SimpleIntMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.log4j.Logger;

public final class QuickRate implements Serializable {

	/**
	 * A member id of 0 in a rate means the rate covers every member of that column; uniqueMembers
	 * keeps it as an ordinary member, so it also gets its own index.
	 */
	public static final int WILDCARD = 0;

	/**
	 * Marks a wildcard column in the seeding arrays; compressed indices are never negative, so it
	 * cannot collide with one.
	 */
	private static final int INTERNAL_WILDCARD = -999;

	/**
	 * The derivation flags are separate bits, so store can OR several into one audit entry; an
	 * entry of 5 reads as both identity and triangulated.
	 */
	public static final int IDENTITY = 1;

	public static final int INVERSE = 2;

	public static final int TRIANGULATION = 4;
	
	public static final int NO_RATE = 8;

	private static final Logger logger = Logger.getLogger(QuickRate.class);

	// turn these on for debugging
	private boolean displayWrite = false;
	private boolean displayRead = false;

    private final int [] colId;
    private final int numCols;
    /**
     * Member ids per column, each in the order SimpleIntList produces; a member's position in its
     * column's array is its compressed index.
     */
    private final int [][] memId;
    private final int [] cardinality;
    private final SimpleIntMap [] idToIndex;
    private final RowMajor rm;
    private final int[] auditTrail;
    private final int fromCurrencyIdx;
    private final int toCurrencyIdx;
    private final int rmSize;
    private final boolean useSparse;
    private final RateStorage storage;
    /**
     * Transient because it is written by hand in writeObject; readObject must read it back in the
     * same place, after the default fields.
     */
    private transient double missing; 

    private void writeObject(ObjectOutputStream s) throws IOException {
    	s.defaultWriteObject();
    	DoubleUtils.writeDouble(s, missing);
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    	s.defaultReadObject();
    	missing = DoubleUtils.readDouble(s);
    }

    public QuickRate(QuickRateGroup rateGroup, int fromCurrencyIdx, int toCurrencyIdx,
    		int baseCurrencyId, boolean createAuditTrail, double missing) {
    	this.missing = missing;
    	// Read tracing is switched off while the table is built and restored at the end, so
    	// lookups made during triangulation are not logged.
    	boolean tempRead = displayRead;
    	displayRead = false;
        ArrayList list = new ArrayList();
        colId = rateGroup.getPrecedence();
        numCols = colId.length;
        int setCount = 0;
        for (Iterator iter = rateGroup.getRateSets().iterator(); iter.hasNext();) {
            QuickRateSet rs = (QuickRateSet) iter.next();
            for (Iterator rateIter = rs.getRates().iterator(); rateIter.hasNext();) {
                Rate r = (Rate) rateIter.next();
                // The rate set's position in the group becomes the record's precedence, so rates
                // from earlier sets sort first.
                Record record = new Record(setCount, r);
                list.add(record);
            }
            setCount++;
        }
        Record[] rec = new Record[list.size()];
        rec = (Record[]) list.toArray(rec);
        // Sorted by set position, then by wildcard count, then by which columns are wildcards,
        // then by member ids.
        Arrays.sort(rec);
        memId = uniqueMembers(rec);
        
        this.fromCurrencyIdx = fromCurrencyIdx;
        this.toCurrencyIdx = toCurrencyIdx;
        // Both currency columns get the union of their members, so one index names the same
        // currency on either axis; this is what lets lookup compare the two indices for the
        // identity case.
        if (fromCurrencyIdx != -1) {
        	makeAxisEquivalent(fromCurrencyIdx, toCurrencyIdx);
        }
        cardinality = RowMajor.getCardinality(memId);
        idToIndex = idToIndex();
        
        rm = new RowMajor(cardinality);
        rmSize = rm.size();
        // Tables with more cells than the configured threshold use sparse storage, and those never
        // keep an audit trail.
        useSparse = rmSize > ODCSConfig.RATES_DENSE_THRESHOLD;
        if (useSparse) {
        	storage = new SparseRateStorage();
        } else {
        	storage = new DenseRateStorage();
        }
        storage.setSize(rmSize);
        storage.setMissing(missing);
        if (useSparse) createAuditTrail = false; 
        auditTrail = createAuditTrail? new int[rmSize]: null;
        int [] everyWhere = new int[numCols];
        int [] currentLocation = new int[numCols];
        for (int i = 0; i < numCols; i++) {
            everyWhere[i] = INTERNAL_WILDCARD;
        }
        storage.fill();
        int[] normalizedMembers = new int[numCols];
        // Records are written from the last in sort order to the first, so where two rates cover
        // the same cell, the one that sorts first is written last and wins. A rate from set 0
        // therefore beats one from set 1, and a specific rate beats a wildcard rate within the
        // same set.
        for (int i = rec.length - 1; i >= 0; i--) {
            double value = rec[i].rate.getRate();
            for (int j = 0; j < numCols; j++) {
            	int mem = rec[i].rate.getMbrIds()[j];
            	// A wildcard becomes the internal marker so that recursivelySeed writes the value
            	// at every index of this column; any other member becomes its compressed index.
            	if (mem == WILDCARD) {
            		normalizedMembers[j] = INTERNAL_WILDCARD;
            	} else {
            		normalizedMembers[j] = idToIndex[j].get(mem);
            	}
            }
            recursivelySeed(normalizedMembers, currentLocation, 0, value);
        }
        list.clear();
        list = null;
        rec = null;
        
        // add the rates derived through triangulation
        if (fromCurrencyIdx != -1) {
        	FillRate.fill(this, fromCurrencyIdx, toCurrencyIdx, baseCurrencyId, memId[fromCurrencyIdx]);
        }
        if (displayWrite) {
        	displayRates();
        }
        displayRead = tempRead;
        storage.setupComplete();
    }
    
    public QuickRate(QuickRateGroup rateGroup, double missing) {
    	this(rateGroup, -1, -1, -1, false, missing);
    }

    public int[] columnIdentifiers() {
        return colId;
    }

    public int[][] columnMemberIdentifiers() {
        return memId;
    }

    public SimpleIntMap[] columnMemberToIndexMap() {
        return idToIndex;
    }

    public int size() {
        return rmSize;
    }

    public int[] cardinality() {
        return cardinality;
    }

    public void resolve() {}

    /**
     * Gives -1 when some column cannot be resolved; lookup(int) and the flag methods all treat -1
     * as no rate.
     */
    public int flatIndex(int [] location) {
        int [] lookupKey = new int[location.length];
        for (int i = 0; i < numCols; i++) {
            lookupKey[i] = idToIndex[i].get(location[i]);
            // When the map returns this value, index 0 can stand in only if the column's first
            // member is the wildcard id 0.
            if (lookupKey[i] == 2147483436) {
                if (memId[i].length == 0) {
                    return -1;
                }
                if (memId[i][0] != 0) {
                    return -1;
                }
                lookupKey[i] = 0;
            }
        }
        int index = rm.normalize(lookupKey);
        return index;
    }

    public double lookup(int flatIndex) {
        if (flatIndex == -1) return missing;
        return storage.get(flatIndex);
    }

    public int rateDerivation(int flatIndex) {
        if (flatIndex == -1) return NO_RATE;
        return auditTrail[flatIndex];
    }

    public boolean isDerivedRate(int flatIndex) {
        if (flatIndex == -1) return true;
        // An unresolvable index counts as derived; otherwise any of the three derivation bits
        // makes it derived.
        return isTriangulatedRate(flatIndex) || isIdentityRate(flatIndex) || isReciprocalRate(flatIndex);
    }

    public boolean isTriangulatedRate(int flatIndex) {
        if (flatIndex == -1) return false;
        return (auditTrail[flatIndex] & TRIANGULATION) > 0;
    }

    public boolean isIdentityRate(int flatIndex) {
        if (flatIndex == -1) return false;
        return (auditTrail[flatIndex] & IDENTITY) > 0;
    }

    public boolean isReciprocalRate(int flatIndex) {
        if (flatIndex == -1) return false;
        return (auditTrail[flatIndex] & INVERSE) > 0;
    }
    
    /**
     * The caller supplies both scratch arrays, so no arrays are allocated per lookup;
     * compressedLocation is left holding the indices.
     */
    public double uncompressedLookup(int [] location, int [] compressedLocation, int [] missingKey) {
        for (int i = 0; i < numCols; i++) {
            compressedLocation[i] = idToIndex[i].get(location[i]);
            if (compressedLocation[i] == 2147483436) {
                if (memId[i].length == 0) {
                    return missing;
                }
                if (memId[i][0] != 0) {
                    return missing;
                }
                compressedLocation[i] = 0;
            }
        }
        return lookup(compressedLocation, missingKey);
    }

    void compMiss(int [] loc) {
    	if (displayRead) {
    		println(recordStr(loc) + " NaN");
    	}
    }
    
    void println(String s) {
    	System.out.println(s);
    	logger.debug(s);
    }

    void uncompMiss(short [] loc) {
    	if (displayRead) {
    		int [] iv = new int[loc.length];
    		for (int i = 0; i < iv.length; i++) iv[i] = loc[i];
    		println(uncompRecordStr(iv) + " NaN");
    	}
    }

    void compVal(int [] loc, double val) {
    	if (displayRead) {
    		println(recordStr(loc) + " " + val);
    	}
    }

    public double uncompressedLookup(short [] location, int [] compressedLocation, int [] missingKey) {
    	for (int i = 0; i < numCols; i++) {
    		compressedLocation[i] = idToIndex[i].get(location[i]);
    		if (compressedLocation[i] == 2147483436) {
                if (memId[i].length == 0 || memId[i][0] != 0) {
                	uncompMiss(location);
                    return missing;
                }
                compressedLocation[i] = 0;
            }
        }
        return lookup(compressedLocation, missingKey);
    }

    /**
     * Expects compressed indices, where -1 means the column has no member. That column falls back
     * to index 0 only when its first member is the wildcard id 0; otherwise the result is missing.
     */
    public double lookup(int [] location, int [] missingLocation) {
    	for (int i = 0; i < numCols; i++) {
            if (location[i] == -1) {
                if (memId[i].length > 0 && memId[i][0] == 0) {
                    missingLocation[i] = 0;
                } else {
                    compMiss(location);
                    return missing;
                }
            } else {
                missingLocation[i] = location[i];
            }
        }
    	double ret = missing;
    	// In sparse mode with currency columns, equal from and to indices (the same currency,
    	// since the axes share members) give 1 without reading storage.
    	if (useSparse && fromCurrencyIdx >= 0 && missingLocation[fromCurrencyIdx] == missingLocation[toCurrencyIdx]) {
    		ret = 1d;
    	} else {
    		int index = rm.normalize(missingLocation);
    		ret = storage.get(index);
    	}
    	compVal(location, ret);
		return ret;
    }

    /**
     * store a rate and record how it was derived
     * @param location  tuple identifying which rate
     * @param value  computed value
     * @param flag  indicates how the rate was derived:
     * WILDCARD, IDENTITY, INVERSE, or TRIANGULATION
     */
    void store(int[] location, double value, int flag) {
    	// Flags are ORed, so a cell written once as an inverse and again by triangulation keeps
    	// both bits.
    	int index = rm.normalize(location);
    	storage.put(index, value);
    	if (auditTrail != null) {
    		auditTrail[index] |= flag;
    	}
    }

    /**
     * Each column's list gets every record's member for that column, including the wildcard id 0
     * when some rate uses it.
     */
    private int[][] uniqueMembers(Record[] rec) {
        SimpleIntList[] iList = new SimpleIntList[numCols];
        for (int i = 0; i < numCols; i++) {
            iList[i] = new SimpleIntList(true);
            for (int j = 0; j < rec.length; j++) {
                iList[i].add(rec[j].rate.getMbrIds()[i]);
            }
        }
        int [][] iv = new int[numCols][];
        for (int i = 0; i < numCols; i++) {
            iv[i] = iList[i].toArray();
        }
        return iv;
    }

    private SimpleIntMap[] idToIndex() {
        SimpleIntMap[] im = new SimpleIntMap[numCols];
        for (int i = 0; i < numCols; i++) {
            im[i] = new SimpleIntMap(memId[i]);
        }
        return im;
    }

    /**
     * Walks the columns depth-first, fixing one index per level. With cardinality {3,2} and target
     * (marker, 1), it writes the value at (0,1), (1,1) and (2,1).
     */
    private void recursivelySeed(int[] whereItCanGo, int[] whereItIs, int index, double value) {
        if (whereItCanGo[index] == INTERNAL_WILDCARD) {
            for (int i = 0; i < cardinality[index]; i++) {
                whereItIs[index] = i;
                recursivelySeed1(whereItCanGo, whereItIs, index, value);
            }
        } else {
            whereItIs[index] = whereItCanGo[index];
            recursivelySeed1(whereItCanGo, whereItIs, index, value);
        }
    }

    private void recursivelySeed1(int[] whereItCanGo, int[] whereItIs, int index, double value) {
        // The last column is reached only once every column in whereItIs holds an index, so the
        // full tuple is flattened and written.
        if ((index + 1) == cardinality.length) {
        	int offset = rm.normalize(whereItIs);
        	storage.put(offset, value);
        } else {
            recursivelySeed(whereItCanGo, whereItIs, index + 1, value);
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QuickRate:\n");
        sb.append("colIds: ").append(Utils.toString(colId));
        sb.append("\n memIds:\n").append(Utils.toString(memId));
        sb.append("\n storage: ").append(storage);
        return sb.toString();
    }
    
    /**
     * Overwrites both columns with one shared array, so the two currency axes have the same
     * cardinality and indexing.
     */
    void makeAxisEquivalent(int fromCurrency, int toCurrency) {
    	SimpleIntList sil = new SimpleIntList(true);
    	int [] outer = new int[] {fromCurrency, toCurrency};
    	for (int i = 0; i < outer.length; i++) {
    		int [] inner = memId[outer[i]];
    		for (int j = 0; j < inner.length; j++) {
    			sil.add(inner[j]);
    		}
    	}
    	int [] normalized = sil.toArray();
    	memId[fromCurrency] = normalized;
    	memId[toCurrency] = normalized;
    }

    /**
     * Orders rates for seeding; the sort order decides which rate wins a cell, as described where
     * the rates are seeded.
     */
    class Record implements Comparable {
        int precedence;
        Rate rate;
        Record(int precedence, Rate rate) {
            this.precedence = precedence;
            this.rate = rate;
        }
        public int compareTo(Object o) {
            Record r1 = this;
            Record r2 = (Record) o;
            int ret = compareInt(r1.precedence, r2.precedence);
            if (ret != 0) {
                return ret;
            }
            // When set positions tie, fewer wildcards sort first: (5,7) comes before (5,0).
            ret = compareInt(r1.countWildcards(), r2.countWildcards());
            if (ret != 0) {
                return ret;
            }
            int[] r1v = r1.rate.getMbrIds();
            int[] r2v = r2.rate.getMbrIds();
            int n = r1.rate.getMbrIds().length;
            for (int i = 0; i < n; i++) {
                // With equal counts, the record whose first differing column is a wildcard sorts
                // later: (5,0) comes before (0,7).
                boolean r1Wild = r1v[i] == WILDCARD;
                boolean r2Wild = r2v[i] == WILDCARD;
                if (r1Wild && !r2Wild) {
                    return 1;
                }
                if (r2Wild && !r1Wild) {
                    return -1;
                }
            }
            for (int i = 0; i < r1.rate.getMbrIds().length; i++) {
                ret = compareInt(r1.rate.getMbrIds()[i], r2.rate.getMbrIds()[i]);
                if (ret != 0) {
                    return ret;
                }
            }
            return ret;
        }
        int compareInt(int i1, int i2) {
            if (i1 < i2) return -1;
            if (i1 > i2) return +1;
            return 0;
        }
        /**
         * Counts the wildcard columns.
         */
        int countWildcards() {
            int count = 0;
            for (int i = 0; i < rate.getMbrIds().length; i++) {
                if (rate.getMbrIds()[i] == WILDCARD) {
                    count++;
                }
            }
            return count;
        }
        int firstNonWild() {
            for (int i = 0; i < rate.getMbrIds().length; i++) {
                if (rate.getMbrIds()[i] != WILDCARD) {
                    return i;
                }
            }
            return rate.getMbrIds().length;
        }
        int firstWild() {
            for (int i = 0; i < rate.getMbrIds().length; i++) {
                if (rate.getMbrIds()[i] == WILDCARD) {
                    return i;
                }
            }
            return rate.getMbrIds().length;
        }
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("Record: ").append(" precedence ").append(precedence).append(rate);
            return sb.toString();
        }
    }
    
    private String six2(int i, int wild) {
		// Pads or cuts a value to 8 characters, printing "*" for the wildcard value.
		String s = i == wild? "*       ": (Integer.toString(i) + "         ").substring(0, 8);
		return s;
	}

	private String headerStr() {
		int n = cardinality.length;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) {
			int val = colId[i];
			sb.append(six2(val, 0));
		}
		return sb + " Rate";
	}

	private String uncompRecordStr(int [] tuple) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < cardinality.length; j++) {
            int val = tuple[j];
            sb.append(six2(val, 0));
        }
        return sb.toString();
	}

	private String recordStr(int [] tuple) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < cardinality.length; j++) {
            // Turns a compressed index back into its member id; -1 prints as the wildcard.
            int val = (tuple[j] == -1)? 0: memId[j][tuple[j]];
            sb.append(six2(val, 0));
        }
        return sb.toString();
	}

	public int[] denormalize(int idx, int [] loc) {
		rm.denormalize(idx, loc);
		return loc;
	}

	public int normalize(int [] loc) {
		return rm.normalize(loc);
	}

	public RateStorage getStorage() {
		return storage;
	}

	private void displayRates() {
        println("QuickRate Dimensions");
        println(headerStr());
        println("QuickRate Writes");
        int [] loc = new int[cardinality.length];
        for (int i = 0; i < storage.size(); i++) {
        	double d = storage.get(i);
        	// Only cells holding something other than NaN or 1 are listed.
        	if (!Double.isNaN(d) && d != 1d) {
        		rm.denormalize(i, loc);
        		println(recordStr(loc) + " " + d);
        	}
        }
        println("QuickRate Reads");
	}
	
	double missing() { return missing; }
}
