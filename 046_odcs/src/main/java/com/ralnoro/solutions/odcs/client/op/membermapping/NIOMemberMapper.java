/*
 * Records, per dimension column, which old member IDs map to each new member ID. The mappings are
 * buffered in memory, written to a file as binary ints, and looked up by scanning a read-only
 * memory map of that file. The file starts with a header: the dimension count, then for each
 * dimension its ID as an int and its as-of time as a long (0 when absent). The header is followed
 * by (column, newMID, oldMID) int triples. add() fills per-column maps of sets and writes a set
 * out once it passes 2500 entries; close() writes the rest, and get() closes, reopens for reading
 * and scans every triple.
 */
package com.ralnoro.solutions.odcs.client.op.membermapping;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * This class is used to represent a mapping of new member IDs to old member IDs.
 * <p>
 * This class is NOT thread safe.
 */
public class NIOMemberMapper
    implements MemberMapper
{
    private static final Logger logger = Logger.getLogger(NIOMemberMapper.class);
    
    /**
     * A single cached set may hold at most this many old IDs; the 2501st distinct add for one new
     * ID writes the whole set to the file and empties it, which bounds memory per key.
     */
    private static final int MAXIMUM_SET_SIZE = 2500; 
    
    /**
     * Streams and mapped buffer over the file that contains the mapping as binary ints.
     */
    private FileInputStream fis;
    /**
     * Non-null only between openForWriting() and close(), and close() writes out the cache only
     * while it is set.
     */
    private DataOutputStream dos;
    private File file;
    /**
     * After openForReading() this sits just past the header, and get() advances it three ints per
     * record.
     */
    private MappedByteBuffer map;
    
    /**
     * Every dimension will get a map assigned to it with an index that is the column number
     */
    private List cache = new ArrayList(20); // twenty dimensions for starters
 
    /**
     * These parallel arrays are indexed by column; they are written as the file header on the
     * first write and replaced by the header's contents on each read.
     */
    private DimensionID[] dimIds;
    private Timestamp[] asOfDates;
 
    /**
     * initWrite means the header is already in the file, so it is written at most once; initRead
     * means the header has been consumed from the current map.
     */
    private boolean initWrite;
    private boolean initRead;
    
    protected NIOMemberMapper(File file)
    {
        super();
        setFile(file);
    }

    public NIOMemberMapper(File file, DimensionID[] dimIds, Timestamp[] asOfDates)
    {
        this(file);
        this.dimIds = dimIds;
        this.asOfDates = asOfDates;
    }
    

    /**
     * Column i in later mappings refers to hierDTOs[i], since position i of both arrays is copied
     * from it.
     */
    public NIOMemberMapper(File file, VCubeHierarchyDTO[] hierDTOs)
    {
        this(file);
        dimIds = new DimensionID[hierDTOs.length];
        asOfDates = new Timestamp[hierDTOs.length];
        for (int i=0; i < hierDTOs.length; i++) {
            dimIds[i] = hierDTOs[i].getDimensionID();
            asOfDates[i] = hierDTOs[i].getAsof();
        }
    }
    
    public DimensionID[] getDimensionIds()
    {
        return dimIds;
    }

    public Timestamp[] getAsOfDates()
    {
        return asOfDates;
    }
   
    /**
     * Each record is 12 bytes: column, new ID and old ID as big-endian ints, preceded once by the
     * header. dos must have been set by openForWriting().
     */
    private void writeMapping(int column, int newMID, int oldMID)
    throws IOException
    {
        if (!initWrite) {
            writeInit();    
        }
        dos.writeInt(column);
        dos.writeInt(newMID);
        dos.writeInt(oldMID);      
    }
    
    /**
     * The header is 4 bytes of count plus 12 bytes per dimension, so two dimensions give a 28-byte
     * header. A null as-of date is stored as 0, which readInit turns back into null.
     */
    private void writeInit()
    throws IOException
    {
        if (!initWrite) {
            // write dimension count
            dos.writeInt(dimIds.length);
            for (int i=0; i < dimIds.length; i++) {
                dos.writeInt(dimIds[i].getId());
                if (asOfDates[i] != null) {  
                    dos.writeLong(asOfDates[i].getTime());
                } else {
                    dos.writeLong(0L);
                }
            }
            initWrite = true;
        }
        
    }
    
    /**
     * Reads exactly the layout writeInit produced, leaving the map positioned at the first triple.
     */
    private void readInit()
    throws IOException
    {
        if (!initRead) {
            int dimCount = map.getInt();
            dimIds = new DimensionID[dimCount];
            asOfDates = new Timestamp[dimCount];
            for (int i=0; i < dimCount; i++) {
                dimIds[i] = new DimensionID(map.getInt());
                long timestamp = map.getLong();
                if (timestamp != 0) {
                    asOfDates[i] = new Timestamp(timestamp);
                } else {
                    asOfDates[i] = null;
                }
            }
            initRead = true;
        }
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#add(int, int, int)
     */
    public void add(int column, int newMID, int oldMID) throws IOException {
       
        // Grows the list until index column exists; for example, a first add with column 3 creates
        // four maps, for columns 0 to 3.
        while (cache.size() <= column) {
            cache.add(new HashMap());
        }
        HashMap map = (HashMap)cache.get(column);
        // map is: newMID --> old_MIDs_set
    
        Integer newValue = new Integer(newMID);
        HashSet oldValues = (HashSet)map.get(newValue);
        if (oldValues == null) {
            oldValues = new HashSet();
        }
        oldValues.add(new Integer(oldMID));
        // After writing out, the emptied set stays under its key, so later adds for the same new
        // ID fill it again. A writer must be open when this branch runs.
        if (oldValues.size() > MAXIMUM_SET_SIZE) {
            Iterator oldValuesIter = oldValues.iterator();
            while (oldValuesIter.hasNext()) {
                Integer oldValue = (Integer)oldValuesIter.next();
                writeMapping(column, newValue.intValue(), oldValue.intValue());
            }
            oldValues.clear();
        }
        map.put(newValue, oldValues);
        cache.set(column, map);		
    }
    
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#close()
     */
    public void close() throws IOException
    {
        try {                   
            if (dos != null) {
                // Cached triples are written only when a writer is open; with no writer, close()
                // leaves the cache untouched.
                for (int column=0; column < cache.size(); column++) {
                    HashMap map = (HashMap)cache.get(column);
                    if (map != null) {
                        Iterator newValuesIter = map.keySet().iterator();
                        while (newValuesIter.hasNext()) {
                            Integer newValue = (Integer)newValuesIter.next();
                            HashSet oldValues = (HashSet)map.get(newValue);
                            if (oldValues != null) {
                                Iterator oldValuesIter = oldValues.iterator();
                                while (oldValuesIter.hasNext()) {
                                    Integer oldValue = (Integer)oldValuesIter.next();
                                    writeMapping(column, newValue.intValue(), oldValue.intValue());
                                    
                                }
                            }
                        }
                    }
                }
                cache.clear();
            }
        }
        finally {
            // Each stream is closed in its own try, so a failure on one still closes the other.
            // The fields are nulled regardless, so a later open is accepted.
            try {
                if (dos != null) dos.close();
            }
            catch (IOException e) {
                logger.warn("unable to close writer", e);
            }
            finally {
                dos = null;
            }

            try {
                if (fis != null) fis.close();
            }
            catch (IOException e) {
                logger.warn("unable to close reader", e);
            }
            finally {
                fis = null;
            }
            map = null;
        }
    }


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#get(int[])
     */
    public TreeSet[] get(int[] newMID) throws IOException
    {
        
        // Closing first writes any cached mappings so the scan sees them. Afterwards the mapper is
        // closed, and add() needs openForWriting() again before it can write out a set.
        close();
        openForReading();    	
        TreeSet[] retval = new TreeSet[newMID.length];
        for (int i = 0; i < retval.length; i++) {
            retval[i] = new TreeSet(); 
            // IDs are kept as decimal strings, so each TreeSet orders them lexically ("10" before
            // "9"), and each set starts with its own new ID.
            retval[i].add(""+newMID[i]);
        }
        try {
            // Runs until the buffer underflows, which also happens on a trailing partial record.
            // For example, newMID {5,7} with records (0,5,3), (1,7,9), (0,6,2) yields {"3","5"}
            // and {"7","9"}.
            while (true) {
                int column = map.getInt();
                int mappedValue = map.getInt();
                int oldMember = map.getInt();
                if (newMID[column] == mappedValue) {
                    retval[column].add(""+oldMember);
                }
            }
        }
        catch (BufferUnderflowException e) {
            //no more mappings in this file
            close();
        }
        return retval;
    }

    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForReading()
     */
    public void openForReading() throws IOException
    {
        // Only one mode may be open at a time, so any earlier open must be closed first.
        if (fis != null || dos != null) {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }		
        fis = new FileInputStream(file);
        // The map covers the file's length at this moment, so data appended later is not seen
        // until the file is reopened.
        map = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fis.getChannel().size());
        initRead = false;
        // An empty file has no header, so readInit is skipped and get() finds no records.
        if (map.hasRemaining()) {
            readInit();
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#openForWriting()
     */
    public void openForWriting() throws IOException
    {
        if (fis != null || dos != null) {
            throw new ODCSRuntimeException("Cannot reopen a mapper, please call close() first");
        }		
        // Opens in append mode so that records written after an earlier close() follow the
        // existing header and data; a file that already holds data gets no second header.
        if (file.length() > 0) {
            initWrite = true;
        }
        // The true flag keeps the existing content, and writes are buffered until the buffer fills
        // or close() is called.
        dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)));		    	
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper#setFile(java.io.File)
     */
    public void setFile(File file)
    {
        this.file = file;
    }

}
