/*
 * Keeps the same column, new id, old id mappings as the binary mapper, in a text file made of
 * comma-separated lines. The first line gives the column count, then one "dimId,asOfMillis" line
 * follows per column, and after that one "column,new,old" line per mapping; hierarchy ids are not
 * stored. As in the binary mapper, add collects old ids per new id in memory and writes a set when
 * it grows past 2500, and close writes the rest. The header is written lazily before the first
 * mapping line, so a writer that never writes a mapping leaves the file empty. Reading methods
 * close and reopen the file and read up to end of file, which readMapping reports as null.
 */
package com.ralnoro.solutions.odcs.client.op.membermapping;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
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

public class CSVMemberMapper implements MemberMapper {
    private static final Logger logger = Logger.getLogger(CSVMemberMapper.class);
    /**
     * An old-id set is written out and emptied when it grows past this size.
     */
    private static final int MAXIMUM_SET_SIZE = 2500;
    /**
     * The platform line separator is used for writing; readLine on the reading side accepts \n, \r
     * and \r\n.
     */
    private static final String newline = System.getProperty("line.separator");
    private static final int COLUMN_IDX = 0;
    private static final int NEW_VAL_IDX = 1;
    private static final int OLD_VAL_IDX = 2;
    private BufferedReader br;
    private BufferedWriter bw;
    private File file;
    /**
     * One HashMap per column from Integer new id to HashSet of Integer old ids.
     */
    private List cache = new ArrayList(20);
    private boolean initWrite;
    private boolean initRead;
    private DimensionID[] dimIds;
    private Timestamp[] asOfDates;

    public CSVMemberMapper(File file) {
        this.setFile(file);
    }

    /**
     * The lengths of the two arrays are not checked here; writeInit indexes asOfDates by each
     * index of dimIds.
     */
    public CSVMemberMapper(File file, DimensionID[] dimIds, Timestamp[] asOfDates) {
        this(file);
        this.dimIds = dimIds;
        this.asOfDates = asOfDates;
    }

    public CSVMemberMapper(File file, VCubeHierarchyDTO[] hierDTOs) {
        this(file);
        this.dimIds = new DimensionID[hierDTOs.length];
        this.asOfDates = new Timestamp[hierDTOs.length];
        for (int i = 0; i < hierDTOs.length; i++) {
            this.dimIds[i] = hierDTOs[i].getDimensionID();
            this.asOfDates[i] = hierDTOs[i].getAsof();
        }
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
     * For dimensions 5 and null with no dates, this writes "2", "5,0" and "0,0" as three lines; 0
     * stands for null and readInit reads it back that way.
     */
    private void writeInit() throws IOException {
        if(initWrite) {
            return;
        }
        StringBuilder sb = new StringBuilder(256);
        sb.append(dimIds.length);
        sb.append(newline);
        for (int i = 0; i < dimIds.length; i++) {
            if (dimIds[i] != null) {
                sb.append(dimIds[i].getId());
            } else {
                sb.append(0);
            }
            sb.append(",");
            if (asOfDates[i] != null) {
                sb.append(asOfDates[i].getTime());
            } else {
                sb.append(0);
            }
            sb.append(newline);
        }
        bw.write(sb.toString());
        initWrite = true;
    }

    /**
     * Returns without setting initRead when the file is empty or the header lines run out, so the
     * next open tries again. A malformed number throws NumberFormatException, which is unchecked.
     */
    private void readInit() throws IOException {
        if(initRead) {
          return;
        }
        String dimCountStr = br.readLine();
        if(dimCountStr == null) {
          return;
        }
        int dimCount = Integer.parseInt(dimCountStr);
        this.dimIds = new DimensionID[dimCount];
        this.asOfDates = new Timestamp[dimCount];
        for (int i = 0; i < dimCount; i++) {
            String readLine = br.readLine();
            if(readLine == null) {
              return;
            }
            int breakIdx = readLine.indexOf(",");
            if(breakIdx == -1 || breakIdx >= readLine.length()) {
              // A header line without a comma stops the loop; the remaining columns stay null and
              // initRead is still set below.
              break;
            }
            String dimIdStr = readLine.substring(0, breakIdx);
            String asOfStr = readLine.substring(breakIdx+1);
            int dimId = Integer.parseInt(dimIdStr);
            if(dimId == 0) {
                this.dimIds[i] = null;                  
            } else {
                this.dimIds[i] = new DimensionID(dimId);
            }

            long asOf = Long.parseLong(asOfStr);
            if(asOf == 0) {
                this.asOfDates[i] = null;                  
            } else {
                this.asOfDates[i] = new Timestamp(asOf);
            }
        }
        this.initRead = true;
    }

    private void writeMapping(int column, int newValue, int oldValue)
            throws IOException {
        // Because the header is written here, it reaches the file with the first mapping line,
        // whether that comes from a spill in add or from close.
        if(!initWrite) { this.writeInit(); }

        StringBuilder sb = new StringBuilder();
        sb.append(column);
        sb.append(",");
        sb.append(newValue);
        sb.append(",");
        sb.append(oldValue);
        sb.append(newline);
        bw.write(sb.toString());

    }

    // returns null at the end of the file
    private int[] readMapping() throws IOException {
        // The line is split at its first two commas, so "0,7,12" gives column 0, new 7 and old 12.
        // A line with fewer commas throws StringIndexOutOfBoundsException.
        int[] mapping = new int[3];
        String line = br.readLine();
        if (line == null) {
            return null;
        }
        int breakIdx = line.indexOf(",");
        String columnStr = line.substring(0, breakIdx);
        int prevBreakIdx = breakIdx;
        breakIdx = line.indexOf(",", prevBreakIdx+1);
        String newValueStr = line.substring(prevBreakIdx+1, breakIdx);
        String oldValueStr = line.substring(breakIdx+1);
        mapping[COLUMN_IDX] = Integer.parseInt(columnStr);
        mapping[NEW_VAL_IDX] = Integer.parseInt(newValueStr);
        mapping[OLD_VAL_IDX] = Integer.parseInt(oldValueStr);
        return mapping;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#add(int, int, int)
     */
   public void add(int column, int newMID, int oldMID) throws IOException {
        // Pads the cache with empty maps so that the column index exists.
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
        // Spills this new id's old ids to the file. The empty set is kept, so later adds for the
        // same new id start counting again from zero.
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
        // close writes the pending cache, then openForReading consumes the header, so only mapping
        // lines reach readMapping.
        close();
        openForReading();
        Map[] memberMaps = new Map[dimIds.length];
        try {
            while (true) {
                int[] mapping = readMapping();
                if (mapping == null) {
                    close();
                    return memberMaps;
                }
                /*
                 * only write the first map as the member map as it hasn't
                 * got the correct column back then and for backup
                 * functionality you shouldn't use the CSVMemberMapper anyway
                 */
                if (memberMaps[COLUMN_IDX] == null) {
                    memberMaps[COLUMN_IDX] = new HashMap();
                }
                memberMaps[COLUMN_IDX].put(new Integer(mapping[OLD_VAL_IDX]), new Integer(mapping[NEW_VAL_IDX]));
            }
        } catch (EOFException e) {
            close();
            return memberMaps;
        }
    }

    /**
     * The sets hold decimal strings, not Integers, so TreeSet orders them as text. With crossing
     * {7} and record (0,7,12) the result is {"12", "7"}.
     */
    public TreeSet[] get(int[] crossing) throws IOException {
        close();
        openForReading();
        TreeSet[] retval = new TreeSet[crossing.length];
        for (int i = 0; i < retval.length; i++) {
            retval[i] = new TreeSet();
            retval[i].add(Integer.toString(crossing[i]));
        }
        int[] mapping = null;
        // A null mapping marks end of file and ends the loop.
        do {
            mapping = readMapping();
            if (mapping != null) {
                int column = mapping[COLUMN_IDX];
                int newValue = mapping[NEW_VAL_IDX];
                int oldValue = mapping[OLD_VAL_IDX];

                if (crossing[column] == newValue) {
                    retval[column].add(Integer.toString(oldValue));
                }
            }
        } while (mapping != null);
        close();
        return retval;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#close()
     */
    public void close() throws IOException {
        // Cached mappings are written only when a writer is open; cache.clear then drops them so
        // the next close does not write them again.
        try {
            if (bw != null) {
                for(int column = 0; column < cache.size(); column++) {
                    HashMap map = (HashMap) cache.get(column);
                    if(map != null) {
                        Iterator newValuesIter = map.keySet().iterator();
                        while(newValuesIter.hasNext()) {
                            Integer newValue = (Integer) newValuesIter.next();
                            HashSet oldValues = (HashSet) map.get(newValue);
                            if(oldValues != null) {
                                Iterator oldValuesIter = oldValues.iterator();
                                while(oldValuesIter.hasNext()) {
                                    Integer oldValue = (Integer) oldValuesIter.next();
                                    this.writeMapping(column, newValue.intValue(), oldValue.intValue());
                                }
                            }
                        }
                    }
                }
                cache.clear();
            }
        } finally {          
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                logger.warn("unable to close writer",e);
            } finally {
                br = null;
                // Reset so that the next openForReading reads the header again from the start of
                // the file.
                initRead = false;
            }

            try {
                if (bw != null)
                    bw.close();
            } catch (IOException e) {
                logger.warn("unable to close reader",e);
            } finally {
                bw = null;
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForReading()
     */
    public void openForReading() throws IOException {
        // readInit runs at once, so the reader sits after the header before any mapping is read.
        if (br == null && bw == null) {
            br = new BufferedReader(new FileReader(this.file));
            this.readInit();
        } else {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForWriting()
     */
    public void openForWriting() throws IOException {
        if (br == null && bw == null) {
            // Appends; no header is written here, and writeInit adds it before the first mapping
            // unless the file already holds data.
            if (this.file.length() > 0) {
                // A non-empty file is taken to already start with a header, so writeInit writes
                // none.
                initWrite = true;
            }
            bw = new BufferedWriter(new FileWriter(this.file,true));
        } else {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#setFile(java.io.File)
     */
    public void setFile(File file) {
        // Takes effect on the next open; a stream that is already open keeps its file.
        this.file = file;
    }

}
