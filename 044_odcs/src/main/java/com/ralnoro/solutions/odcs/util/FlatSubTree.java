/*
 * Flattens a relationship tree into a fixed array of subnode slots so totals can be rolled up with
 * plain array additions. Construction maps every tree id to the slot its values accumulate in (the
 * fact pointers). It also records rollup pairs [from, to], each filed under a level. getRollups
 * flattens the pairs in ascending level order, and solve adds array[from] into array[to] in that
 * order, so a slot's total is complete before it moves upward. Virtual subnodes are processed
 * before physical ones, and nodes in the non-additive set neither feed their parent nor pass on
 * their descendants.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** This implementation creates an array of subnodes which is a subset of the nodes in the
 *  relationship tree.  It creates and maintains a map from the node ids of the relationship
 *  tree to indexes into the subnode array.
 */

public class FlatSubTree implements FlattenedRelationshipInterface {

    // largest id spread for which an array is used instead of a map
    public static final int MAX_SPREAD = Short.MAX_VALUE;

    /**
     * A slot's position in this array is the index used by fact pointers, rollups and the array
     * given to solve; null entries are allowed and skipped.
     */
    private final FlatSubTreeID[] subnodes;

    /**
     * Smallest id seen among tree and subnode ids; the fact pointer array is indexed by id minus
     * this value.
     */
    private int low = Integer.MAX_VALUE;
    private int[] factPointerArray;
    /**
     * Used for fact pointers instead of the array when the id spread exceeds MAX_SPREAD.
     */
    private Map factPointerMap = new TreeMap ();
    /**
     * Physical subnode id to the first slot holding that id.
     */
    private Map subnodeMap = new HashMap();
    /**
     * Id to the slot of the first physical subnode processed with that id, the next map doing the
     * same for virtual ones; later duplicates link to these slots.
     */
    private Map processedSubnodes = new HashMap ();
    private Map processedVirtualSubnodes = new HashMap ();

    private int [][] rollups;
    private int [][] incrementalRollups;
    private double[] weights;
    /**
     * Rollup pairs grouped by level; the TreeMap keeps levels ascending for getRollups.
     */
    private Map rollupWork = new TreeMap ();
    private int rollupWorkCount = 0;

    private final Set nonAdditiveMemberSet;

    public FlatSubTree (FastRelationshipTree t, FlatSubTreeID[] subnodes) {
        this(t,subnodes,null);
    }

    public FlatSubTree (FastRelationshipTree t, FlatSubTreeID[] subnodes, Set nonAdditiveMemberSet) {
        this.subnodes = subnodes;
        this.nonAdditiveMemberSet = nonAdditiveMemberSet;
        init (t, subnodes);
    }

    /**
     * Nothing is built when the tree or subnodes are null or the tree is empty, so every lookup
     * then returns -1.
     */
    protected void init(FastRelationshipTree t, FlatSubTreeID[] subnodes) {

        int size = 0;
        if (t != null && subnodes != null) {
            size = t.size();
        }
        if (size <= 0) {
            return;
        }

        // The pointer storage must exist before processSubnodes writes into it.
        createFactPointers(t);

        // create table of subnode ids -> location in subnodes array for later lookup
        for (int i = 0; i < subnodes.length; i++) {
            // null subnode allowed - means skip rollup
            if (subnodes[i] != null && !subnodes[i].isVirtualChild())  {
                Integer subnodeId = new Integer(subnodes[i].id);

                // for a repeated physical id, the first index is kept
                if (!subnodeMap.containsKey(subnodeId)) {
                    subnodeMap.put(subnodeId,new Integer(i));
                }
            }
        }
        // The virtual pass runs first so the physical pass and processChildren can find virtual
        // slots by id.
        processSubnodes(t,true);
        processSubnodes(t,false);

    }

    /**
     * Sets each listed id's fact pointer to -1 so getArrayIndex no longer assigns it a slot; every
     * entry must be non-null.
     */
    public void mask (FlatSubTreeID[] subnodes) {
        for (int i = 0; i < subnodes.length; i++) {
            setArrayIndex (subnodes[i].getID(), -1);
        }
    }

    public int getArraySize() {
        return subnodes.length;
    }


    /**
     * Returns -1 for an id outside the array range or one never mapped.
     */
    public int getArrayIndex(int id) {
        int r = -1;
        if (factPointerArray != null) {
            int index = (id - low);
            if (index >= 0 && index < factPointerArray.length) {
                r = factPointerArray[index];
            }
        } else {
            Integer entry = (Integer) factPointerMap.get(new Integer(id));
            if (entry != null) {
                r = entry.intValue();
            }
        }
        return r;
    }

    /**
     * Built once and cached, in ascending level order and, within a level, in the order pairs were
     * added. For subnodes A and its child B, processing A adds [1, 0] under B's post-order number,
     * and solve then adds slot 1 into slot 0.
     */
    public int[][] getRollups() {
        if (rollups == null) {
            rollups = new int[rollupWorkCount][];
            int rollupsCount = 0;
            Iterator i = rollupWork.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry me = (Map.Entry) i.next();
                List arr = (List) me.getValue();
                for (int j = 0; j < arr.size(); j++) {
                    rollups[rollupsCount++] = (int[]) arr.get(j);
                }
            }
        }
        return rollups;
    }

    public boolean hasWeights() {
        return false;
    }

    /**
     * Every weight is 1.0, matching hasWeights returning false; the array is built once and
     * cached.
     */
    public double[] getRollupWeights() {
        if (weights == null) {
            weights = new double[rollupWork.size()];
            for (int i = 0; i < weights.length; i++) {
                weights[i] = 1.0;
            }
        }
        return weights;
    }

    public boolean hasCycles() {
        return false;
    }

    /**
     * array is indexed by slot, needs at least getArraySize entries and is updated in place.
     */
    public void solve(double[] array) {
        if (getRollups() == null) {
            return;
        }
        for (int i = 0; i < rollups.length; i++) {
            array[rollups[i][1]] += array[rollups[i][0]];
        }
    }

    /**
     * Takes the lowest and highest ids over the tree and the non-null subnodes. With ids 100 to
     * 250 the spread is 150 and a 151-entry array of -1 is used; a spread above Short.MAX_VALUE
     * leaves the array null so factPointerMap is used.
     */
    protected void createFactPointers (FastRelationshipTree t) {

        for (int i = 0; i < t.size(); i++) {
            int id = t.getIdFromIndex(i);
            if (id < low) {
                low = id;
            }
        }
        int highId = Integer.MIN_VALUE;
        for (int i = 0; i < t.size(); i++) {
            int id = t.getIdFromIndex(i);
            if (id > highId) {
                highId = id;
            }
        }

        for (int i = 0; i < subnodes.length; i++) {
            if (subnodes[i] != null) {
                int j = subnodes[i].getID();
                if (j < low) {
                    low = j;
                }
                if (j > highId) {
                    highId = j;
                }
            }
        }
        int spread = Math.abs(highId - low);

        // if spread sufficiently large, use a map variable instead of array.
        if (spread <= MAX_SPREAD) {
            factPointerArray = new int[spread+1];
            for (int i = 0; i < factPointerArray.length; i++) {
                factPointerArray[i] = -1;
            }
        }

    }

    protected void processSubnodes (FastRelationshipTree t, boolean virtual) {
        for (int i = 0; i < subnodes.length; i++) {
            if (subnodes[i] != null && subnodes[i].isVirtualChild()==virtual) {
                Integer current = new Integer(subnodes[i].id);

                // A repeated virtual id only gets the first occurrence's slot added into it at
                // level 0, so these pairs run before any other rollup; the first occurrence
                // receives the fact pointer.
                if (virtual) {
                    Integer previous = (Integer) processedVirtualSubnodes.get(current);
                    if (previous != null) {
                        int[] roll = new int[2];
                        roll[0] = previous.intValue();
                        roll[1] = i;
                        addRollup(roll,0);
                        // if we have a virtual rollup to a node, we don't
                        // need the other rollups that recurse above
                        continue;
                    } else {
                        setArrayIndex(subnodes[i].id,i);
                    }
                } else {
                    // On the first physical occurrence of an id that also has a virtual slot, the
                    // virtual slot is added into this one at level 0 and the fact pointer stays
                    // with the virtual slot.
                    Integer c1 = (Integer) processedVirtualSubnodes.get(current);
                    Integer c2 = (Integer) processedSubnodes.get(current);
                    if (c1 != null && c2 == null) {
                        int[] roll = new int[2];
                        roll[0] = c1.intValue();
                        roll[1] = i;
                        addRollup(roll,0);
                    }
                    // A repeated physical id receives the first occurrence's total at level
                    // t.size() + 1, applied after the level-0 pairs and any post-order levels up
                    // to t.size().
                    if (c2 != null) {
                        int[] roll = new int[2];
                        roll[0] = c2.intValue();
                        roll[1] = i;
                        addRollup(roll, t.size()+1);
                        // if we have a physical rollup to a node, we don't
                        // need the other rollups that recurse above
                        continue;
                    } else if (c1 == null) {
                        setArrayIndex(subnodes[i].id, i);
                    }
                }

                // Virtual subnodes do not claim tree descendants here.
                if (! subnodes[i].isVirtualChild()) {
                    processChildren(t, t.getChildren(subnodes[i].id), i);
                }
                // Records the first-processed slot for this id so later duplicates link to it.
                Integer entry = new Integer(i);
                if (virtual) {
                    processedVirtualSubnodes.put(current, entry);
                } else {
                    processedSubnodes.put(current, entry);
                }
            }
        }
    }

    /**
     * Walks the descendants of a physical subnode, pointing plain descendants at arrayIndex and
     * turning subnode descendants into rollups.
     */
    protected void processChildren (FastRelationshipTree t, Iterator i, int arrayIndex) {
        if (i==null) { return; }

        while (i.hasNext()) {
            Integer childInteger = (Integer) i.next();
            int child = childInteger.intValue();
            boolean isChildAdditive =
                !(nonAdditiveMemberSet != null && nonAdditiveMemberSet.contains(childInteger));
            // A child that is itself a physical subnode ends the walk on that branch: its own
            // processing maps its subtree, and its first slot is added into arrayIndex under the
            // child's post-order number, so deeper slots roll up before shallower ones.
            Integer entry = (Integer) subnodeMap.get(childInteger);
            if (entry != null) {
                // if child is additive, then generate a roll up - no point in rolling up parent
                if (isChildAdditive) {
                    int[] roll = new int[2];
                    roll[0] = entry.intValue();
                    roll[1] = arrayIndex;
                    addRollup(roll, t.getNodePostOrder(child));
                }
                // if child is not additive and it's a subnode, then we don't map it
                // to parent, and there is nothing to do after the generate roll check
                continue;
            } else {
                // A virtual slot already made for this child is added into arrayIndex; otherwise
                // an additive child's facts point at arrayIndex.
                entry = (Integer) processedVirtualSubnodes.get(childInteger);
                if (entry == null)  {
                    // null check here prevents child from getting mapped to a non-nearest virtual ancestor
                    if (isChildAdditive) {
                        setArrayIndex(child,arrayIndex);
                    }
                } else {
                    int[] roll = new int[2];
                    roll[0] = entry.intValue();
                    roll[1] = arrayIndex;
                    addRollup(roll, t.getNodePostOrder(child));
                }
            }
            // A non-additive child hides its whole subtree from this slot.
            if (isChildAdditive) {
                processChildren(t, t.getChildren(child) , arrayIndex);
            }
        }
    }

    /**
     * Groups the pair under its level and counts it so getRollups can size its array.
     */
    protected void addRollup(int[] roll, int level) {
        Integer levelInt = new Integer(level);
        List l = (List) rollupWork.get(levelInt);
        if (l == null) {
            l = new ArrayList();
            rollupWork.put(levelInt,l);
        }
        l.add(roll);
        rollupWorkCount++;
    }

    /**
     * In array mode, ids outside the range are ignored; in map mode any id is stored.
     */
    protected void setArrayIndex (int id, int index) {
        if (factPointerArray != null) {
            int pointerIndex = (id - low);
            if (pointerIndex >= 0 && pointerIndex < factPointerArray.length) {
                factPointerArray[pointerIndex] = index;
            }
        } else {
            factPointerMap.put (new Integer(id), new Integer (index));
        }
    }

    public FlatSubTreeID[] getSubnodes() {
        return subnodes;
    }

    /**
     * Builds an n-by-n 0/1 matrix of direct rollups between slots, passes it to
     * ZeroOneMatrix.transitiveClosure, and for each source slot i lists, in ascending order, every
     * slot j whose entry is positive; built once and cached.
     */
    public int[][] getIncrementalRollups() {
        if (incrementalRollups == null) {
            int[][] im = new int[subnodes.length][subnodes.length];
            getRollups();
            for (int i = 0; i < rollups.length; i++) {
                im[rollups[i][0]][rollups[i][1]] = 1;
            }
            ZeroOneMatrix m = new ZeroOneMatrix();
            int[][] tc = m.transitiveClosure(im);
            incrementalRollups = new int[subnodes.length][];
            // Scratch buffer reused for every row, then copied into an array of exact length.
            int[] currRollups = new int[subnodes.length];
            for (int i = 0; i < tc.length; i++) {
                int currRollupCount = 0;
                for (int j = 0; j < tc.length; j++) {
                    if (tc[i][j] > 0) {
                        currRollups[currRollupCount++] = j;
                    }
                }
                incrementalRollups[i] = new int[currRollupCount];
                for (int j = 0; j < currRollupCount; j++) {
                    incrementalRollups[i][j] = currRollups[j];
                }
            }
        }
        return incrementalRollups;
    }
}
