/*
 * Stores values in the inherited TreeMap and keeps beside it a table of slots, linked by index
 * into a list from head to tail; the tail is evicted next. Each put charges memUsed units against
 * a capacity, and a new key evicts from the tail until it fits. An entry that is put or found
 * moves to the head, unless heavier entries lead the list, in which case it goes after the last of
 * them. With a timeout, a shared janitor thread removes stale tail entries. An optional listener
 * supplies values on a miss and hears of each eviction.
 */
package com.ralnoro.solutions.odcs.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class LRUMap extends TreeMap {
    LRUMapListener listener;
    /**
     * Zero when no timeout was given, which turns off both janitor expiry and age decay in
     * getWeight.
     */
    long timeoutMS;
    /**
     * Entry slots; a slot whose key is null is free, and newEntry reuses it before growing the
     * list.
     */
    List table = new ArrayList();
    /**
     * Indices into table, both -1 when the list is empty.
     */
    int head = -1;
    int tail = -1;
    long capacity;
    /**
     * Sum of memUsed over the entries currently listed.
     */
    long totalMemUsed;

    static LRUJanitor janitor;

    /**
     * Bookkeeping for one key: its links, last touch time, charged size, raw weight, the weight
     * given up to lighter entries that passed it (passBy), and its hit count.
     */
    private class LRUMapEntry {
        public Object key;
        public int prev = -1;
        public int next = -1;
        public long timestamp;
        public long memUsed;
        public int weight;
        public int passBy;
        public int hits = 0;

        protected static final int ADJUST = 1000;

        /**
         * Effective weight: the raw weight less passBy, then cut in proportion to the time since
         * the last touch over the timeout, counted in thousandths, and clamped at 0. Weight 10,
         * passBy 2, a 10000 ms timeout and an age of 2500 ms give a fraction of 250 and a cut of
         * 8*250/1000 = 2, so 6. At or past the timeout it drops to 0.
         */
        public int getWeight() {
            int myWeight = weight - passBy;
            long timeDiff = System.currentTimeMillis() - timestamp;

            if ((timeoutMS > 0) && (timeDiff > 0) && (myWeight > 0))
                myWeight = myWeight - ((myWeight *
                            (int)(timeDiff * ADJUST / timeoutMS)) / ADJUST);

            if (myWeight < 0)
                myWeight = 0;
            return (myWeight);
        }
    }

    public LRUMap(long capacity) {
        this(capacity, -1, null);
    }

    public LRUMap(long capacity, int timeoutSeconds) {
        this(capacity, timeoutSeconds, null);
    }

    public LRUMap(long capacity, LRUMapListener listener) {
        this(capacity, -1, listener);
    }

    /**
     * A timeout of zero or less leaves timeoutMS at 0, and the map is not registered with the
     * janitor. Seconds are widened to long before multiplying.
     */
    public LRUMap(long capacity, int timeoutSeconds, LRUMapListener listener) {
        this.capacity = capacity;
        this.listener = listener;
        if (timeoutSeconds > 0)
            timeoutMS = (long)timeoutSeconds * (long)1000;
        if (timeoutMS > 0)
            getJanitor().addMap(this);
    }

    /**
     * A hit refreshes the entry's place in the list. On a miss the listener, if any, is asked, and
     * a value it returns is stored with size 1 and weight 0 before being returned.
     */
    public synchronized Object get(Object key) {
        Object overriden;

        if ((overriden = super.get(key)) != null)
            insertInList(getEntryIndex(key));
        else if (listener != null) {
            if ((overriden = listener.LRUEntrySearch(key)) != null) {
                put(key, overriden);
            }
        }

        return (overriden);
    }

    public synchronized Object put(Object key, Object val) {
        return (put(key, val, 1));
    }

    public synchronized Object put(Object key, Object val, long memUsed) {
        return (put(key, val, memUsed, 0));
    }

    /**
     * memUsed below 1 is raised to 1, so every entry counts toward capacity. On replace, the
     * stored weight is kept and the argument is ignored. A new key first evicts tail entries while
     * the total plus its size exceeds capacity, stopping when the list is empty, so an entry
     * larger than capacity still goes in alone. With capacity 10, 8 units used and size 5,
     * eviction runs until at most 5 units remain.
     */
    public synchronized Object put(Object key, Object val, long memUsed, int weight) {
        Object overriden;
        int entryIndex;

        if (memUsed < 1)
            memUsed = 1;
        // On replace no entry is evicted; the entry's old memUsed is replaced by the new one.
        if ((overriden = super.put(key, val)) != null) {
            entryIndex = getEntryIndex(key);
            totalMemUsed -= getEntry(entryIndex).memUsed;
            getEntry(entryIndex).memUsed = memUsed;
            insertInList(entryIndex);
        }
        else {
            for (; tail != -1; ) {
                if ((totalMemUsed + memUsed) > capacity) {
                    removeTail();
                }
                else
                    break;
            }
            entryIndex = newEntry(key, memUsed, weight);
            insertInList(entryIndex);
        }

        // Applies to both branches; the replace branch has already subtracted the old size.
        totalMemUsed += memUsed;
        return (overriden);
    }

    public long getMemoryCapacity() {
        return(capacity);
    }

    public long getMemoryUsed() {
        return(totalMemUsed);
    }

    /**
     * The slot is freed only when the TreeMap held a non-null value for the key.
     */
    public synchronized Object remove(Object key) {
        Object overriden;

        if ((overriden = super.remove(key)) != null)
            removeEntry(key);
        return (overriden);
    }

    /**
     * Drops the slot table as well, so indices start again from 0.
     */
    public synchronized void clear() {
        super.clear();
        head = -1;
        tail = -1;
        table.clear();
        totalMemUsed = 0;
    }

    /**
     * Returns 0 for an unknown key.
     */
    public synchronized long getLastTimeUsed(Object key) {
        long result = 0L;
        LRUMapEntry entry;
        
        if ((entry = getEntry(key)) != null)
            result = entry.timestamp;
        return (result);
    }

    /**
     * Returns -1 for an unknown key. hits rises on every touch, that is, each put of the key and
     * each get that finds it.
     */
    public synchronized int getHitCount(Object key) {
        int result = -1;
        LRUMapEntry entry;

        if ((entry = getEntry(key)) != null)
            result = entry.hits;
        return (result);
    }

    /**
     * Linear scan that skips free slots; getEntry(Object) below does the same scan.
     */
    protected int getEntryIndex(Object key) {
        LRUMapEntry entry;
        int index = -1;

        for (int ii = 0; (ii < table.size()); ii++) {
            entry = (LRUMapEntry)table.get(ii);

            if (entry.key != null && entry.key.equals(key)) {
                index = ii;
                break;
            }
        }

        return (index);
    }

    protected LRUMapEntry getEntry(Object key) {
        LRUMapEntry entry;
        LRUMapEntry found = null;

        for (int ii = 0; (ii < table.size()); ii++) {
            entry = (LRUMapEntry)table.get(ii);

            if (entry.key != null && entry.key.equals(key)) {
                found = entry;
                break;
            }
        }

        return (found);
    }

    /**
     * Returns null for a negative index, such as the -1 that getEntryIndex gives for an absent
     * key.
     */
    protected LRUMapEntry getEntry(int entryIndex) {
        LRUMapEntry entry = null;

        if (entryIndex >= 0)
            entry = ((LRUMapEntry)table.get(entryIndex));

        return(entry);
    }

    /**
     * Reuses the first free slot or appends a new one, then sets key, size and weight and clears
     * its links. Timestamp and passBy are set by the touch that follows in insertInList.
     */
    protected int newEntry(Object key, long memUsed, int weight) {
        LRUMapEntry entry;
        LRUMapEntry found = null;
        int index = -1;

        for (int ii = 0; (ii < table.size()); ii++) {
            entry = (LRUMapEntry)table.get(ii);

            if (entry.key == null) {
                found = entry;
                index = ii;
                break;
            }
        }

        if (index < 0) {
            index = table.size();
            found = new LRUMapEntry();
            table.add(found);
        }

        if (found != null) {
            found.key = key;
            found.next = -1;
            found.prev = -1;
            found.memUsed = memUsed;
            found.weight = weight;
        }

        return (index);
    }

    /**
     * Links the entry in at the head. The entry's own prev link is used to splice it out of its
     * old place. The tail moves back when the entry was the tail, and it becomes the entry when
     * the list was empty or held only that entry.
     */
    protected void moveToHead(int entryIndex) {
        if (entryIndex < 0)
            throw new ArrayIndexOutOfBoundsException();
        if ((head >= 0) && (head != entryIndex)) {
            getEntry(head).prev = entryIndex;

            if (getEntry(entryIndex).prev >= 0) {
                getEntry(getEntry(entryIndex).prev).next = getEntry(entryIndex).next;

                if (getEntry(entryIndex).next >= 0)
                    getEntry(getEntry(entryIndex).next).prev = getEntry(entryIndex).prev;
            }

            getEntry(entryIndex).next = head;
        }
        if (tail >= 0) {
            if (tail == entryIndex) {
                // move the tail
                tail = getEntry(entryIndex).prev;
            }
            if (tail < 0)
                tail = entryIndex;
            else
                getEntry(tail).next = -1;
        }
        else
            tail = entryIndex;
        head = entryIndex;
        getEntry(head).prev = -1;
    }

    /**
     * touch runs first, so the entry's effective weight is computed fresh. The entry is then
     * unlinked and placed after the last leading entry heavier than it, or at the head. With all
     * weights 0, touching C in A->B->C gives C->A->B.
     */
    protected void insertInList(int entryIndex) {
        LRUMapEntry myEntry = getEntry(entryIndex);
        LRUMapEntry pos;
        int posIndex;

        touch(myEntry);
        if (head < 0)
            moveToHead(entryIndex);
        else {
            // decouple entry from list
            decoupleEntry(entryIndex);

            // find entry to place it after
            if ((posIndex = findInsertionPoint(entryIndex)) < 0)
                // no place to insert in middle, so stick at front
                moveToHead(entryIndex);
            else {
                // link into middle of list after posIndex position
                pos = getEntry(posIndex);
                myEntry.next = pos.next;
                myEntry.prev = posIndex;

                if (pos.next >= 0)
                    getEntry(pos.next).prev = entryIndex;
                pos.next = entryIndex;
                
                // Inserting after the tail makes the entry the new tail.
                if (tail == posIndex)
                    tail = entryIndex;
            }
        }
    }

    /**
     * Walks from the head while entries are heavier than this one and returns the last of them, or
     * -1 if the head is not heavier. The entry must already be unlinked, because the walk does not
     * advance when it meets the entry's own index. Each entry passed gains this entry's raw weight
     * in passBy: a head of weight 5, passed by an entry of weight 3, counts as 2 next time.
     */
    protected int findInsertionPoint(int thisEntryIndex) {
        int thisWeight;
        int curIndex;
        LRUMapEntry thisEntry;
        LRUMapEntry myEntry;
        int insertionIndex = -1;

        // find entry to place it after based on weight
        thisEntry = getEntry(thisEntryIndex);
        curIndex = head;
        thisWeight = thisEntry.getWeight();

        while (curIndex != -1) {
            if (curIndex != thisEntryIndex) {
                // get current list item
                myEntry = getEntry(curIndex);

                // find last place where current item's weight > this item's weight
                if (myEntry.getWeight() > thisWeight) {
                    myEntry.passBy += thisEntry.weight;
                    insertionIndex = curIndex;
                    curIndex = myEntry.next;
                }
                else
                    // no place in list found, so stick at front
                    break;
            }
        }
        return (insertionIndex);
    }

    /**
     * Requires a non-empty list. The tail's slot is freed and its size subtracted before the
     * TreeMap removal, and the listener hears only of non-null removed values. Emptying the list
     * also resets the slot table when the TreeMap is empty.
     */
    protected void removeTail() {
        LRUMapEntry entry = getEntry(tail);
        Object key = entry.key;
        Object retVal;

        entry.key = null;
        totalMemUsed -= entry.memUsed;
        tail = entry.prev;
        retVal = super.remove(key);
        if ((retVal != null) && (listener != null))
            listener.LRUEntryRemoved(key, retVal);
        if (tail >= 0)
            getEntry(tail).next = -1;
        else {
            // no more entries left.
            head = -1;
            if (super.size() == 0)
                clear();
        }
    }

    /**
     * Unlinks and frees the slot; the slot's own links stay stale until newEntry rewrites them.
     */
    protected void removeEntry(Object key) {
        int entryIndex = getEntryIndex(key);

        if (entryIndex >= 0) {
            decoupleEntry(entryIndex);
            getEntry(entryIndex).key = null;
            totalMemUsed -= getEntry(entryIndex).memUsed;
        }
    }

    /**
     * Repoints head, tail and both neighbours around the entry, but leaves the entry's own prev
     * and next unchanged.
     */
    protected void decoupleEntry(int entryIndex) {
        if (entryIndex >= 0) {
            if (entryIndex == head)
                head = getEntry(entryIndex).next;
            if (entryIndex == tail)
                tail = getEntry(entryIndex).prev;
            if (getEntry(entryIndex).next != -1)
                getEntry(getEntry(entryIndex).next).prev = getEntry(entryIndex).prev;
            if (getEntry(entryIndex).prev != -1)
                getEntry(getEntry(entryIndex).prev).next = getEntry(entryIndex).next;
        }
    }

    /**
     * Resetting passBy gives a touched entry back its full weight.
     */
    protected void touch(LRUMapEntry entry) {
        if (entry != null) {
            entry.timestamp = System.currentTimeMillis();
            entry.hits++;
            entry.passBy = 0;
        }
    }

    /**
     * Lazily starts one daemon thread for all maps; as a daemon it lets the JVM exit while it
     * sleeps. Synchronizing on the class keeps two maps from starting two threads.
     */
    protected synchronized static LRUJanitor getJanitor() {
        if (janitor == null) {
            janitor = new LRUJanitor();
            Thread cleanOp = new Thread(janitor);

            cleanOp.setDaemon(true);
            cleanOp.start();
        }
        return (janitor);
    }

    /**
     * Runs on the janitor thread. Removes tail entries whose last touch is at least timeoutMS old
     * and stops at the first that is not, so expired entries nearer the head wait until they reach
     * the tail.
     */
    protected synchronized void cleanup(long currentTime) {
        for (; tail != -1; ) {
            if ((timeoutMS + getEntry(tail).timestamp) <= currentTime)
                removeTail();
            else
                break;
        }
    }

    /**
     * Lists entries from head to tail, each with its slot index and last touch time, its size when
     * not 1, and for a weighted entry its raw weight, passBy and effective weight.
     */
    public synchronized String toString() {

        StringBuffer buf = new StringBuffer("{");
        int entryIndex = head;
        LRUMapEntry entry;
        boolean firstEntry = true;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd hh:mm:ss.SSS");

        while (entryIndex != -1) {
            if (!firstEntry)
                buf.append(", ");
            else
                firstEntry = false;
            entry = getEntry(entryIndex);
            buf.append(entry.key.toString());
            buf.append("=");
            buf.append(super.get(entry.key).toString());
            buf.append(" [");
            buf.append("index=");
            buf.append(entryIndex);
            buf.append(" ");
            buf.append(dateFormat.format(new Date(entry.timestamp)));
            if (entry.memUsed != 1) {
                buf.append(" size=");
                buf.append(entry.memUsed);
            }
            if (entry.weight > 0) {
                buf.append(" weight=");
                buf.append(entry.weight);
                buf.append("/");
                buf.append(entry.passBy);
                buf.append("/");
                buf.append(entry.getWeight());
            }
            buf.append("]");
            entryIndex = entry.next;
        }
        buf.append("}");

        return (buf.toString());
    }
}
