/*
 * Collects member mappings, each a column, a new member id and an old member id, and stores them
 * in a binary file, then reads them back as maps or as sets of old ids. The add method gathers old
 * ids per column and per new id in an in-memory cache. It writes a set to the file once it grows
 * past the size limit, and close writes whatever is left. The file starts with a header: a version
 * int, a column count, and then for each column a dimension id int, a hierarchy id int and an
 * as-of long. Fixed 12-byte records follow. Calls must follow the order openForWriting, add,
 * close, then getMemberMaps or get, which close and reopen the file themselves.
 */
package com.ralnoro.solutions.odcs.client.op.membermapping;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class BinaryMemberMapper implements MemberMapper {
    private static final Logger logger = Logger.getLogger(BinaryMemberMapper.class);
    /**
     * The first int of the header; readInit rejects a file whose first int differs.
     */
    private static final int FILE_VERSION_1 = 1;
    /**
     * When one new id has collected more than this many old ids, they are written to the file and
     * the set is emptied, which bounds the memory the cache uses.
     */
    private static final int MAXIMUM_SET_SIZE = 2500;
    /**
     * Positions in the int[3] returned by readMapping, in the same order that writeMapping writes
     * the three ints.
     */
    private static final int COLUMN_IDX = 0;
    private static final int NEW_VAL_IDX = 1;
    private static final int OLD_VAL_IDX = 2;
    private DataInputStream dis;
    private DataOutputStream dos;
    private File file;
    /**
     * Indexed by column; each entry maps an Integer new id to a HashSet of Integer old ids, so a
     * repeated add of the same pair is stored once while it stays in memory.
     */
    private List cache = new ArrayList(20);
    /**
     * Set once the header has been written; close never resets it.
     */
    private boolean initWrite;
    private boolean initRead;
    private DimensionID[] dimIds;
    private HierarchyID[] hierIds;
    private Timestamp[] asOfDates;

    public BinaryMemberMapper(File file) {
        this.setFile(file);
    }

    /**
     * The assert only runs when assertions are enabled; otherwise arrays of different lengths are
     * accepted as they are.
     */
    public BinaryMemberMapper(File file, DimensionID[] dimIds, Timestamp[] asOfDates) {
        this(file);
        assert dimIds.length == asOfDates.length;
        this.dimIds = dimIds;
        this.asOfDates = asOfDates;
    }

    public BinaryMemberMapper(File file, DimensionID[] dimIds, HierarchyID[] hierIds, Timestamp[] asOfDates) {
        this(file);
        assert dimIds.length == asOfDates.length;
        assert hierIds.length == asOfDates.length;
        this.dimIds = dimIds;
        this.hierIds = hierIds;
        this.asOfDates = asOfDates;
    }

    /**
     * Each DTO supplies the dimension, hierarchy and as-of date of one column, in array order.
     */
    public BinaryMemberMapper(File file, VCubeHierarchyDTO[] hierDTOs) {
        this(file);
        this.dimIds = new DimensionID[hierDTOs.length];
        this.hierIds = new HierarchyID[hierDTOs.length];
        this.asOfDates = new Timestamp[hierDTOs.length];
        for (int i = 0; i < hierDTOs.length; i++) {
            this.dimIds[i] = hierDTOs[i].getDimensionID();
            this.hierIds[i] = hierDTOs[i].getHierarchyID();
            this.asOfDates[i] = hierDTOs[i].getAsof();
        }
    }

    public HierarchyID[] getHierarchyIds() {
        return hierIds;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#getDimensionIds()
     */
    public DimensionID[] getDimensionIds() {
        return dimIds;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#getAsOfDates()
     */
    public Timestamp[] getAsOfDates() {
        return asOfDates;
    }

    /**
     * Each record is three big-endian ints, 12 bytes. dos must be open, or this throws
     * NullPointerException.
     */
    private void writeMapping(int column, int newValue, int oldValue) throws IOException {
        dos.writeInt(column);
        dos.writeInt(newValue);
        dos.writeInt(oldValue);
    }

    private int[] readMapping() throws IOException {
        int[] mapping = new int[3];
        mapping[COLUMN_IDX] = dis.readInt();
        mapping[NEW_VAL_IDX] = dis.readInt();
        mapping[OLD_VAL_IDX] = dis.readInt();
        return mapping;
    }

    /**
     * dimIds and asOfDates must be set and of equal length. Null ids and dates are written as 0,
     * and readInit reads 0 back as null. With two columns the header is 4 + 4 + 2 × (4 + 4 + 8) =
     * 40 bytes.
     */
    private void writeInit() throws IOException {
        if (!initWrite) {
            dos.writeInt(FILE_VERSION_1);
            dos.writeInt(dimIds.length);
            for (int i = 0; i < dimIds.length; i++) {
                if (dimIds[i] != null) {
                    dos.writeInt(dimIds[i].getId());
                } else {
                    dos.writeInt(0);
                }
                // hierIds is null unless a constructor taking hierarchy IDs or DTOs set it; 0 is
                // written then.
                if (hierIds != null && hierIds[i] != null) {
                    dos.writeInt(hierIds[i].getId());
                } else {
                    dos.writeInt(0);
                }
                if (asOfDates[i] != null) {
                    dos.writeLong(asOfDates[i].getTime());
                } else {
                    dos.writeLong(0);
                }
            }
            initWrite = true;
        }
    }

    /**
     * Rebuilds dimIds, hierIds and asOfDates from the header and replaces any values given to the
     * constructor. If the file ends inside the header, the EOFException is only logged, initRead
     * stays false and the arrays keep whatever was read so far.
     */
    private void readInit() throws IOException {
        if (!initRead) {
            try {
                int fileVersion = this.dis.readInt();
                // This IOException is not caught here, so it reaches the caller of openForReading.
                if (fileVersion != FILE_VERSION_1) {
                    throw new IOException("Mapping file version incorrect " + fileVersion);
                }
                int dimCount = this.dis.readInt();
                this.dimIds = new DimensionID[dimCount];
                this.hierIds = new HierarchyID[dimCount];
                this.asOfDates = new Timestamp[dimCount];
                for (int i = 0; i < dimCount; i++) {
                    int dimId = this.dis.readInt();
                    if (dimId != 0) {
                        this.dimIds[i] = new DimensionID(dimId);
                    } else {
                        this.dimIds[i] = null;
                    }
                    int hierId = this.dis.readInt();
                    if (hierId != 0) {
                        this.hierIds[i] = new HierarchyID(hierId);
                    } else {
                        this.hierIds[i] = null;
                    }
                    long timestamp = this.dis.readLong();
                    if (timestamp != 0) {
                        this.asOfDates[i] = new Timestamp(timestamp);
                    } else {
                        this.asOfDates[i] = null;
                    }
                }
                this.initRead = true;
            } catch (EOFException e) {
                /*
                 * as the parameters are optional, we do not know if the file
                 * will contain them, reading over the end of the file is not
                 * a problem
                 */
                logger.warn("file does not contain complete dimension and asOf information");
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#add(int, int, int)
     */
    public void add(int column, int newMID, int oldMID) throws IOException {
        // Grows the cache so that the column index is valid; with an empty cache, column 3 adds
        // four maps.
        while (cache.size() <= column) {
            cache.add(new HashMap());
        }
        HashMap map = (HashMap) cache.get(column);

        Integer newValue = new Integer(newMID);
        HashSet oldValues = (HashSet) map.get(newValue);
        if (oldValues == null) {
            oldValues = new HashSet();
        }
        oldValues.add(new Integer(oldMID));
        // The threshold is checked only for the set just added to. After the spill the empty set
        // stays in the map, and an old id written here and added again later is written a second
        // time at close.
        if (oldValues.size() > MAXIMUM_SET_SIZE) {
            Iterator oldValuesIter = oldValues.iterator();
            while (oldValuesIter.hasNext()) {
                Integer oldValue = (Integer) oldValuesIter.next();
                this.writeMapping(column, newValue.intValue(), oldValue.intValue());
            }
            oldValues.clear();
        }

        map.put(newValue, oldValues);
        cache.set(column, map);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#getMemberMaps()
     */
    public Map[] getMemberMaps() throws IOException {
        // close first writes the cache, so every pending mapping is in the file before it is read.
        // The result is indexed by column and maps old id to new id. A column without records
        // stays null, and a later record for the same old id replaces the earlier one.
        close();
        openForReading();
        Map[] memberMaps = new Map[dimIds.length];
        try {
            // The loop ends only when readInt throws EOFException; a record cut short at the end
            // of the file ends it the same way.
            while (true) {
                int[] mapping = readMapping();
                if (memberMaps[mapping[COLUMN_IDX]] == null) {
                    memberMaps[mapping[COLUMN_IDX]] = new HashMap();
                }
                memberMaps[mapping[COLUMN_IDX]].put(new Integer(mapping[OLD_VAL_IDX]), new Integer(mapping[NEW_VAL_IDX]));
            }
        } catch (EOFException e) {
            close();
            return memberMaps;
        }
    }

    /**
     * For each column, gives a set holding the crossing value and every old id recorded against
     * that new id. With crossing {7, 3} and records (0,7,12), (0,7,15), (1,4,9), the result is {7,
     * 12, 15} and {3}.
     */
    public TreeSet[] get(int[] crossing) throws IOException {
        close();
        openForReading();
        TreeSet[] retval = new TreeSet[crossing.length];
        for (int i = 0; i < retval.length; i++) {
            retval[i] = new TreeSet();
            retval[i].add(new Integer(crossing[i]));
        }

        try {
            while (true) {
                int[] mapping = readMapping();
                int column = mapping[COLUMN_IDX];
                int newValue = mapping[NEW_VAL_IDX];
                int oldValue = mapping[OLD_VAL_IDX];

                if (crossing[column] == newValue) {
                    retval[column].add(new Integer(oldValue));
                }
            }
        } catch (EOFException e) {
            close();
            return retval;
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#close()
     */
    public void close() throws IOException {
        // The cache is written only when a writer is open, so mappings added before openForWriting
        // stay in the cache instead of reaching the file.
        try {
            if (dos != null) {
                for (int column = 0; column < cache.size(); column++) {
                    HashMap map = (HashMap) cache.get(column);
                    if (map != null) {
                        Iterator newValuesIter = map.keySet().iterator();
                        while (newValuesIter.hasNext()) {
                            Integer newValue = (Integer) newValuesIter.next();
                            HashSet oldValues = (HashSet) map.get(newValue);
                            if (oldValues != null) {
                                Iterator oldValuesIter = oldValues.iterator();
                                while (oldValuesIter.hasNext()) {
                                    Integer oldValue = (Integer) oldValuesIter.next();
                                    writeMapping(column, newValue.intValue(), oldValue.intValue());
                                }
                            }
                        }
                    }
                }
                cache.clear();
            }
        } finally {
            try {
                if (dos != null) {
                    this.dos.close();
                }
            } catch (IOException e) {
                logger.warn("unable to close writer", e);
            } finally {
                // Setting both streams to null in finally blocks lets the open methods succeed
                // again even when a close call failed.
                this.dos = null;
            }

            try {
                if (dis != null) {
                    this.dis.close();
                }
            } catch (IOException e) {
                logger.warn("unable to close reader", e);
            } finally {
                this.dis = null;
                // Resetting initRead makes the next openForReading read the header again, since
                // each reopen starts at the beginning of the file.
                this.initRead = false;
            }

        }

    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForReading()
     */
    public void openForReading() throws IOException {
        // Only one stream may be open at a time; a writer has to be closed, which also writes the
        // cache, before reading.
        if (dos == null && dis == null) {
            dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
            this.readInit();
        } else {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForWriting()
     */
    public void openForWriting() throws IOException {
        if (dos == null && dis == null) {
            // Appends to the file, so earlier records are kept; the header is written only to an
            // empty file, and initWrite stops this instance from writing it twice.
            dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)));
            if (!initWrite && file.length() == 0) {
                this.writeInit();
            }
        } else {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#setFile(java.io.File)
     */
    public void setFile(File file) {
        // Does not touch a stream that is already open; the new file is used from the next open
        // call.
        this.file = file;
    }

}
