/*
 * Collects facts that carry an object type, object id, user and timestamp. The constructor decides
 * once whether they go to memory or to disk. When the expected size exceeds a configured threshold
 * and persisting is enabled, each fact is serialized to a temporary file; otherwise it is kept as
 * a CompressedFactWithIds in a list. finish writes the fact count to a companion file and closes
 * the streams. getCompressedList then builds a file-backed list and registers it in a per-fact-set
 * cache under key, or simply wraps the in-memory list. The plain add methods throw, since this
 * initializer always includes ids.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.Cache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

final class WithIdsInitializer implements CompressedListInitializer {
  static final Logger logger = Logger.getLogger(WithIdsInitializer.class);

  private final int numberDims;
  private final CompressedIdxs compressedIdxs;
  /**
   * Set only in memory mode; listFile and outStream are set only in file mode.
   */
  private ArrayList list;
  private File listFile;
  private ObjectOutputStream outStream;
  private boolean saveToFile = false;
  // Fact queries larger than this threshold are written to a temporary bin file
  // instead of being held in memory.
  private static int saveToFileThreshold = ODCSConfig.FACT_QUERY_WITH_IDS_THRESHOLD;

  private String key;
  /**
   * Counts only facts written to the file, and this count is what gets stored in the length file.
   */
  private int actualSize;
  private FactSetID factSetId;

  protected WithIdsInitializer(int numberDims,
      int size,
      CompressedIdxs compressedIdxs,
      FactSetID factSetId,
      String key) {
    this.numberDims = numberDims;
    this.compressedIdxs = compressedIdxs;
    this.key = key;
    this.factSetId = factSetId;
    // The comparison is strict: with a threshold of 1000, a size of 1000 stays in memory and 1001
    // goes to disk.
    if (size > saveToFileThreshold
        && ODCSConfig.PERSIST_LARGE_FACT_QUERY_WITH_IDS) {
      try {
        saveToFile = true;
        this.listFile = File.createTempFile("ODCS", "BIN",
            CompressedFactFactory.DIR);
        this.outStream = new ObjectOutputStream(new BufferedOutputStream(
            new FileOutputStream(listFile)));
      } catch (Exception e) {
        throw new ODCSRuntimeException(e);
      }

    } else {
      // Pre-sized from the expected count so adding up to size facts needs no resizing.
      this.list = new ArrayList(size + 1);
    }
  }

  @Override
  public void addFromDB(int[] memberIds, double value) {
    throw new IllegalArgumentException();
  }

  @Override
  public void add(int[] factMemberIdxs, double value) {
    throw new IllegalArgumentException();
  }

  /**
   * Fixes the record layout as int[] object, double, int, int, String object, long; any reader
   * must consume the fields in exactly this order.
   */
  private void writeToFile(int[] memberIdxs, double value, int objectTypeId, int objectId, String userID, long timestamp) {
    try {
      actualSize++;
      outStream.writeObject(memberIdxs);
      outStream.writeDouble(value);
      outStream.writeInt(objectTypeId);
      outStream.writeInt(objectId);
      outStream.writeObject(userID); // writeObject is used in case the value is null
      outStream.writeLong(timestamp);
    } catch (IOException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  @Override
  public void addFromDB(int[] factMemberIdxs, double value, int objectTypeId, int objectId, String userID, long timestamp) {
    if (this.saveToFile) {
      writeToFile(factMemberIdxs, value, objectTypeId, objectId, userID, timestamp);
    } else {
      CompressedFactWithIds fact = new CompressedFactWithIds(factMemberIdxs, value, objectTypeId, objectId, userID, timestamp);
      list.add(fact);
    }
  }

  @Override
  public void add(int[] memberIds, double value, int objectTypeId, int objectId, String userID, long timestamp) {
    if (this.saveToFile) {
      writeToFile(compressedIdxs.compressKeys(memberIds), value, objectTypeId, objectId, userID, timestamp);
    } else {
      CompressedFactWithIds fact = new CompressedFactWithIds(compressedIdxs.compressKeys(memberIds), value, objectTypeId, objectId, userID, timestamp);
      list.add(fact);
    }
  }

  @Override
  public void finish() {
    // In memory mode there is nothing to flush, so finish does nothing.
    if (this.saveToFile) {
      ObjectOutputStream sizeFileOutput = null;
      try {
        // The count goes to a sibling file whose path is the data file's canonical path plus
        // "len", for example ODCS<n>BIN becomes ODCS<n>BINlen.
        File sizeFile = new File(this.listFile.getCanonicalPath()
            .concat("len"));
        sizeFileOutput = new ObjectOutputStream(new FileOutputStream(sizeFile));
        sizeFileOutput.writeInt(actualSize);
      } catch (IOException e) {
        throw new ODCSRuntimeException(e);
      } finally {
        // Both streams are closed even if writing the count fails; closing outStream flushes the
        // buffered fact records to disk.
        close(outStream);
        if (logger.isDebugEnabled()) {
          logger.debug("Wrote factSet " + key + " to file " + listFile
              + " size: " + actualSize);
        }
        close(sizeFileOutput);
      }
    }
  }

  /**
   * Close errors are logged rather than thrown, so a failing close does not hide an earlier
   * exception.
   */
  private void close(ObjectOutputStream oos) {
    if (oos != null) {
      try {
        oos.close();
      } catch (IOException e) {
        logger.error("unable to close output stream", e);
      }
    }
  }

  @Override
  public CompressedList getCompressedList(int fsId) {
    CompressedListWithIds compressedList;
    // In file mode, finish must run first so that actualSize is final and the buffered records are
    // on disk.
    if (this.saveToFile) {
      try {
        compressedList = new CompressedListWithIds(listFile.getCanonicalPath(), actualSize);
      } catch (IOException e) {
        throw new ODCSRuntimeException(e);
      }
      Cache factSetIdMap = (Cache) CompressedFactFactory.factsWithIdsCache.get(factSetId);
      // The per-fact-set cache is created the first time a file-backed list is produced for this
      // factSetId.
      if (null == factSetIdMap) {
        factSetIdMap = new Cache(new HashMap(), 0,
            32);
        CompressedFactFactory.factsWithIdsCache.put(factSetId, factSetIdMap);
      }
      int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);
      CompressedFactList cacheable = new CompressedFactList(factSetId.getId(), dimTypeIds, compressedList, compressedIdxs);
      // The file-backed list is cached under this initializer's key together with the dimension
      // types and compressedIdxs.
      factSetIdMap.put(key, cacheable);
    } else {
      compressedList = new CompressedListWithIds(list);
    }
    return compressedList;
  }

  @Override
  public int getNumberDims() {
    return numberDims;
  }

  @Override
  public boolean includeIds() {
    return true;
  }
}
