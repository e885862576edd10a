/*
 * Holds one fact set's facts in compressed form: a CompressedList stores rows of member indexes
 * with their values, and a CompressedIdxs maps member ids to those indexes. Adding facts
 * compresses their keys through the index mappings, appends them to the list and then re-reads the
 * mapping version. A full list builds a delta with getDelta, which carries the index mappings only
 * when the caller's mapping version differs, and the receiving list merges it with applyDelta into
 * a new list. Serialization writes a version short and a one-byte header that picks a zipped or a
 * plain body.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.UncompressedFact;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.apache.log4j.Logger;

public class CompressedFactList implements Cloneable, Serializable, IOUtil.ObjectWriter, IOUtil.ObjectReader{

	private static final long serialVersionUID = 1l;
	/**
	 * Written first on every stream; readObject rejects any other value with an IOException.
	 */
	private final static short WRITE_VERSION = 1;
	/**
	 * Header codes: only SER_ZIP1 selects the zipped path, and any other value, including
	 * SER_NO_COMPRESSION, falls to the plain writeMyObject body.
	 */
	private final static int SER_NO_COMPRESSION = 0;
	private final static int SER_ZIP1 = 1;
	

	static final Logger logger = Logger.getLogger(CompressedFactList.class);
	private int factSetId;
	private int[] dimTypeIds;
	private CompressedList compressedList;
	/**
	 * Null in a delta whose mapping version already matched the caller's, so code reading mappings
	 * must allow for that.
	 */
	public CompressedIdxs compressedIdxs;
	public int[] memberCountsPerDimension; //convenience for when there are no compressedIdxs objects
	/**
	 * Kept equal to the index mappings' version where possible; it is the only version source when
	 * compressedIdxs is null.
	 */
	public long mappingVersion;
	/**
	 * Set true only by getDelta; getDelta asserts it is false on its source and applyDelta asserts
	 * it is true on its argument.
	 */
	private boolean isDelta = false;
	/**
	 * Transient, so it is never serialized; quickClone points it at the list the clone came from.
	 */
	private transient CompressedFactList cacheEntry;

	public CompressedFactList(){
		
	}	
	public CompressedFactList(int factSetId, int[] dimTypeIds, CompressedList compressedList, CompressedIdxs compressedIdxs, int[] memberCountsPerDimension){
		this(factSetId, dimTypeIds, compressedList, compressedIdxs);
		this.memberCountsPerDimension = memberCountsPerDimension;
	}
	public CompressedFactList(int factSetId, int[] dimTypeIds, CompressedList compressedList, CompressedIdxs compressedIdxs) {
		this.factSetId = factSetId;
		this.dimTypeIds = dimTypeIds;
		this.compressedList = compressedList;
		this.compressedIdxs = compressedIdxs;
	}
	
	/**
	 * Pushes the three versions and the fact set id into both parts, so neither compressedIdxs nor
	 * compressedList may be null here.
	 */
	public CompressedFactList(int factSetId, int[] dimTypeIds, CompressedList compressedList, CompressedIdxs compressedIdxs, long mappingVersion, long immutableVersion, long mutableVersion) {
		this(factSetId, dimTypeIds, compressedList, compressedIdxs);
		this.mappingVersion = mappingVersion;
		compressedIdxs.setVersion(mappingVersion);
		compressedList.setImmutableVersion(immutableVersion);
		compressedList.setMutableVersion(mutableVersion);
		compressedList.setFactSetID(new FactSetID(factSetId));
	}
	
	public long[] getVersions(){
		// Order is mapping, immutable, mutable; this needs non-null index mappings even though
		// other methods allow them to be null.
		return new long[]{compressedIdxs.getVersion(), compressedList.getImmutableVersion(), compressedList.getMutableVersion()};
	}
	
	
	public int getFactSetId() {
		return factSetId;
	}
	public int[] getDimTypeIds() {
		return dimTypeIds;
	}

	
	/**
	 * Answers a new object built from quick clones of the fact list and index mappings,
	 * linked back to this list as its cache entry.
	 */
	public synchronized CompressedFactList quickClone(){
		logger.debug("quickClone() factSetId " + this.factSetId);
		// The index mappings may be null, as in a delta, and the clone then has none.
		CompressedFactList cfl = new CompressedFactList(factSetId, dimTypeIds, compressedList.quickClone(), compressedIdxs == null ? null : compressedIdxs.quickClone());
		cfl.cacheEntry = this;
		cfl.mappingVersion = this.mappingVersion;
		cfl.isDelta = this.isDelta;
		return cfl;
	}
	/**
	 * Makes this list use a copy of the index mappings of the given list.
	 * @param that the list whose mappings are copied
	 */
	public synchronized void copyMappings(CompressedFactList that){
		this.compressedIdxs = (CompressedIdxs)that.getCompressedIdxs().clone();
		// Taken from the newly set mappings so the field and the mappings report the same version.
		this.mappingVersion = this.compressedIdxs.getVersion();
	}
	public synchronized void add(UncompressedFact[] facts){
		// One row of member indexes per fact, in the same order as the values array built below.
		int[][] memberIdxs = compressedIdxs.bulkCompressKeys(facts);
		double[] values = new double[facts.length];
		for (int i=0; i<facts.length; i++){
			values[i] = facts[i].value;
		}
		
		compressedList.add(memberIdxs, values);
		
		// Re-read after appending so the field matches whatever version the mappings hold once
		// these keys were compressed.
		this.mappingVersion = compressedIdxs.getVersion();
	}
	
	public synchronized void add(FactDTO[] facts){
		int nFacts = facts.length;
		// Same path as the UncompressedFact overload, but values come from the DTO getter.
		int[][] memberIdxs = compressedIdxs.bulkCompressKeys(facts);
		double[] values = new double[nFacts];
		for (int i=0; i<nFacts; i++){
			values[i] = facts[i].getValue();
		}		
		compressedList.add(memberIdxs, values);
		this.mappingVersion = compressedIdxs.getVersion();
	}

	
	public int size(){
		return compressedList.size();
	}
	
	/**
	 * Gets an indexed iterator for the facts in the list
	 */
	public FactListIterator getIndexedFactListIterator(QueryCube queryCube, CubeFactInfo factInfo, int[] queryCubeIdxMappings, Set<Integer>[] members, int factSetIdx){
		// Passes this list's index mappings so the iterator can relate the list's indexes to the
		// query cube.
		return compressedList.getIndexedFactListIterator(queryCube, factInfo, queryCubeIdxMappings, members, factSetIdx, compressedIdxs);
	}
	
	public FactListIterator getNonIndexedFactListIterator() {
		return compressedList.getNonIndexedFactListIterator();
	}
	public synchronized void setMappingVersion(long mappingVersion) {
		this.mappingVersion = mappingVersion;
		// The field is always updated; the mappings only when present, keeping the two equal.
		if (compressedIdxs != null) compressedIdxs.setVersion(mappingVersion);

	}
	
	public synchronized long getMappingVersion() {
		// The mappings' version wins over the field whenever mappings exist.
		return this.compressedIdxs != null ? this.compressedIdxs.getVersion() : this.mappingVersion;
	}
	public void setMutableVersion(long mutableVersion) {
		compressedList.setMutableVersion(mutableVersion);
		
	}
	public long getMutableVersion() {
		return compressedList.getMutableVersion();
	}
	public void setImmutableVersion(long immutableVersion) {
		compressedList.setImmutableVersion(immutableVersion);
		
	}
	public long getImmutableVersion() {
		return compressedList.getImmutableVersion();
	}
	public synchronized int[][] getMemberIdMappings() {
		return this.compressedIdxs.getUncompressedMembers();
	}
	public synchronized int[] getMemberCounts(){
		return this.compressedIdxs.getMemberCounts();

	}
	public synchronized int[] compressKeys(int[] memberIds){
		return this.compressedIdxs.compressKeys(memberIds);
	}
	/**
	 * Get delta. The index mappings are only included when the mapping version differs.
	 * @param mappingVersion the mapping version
	 * @param immutableVersion the immutable version
	 * @param mutableVersion the mutable version
	 * @param forceFullDelta whether to force a full update
	 * @return the delta list
	 */
	public synchronized CompressedFactList getDelta(int mappingVersion, int immutableVersion, int mutableVersion, boolean forceFullDelta){
		assert !this.isDelta;
		CompressedIdxs deltaIdxs = (this.getMappingVersion()==mappingVersion || this.compressedIdxs == null?null:(CompressedIdxs)this.compressedIdxs.clone());
		CompressedList deltaList = compressedList.getDelta(immutableVersion, mutableVersion, forceFullDelta);
		CompressedFactList retval = new CompressedFactList( this.factSetId, this.dimTypeIds, deltaList, deltaIdxs,
				this.compressedIdxs != null ? this.compressedIdxs.getMemberCounts() : memberCountsPerDimension);	
		// Without mappings in the delta, the source's field supplies the version the receiver will
		// keep.
		retval.mappingVersion = deltaIdxs != null?deltaIdxs.getVersion():this.mappingVersion;
		retval.isDelta = true;
		return retval;
	}
	
	/**
	 * Apply the received delta to the list
	 * 
	 * @param delta the received delta list
	 * @return a new list with the delta applied
	 */
	public synchronized CompressedFactList applyDelta(CompressedFactList delta){
		
		assert delta.isDelta;
		
		CompressedIdxs newIdxs = (delta.compressedIdxs == null?this.compressedIdxs:delta.compressedIdxs);
		CompressedList newList = compressedList.applyDelta(delta.compressedList);
		CompressedFactList retval = new CompressedFactList(factSetId, dimTypeIds, newList, newIdxs,
				delta.memberCountsPerDimension != null ? delta.memberCountsPerDimension : this.memberCountsPerDimension);
		if (retval.compressedIdxs == null){
			retval.setMappingVersion(this.mappingVersion);
		}
		return retval;
		
	}

	/**
	 * Returns the default (row major) initializer.
	 */
	public static CompressedListInitializer getDefaultInitializer(int numberDims, int size, CompressedIdxs compressedIdxs){
		return CompressedListRowMajor.getInitializer(numberDims, size, compressedIdxs);
	}
	/**
	 * Returns the initializer of the named list class, looked up by reflection.
	 */	
	
	public static CompressedListInitializer getInitializer(String className, int numberDims, int size, CompressedIdxs compressedIdxs) {

		try {
			Class listClass = Class.forName(className);
			Method initMethod = listClass.getMethod("getInitializer", Integer.TYPE, Integer.TYPE, CompressedIdxs.class);
			CompressedListInitializer init = (CompressedListInitializer)initMethod.invoke(null, new Integer(numberDims), new Integer(size), compressedIdxs);
			return init;
		} catch (ClassNotFoundException e) {
			throw new ODCSRuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new ODCSRuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new ODCSRuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new ODCSRuntimeException(e);
		}
	
	}
	
	public CompressedIdxs getCompressedIdxs() {
		return compressedIdxs;
	}
	
	public CompressedList getCompressedList() {
		return this.compressedList;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(200);
		sb.append("CompressedFactList::factSetId=").append(this.factSetId);
		// Needs non-null dimTypeIds, though the list and mappings may be null.
		sb.append(", dimTypeIds.length=" + dimTypeIds.length);
		sb.append(", ");
		sb.append(compressedList != null ? compressedList.toString() : "null");
		sb.append(", ");
		sb.append(compressedIdxs != null ? compressedIdxs.toString() : "null");
		return sb.toString();
	}
	
	public String toStringDebug(){
		StringBuilder sb = new StringBuilder(2000);
		sb.append(toString());
		// Needs non-null index mappings.
		sb.append(compressedIdxs.toStringDebug());
		return sb.toString();
	}
	
	/**
	 * Stream layout is a short write version, one header byte taken from the configuration, then
	 * either a zipped body or the plain body.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		if (logger.isDebugEnabled()){
			long mutableVersion = compressedList != null ? compressedList.getMutableVersion() : -1l;
			long immutableVersion = compressedList != null ? compressedList.getImmutableVersion() : -1l;
			String mv = null;
			String iv = null;
			if (mutableVersion != -1l) mv = ""+mutableVersion; else mv = "?";
			if (immutableVersion != -1l) iv = ""+immutableVersion; else iv = "?";
			logger.debug("Start CFL write " + this.factSetId + "; immutable version=" + iv +"; mutable version=" + mv);
			logger.debug("Version= " + WRITE_VERSION + " " + "write header= " + ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE);
		}
		out.writeShort(WRITE_VERSION);
		int hdr = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE;
		// write(int) keeps only the low byte, so the header code must fit in one byte for
		// readObject to see the same value.
		out.write(hdr);

		switch(hdr){
		case SER_ZIP1: 
			IOUtil.writeZipObject(out, this, "cfl"+factSetId, WRITE_VERSION, compressedList.size());
			break;
		default:
			writeMyObject(out);
		}
		
		if (logger.isDebugEnabled()){
			long mutableVersion = compressedList != null ? compressedList.getMutableVersion() : -1l;
			long immutableVersion = compressedList != null ? compressedList.getImmutableVersion() : -1l;
			String mv = null;
			String iv = null;
			if (mutableVersion != -1l) mv = ""+mutableVersion; else mv = "?";
			if (immutableVersion != -1l) iv = ""+immutableVersion; else iv = "?";
	
			logger.debug("End CFL write " + this.factSetId+ "; immutable version=" + iv +"; mutable version=" + mv);
		}
		
	}

	@Override
	public void writeMyObject(ObjectOutputStream out) throws IOException {
		out.writeInt(factSetId);
		out.writeInt(dimTypeIds.length);
		out.writeLong(this.mappingVersion);
		out.writeBoolean(isDelta);
				
		for (int i=0; i<dimTypeIds.length; i++){
			out.writeInt(dimTypeIds[i]);
		}
		out.writeObject(compressedIdxs);

		// Member counts are set on the list before it is written so they travel inside it;
		// memberCountsPerDimension itself is not written.
		if (compressedIdxs == null){
			//if there are no compressedIdxs, the memberCounts will reflect the members from the snapshot delta's idxs
			compressedList.setDimensionMemberCount(this.memberCountsPerDimension);
		} else {
			//otherwise take the member counts from the index mappings
			compressedList.setDimensionMemberCount(this.getMemberCounts());
		}
		
		out.writeObject(compressedList);
	}
	
	/**
	 * The start log runs before any field is read, so it reports the instance's default values.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException{
		if (logger.isDebugEnabled()){
			long mutableVersion = compressedList != null ? compressedList.getMutableVersion() : -1l;
			long immutableVersion = compressedList != null ? compressedList.getImmutableVersion() : -1l;
			String mv = null;
			String iv = null;
			if (mutableVersion != -1l) mv = ""+mutableVersion; else mv = "?";
			if (immutableVersion != -1l) iv = ""+immutableVersion; else iv = "?";
			logger.debug("Start CFL read " + this.factSetId + "; immutable version=" + iv +"; mutable version=" + mv);
		}
		
		short writeVersion = ois.readShort();
		// Any stream written with a different version is refused outright rather than read in an
		// older layout.
		if (writeVersion != WRITE_VERSION) throw new IOException("Incorrect writeVersion used, unable to readObject.");

		// read() returns one unsigned byte, or -1 at end of stream, which falls to the plain body.
		int which = ois.read();
		switch(which){
		case SER_ZIP1: 
			IOUtil.readZipObject(ois, this);
			break;
		default:
			readMyObject(ois);
		}

		if (logger.isDebugEnabled()){
			long mutableVersion = compressedList != null ? compressedList.getMutableVersion() : -1l;
			long immutableVersion = compressedList != null ? compressedList.getImmutableVersion() : -1l;
			String mv = null;
			String iv = null;
			if (mutableVersion != -1l) mv = ""+mutableVersion; else mv = "?";
			if (immutableVersion != -1l) iv = ""+immutableVersion; else iv = "?";
		
			logger.debug("End CFL read " + this.factSetId+ "; immutable version=" + iv +"; mutable version=" + mv);
		}
		
	}
	@Override
	public void readMyObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		factSetId = in.readInt();
		// The array is sized from the count that was written before the mapping version.
		dimTypeIds = new int[in.readInt()];
		this.mappingVersion = in.readLong();
		this.isDelta = in.readBoolean();
				
		for (int i=0; i<dimTypeIds.length; i++){
			dimTypeIds[i] = in.readInt();
		}
		// memberCountsPerDimension is not restored here and stays null after reading.
		compressedIdxs = (CompressedIdxs)in.readObject();
		compressedList = (CompressedList)in.readObject();
	}

	
}
