package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class FactWithIdsCache {

	protected final static Logger logger = Logger
			.getLogger(FactWithIdsCache.class);

	// TODO uses ConcurrentHashMap - need to clean up the keys (ie file names)
	// on a periodic basis
	protected static final Map<String, FactFileReader> cache = new ConcurrentHashMap<String, FactFileReader>();

	/**
	 * Synchronized so two threads asking for the same file do not both load it.
	 */
	public static synchronized FactFileReader getFactFileReader(String fileName) {
		FactFileReader fileReader = cache.get(fileName);
		if (fileReader == null) {
			if (logger.isDebugEnabled())
				logger.debug("Loading facts for " + fileName);
			fileReader = new FactFileReader(fileName);
			cache.put(fileName, fileReader);
		}
		return fileReader;
	}

	static class CachedFactsWithIds {
		int[][] members;
		int[] objectTypeId; // type id of the object that created the fact
		int[] objectId; // id of the object that created the fact
		double[] values;
		String[] userIDs; // user ID of the person who created the fact
		long[] timestamps; // time that fact was created
	}

	static class FactFileReader {
		private String fileName;

		// soft reference for data of the fact file, linking it to this instance
		// in a soft maner
		// when the GC collects that soft references "getCachedFacts" will take
		// care for a reload and
		// assign a new soft reference to the local SoftReference instance
		private SoftReference cachedFactsRef;

		/**
		 * Loads the file eagerly, so a missing or unreadable file fails here.
		 */
		FactFileReader(String fileName) {
			this.fileName = fileName;
			this.cachedFactsRef = new SoftReference<CachedFactsWithIds>(
					loadFactFile());
		}

		private CachedFactsWithIds loadFactFile() {

			CachedFactsWithIds cachedFacts = new CachedFactsWithIds();
			ObjectInputStream inputStream = null;
			ObjectInputStream numFactsInputStream = null;

			try {
				inputStream = new ObjectInputStream(new BufferedInputStream(
						new FileInputStream(fileName)));
				// The fact count lives in a companion file named with "len" appended to the fact
				// file name.
				numFactsInputStream = new ObjectInputStream(
						new FileInputStream(fileName.concat("len")));

				// read the size
				int numberOfFacts = numFactsInputStream.readInt();

				// read fact by fact
				cachedFacts.members = new int[numberOfFacts][];
				cachedFacts.objectTypeId = new int[numberOfFacts];
				cachedFacts.objectId = new int[numberOfFacts];
				cachedFacts.values = new double[numberOfFacts];
				cachedFacts.userIDs = new String[numberOfFacts];
				cachedFacts.timestamps = new long[numberOfFacts];

				// Field order must match the order the fact file was written in: members, value,
				// type id, object id, user id, timestamp.
				for (int i = 0; i < numberOfFacts; i++) {
					cachedFacts.members[i] = (int[]) inputStream.readObject();
					cachedFacts.values[i] = inputStream.readDouble();
					cachedFacts.objectTypeId[i] = inputStream.readInt();
					cachedFacts.objectId[i] = inputStream.readInt();
					cachedFacts.userIDs[i] = (String) inputStream.readObject();
					cachedFacts.timestamps[i] = inputStream.readLong();
				}
			} catch (FileNotFoundException e) {
				throw new ODCSRuntimeException(e);
			} catch (IOException e) {
				throw new ODCSRuntimeException(e);
			} catch (ClassNotFoundException e) {
				throw new ODCSRuntimeException(e);
			} finally {
				close(numFactsInputStream);
				close(inputStream);
			}
			return cachedFacts;
		}

		private void close(ObjectInputStream ois) {
			if (ois != null)
				try {
					ois.close();
				} catch (IOException e) {
					logger.error("unable to close fact file input stream", e);
				}
		}

		/**
		 * Synchronized so a collected entry is reloaded only once when several threads ask
		 * together.
		 */
		synchronized CachedFactsWithIds getCachedFacts() {
			CachedFactsWithIds cachedFact = (CachedFactsWithIds) cachedFactsRef
					.get();
			if (cachedFact == null) {
				if (logger.isDebugEnabled())
					logger.debug("Cached entry removed, trying to reload file "
							+ fileName);
				// The reload reads the files again, which may fail if they changed or were removed
				// since the first load.
				cachedFact = loadFactFile();
				cachedFactsRef = new SoftReference<CachedFactsWithIds>(
						cachedFact);
				if (logger.isDebugEnabled())
					logger.debug("Reloaded file " + fileName);
			}
			return cachedFact;
		}
	}

}
