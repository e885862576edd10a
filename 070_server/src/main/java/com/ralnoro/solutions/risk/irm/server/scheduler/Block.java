package com.ralnoro.solutions.risk.irm.server.scheduler;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Defines Block object.
 */
public class Block extends BlockElement {

    //per block
    public static enum BlockType{
        /**
         * How the block is used sets how preferred location indexes are looked up per rank or per
         * block.
         */
        SUPER_BLOCK,
        MAXIMUM_BLOCK,
        PARTITION_BLOCK,       //for a SINGLE job in jobflow to be distributed
    }

    private Set<BlockElement> startingBlockElementSet;
    private Set<BlockElement> blockElementSet;
    private BlockType blockType;

    //For multiple preferred location index. One location index per rank may be assigned to
    //this block.
    //E.g.: {rank=1, locationIndex=1}
    //      {rank=2, locationIndex=5}
    // For rank == -1, this preferred location is the whole block preferred location.
    protected ConcurrentHashMap<Integer, Integer> mapOfRankToPreferredLocationIndex = null;

    //constant
    protected static final int RANK_FOR_MAXIMUM_BLOCK_PREFERRED_LOCATION_INDEX = -1;

    public Block() {
        startingBlockElementSet = new HashSet<BlockElement>();
        blockElementSet = new HashSet<BlockElement>();
    }

    /////////////////////////////////////////////////////////
    //preferredLocation
    /**
     * Gets the preferred location index of the rank of this block.
     *
     * @param rank
     * @return
     */
    public final Integer getPreferredLocationIndexPerRank(Integer rank){
        if (rank == null || mapOfRankToPreferredLocationIndex == null){
            return null;
        }

        return mapOfRankToPreferredLocationIndex.get(rank);
    }

    /**
     * Sets the preferred location index of the rank of this block.
     *
     * @param rank
     * @param locationIndex
     */
    public boolean setPreferredLocationIndexPerRank(Integer rank, Integer locationIndex){
        // Returns false without storing when the map is absent or either argument is null.
        if (rank == null || mapOfRankToPreferredLocationIndex == null || locationIndex == null){
            return false;
        }

        //only first time will put is successful
        return mapOfRankToPreferredLocationIndex.putIfAbsent(rank, locationIndex) == null;
    }

    /**
     * Gets all the preferred location indexes of all the ranks that we have.
     *
     * E.g. if we have following mappings:
     * {rank=1, locationIndex=1}
     * {rank=2, locationIndex=5}
     * {rank=3, locationIndex=8}
     * then this function will return 1 and 5 and 8 (any order...not fixed)
     *
     * @return
     */
    public final Collection<Integer> getAllPreferredLocationIndexOfAllRank(){
        if(mapOfRankToPreferredLocationIndex == null){
            return null;
        }

        // This is a live view of the map's values, not a copy; later puts show up in it.
        return mapOfRankToPreferredLocationIndex.values();
    }

    /**
     * Gets the preferred location index stored for the whole block
     * (RANK_FOR_MAXIMUM_BLOCK_PREFERRED_LOCATION_INDEX as a rank index).
     *
     * Returns null if none is stored.
     *
     * @return
     */
    public final Integer getPerferredLocationIndex(){
        if(mapOfRankToPreferredLocationIndex == null){
            return null;
        }

        return mapOfRankToPreferredLocationIndex.get(RANK_FOR_MAXIMUM_BLOCK_PREFERRED_LOCATION_INDEX);
    }

    /**
     * If only one preferred location is assigned to this block, we store it with
     * RANK_FOR_MAXIMUM_BLOCK_PREFERRED_LOCATION_INDEX as a rank index.
     *
     * @param locationIndex
     * @return
     */
    public boolean setPerferredLocationIndex(Integer locationIndex){
        if (mapOfRankToPreferredLocationIndex == null || locationIndex == null){
            return false;
        }

        // Uses rank -1 as the whole-block slot, so it shares the first-write-wins rule with the
        // per-rank setter.
        return mapOfRankToPreferredLocationIndex.putIfAbsent(RANK_FOR_MAXIMUM_BLOCK_PREFERRED_LOCATION_INDEX, locationIndex) == null;
    }
    /////// end of preferredLocation related functions////////

    /**
     * Adds block element which has no src vertex.
     */
    private void addStartingBlockElement(BlockElement element){
        // A starting element is also a member of the full vertex set, so removal must clear both
        // sets.
        startingBlockElementSet.add(element);
        blockElementSet.add(element);
        element.setParentBlock(this);
    }

    /**
     * Adds Edge
     *
     * @param srcBlockElement if null, destBlockElement is a starting vertex.
     * @param destBlockElement must not be null
     */
    public void addEdge(BlockElement srcBlockElement, BlockElement destBlockElement){
        // A null source means the target becomes a starting vertex with no incoming edge.
        if (srcBlockElement == null){
            if (destBlockElement == null){
                throw new IllegalArgumentException("Invalid input argument of target block element.");
            }

            addStartingBlockElement(destBlockElement);
            return;
        }

        if(destBlockElement == null){
            throw new IllegalArgumentException("Invalid input argument of target block element.");
        }

        //add to block vertex set
        blockElementSet.add(srcBlockElement);
        srcBlockElement.setParentBlock(this);

        blockElementSet.add(destBlockElement);
        destBlockElement.setParentBlock(this);

        //add relationship
        srcBlockElement.addSuccessor(destBlockElement);
        destBlockElement.addPredecessors(srcBlockElement);

        //done
    }

    /**
     * removes Edge between srcBlockElement and destBlockElement.
     *
     * @param srcBlockElement if null, nothing is removed
     * @param destBlockElement must not be null
     */
    public void removeEdge(BlockElement srcBlockElement, BlockElement destBlockElement){
        // A null source is a no-op rather than an error, unlike addEdge; element membership in the
        // sets is left unchanged.
        if (srcBlockElement == null) {
            return;
        }

        if (destBlockElement == null) {
            throw new IllegalArgumentException("Invalid input argument of target block element.");
        }

        //remove from both
        srcBlockElement.removeSuccessor(destBlockElement);
        destBlockElement.removePredecessor(srcBlockElement);
    }

    /**
     * Gets starting vertex set
     */
    public Set<BlockElement> getStartingVertexSet() {
        return startingBlockElementSet;
    }

    /**
     * Gets vertex set
     */
    public Set<BlockElement> getVertexSet() {
        return blockElementSet;
    }

    /**
     * If this block contains input blockelement.
     */
    public boolean isContainBlockElement(BlockElement blockElement) {
        return blockElementSet.contains(blockElement);
    }

    public boolean isEmpty(){
        return blockElementSet.isEmpty();
    }

    public BlockType getBlockType(){
        return blockType;
    }

    public void setBlockType(BlockType blockType){
        this.blockType = blockType;
        // Setting the type also replaces the location map, which discards every preferred location
        // stored so far.
        this.mapOfRankToPreferredLocationIndex = new ConcurrentHashMap<Integer, Integer>();
    }

    //Function for partition
    ///////////////////////////////////////////////////////////////\
    /**
     * Handles 3 cases:
     *
     * Case 1. Handle partition block element, moving it and its successors into superBlock.
     *         src vertex = partition block element
     *
     * Case 2. Handle recombine block element, moving it out of superBlock
     *         after superBlock in this block.
     *
     * Case 3. Handle other block element.
     *         src vertex = non-partition block element
     *
     * @param blockElement
     * @return the successors still to be handled
     */
    public Set<BlockElement> convertIntoPartitionBlock(BlockElement blockElement, Block superBlock){
        // Copies are taken because the loops below add and remove edges on this same element.
        Set<BlockElement> successorsOfBlockElement = (blockElement.getSuccessorsSet() == null? Collections.<BlockElement>emptySet():new HashSet<BlockElement>(blockElement.getSuccessorsSet()));
        Set<BlockElement> predecessorsOfBlockElement = (blockElement.getPredecessorsSet() == null? Collections.<BlockElement>emptySet():new HashSet<BlockElement>(blockElement.getPredecessorsSet()));

        if (blockElement.getBlockElementType() == BlockElementType.PARTITION){
            //Break all the relationships among all the vertex in this block
            for(BlockElement predecessor : predecessorsOfBlockElement){
                // Each predecessor is rewired to the super block before its edge to the partition
                // element is dropped.
                addEdge(predecessor, superBlock);
                removeEdge(predecessor, blockElement);
            }

            // With no predecessors the super block becomes a starting vertex of this block.
            if (predecessorsOfBlockElement.size() == 0){
                addEdge(null, superBlock);
            }

            //add current partition block
            superBlock.addEdge(null, blockElement);

            //relationship from partition block vertex
            for(BlockElement successor : successorsOfBlockElement){
                superBlock.addEdge(blockElement, successor);
            }

            //done with case 1.
            removeBlockElement(blockElement);
        }else
        if (blockElement.getBlockElementType() == BlockElementType.RECOMBINE){
            //remove incoming edges, including the partition vertex from super_block
            for(BlockElement predecessor: predecessorsOfBlockElement){
                // Drops edges inside the super block, including the one from the partition
                // element, before attaching the recombine element after the super block.
                superBlock.removeEdge(predecessor, blockElement);
            }

            addEdge(superBlock, blockElement);
            superBlock.removeBlockElement(blockElement);

            // An empty result stops the caller from walking past the recombine element.
            successorsOfBlockElement = Collections.emptySet();
        }else{
            //Handle top edges for non-partition vertex
            for(BlockElement successor : successorsOfBlockElement){
                superBlock.addEdge(blockElement, successor);
            }

            //done with case 3.
            removeBlockElement(blockElement);
        }

        return successorsOfBlockElement;
    }

    /**
     * Removes block element from this block.
     * @param blockElement
     */
    public void removeBlockElement(BlockElement blockElement){
        //remove blockElement from current block
        if (isContainBlockElement(blockElement)){
            // The contains checks only avoid a redundant remove; edges to and from the element are
            // left in place.
            blockElementSet.remove(blockElement);
        }

        if(startingBlockElementSet.contains(blockElement)){
            startingBlockElementSet.remove(blockElement);
        }
    }
    ///////////////////////////////////////////////////////////////

    public String toString() {
        return super.toString();
    }

    /**
     * Clones this Block
     *
     * Edge case not handled: indirect clone. Clone all the indirect nodes as well
     */
    @Override
    public Object clone()  {

        // Shared maps make each original map to exactly one copy, so shared successors and cycles
        // are not duplicated.
        Map<BlockElement, BlockElement> visitedBlockElements = new HashMap<BlockElement, BlockElement>();
        Map<Block, Block> visitedBlocks = new HashMap<Block, Block>();
        Object duplicatedBlock = duplicate(this, null, visitedBlockElements, visitedBlocks);

        return duplicatedBlock;
    }

    private Object duplicate(Object b, Block parentBlock, Map<BlockElement, BlockElement> visitedBlockElements, Map<Block, Block> visitedBlocks){
        if (b instanceof Block){
            if (visitedBlocks.containsKey((Block)b)){
                return visitedBlocks.get((Block)b);
            }

            Block aBlock = (Block)b;

            //create a copy of the block
            Block newBlock = new Block();

            // The copy is registered before recursing so a path back to this block returns the
            // copy instead of looping.
            visitedBlocks.put(aBlock, newBlock);

            // The copy's ID is taken from the original's toString, not its ID field.
            newBlock.setBlockElementID(aBlock.toString());
            newBlock.setBlockType(aBlock.getBlockType());

            //recursively clone all the successors nodes
            for(BlockElement aNode : aBlock.getStartingVertexSet()){
                Object newBlockElement = duplicate(aNode, newBlock, visitedBlockElements, visitedBlocks);
                newBlock.addEdge(null, (BlockElement)newBlockElement);//link parent to sucessors
            }

            if (aBlock.getSuccessorsSet() != null && parentBlock != null){
                for(BlockElement aNode : aBlock.getSuccessorsSet()){
                    Object newBlockElement = duplicate(aNode, parentBlock, visitedBlockElements, visitedBlocks);
                    // A top-level clone has no enclosing block, so its successors are not
                    // copied; nested blocks link their successors in the enclosing block.
                    parentBlock.addEdge(newBlock, (BlockElement)newBlockElement);//link parent to sucessors
                }
            }

            return newBlock;//return cloned block element
        }else if (b instanceof BlockElement){
            if (visitedBlockElements.containsKey((BlockElement)b)){
                return visitedBlockElements.get((BlockElement)b);
            }

            BlockElement aBlockElement = (BlockElement)b;

            BlockElement newBlockElement = new BlockElement();

            // Registered before its successors are visited, which is what stops a cycle from
            // recursing forever.
            visitedBlockElements.put(aBlockElement,newBlockElement);

            newBlockElement.setBlockElementID(aBlockElement.toString());
            newBlockElement.setBlockElementType(aBlockElement.getBlockElementType());
            // The task reference is shared with the original rather than copied.
            newBlockElement.setJobFlowTask(aBlockElement.getJobFlowTask());

            if (aBlockElement.getSuccessorsSet() != null){
                for(BlockElement aNode : aBlockElement.getSuccessorsSet()){
                    Object newSuccesiveBlockElement = duplicate(aNode, parentBlock, visitedBlockElements, visitedBlocks);
                    // Successor edges go into the enclosing block, not into the element itself.
                    parentBlock.addEdge(newBlockElement, (BlockElement)newSuccesiveBlockElement);//link parent to sucessors
                }
            }

            return newBlockElement;//return cloned block element
        }else{
            throw new IllegalArgumentException("Invalid input argument of duplicate object.");
        }
    }

}
