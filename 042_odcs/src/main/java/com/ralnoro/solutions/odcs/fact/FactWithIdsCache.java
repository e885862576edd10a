/*
 * Loads fact files whose facts include object ids and keeps one FactFileReader per file name in a
 * static map for sharing. Each reader holds its loaded arrays behind a SoftReference. If the
 * garbage collector has cleared them, the reader reads the file again. The map lookup is
 * synchronized on the class and the reload on the reader, so concurrent callers don't load one
 * file twice.
 */
package com.ralnoro.solutions.odcs.fact;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.SoftReference;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The cache maintains fact files that contain object type ids and object ids
 * as well as numeric values.
 * 
 * For each fact the file holds the member indexes, the value, the object type id
 * and the object id. A companion file, named like the fact file with a "len"
 * suffix, contains the number of facts.
 */
public class FactWithIdsCache {
	
	protected static final Logger logger =
	      Logger.getLogger(FactWithIdsCache.class);

	/**
	 * Nothing in this class removes entries, so readers stay in the map; only their fact arrays
	 * can be reclaimed.
	 */
	protected static final Map cache = new ConcurrentReaderHashMap();


	/**
	 * Return a FactFileReader instance backed by a SoftReference to avoid
	 * pegging memory.
	 */
	public static synchronized FactFileReader getFactFileReader(String fileName) {
		// The reader is stored only after its constructor has loaded the file, so a failed load
		// throws and leaves nothing in the map. The load runs under the class lock, which blocks
		// other lookups meanwhile.
		FactFileReader fileReader = (FactFileReader) cache.get(fileName);
		
		if(fileReader == null){
			if (logger.isDebugEnabled()) {
	    		logger.debug("Loading facts for "+fileName);
	    	}
			fileReader =  new FactFileReader(fileName);
			cache.put(fileName, fileReader);
		}
		return fileReader;
	}	

	/**
	 * Parallel arrays: index i of each belongs to the same fact.
	 */
	static class CachedFactsWithIds{
		short[][] members;
		int[] objectTypeId;
	    int[] objectId;
		double[] values;
	}

	static class FactFileReader{
	
		private String fileName;

		private SoftReference cachedFactsRef;

		FactFileReader(String fileName){
			this.fileName = fileName;
			cachedFactsRef = new SoftReference(loadFactFile());
		}
		
		/**
		 * The fact count is read from the companion file. Each fact then comes from the main file
		 * as a short[] object, a double, the object type id and the object id, in that order,
		 * which the writer must match. I/O and class errors become ODCSRuntimeException, and
		 * finally closes both streams.
		 */
		private CachedFactsWithIds loadFactFile(){
			
			CachedFactsWithIds cachedFacts = new CachedFactsWithIds();
			
			ObjectInputStream inputStream = null;
			ObjectInputStream numFactsInputStream = null;

			try {
				
				inputStream =
				    new ObjectInputStream(new BufferedInputStream(
				        new FileInputStream(fileName)));
				
				numFactsInputStream =
				    new ObjectInputStream(new FileInputStream(fileName
				        .concat("len")));
				int numberOfFacts = numFactsInputStream.readInt();
				cachedFacts.members = new short[numberOfFacts][];
				cachedFacts.objectTypeId = new int[numberOfFacts];
				cachedFacts.objectId = new int[numberOfFacts];
				cachedFacts.values = new double[numberOfFacts];

				
				for (int i = 0; i < numberOfFacts; i++) {				
					cachedFacts.members[i] = (short[])inputStream.readObject();
					cachedFacts.values[i] = inputStream.readDouble();
					cachedFacts.objectTypeId[i] = inputStream.readInt();
					cachedFacts.objectId[i] = inputStream.readInt();
					
				}
			
			} catch (FileNotFoundException e) {
				throw new ODCSRuntimeException(e);
			} catch (IOException e) {
				throw new ODCSRuntimeException(e);
			} catch (ClassNotFoundException e) {
				throw new ODCSRuntimeException(e);
			}finally{
				close(numFactsInputStream);
				close(inputStream);
			}
			
			return cachedFacts;
		}
		
		
		/**
		 * Close errors are only logged, so they never replace the load's result or its exception.
		 */
		private void close(ObjectInputStream ois){
			if(ois != null){
				try {
					ois.close();
				} catch (IOException e) {
					logger.error("unable to close fact file input stream",e);
				}
			}
		}
		
		
		/**
		 * Synchronized so that two threads finding the data cleared don't both reload the file. A
		 * failed reload throws just as in the constructor.
		 */
		synchronized CachedFactsWithIds getCachedFacts(){
			CachedFactsWithIds cachedFact = (CachedFactsWithIds)cachedFactsRef.get();
			if(cachedFact == null){
				if(logger.isDebugEnabled()){
					logger.debug("Cached entry removed, trying to reload file "+ fileName);
				}
				cachedFact = loadFactFile();
				cachedFactsRef = new SoftReference(cachedFact);
				if(logger.isDebugEnabled()){
					logger.debug("Reloaded file "+ fileName);
				}
			}	
			return cachedFact;
		}
	}

}
