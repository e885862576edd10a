package com.ralnoro.solutions.odcs.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Sparse vector of short values, stored as a map from flat index to value. Zero values are not stored.
 * On serialization, either index/value pairs or the full value array are written, whichever is smaller.
 */
public final class MDShortVector extends AbstractMDIndices {
    private static Logger log = Logger.getLogger(MDShortVector.class);

    private static final int SERIALIZE_ARRAY = 0;
    private static final int SERIALIZE_WITH_INDEX = 1;

    // These are used to decide what serialization method is smaller, a pure array, or an index/array combination
    private static final int ARRAY_ELEMENT_SIZE = 2; // bytes (for single element)
    /**
     * 4 bytes for the int index plus 2 bytes for the short value.
     */
    private static final int WITH_INDEX_ELEMENT_SIZE = 6; // bytes (for single element)

    // flat index values mapping
    private transient HashMap<Integer, Short> flatIndexValues = new HashMap<Integer, Short>();

    /**
     * Constructs a new MDShortVector.
     */
    public MDShortVector() {}

    /**
     * Constructs a new MDShortVector intended to contain numbers.
     * 
     * @param dimSizes - The cardinality arrangement to store required.
     */
    public MDShortVector(int[] dimSizes) {
        setDimCardinalities(dimSizes);
    }

    /**
     * Clears all values in the vector.
     */
    public void clear() {
        flatIndexValues.clear();
    }

    /**
     * Sets the indicated flat index of the vector.
     * 
     * @param flatIndex - Index of the vector to set.
     * @param value - Value to set the flat index indicated.
     */
    public void put(int flatIndex,short value) {
        Integer key = flatIndex;
        // Zero is never stored. Writing zero removes the entry, so the map size always equals the
        // non-zero count.
        if (value != 0) {
            flatIndexValues.put(key,value);
        }
        else {
            if (flatIndexValues.containsKey(key)) {
                flatIndexValues.remove(key);
            }
        }
    }

    /**
     * Obtains the value at the flat index indicated.
     * 
     * @param flatIndex - The vector flat index to obtain the value for. If the flat index is not in this vector, a zero short value is returned instead.
     * @return Short integer value at the indicated index position.
     */
    public short get(int flatIndex) {
        Short result = flatIndexValues.get(flatIndex);
        // Indices that are absent, including ones outside the range, read as zero.
        return result==null ? (short)0 : result.shortValue();
    }

    /**
     * Obtain the map by flat index BE CAREFUL!!! Do not change the key Integer under any circumstances!!! This is for performance reasons, misuse of this method may cause undefined
     * results!
     * 
     * @return A map by Integer flat index of the non-zero short value of the flat index indicated.
     */
    public Map<Integer,Short> getIndexMap() {
        // Returns the live map, not a copy. Putting a zero through it would break the non-zero
        // invariant.
        return flatIndexValues;
    }

    /**
     * Obtains a list containing the flat indices and the values for the MDShortVector.<br>
     * <br>
     * The list at index 0 will contain an int[] of non zero indices, and the list at index 1 will contain a short[] of the non-zero values.
     * 
     * @return A list of the flat indices and their values for this MDShortVector.
     */
    public List getNonZeroFlatIndicesAndValues() {
        List result = new ArrayList();

        int filledSize = flatIndexValues.size();
        int[] flatIndices = new int[filledSize];
        short[] values = new short[filledSize];

        Set<Map.Entry<Integer,Short>> entrySet = flatIndexValues.entrySet();
        Iterator<Map.Entry<Integer,Short>> it = entrySet.iterator();
        Map.Entry<Integer,Short> entry;
        int i = 0;
        while (it.hasNext()) {
            entry = it.next();
            // Both arrays come from one pass over the map, so index i pairs with value i. The
            // order follows the HashMap and is not sorted.
            flatIndices[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }

        result.add(flatIndices);
        result.add(values);
        return result;
    }

    /**
     * Obtains a sorted list of flat indices that contain values in this MDShortVector (ie. anything but zero).
     * 
     * @return A sorted list of flat indices that are not zero.
     */
    public List<Integer> getSortedNonZeroFlatIndices() {
        List<Integer> flatIndexList = new ArrayList<Integer>(flatIndexValues.keySet());
        Collections.sort(flatIndexList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Integer e1 = (Integer)o1;
                Integer e2 = (Integer)o2;
                return e1.compareTo(e2);
            }
        });
        return flatIndexList;
    }

    /**
     * Obtains a set of flat indices that contain values in this vector (ie. anything but zero).
     * 
     * @return A set of flat indices that are not zero.
     */
    public Set<Integer> getNonZeroFlatIndices() {
        // A live view of the keys. Removing from it also removes values.
        return flatIndexValues.keySet();
    }

    /**
     * Obtains the number of non-zero values stored in this vector.
     * 
     * @return The number of non-zero values stored in this vector.
     */
    public int getNonZeroCount() {
        return flatIndexValues.size();
    }

    /**
     * Replaces writeObject to potentially use different serialization methods.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The map is transient, so defaultWriteObject writes only the fields that are not
        // transient. The type code and data that follow must be read in the same order.
        stream.defaultWriteObject();

        int used = getNonZeroCount();

        // Determine which method to serialize with
        int type = SERIALIZE_ARRAY;
        // Uses pairs only when they are strictly smaller. For example, with size 100 and 30
        // non-zero values, 180 < 200, so pairs are written. At 34 non-zero values, 204 ≥ 200, so
        // the full array is written.
        if ((used * WITH_INDEX_ELEMENT_SIZE) < (size * ARRAY_ELEMENT_SIZE)) {
            type = SERIALIZE_WITH_INDEX;
        }

        stream.writeInt(type);

        List indicesAndValues = getNonZeroFlatIndicesAndValues();
        int[] indices = (int[])indicesAndValues.get(0);
        short[] values = (short[])indicesAndValues.get(1);

        if (type == SERIALIZE_WITH_INDEX) {
            // First write out how many we are going to write
            stream.writeInt(used);
            // Write each flat index followed by its value
            for (int i = 0; i < indices.length; i++) {
                stream.writeInt(indices[i]);
                stream.writeShort(values[i]);
            }
        }
        else {
            // First write out how many we are going to write
            stream.writeInt(size);
            for (int i = 0; i < size; i++) {
                stream.writeShort(get(i));
            }
        }
    }

    /**
     * Replaces readObject to read in the proper object form the stream determined by the mechanism when the object was serialized.
     */
    private void readObject(ObjectInputStream stream) throws IOException,ClassNotFoundException {
        stream.defaultReadObject();

        // Either read in the flat index/value pairs --or-- the values array (depends on type of serialization)
        int type = stream.readInt();

        // Rebuild the transient state
        setDimCardinalities(dimCardinalities);
        flatIndexValues = new HashMap<Integer,Short>();

        if (type == SERIALIZE_WITH_INDEX) {
            // How many elements were serialized?
            int count = stream.readInt();

            for (int i = 0; i < count; i++) {
                int index = stream.readInt();
                short value = stream.readShort();
                // put drops zero values, so the invariant that only non-zero values are stored
                // still holds.
                put(index,value);
            }
        }
        else {
            // First read how many values were written
            int expectedSize = stream.readInt();
            // A full array must match this vector's size exactly, or the data would be shifted
            // onto the wrong indices.
            if (expectedSize != size) {
                throw new IOException("Expected MDVector size does not match size of serialized data"); //$NON-NLS-1$
            }

            short value;
            for (int i = 0; i < size; i++) {
                value = stream.readShort();
                if (value != 0) {
                    put(i,value);
                }
            }
        }
    }

    public static MDShortVector shortToMap(short[] pMapArray, MDShortVector cellVector) {
        long start = System.currentTimeMillis();
        if (log.isDebugEnabled()) {
            log.debug("Start converting short[] to MDShortVector");
        }

        if ((pMapArray!=null)&&(cellVector!=null)) {
            long nonZeroCount = 0;
            for (int i=0;i<pMapArray.length;i++) {
                if (pMapArray[i]!=0) {
                    nonZeroCount++;
                    // Merge the array value into the existing value as a bit mask
                    cellVector.put(i,(short)(cellVector.get(i) | pMapArray[i]));
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("Non-zero value count: "+nonZeroCount+", array size: "+pMapArray.length);
                log.debug("End converting short[] to MDShortVector, time used: "+(System.currentTimeMillis()-start));
            }
        }
        return cellVector;
    }

}
