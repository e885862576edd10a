/*
 * Builds exchange-rate cubes and caches them by the ordered list of rate-set keys plus a base
 * currency member key, and drops every cached cube when the exchange-rate factory reports a data
 * change. On a miss, getExchangeRateCube reads each set's rates through ExchangeRateHelper twice.
 * The first read collects the distinct member, time and rate-type keys that shape the cube. The
 * second read stores rates into the base currency straight into the cube and keeps the others in a
 * string-keyed rate map and a from-to adjacency map. Inverse and derived passes then repeat until
 * a derived pass fills nothing new.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.query.base.QueryLog;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ExchangeRateCubeCache implements DataCacheListener {

  /**
   * Maps the string from getKey(int[], int) to a holder. The holder is stored before its cube is
   * built, so if a build throws, the holder keeps a null cube and the next call builds again.
   */
  private final Map cache;
  
  public ExchangeRateCubeCache() {
    this.cache = new ConcurrentReaderHashMap();
    // Registers this instance with the exchange-rate factory so that dataCacheModified empties the
    // whole map on any change.
    FactoryHolder.getFactoryHolder().getExchangeRateFactory().addDataCacheListener(this);
  }
    
  /**
   * Get the ExchangeRateCube for the given ExchangeRateSetRecordKeys.
   *   
   * @param exchangeRateSetRecordKeys the list of ExchangeRateSet RecordKeys   
   * @param baseCurrencyMemberRecordKey the BaseCurrency MemberRecordKey
   * @param l the locator object.
   * @return the ExchangeRateCube associated with the exchangeRateSetRecordKeys.
   */
  public ExchangeRateCube getExchangeRateCube(int[] exchangeRateSetRecordKeys, int baseCurrencyMemberRecordKey, Locator l) throws SQLException {
    // Set keys are joined in array order, so {3,7} with base 12 gives "3/7/12", and {7,3} gives a
    // different entry.
    String cacheKey = getKey(exchangeRateSetRecordKeys, baseCurrencyMemberRecordKey);
    ExchangeRateCubeHolder holder = (ExchangeRateCubeHolder)cache.get(cacheKey);
    if (holder == null) {
      holder = new ExchangeRateCubeHolder();
      cache.put(cacheKey, holder);
    }
    ExchangeRateCube cube = holder.cube;
    // A null cube means nothing has been built for this key yet, either because the holder is new
    // or because an earlier build threw.
    if (cube == null) {
      //Create an ExchangeRateCube.
      ODCSLogger logger = new ODCSLogger(
          (exchangeRateCubeClass == null
          ? (exchangeRateCubeClass = classForName("com.ralnoro.solutions.odcs.metadata.ExchangeRateCube"))
          : exchangeRateCubeClass).getName());
      
      // Logged at info on every build, outside the isInfoEnabled check further down.
      logger.info("Creating ExchangeRateCube for " + cacheKey);

      //Start timers.
      long totalTime = System.currentTimeMillis();
 
      //Counter
      int count = 0;
      // These counters feed only the summary log line. count and mainCount are filled in the
      // second read, inverse and derived in the passes.
      int mainCount = 0;
      int inverse = 0;
      int derived = 0;
      
      //Determine the MemberRecordKeys, TimeMemberRecordKeys, ExchangeRateTypeKeys
      //that are needed in the ExchangeRateCube
      TreeMap memberKeys = new TreeMap();
      // TreeMaps keep keys in ascending order, so the index numbers given out later follow key
      // order.
      TreeMap timeKeys = new TreeMap();
      TreeMap exchangeRateTypeKeys = new TreeMap();
      // First read: each rate adds its from and to members, time member and rate type as
      // placeholder key-to-key entries, and repeated keys are skipped.
      for (int i = 0; i < exchangeRateSetRecordKeys.length; i++) { 
        for (Iterator iter = ExchangeRateHelper.getExchangeRates(exchangeRateSetRecordKeys[i], l).iterator(); iter.hasNext();) {
          ExchangeRate e = (ExchangeRate)iter.next();
          addUnique(memberKeys, new Integer(e.getFromMemberRecordKey()));
          addUnique(memberKeys, new Integer(e.getToMemberRecordKey())); 
          addUnique(timeKeys, new Integer(e.getTimeMemberRecordKey()));
          addUnique(exchangeRateTypeKeys, new Integer(e.getExchangeRateTypeRecordKey())); 
         }
      }
      
      // Each placeholder value becomes its position, for example member keys {5, 9, 20} map to 0,
      // 1 and 2.
      assignIndexValues(memberKeys);
      assignIndexValues(timeKeys);
      assignIndexValues(exchangeRateTypeKeys); 

      //Create the ExchangeRateCube.
      FastIntMap fromKeysMap = FastIntMap.create(memberKeys); 
      // The cube is shaped only by these three key-to-index maps. The passes below treat a NaN
      // cell as not yet filled.
      cube = new ExchangeRateCube( 
          baseCurrencyMemberRecordKey, 
          exchangeRateSetRecordKeys, 
          fromKeysMap,
          FastIntMap.create(timeKeys),
          FastIntMap.create(exchangeRateTypeKeys));
      
      // Map exchange rates by key
      Map exchangeRates = new HashMap();
      // exchangeRates maps "from.to.time.type" strings to rate values. fromToRates maps a
      // from-member Integer to the list of member Integers it has a known rate with.
      Map fromToRates = new HashMap(); 
      long processTime = System.currentTimeMillis();
      // Sets are read from last to first, so when two sets hold the same from/to/time/type, the
      // set earlier in the array is written last and wins.
      for (int i = exchangeRateSetRecordKeys.length - 1; i >= 0; i--) {
        Collection exchangeRateSetRecords = ExchangeRateHelper.getExchangeRates(exchangeRateSetRecordKeys[i], l);
        Iterator iter = exchangeRateSetRecords.iterator();
        while (iter.hasNext()) {
          count++;
          ExchangeRate xRate = (ExchangeRate) iter.next();
          double r = xRate.getRate();         
          // NaN rates are skipped entirely and reach neither map nor cube.
          if (!Double.isNaN(r)) {
            exchangeRates.put(getKey(xRate), new Double(r)); 
            // A rate into the base currency fills the cube cell directly. It is also kept in
            // exchangeRates for inverse lookups.
            if (xRate.getToMemberRecordKey() == baseCurrencyMemberRecordKey) {
              mainCount++;
              int index = cube.getIndex(xRate.getFromMemberRecordKey(), xRate.getTimeMemberRecordKey(), xRate.getExchangeRateTypeRecordKey());
              // getIndex returns -1 when no cell matches the key triple, and then only the rate
              // map keeps this rate.
              if (index != -1) {
                cube.set(index, r); 
                cube.setRateObject(index, xRate);
              }
            } else {
              // A cross rate between two non-base members only records adjacency, which lets the
              // derived pass route through its to member.
              Integer fromMemberKey = new Integer(xRate.getFromMemberRecordKey());
              Integer toMemberKey = new Integer(xRate.getToMemberRecordKey());
              addToList(fromToRates, fromMemberKey, toMemberKey);
              
              // Add the reverse if rate != 0.0
              if (r != 0.0) {
                // The reverse edge is added only for a non-zero rate. An edge from a zero rate
                // could not be followed back through 1/r.
                addToList(fromToRates, toMemberKey, fromMemberKey);
              }
              
            }
          }
         } 
      }
      processTime = System.currentTimeMillis() - processTime;

      //Inverse and derived timers.
      long inverseTime = 0;
      long derivedTime = 0;
      long currentTime;
      //Loop until no further Derived Rates can be resolved.
      boolean update = false;
      // loopCount counts the passes for the log. The loop ends after the first pass in which the
      // derived step fills no cell, and the inverse step never sets update.
      int loopCount = 0;
      do {
        update = false;
        loopCount++;
        //Derive Inverse rates where possible
        currentTime = System.currentTimeMillis();
        // Inverse pass over every unfilled cell. The three values from getMembers are used as the
        // from-member, time and rate-type record keys, despite their Index names.
        for (int i = 0; i < cube.size(); i++) {
          double r = cube.get(i);
          if (Double.isNaN(r)) {
            int members[] = cube.getMembers(i);
            int fromIndex = members[0];
            int timeIndex = members[1]; 
            int rateTypeIndex = members[2]; 
            // The base currency converts to itself at 1.
            if (baseCurrencyMemberRecordKey == fromIndex) {
              cube.set(i, 1); 
            } else {
              //Math transform
              Double mathRate = (Double) exchangeRates.get(getKey(baseCurrencyMemberRecordKey, fromIndex, timeIndex, rateTypeIndex));
              // With a stored base-to-from rate of 0.8 for the same time and type, the cell
              // becomes 1/0.8 = 1.25 with flag 2. A zero rate is skipped to avoid dividing by
              // zero.
              if (mathRate != null && mathRate.doubleValue() != 0.0) {
                cube.set(i, 1 / mathRate.doubleValue(), (byte) 2); 
                inverse++; 
                
                //Flag the base currency entry as used by an inverse rate.
                int idx = cube.getIndex(baseCurrencyMemberRecordKey, timeIndex, rateTypeIndex);
                if (idx >= 0) {
                  byte b = cube.getFlag(idx);
                  cube.setFlag(idx, (byte)(b | 0x10));
                }
                
                //We know currency fromIndex can be derived from baseCurrencyMemberRecordKey, so add reverse relationship into fromToRateIndexMap 
                addToList(fromToRates, new Integer(fromIndex), new Integer(baseCurrencyMemberRecordKey));
              }
            }
          }
        }  
        inverseTime = inverseTime + (System.currentTimeMillis() - currentTime);
        
        // Derived pass: for each unfilled cell, try every member listed for its from member as a
        // through member, using a from-to rate (or the inverse of a to-from rate) times the
        // through member's already-filled cube value.
        currentTime = System.currentTimeMillis();
        //Derive Derived Rates where possible.   
        for (int i = 0; i < cube.size(); i++) { 
          double r = cube.get(i);
          if (Double.isNaN(r)) {
            int members[] = cube.getMembers(i);
            int fromIndex = members[0];
            int timeIndex = members[1]; 
            int rateTypeIndex = members[2]; 
            ArrayList indexesList = (ArrayList) fromToRates.get(new Integer(fromIndex));
            if (indexesList != null) {
              for (int i2 = 0; i2 < indexesList.size(); i2++) { 
                int index2 = ((Integer)indexesList.get(i2)).intValue();
                //Resolve from-to rate
                Double mathRate = (Double) exchangeRates.get(getKey(fromIndex, index2, timeIndex, rateTypeIndex));
                //If Math transform is null, try Inverse.
                if (mathRate == null) {
                  // Fallback to the stored opposite rate. A stored zero is used as is, not
                  // inverted, which gives a derived value of 0.
                  mathRate = (Double) exchangeRates.get(getKey(index2, fromIndex, timeIndex, rateTypeIndex));
                  if (mathRate == null) {
                    continue;
                  } else {
                    r = mathRate.doubleValue();
                    if (r != 0.0) {
                      mathRate = new Double (1 / r);
                    }
                  }
                }
              
                //Resolve through-to rate
                double r2 = cube.getRate(index2, timeIndex, rateTypeIndex);
                // A NaN through value means that member is not resolved yet for this time and
                // type. A later pass may fill it, which is why the loop repeats.
                if (! Double.isNaN(r2)) {
                  // Example: a rate of 2 from A to B, with B's cube value 0.5, gives A a value of
                  // 1.0 with flag 4. The path stored just below is {from, through, through, base}.
                  cube.set(i, mathRate.doubleValue() * r2, (byte) 4);
                  derived++;
                  update = true;

                  //Record the derivation path.
                  cube.setDerivedPath(i, new int[] {fromIndex, index2, index2, baseCurrencyMemberRecordKey});
                  
                  //Flag the through entry as used by a derived rate.
                  int index = cube.getIndex(index2, timeIndex, rateTypeIndex);
                  // Bit 0x20 marks both the through cell and the from cell as used by a derived
                  // rate. A negative index means no such cell exists.
                  if (index >= 0) {
                    byte b = cube.getFlag(index);
                    cube.setFlag(index, (byte) (b | 0x20));
                  } 
                  //Flag the from entry as used by a derived rate.
                  index = cube.getIndex(fromIndex, timeIndex, rateTypeIndex);
                  if (index >= 0) {
                    byte b = cube.getFlag(index);
                    cube.setFlag(index, (byte) (b | 0x20));
                  } 
                  
                  //We know currency fromIndex can be derived from baseCurrencyMemberRecordKey, so add reverse relationship into fromToRateIndexMap
                  addToList(fromToRates, new Integer(fromIndex), new Integer(baseCurrencyMemberRecordKey));
                  // The first through member that resolves wins, and list order is insertion
                  // order. Later edges added in this pass can be tried for other cells in the same
                  // loop.
                  break;
                }
              }
            }
          }
        }
        derivedTime = derivedTime + (System.currentTimeMillis() - currentTime);
      } while (update == true);
      
      totalTime = System.currentTimeMillis() - totalTime;
      // The cube dump and timing summary are built only when info logging is on, since the dump
      // may be large.
      if (logger.isInfoEnabled()) {
        logger.info(cube.toString());
        logger.info(
            "ExchangeRateCube" 
            + " Total " 
            + QueryLog.timePrint(totalTime) +
            " passes(" + loopCount + ") " +
            " process(" + count + "/" + mainCount + "): " + QueryLog.timePrint(processTime) +
            " inverse(" + inverse + "): " + QueryLog.timePrint(inverseTime) +
            " derived(" + derived + "): " + QueryLog.timePrint(derivedTime) );
      }
      
      //Store the ExchangeRateCube in the Cache.
      holder.cube = cube;
    }
     
    // Returns either the cached cube or the freshly built one, which was also stored in its
    // holder.
    return cube;
  }
  
  /**
   * Collects the set's rates whose from member is the given member, keyed by the same
   * "from.to.time.type" strings as the cube build. Zero rates are kept here.
   */
  protected Map getInverseRates(int exchangeRateSetRecordKey, int baseCurrencyMemberRecordKey, Locator l) 
    throws SQLException {

    Map res = new HashMap();
    
    for (Iterator iter = ExchangeRateHelper.getExchangeRatesUsingFromMember(exchangeRateSetRecordKey, baseCurrencyMemberRecordKey, l).iterator(); iter.hasNext(); ) {
      ExchangeRate e = (ExchangeRate) iter.next();
      res.put(getKey(e), new Double(e.getRate()));
    }
    
    return res;
  }
  
  protected Object getKey(ExchangeRate e) {
    return getKey(
        e.getFromMemberRecordKey(), 
        e.getToMemberRecordKey(), 
        e.getTimeMemberRecordKey(), 
        e.getExchangeRateTypeRecordKey());
  }
  
  protected Object getKey(int fromMember, int toMember, int timeMember, int exchangeRateType) {
    StringBuffer sb = new StringBuffer();
    sb.append(fromMember).append(".");
    sb.append(toMember).append(".");
    sb.append(timeMember).append(".");
    sb.append(exchangeRateType);
    return sb.toString();
  }
  
  /**
   * Mutates the map in place through entry.setValue and returns the same map. The indices run
   * 0..size-1 in the map's iteration order, which is ascending only for a sorted map.
   */
  protected static Map assignIndexValues(Map sortedMap) {
    int i = 0;
    for (Iterator iter = sortedMap.entrySet().iterator(); iter.hasNext();) {
        Map.Entry entry = (Map.Entry) iter.next(); 
        entry.setValue(new Integer(i++));
    }
    return sortedMap;
  }
  
  
  /**
   * Creates the list on first use and skips values already present, using a linear contains check,
   * so repeated edges never grow the list.
   */
  protected void addToList(Map m, Object k, Object v) {
    List c = (List)m.get(k);
    if (c == null) {
      c = new ArrayList();
      m.put(k, c); 
    }
    if (! c.contains(v)) {
      c.add(v); 
    }
  }
  
  /**
   * Stores the key as its own value; assignIndexValues later overwrites it with an index.
   */
  protected void addUnique(Map m, Object k) { 
    if (! m.containsKey(k)) {
      m.put(k, k);
    }
  }
  
  /**
   * Any change event, whatever its content, empties all cubes. Each one is rebuilt on its next
   * request.
   */
  public void dataCacheModified(DataCacheModificationEvent evt) {
    //Clear the cache
    cache.clear();
  }
  
  /**
   * Mutable slot that lets a cache entry exist before its cube has been built.
   */
  private static final class ExchangeRateCubeHolder {
    ExchangeRateCube cube;
  }

  protected String getKey(int[] exchangeRateSetRecordKeys, int baseCurrencyMemberRecordKey) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < exchangeRateSetRecordKeys.length; i++) {
      sb.append(exchangeRateSetRecordKeys[i]).append("/");
    }
    sb.append(baseCurrencyMemberRecordKey);
    return sb.toString();
  } 
  
  /**
   * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
   * same message.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Filled lazily by getExchangeRateCube and shared by all instances.
   */
  static Class exchangeRateCubeClass;
  
}
