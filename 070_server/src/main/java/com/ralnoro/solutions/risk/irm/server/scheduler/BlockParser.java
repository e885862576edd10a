package com.ralnoro.solutions.risk.irm.server.scheduler;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.TaskExecution;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.EdgeReversedGraph;
import org.jgrapht.traverse.BreadthFirstIterator;

public class BlockParser 
{
	private static final Logger logger = LogManager.getLogger(BlockParser.class);
    //Eagerly created singleton instance
    private static final BlockParser instance = new BlockParser();  
    
    //Private constructor
    private BlockParser()
    {
    }
    
    public static BlockParser getInstance()
    {
    	return instance;
    }
    
    /**
     * Splits the DAG into maximum blocks, which are groups of starting vertexes joined through
     * shared end vertexes, and hangs each one under a single super block as a child with no source
     * element.
     */
    public Block parseIntoBlocks(JobFlowGraph DAG)
    {    	    	
    	//Get all the maximum blocks
    	List<Set<TaskExecution>> listOfStartingVertexesPerMaximumBlock = getMaximumBlock(DAG);
    	
    	//super block
    	Block superBlock = new Block();
    	superBlock.setBlockType(Block.BlockType.SUPER_BLOCK);
    	    	
    	for (Set<TaskExecution> startingVertexesPerMaximumBlcok : listOfStartingVertexesPerMaximumBlock)
    	{
    		//Analyze each maximum block to see if it has partition node
    		Block block = analyzeMaximumBlock(startingVertexesPerMaximumBlcok, DAG);
    		
    		//Add the maximum block into super block
    		superBlock.addEdge(null, block);
    	}
 
    	return superBlock;
    }
    
    //Get all the maximum blocks
    private List<Set<TaskExecution>> getMaximumBlock(JobFlowGraph DAG)
    {
    	//Get starting vertex set
    	Set<TaskExecution> startingVertexSet = DAG.getStartingTaskExecSet();
    	
    	// Build reversed DAG
    	EdgeReversedGraph<TaskExecution, DefaultEdge> reverseDAG =
    	  new EdgeReversedGraph<TaskExecution, DefaultEdge>(DAG);
    	
    	// This list will eventually contain the starting vertex set for each maximum block
    	List<Set<TaskExecution>> resultList = new LinkedList<Set<TaskExecution>>();
    	
    	// start from each end vertex
    	for (TaskExecution t : DAG.getEndTaskExecSet())
    	{
    		// Traverse from this end vertex
    		BreadthFirstIterator<TaskExecution, DefaultEdge> reverseIterator = new BreadthFirstIterator<TaskExecution, DefaultEdge>(reverseDAG, t);
    		
    		// The set of starting vertexes from this end node
        	Set<TaskExecution> connectedStartingVertexesFromEndVertex = new HashSet<TaskExecution>();
        	
        	// traversing the graph
        	while (reverseIterator.hasNext())
        	{
        		// Walking the reversed graph from an end vertex visits every ancestor, so each
        		// starting vertex upstream of that end is found.
        		TaskExecution preTaskExecution = reverseIterator.next();
        		        		        		
        		//If this pre-vertex is a starting vertex
        		if (startingVertexSet.contains(preTaskExecution))
        		{
        			// add it into the set of identified starting vertexes from this end vertex
        			connectedStartingVertexesFromEndVertex.add(preTaskExecution);        			
        		}
        	}
        	
        	// The first set goes in as is; every later set is merged with each existing set it
        	// shares a starting vertex with, so the list always holds disjoint sets. For example,
        	// with ends E1 reaching {A,B}, E2 reaching {C} and E3 reaching {B,C}, the sets {A,B}
        	// and {C} are both absorbed and the result is a single set {A,B,C}.
        	if (resultList.size() == 0)
        	{
        		// For the first item, add it into result list directly
	    		resultList.add(connectedStartingVertexesFromEndVertex);
        	}
        	else
        	{
        		// In all the existing maximum blocks, locate those ones which overlap with 
        		// newly identified starting vertex set.
        		ListIterator<Set<TaskExecution>> it = resultList.listIterator();
        		while (it.hasNext())
        		{
        			Set<TaskExecution> s = it.next();
        			// a new set with all the elements in the old set
	        		Set<TaskExecution> intersectionSet = new HashSet<TaskExecution>(s);
	        		// The intersection is computed on a copy because retainAll mutates its
	        		// receiver, and s is still needed whole for the merge.
	        		intersectionSet.retainAll(connectedStartingVertexesFromEndVertex);
	        		
	        		// if there is no overlap with this set, then continue iteration
	        		if (intersectionSet.size() == 0)
	        		{
	        			continue;
	        		}
        			
	        		// add all the starting vertex in this overlapped set to the newly identified 
	        		// starting vertex set
	        		connectedStartingVertexesFromEndVertex.addAll(s);
	        		
	        		// remove this overlap set from the result list
	        		it.remove();
        		}
    		
        		// add the newly identified starting vertex set into the result list
        		resultList.add(connectedStartingVertexesFromEndVertex);
        	}
    	}
    	
    	return resultList;
    }
    
    /**
     * Builds one maximum block from everything reachable from the given starting vertexes, tags
     * each element as partition, recombine or computational, and then carves partition blocks out
     * of it.
     */
    private Block analyzeMaximumBlock(Set<TaskExecution> startingVertexSet, JobFlowGraph DAG)
    {
    	// maximum block
    	Block block = new Block();
    	block.setBlockType(Block.BlockType.MAXIMUM_BLOCK);
    	
    	logger.info("Analyzing maximum block.");
    	
    	//Initialize recombine block element set to empty
    	Set<BlockElement> setOfRecombineBlockElement = new HashSet<BlockElement>();
    	
    	//Initialize partition task execution set to empty
    	Set<TaskExecution> setOfPartitionTaskExec = new HashSet<TaskExecution>();
    	
    	//Initialize set of recombine task execution set to empty
    	Set<TaskExecution> setOfRecombineTaskExec = new HashSet<TaskExecution>();
    	
    	//Initialize set of task execution to empty
    	Set<TaskExecution> setOfTaskExec = new HashSet<TaskExecution>();
    			
    	//For each starting task execution generate the set of task execution under maximum block
    	for (TaskExecution t : startingVertexSet)
    	{
    		// traverse the subDAG started with this starting vertex
    		BreadthFirstIterator<TaskExecution, DefaultEdge> bfsIterator = new BreadthFirstIterator<TaskExecution, DefaultEdge>(DAG, t);

    		//Each element from this iteration is a task execution within the scope of maximum block
    		while (bfsIterator.hasNext())
    		{
    			setOfTaskExec.add(bfsIterator.next());
    		}
    	}
    	
    	//Map from task execution to block element (within the scope of maximum block)
    	Map<TaskExecution, BlockElement> mapFromTaskExcToBlockElement = new HashMap<TaskExecution, BlockElement>();
    	    	
    	//Each task execution is in one to one map with block element
    	for (TaskExecution t : setOfTaskExec)
    	{
    		// get the job flow task from the task execution
        	JobFlowTask task = t.task;
        	
        	// generated a new block element
        	BlockElement newBlockElement = new BlockElement(task);
        	
        	//If it's partition node
        	if (isPartitionNode(task))
        	{
        		// Partition is tested first, so a task that matches both partition and recombine
        		// is typed PARTITION only.
        		setOfPartitionTaskExec.add(t);
        		newBlockElement.setBlockElementType(BlockElement.BlockElementType.PARTITION);
        	}
        	else if (isRecombineNode(task))
        	{
        		setOfRecombineBlockElement.add(newBlockElement);
        		setOfRecombineTaskExec.add(t);
        		newBlockElement.setBlockElementType(BlockElement.BlockElementType.RECOMBINE);        		
        	}
        	else
        	{
        		newBlockElement.setBlockElementType(BlockElement.BlockElementType.COMPUTATIONAL);
        	}
        	
        	// add the map from task execution to block element
        	mapFromTaskExcToBlockElement.put(t, newBlockElement);
    	}
    	
    	//Add all the staring vertex to the maximum block
    	for (TaskExecution t : startingVertexSet)
    	{
    		// A null source marks a starting element as an entry of the block, just as the super
    		// block does for its maximum blocks.
    		block.addEdge(null, mapFromTaskExcToBlockElement.get(t));
    	}
    	
    	//Add every edge whose both ends lie within the maximum block
    	for (DefaultEdge e : DAG.edgeSet())
    	{
    		// Only edges with both ends inside this block are copied, so edges leading into other
    		// maximum blocks are left out.
    		if (setOfTaskExec.contains(DAG.getEdgeSource(e)))
    		{
    			if (setOfTaskExec.contains(DAG.getEdgeTarget(e)))
    			{
    				block.addEdge(mapFromTaskExcToBlockElement.get((DAG.getEdgeSource(e))), mapFromTaskExcToBlockElement.get(DAG.getEdgeTarget(e)));
    			}
    		}
    	}
    	
    	// Each returned set holds the partition elements whose downstream regions overlap, and
    	// each set becomes one partition block.
    	List<Set<BlockElement>> listOfPartitionNodesPerPartitionBlock = getPartitionBlock(DAG, setOfPartitionTaskExec, setOfRecombineTaskExec, mapFromTaskExcToBlockElement);
    	
    	for (Set<BlockElement> setOfPartitionBlockElement : listOfPartitionNodesPerPartitionBlock)
    	{    		  		
    		identifyPartitionBlock(block, DAG, setOfPartitionBlockElement, setOfRecombineBlockElement);    		
    	}
    	
    	logger.debug("There are (" + block.getVertexSet().size() + ") blockelements in maximum block (" 
    			+ block + ")");
    	for (BlockElement e : block.getVertexSet())
    	{
    		logger.debug("Parent block of job flow task (" + e.getJobFlowTask() + ") is block (" + e.getParentBlock() + ")" );
    	}
    	return block;
    }
    
    /**
     * Groups partition nodes whose reachable regions overlap, using the same merge-on-overlap
     * approach as getMaximumBlock, while keeping a parallel list of the partition nodes that
     * belong to each merged group.
     */
    private List<Set<BlockElement>> getPartitionBlock(JobFlowGraph DAG, Set<TaskExecution> setOfPartitionTaskExec, 
    		Set<TaskExecution> setOfRecombineTaskExec, Map<TaskExecution, BlockElement> mapFromTaskExcToBlockElement)
    {
    	//Construct a copy of the DAG without the outgoing edges of the recombine nodes
    	JobFlowGraph modifiedDAG = new JobFlowGraph(DAG.getFlowInstance());
    	
    	for (TaskExecution v : DAG.vertexSet())
    	{
    		modifiedDAG.addVertex(v);
    	}
    	
    	for (DefaultEdge e : DAG.edgeSet())
    	{
    		// Recombine nodes keep their incoming edges but lose their outgoing ones, so traversal
    		// from a partition node stops at the recombine and two partitions meet only if their
    		// regions overlap before recombining.
    		if (!setOfRecombineTaskExec.contains(DAG.getEdgeSource(e)))
    		{
    			modifiedDAG.addEdge(DAG.getEdgeSource(e), DAG.getEdgeTarget(e));
    		}
    	}
    	
    	// This list will eventually contain the connected vertex set for each partition block
    	List<Set<TaskExecution>> resultList = new LinkedList<Set<TaskExecution>>();
    	
    	// This list will eventually contain the corresponding partition node set for each partition block
    	List<Set<TaskExecution>> connectedPartitionList = new LinkedList<Set<TaskExecution>>();
    	
    	// start from each partition node
    	for (TaskExecution partitionNode : setOfPartitionTaskExec)
    	{
    		// Traverse from this partition node
    		BreadthFirstIterator<TaskExecution, DefaultEdge> bfsIterator = new BreadthFirstIterator<TaskExecution, DefaultEdge>(modifiedDAG, partitionNode);
    		
    		// The set of vertexes reachable from this partition node
    		Set<TaskExecution> connectedVertexSet = new HashSet<TaskExecution>();
        	
        	// traversing the graph
        	while (bfsIterator.hasNext())
        	{
        		TaskExecution preTaskExecution = bfsIterator.next();
        		// add it into the set of identified child vertexes from this partition node
    			connectedVertexSet.add(preTaskExecution);        			
    		}
    		
    		Set<TaskExecution> newPartitionNodeSet = new HashSet<TaskExecution>();
    		newPartitionNodeSet.add(partitionNode);
    		
    		
    		
    		if (resultList.size() == 0)
        	{
        		// For the first item, add it into list directly
        		resultList.add(connectedVertexSet);
        		connectedPartitionList.add(newPartitionNodeSet);
        	}
        	else
        	{
        		// In all the existing partition blocks, locate those ones which overlap with 
        		// newly identified connected vertex set.
        		ListIterator<Set<TaskExecution>> iteratorOfResultList = resultList.listIterator();
        		// The two lists are advanced and removed in lockstep so that index i in one always
        		// matches index i in the other. Breaking that pairing would attach partition nodes
        		// to the wrong group.
        		ListIterator<Set<TaskExecution>> iteratorOfConnectedPartitionList = connectedPartitionList.listIterator();
        		while (iteratorOfResultList.hasNext())
        		{
        			Set<TaskExecution> s = iteratorOfResultList.next();
        			Set<TaskExecution> partitionNodeSet = iteratorOfConnectedPartitionList.next();
        			// a new set with all the elements in the old set
	        		Set<TaskExecution> intersectionSet = new HashSet<TaskExecution>(s);
	        		intersectionSet.retainAll(connectedVertexSet);
	        		
	        		// if there is no overlap with this set, then continue iteration
	        		if (intersectionSet.size() == 0)
	        		{
	        			continue;
	        		}
        			
	        		// add all the vertexes in this overlapped set to the newly identified 
	        		// connected vertex set
	        		connectedVertexSet.addAll(s);
	        		
	        		// remove this overlap set from the result list
	        		iteratorOfResultList.remove();
	        		
	        		// add all the partition node from this overlapped set to the newly identified
	        		// partition node set
	        		newPartitionNodeSet.addAll(partitionNodeSet);
	        		
	        		// remove the partition node set from corresponding list
	        		iteratorOfConnectedPartitionList.remove();
        		}
    		
        		// add the newly identified connected vertex set into the result list
        		resultList.add(connectedVertexSet);
        		
        		// add the newly identified partition node set into the corresponding list
        		connectedPartitionList.add(newPartitionNodeSet);
        	}
    	}
    	
    	List<Set<BlockElement>> returnValue = new LinkedList<Set<BlockElement>>();
    	for (Set<TaskExecution> setOfTaskExec : connectedPartitionList)
    	{
    		Set<BlockElement> newSet = new HashSet<BlockElement>();
    		for (TaskExecution t : setOfTaskExec)
    		{
    			newSet.add(mapFromTaskExcToBlockElement.get(t));
    		}
    		returnValue.add(newSet);
    	}
    	
    	return returnValue;
    }
    
    /**
     * Moves every element reachable from the given partition elements out of the parent block and
     * into a new partition block, using breadth-first search over whatever
     * convertIntoPartitionBlock returns.
     */
    private void identifyPartitionBlock(Block parentBlock, JobFlowGraph DAG, 
    		Set<BlockElement> setOfPartitionBlockElement, Set<BlockElement> setOfRecombineBlockElement)
    {    	
    	// partition block
    	Block partitionBlock = new Block();
    	partitionBlock.setBlockType(Block.BlockType.PARTITION_BLOCK);
    	
    	logger.info("Identifying partition block.");
    	    	
    	// a queue used to traverse the maximum block
    	Queue<BlockElement> visitQ = new LinkedList<BlockElement>();
    	
    	// a set to contain the set of elements that have ever been identified as within the scope of partition block
    	// to prevent duplicate visit
    	Set<BlockElement> addedSet = new HashSet<BlockElement>();
    	// Seeding addedSet with the partition elements stops the search from enqueuing them a
    	// second time.
    	addedSet.addAll(setOfPartitionBlockElement);
    	
    	for (BlockElement partitionBlockElement : setOfPartitionBlockElement)
    	{
    		// convert the partition node and its edges into partition block
    		for (BlockElement e : parentBlock.convertIntoPartitionBlock(partitionBlockElement, partitionBlock))
    		{
    			visitQ.add(e);
    			addedSet.add(e);
    		}
    	}
    	
    	while (!visitQ.isEmpty())
    	{
    		// get the first element from the visit queue
    		BlockElement blockElement = visitQ.remove();
    		
    		// convert the connected blockelements into partitionBlock
    		for (BlockElement e : parentBlock.convertIntoPartitionBlock(blockElement, partitionBlock))
    		{
    			if (!addedSet.contains(e))
    			{
    				visitQ.add(e);
    				addedSet.add(e);
    			}
    		}
    	}
    	
    	logger.debug("In maximum block (" + parentBlock + "), there are (" + partitionBlock.getVertexSet().size() +
    			") block element in partition block (" + partitionBlock + ")");
    	for (BlockElement e : partitionBlock.getVertexSet())
    	{
    		logger.debug("Parent block of partitioned job flow task (" + e.getJobFlowTask() + 
    				") is in block (" + e.getParentBlock() + ")" );
    	}
    }
    
    private boolean isPartitionNode(JobFlowTask jobFlowTask)
    {
    	// check whether there is one property which begins with cardinality
    	for (DataProperty dp : jobFlowTask.getProperties().values())
    	{
    		// A task counts as a partition node when any of its property names starts with
    		// "cardinality=".
    		if (dp.getName().startsWith("cardinality="))
    		{
    			// as long as one property begins with cardinality
    			// this job flow task is a partition node
    			return true;
    		}
    	}
    	
    	// no property begins with cardinality is found
    	// so this job flow task is not a partition node
    	return false;
    }
    
    /**
     * A task is a recombine node when at least one input is partitioned and none of its outputs
     * is, meaning it merges the partitioned data back together.
     */
    private boolean isRecombineNode(JobFlowTask jobFlowTask)
    {
    	boolean isInputDataPartition = false;    	
    	boolean isOutputDataPartition = false;
    	
    	// Get the set of input for this job flow task
    	Set<TaskData> inputDataSet = jobFlowTask.getInputData();
    	
    	// checking the partition attribute on each input TaskData
    	for(TaskData data : inputDataSet)
    	{
    		if (data.isPartition())
    		{
    			isInputDataPartition = true;
    			break;
    		}
    	}
    	
    	// Now get the set of output for this job flow task
    	Set<TaskData> outputDataSet = jobFlowTask.getOutputData();
    	
    	// checking partition attribute on each output TaskData
    	for(TaskData data : outputDataSet)
    	{
    		if (data.isPartition())
    		{
    			isOutputDataPartition = true;
    			break;
    		}
    	}
    	
    	// as long as one input data point is partition and none of the output data
    	// point is partition, this task is a recombine node
    	return isInputDataPartition && (!isOutputDataPartition);
    }
}
