package com.ralnoro.solutions.odcs.accounting;

import java.util.HashMap;

/**
 * Result object that deals with rate
 * inheritance. Holds the result of a selection of elements from the rate
 * inheritance tree.
 *
 *   <ul>
 *   <li>rollups[m][2] - (source, target) bucket pairs
 * 	 <li>indirections - node id to bucket id, -1 for no bucket
 *   <li>bucketRateTypes - rate type per bucket
 *   <li>buckets[b][a] - accounts which go into each bucket
 *   </ul>
 */
public final class RateInheritanceAxis {

/**
 * Rollup pairs come back in the order produced by getRollups, which reverses the recording order.
 */
public short[][] rollups;
public HashMap indirections;
public Short[] bucketRateTypes;
public Short[][] buckets;

}
