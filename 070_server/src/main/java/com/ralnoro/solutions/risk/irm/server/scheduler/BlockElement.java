/*
 * Represents one vertex of a directed graph of JobFlowTask elements, which may belong to a parent
 * Block and carries a BlockElementType. Successor and predecessor sets are created on first add
 * and set back to null by the removeAll methods, so the getters can return null while the degree
 * methods report 0. Adding or removing an edge changes only this element's own set, and the other
 * end needs its own call.
 */
package com.ralnoro.solutions.risk.irm.server.scheduler;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.HashSet;
import java.util.Set;

/**
 * BlockElement is vertex of Block. 
 * It is also vertex of partitioned DAG.
 *
 */
public class BlockElement {
	private JobFlowTask task;
	private Block parentBlock;
	private String blockElementID;
	private Set<BlockElement> successorSet;
	private Set<BlockElement> predecessorSet;
	private BlockElementType blockElementType;
	
	public enum BlockElementType {
		COMPUTATIONAL,
		PARTITION,
		RECOMBINE
	}
	
	public BlockElement() {
		blockElementType = BlockElementType.COMPUTATIONAL;
	}
	
	/**
	 * Bind JobFlowTask with this BlockElement
	 */
	public BlockElement(JobFlowTask task) {
		// Unlike the no-argument constructor, this one assigns no type, so getBlockElementType
		// returns null until setBlockElementType is called.
		this.task = task;
	}
	
	public void setJobFlowTask(JobFlowTask task) {
		this.task = task;
	}
	
	public JobFlowTask getJobFlowTask() {
		return task;
	}
	
	/**
	 * The set is a HashSet, so adding the same successor twice counts once in getOutDegree.
	 */
	public void addSuccessor(BlockElement successor) {
		if (successorSet == null) successorSet = new HashSet<BlockElement>();
		successorSet.add(successor);
	}
	
	public void addPredecessors(BlockElement predecessor) {
		if (predecessorSet == null) predecessorSet = new HashSet<BlockElement>();
		predecessorSet.add(predecessor);
	}
	
	public void removeSuccessor(BlockElement successor) {
		if (successorSet != null && successorSet.contains(successor)) successorSet.remove(successor);
	}
	
	public void removePredecessor(BlockElement predecessor) {
		if (predecessorSet != null && predecessorSet.contains(predecessor)) predecessorSet.remove(predecessor);
	}
	
	public Set<BlockElement> getSuccessorsSet() {
		return successorSet;
	}
	
	public Set<BlockElement> getPredecessorsSet() {
		return predecessorSet;
	}
	
	/**
	 * Drops the set itself rather than clearing it, so getSuccessorsSet returns null afterwards
	 * and the next add starts a fresh set.
	 */
	public void removeAllSuccessors() {
		successorSet = null;
	}
	
	public void removeAllPredecessors() {
		predecessorSet = null;
	}
	
	public void setBlockElementID(String id) {
		blockElementID = id;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	public Block getParentBlock() {
		return parentBlock;
	}
	
	public void setParentBlock(Block block) {
		parentBlock = block;
	}
	
	public int getInDegree() {
		return predecessorSet == null? 0 : predecessorSet.size();
	}
	
	public int getOutDegree() {
		return successorSet == null? 0 : successorSet.size();
	}
	
	public BlockElementType getBlockElementType() {
		return blockElementType;
	}
	
	public void setBlockElementType(BlockElementType type) {
		blockElementType = type;
	}
	
}
