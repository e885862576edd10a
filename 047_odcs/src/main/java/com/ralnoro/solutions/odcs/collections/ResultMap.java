/*
 * Keeps one ChunkResult per added chunk in a ChunkMap and reads or writes cell values through it,
 * converting currency on read when needed. The addChunk overloads build the result and store it;
 * an input result can record its source currency while its chunk is widened to every currency
 * member. get(int[]) then finds that result for a cell and scales its value by an exchange rate
 * looked up in the XRateCube. The work arrays are reused by each lookup, so one instance must not
 * serve concurrent reads.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.io.Serializable;

/**
 * A class for turning a set of chunks into a {@link ChunkMap}.
 * 
 *
 */
public final class ResultMap implements Serializable {
	/**
	 * Values are ChunkResult objects; get, set and getResult cast them without checking.
	 */
	protected final ChunkMap map;
	/**
	 * Positions of the account and currency dimensions in a crossing array.
	 */
	private final byte acctIdx;
	private final byte crncIdx;
	private final int crncNone;
	private final int xtypeNone;
	/**
	 * Indexed by the account member of a cell to give that account's rate type.
	 */
	private final byte[] xtypes;
	private final int[] work1s;
	private final int[] work1i;
	private final int[] work2;
	private final int[] work3;
	private final XRateCube xrates;
	private final IndexSet crncAllMbrs;
	private final byte copyLen;
	private final byte lookupCrncIdx;

	
	public ResultMap(QueryCube qcube, XRateCube xrcube) {
		this.xrates = xrcube;
		this.map = ChunkMap.Factory.newMap( qcube.getMaxMbrIdxs(), qcube.getIndexMapper() );
		// Two more than the cube's dimensions: the lookup key prepends rate type and target
		// currency.
		final int width = qcube.getMaxMbrIdxsLength() + 2;
		this.work1s = new int[ width ];
		this.work1i = new int[ width ];	// default chunk size + 1 for xtype + 1 for src crncy.
		// The extra space in the next two arrays is so we can call the XRateCube.lookup(...) method.
		this.work2 = new int[ width ];
		this.work3 = new int[ width ];
		this.acctIdx = qcube.getAccountIdx();
		this.crncIdx = qcube.getCurrencyIdx();
		this.crncNone = qcube.getCurrencyNoneMemberIdx();
		this.xtypeNone = qcube.getXRateTypeNoneMemberIdx();
		this.xtypes = qcube.getAccountXRateTypes();
		this.crncAllMbrs = qcube.getCurrencyAllMembersSet();
		// Copying crncIdx+1 cells starting at offset 2 puts the cell's own currency at crncIdx+2,
		// which get() then overwrites with the source currency.
		this.copyLen = (byte) (this.crncIdx + 1);
		this.lookupCrncIdx = (byte) (this.crncIdx + 2);
	}
	
	
	public ChunkResult addChunk( Chunk chunk ) {
		return addChunk( chunk, 0.0 );
	}

	
	public ChunkResult addChunk( Chunk chunk, double seedValue ) {
		return addChunk( chunk, seedValue, true );
	}

	
	public ChunkResult addChunk( Chunk chunk, double seedValue, boolean skipConflictAnalysis ) {
		final ChunkResult result = new ChunkResult( chunk, seedValue );
		map.add( chunk, result, false, skipConflictAnalysis );
		return result;
	}


	public ChunkResult addChunk( Chunk chunk, boolean replace ) {
		return addChunk( chunk, replace, false );
	}

	
	public ChunkResult addChunk( Chunk chunk, boolean replace, boolean crncCnvrt ) {
		return addChunk( chunk, 0.0, replace, crncCnvrt );
	}

	
	public ChunkResult addChunk( Chunk chunk, double seedVal, boolean replace, boolean crncCnvrt ) {
		final ChunkResult result;
		if (crncCnvrt) {
			// The low value of the currency set is taken as this input's source currency.
			final int crnc = chunk.getIndexSet( this.crncIdx ).getLowValue();
			result = new ChunkResult( chunk, seedVal, crnc );
			// Widened so every target currency crossing resolves to this result; get() converts on
			// read.
			chunk = toAllCurrencies( chunk );
		}
		else {
			result = new ChunkResult( chunk, seedVal );
		}
		// Replacing means conflict analysis is not skipped.
		map.add( chunk, result, false, !replace );
		return result;
	}
	
	
	public Chunk toAllCurrencies( Chunk chunk ) {
		final IndexSet[] sets = chunk.getIndexSetsClone();
		sets[ this.crncIdx ] = this.crncAllMbrs;
		return new Chunk( sets );
	}
	
	
	public void add( Chunk chunk, ChunkResult result ) {
		map.add( chunk, result, false, true );
	}
	
	
	public void add( Chunk chunk, ChunkResult result, boolean skipConflictAnalysis ) {
		map.add( chunk, result, false, skipConflictAnalysis );
	}

	
	public void addWithCurrencyConversion( Chunk chunk, ChunkResult result ) {
		chunk = toAllCurrencies( chunk );
		map.add( chunk, result, false, true );
	}

	
	public void removeChunk( Chunk chunk ) {
		map.remove( chunk );
	}

	
	/**
	 * The crossing must lie inside an added chunk.
	 */
	public void set( int[] crossing, double val ) {
		ChunkResult cr = (ChunkResult) map.get( crossing );
		cr.set( crossing, val );
	}

	
	public double getWithoutCurrencyConversion( int[] crossing ) {
		ChunkResult cr = (ChunkResult) map.get( crossing );
		assert cr != null: "Invalid crossing: " + Utils.toString( crossing );
		assert (cr.crnc < 0 || cr.crnc == crossing[ crncIdx ]);
		return cr.get( crossing );
	}

	
	public double get( int[] cell ) {
		final ChunkResult result = (ChunkResult) map.get( cell );
		assert result != null : "Invalid crossing: " + Utils.toString( cell );
		
		// A negative crnc marks a result with no source currency, which is returned as stored.
		if (result.crnc < 0) {
			return result.get( cell );	// use this when we have a non-input ChunkResult
		}
		double d = result.get( cell );
		// Zero converts to zero, so the rate lookup is skipped.
		if (d == 0) {
			return d;
		}
		int srcCrnc = result.crnc;
		if (srcCrnc == crncNone) {
			return d;	// the crnc of this result is <none> 
		}
		final int tgtCrnc = cell[ crncIdx ];
		if (tgtCrnc == crncNone) {
			return d;
		}
		if (srcCrnc == tgtCrnc) {
			return d;	// no conversion needed
		}
		final int xtype = xtypes[ cell[ acctIdx ] ];
		if (xtype == xtypeNone) {
			return d;
		}
		
		// Key layout, e.g. with crncIdx 3: [xtype, target, cell[0], cell[1], cell[2], source].
		this.work1i[ 0 ] = xtype;
		this.work1i[ 1 ] = tgtCrnc;
		System.arraycopy( cell, 0, this.work1i, 2, this.copyLen ); // up to crnc-1
		this.work1i[ this.lookupCrncIdx ] = srcCrnc;	
		return d * xrates.lookup( this.work1i, this.work2, this.work3 );
	}

	
	public ChunkResult getResult( Chunk chunk, boolean createIfMissing ) {
		Object entry = map.get( chunk );
		// A missing chunk gets a result seeded with 0.0, added with conflict analysis skipped.
		if (entry == null && createIfMissing) {
			return addChunk( chunk );
		}
		return entry == null ? null : (ChunkResult) entry;
	}


    public String toString() {
    	return map.toString();
    }
	
}
