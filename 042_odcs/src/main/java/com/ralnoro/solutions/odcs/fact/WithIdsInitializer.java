/*
 * Collects facts that carry an object type id and an object id, keeping them in memory or
 * streaming them to a temp file. The constructor picks the mode once from the size hint. Each add
 * call with ids then either wraps the fact in a CompressedFactWithIds or appends a record to the
 * stream. finish closes the stream and writes the fact count to a companion file.
 * getCompressedList then builds the list, and in file mode registers it in
 * CompressedFactFactory.factsWithIdsCache under the fact set id and then the key.
 */
package com.ralnoro.solutions.odcs.fact;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

final class WithIdsInitializer implements CompressedListInitializer
{
	/*----------+--------------+*/
	/*   Data   |              |*/
	/*----------+--------------+*/
	
	private final int numberDims;
	private final CompressedIdxs compressedIdxs;
	private ArrayList list;
	private File listFile;
	private ObjectOutputStream outStream;
	private boolean saveToFile = false;
	/**
	 * Static, so it is read from config once when the class loads; a size hint strictly greater
	 * than this value selects file mode.
	 */
	private static int saveToFileThreshold = ODCSConfig.FACT_QUERY_WITH_IDS_THRESHOLD;
	private String key;
	/**
	 * Counts only facts written to the file; it stays 0 in memory mode.
	 */
	private int actualSize;
	private FactSetID factSetId;
	
	/**
	 * The logger is named after CompressedFactFactory, so these messages appear under that
	 * category.
	 */
	static final Logger logger = Logger.getLogger(CompressedFactFactory.class);
	
	/*----------+--------------+*/
	/*   Code   |              |*/
	/*----------+--------------+*/

	protected WithIdsInitializer(final int numberDims, final int size, final CompressedIdxs compressedIdxs, FactSetID factSetId, final String key)
	{
		this.numberDims = numberDims;
		this.compressedIdxs = compressedIdxs;
		this.key = key;
		this.factSetId = factSetId;
		
		// With a threshold of 1000, a size of 1000 stays in memory, while 1001 goes to a file only
		// if persistence is also enabled.
		if (size > saveToFileThreshold && ODCSConfig.PERSIST_LARGE_FACT_QUERY_WITH_IDS) {
			try {
				this.saveToFile = true;

				// Create a temp file
				this.listFile = File.createTempFile("ODCS", "BIN", CompressedFactFactory.DIR);
	
				// Create buffered output stream to write to file
				this.outStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(this.listFile)));
			}
			catch (Exception e) {
				throw new ODCSRuntimeException(e);
			}
		}	
		else
			this.list = new ArrayList(size + 1);
	}

	/**
	 * Facts here must carry ids, so both overloads without ids reject the call.
	 */
	@Override
	public void add(final int[] memberIds, final double value)
	{
		throw new IllegalArgumentException();
	}

	@Override
	public void add(final short[] factMemberIdxs, final double value)
	{
		throw new IllegalArgumentException();
	}
	
	/**
	 * Each record is the index array as an object, then the value, type id and object id; whatever
	 * reads the file must follow this same order.
	 */
	private void writeToFile(final short[] memberIdxs, final double value, final int objectTypeId, final int objectId)
	{
		// Save each compressed fact with ids object to file
		try {
			this.actualSize++;
			this.outStream.writeObject(memberIdxs);
			this.outStream.writeDouble(value);
			this.outStream.writeInt(objectTypeId);
			this.outStream.writeInt(objectId);
		}
		catch (IOException e) {
			throw new ODCSRuntimeException(e);
		}		
	}
	
	@Override
	public void add(final short[] factMemberIdxs, final double value, final int objectTypeId, final int objectId)
	{
		// Save each compressed fact with ids object to list/file
		if (this.saveToFile) {
			writeToFile(factMemberIdxs, value, objectTypeId, objectId);
		}
		else {
			final CompressedFactWithIds fact = new CompressedFactWithIds(factMemberIdxs, value, objectTypeId, objectId);
			this.list.add(fact);
		}	
	}
	
	@Override
	public void add(final int[] memberIds, final double value, final int objectTypeId, final int objectId)
	{
		// Save each compressed fact with ids object to list/file
		if (this.saveToFile) {
			writeToFile(this.compressedIdxs.compressKeys(memberIds), value, objectTypeId, objectId);
		}
		else {
			final CompressedFactWithIds fact = new CompressedFactWithIds(this.compressedIdxs.compressKeys(memberIds), value, objectTypeId, objectId);
			this.list.add(fact);
		}
	}

	@Override
	public void finish()
	{
		// If persisting to file, close stream and save size in size file
		if (this.saveToFile) {
			ObjectOutputStream sizeFileOutput = null;
			try {
				 // The size file sits next to the data file, with "len" appended to its canonical
				 // path.
				 File sizeFile = new File(this.listFile.getCanonicalPath().concat("len"));
				 sizeFileOutput = new ObjectOutputStream(new FileOutputStream(sizeFile));
				 sizeFileOutput.writeInt(this.actualSize);
			}
			catch (IOException e) {
				throw new ODCSRuntimeException(e);
			}
			finally {
				// Both streams are closed in finally even if writing the count fails; close logs
				// errors rather than throwing, so the second close still runs. Closing the
				// buffered stream is what pushes its remaining records to the file.
				close(this.outStream);
				if (logger.isDebugEnabled())
					logger.debug("Wrote factSet "+this.key+" to file "+this.listFile + " size: " + this.actualSize);
				close(sizeFileOutput);
			}
		}
	}
	
	/**
	 * oos may be null when the size file stream could not be opened.
	 */
	private void close(final ObjectOutputStream oos) {
		if (oos != null) {
			try {
				oos.close();
			}
			catch (IOException e) {
				logger.error("unable to close output stream", e);
			}
		}
	}

	@Override
	public CompressedList getCompressedList()
	{
		if(this.saveToFile) {
			CompressedListWithIds compressedList;
			try {
				compressedList = new CompressedListWithIds(this.listFile.getCanonicalPath(), this.actualSize);
			}
			catch (IOException e) {
				throw new ODCSRuntimeException(e);
			}

			// Register the file backed list in factsWithIdsCache under its fact set and key
			Map factSetIdMap = (Map) CompressedFactFactory.factsWithIdsCache.get(this.factSetId);
			// The first file-backed list for a fact set creates that set's inner map, keyed by
			// this initializer's key.
			if (factSetIdMap == null) {
				factSetIdMap = new ConcurrentReaderHashMap();
				CompressedFactFactory.factsWithIdsCache.put(this.factSetId, factSetIdMap);
			}
			factSetIdMap.put(this.key, compressedList);
			return compressedList;
		}
		else
			return new CompressedListWithIds(this.list);
	}

	@Override
	public int getNumberDims() {
		return this.numberDims;
	}

	@Override
	public boolean includeIds() {
		// Tells callers that facts from this initializer carry object ids.
		return true;
	}
}
