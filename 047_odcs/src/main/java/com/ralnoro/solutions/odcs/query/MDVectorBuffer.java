/*
 * Buffers cell writes for a solution cube, rolling each written value up the axis hierarchies
 * before adding it to the cube's stored vector. On the incremental path, each put is rolled up in
 * a spot vector and added at once. On the bulk path, puts collect in a full-size vector that is
 * rolled up and added only on flush. Both paths drop a write when getRelevantCoords returns null.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.util.SpotMDVector;

/**
 * Buffers MDVector writes into a cube, rolling them up before they are added.
 * This class isn't thread-safe.
 */
public abstract class MDVectorBuffer {
	protected final SolutionCube cube;
	protected final ShortSet[] allowRolls;
	
	public abstract boolean put(short[] memberIdxs, double value);
	public abstract void flush();
	
	
	public MDVectorBuffer(SolutionCube cube, ShortSet[] allowRolls) {
		this.cube = cube;
		this.allowRolls = allowRolls;
	}
	
	protected MDVector allocateBulkBuffer() {
		Axis[] axes = cube.getAxes();
		int[] dims = new int[axes.length];
		// One dimension per axis, sized to that axis's length, so every member coordinate fits in
		// the buffer.
		for (int i=0; i<dims.length; i++) {
			dims[i] = axes[i].length();
		}
		return new MDVector(dims);
	}
	
	protected SpotMDVector allocateSpotBuffer() {
		return new SpotMDVector(cube.getCube());
	}
	
	protected SpotAxis[] allocateSpotAxes() {
		Axis[] axes = cube.getAxes();
		SpotAxis[] spotAxes = new SpotAxis[axes.length];
		for (int i=0; i<axes.length; i++) {
			// Axes and hierarchy trees are paired by index.
			spotAxes[i] = new SpotAxis(axes[i], cube.getQueryCube().getHierarchyTrees()[i]);
		}
		return spotAxes;
	}
	
	protected void processIncrementalPut(SpotMDVector buffer, SpotAxis[] axes, short[] memberIdxs, double value) {
		// Rollup reads these axis positions, so they must be set first.
		for (int i=0; i<memberIdxs.length; i++) {
			axes[i].setMemberIdx(memberIdxs[i]);
		}
		
		short[] relMbrIdxs = allowRolls == null ? cube.getRelevantCoords(memberIdxs) : cube.getRelevantCoords(memberIdxs, allowRolls);
		if (relMbrIdxs == null) {
			return;
		}
		
		// Clearing keeps values from earlier puts from being added again.
		buffer.clear();
		buffer.set(relMbrIdxs, value);
		cube.rollup(buffer, axes, allowRolls);
		buffer.addToMDVector(cube.getCube());
	}
	
	protected void processBulkPut(MDVector buffer, short[] memberIdxs, double value) {
		short[] relMbrIdxs = allowRolls == null ? cube.getRelevantCoords(memberIdxs) : cube.getRelevantCoords(memberIdxs, allowRolls);
		if (relMbrIdxs == null) {
			return;
		}
		
		// Only the buffer is written here; the cube changes at processBulkFlush.
		cube.write(relMbrIdxs, value, 1, buffer);
	}
	
	protected void processBulkFlush(MDVector buffer) {
		cube.rollup(buffer, cube.getAxes(), allowRolls);
		cube.getCube().add(buffer);
		// Clearing lets the buffer be reused without adding flushed values twice.
		buffer.clear();
	}
	
	public static MDVectorBuffer getBuffer(SolutionCube cube, ShortSet[] allowRolls) {
		return new HeuristicMDVectorBuffer(cube, allowRolls);
	}
}
