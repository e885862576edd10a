package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowGraph;
import com.ralnoro.solutions.risk.irm.server.scheduler.Block;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockElement;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockIterator;
import com.ralnoro.solutions.risk.irm.server.scheduler.BlockParser;
import com.ralnoro.solutions.risk.irm.server.scheduler.BreadthFirstBlockIterator;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Give an acyclic job flow DAG, tag all the table that are supposed to be temporary cardinality
 *
 */
public class PartitionTableTagger {
	/**
	 * A stateless singleton built eagerly, so concurrent callers can share it.
	 */
	private static final PartitionTableTagger instance=new PartitionTableTagger();

	private PartitionTableTagger(){
		// Object instantiation isn't needed.
	}

	public static PartitionTableTagger getInstance(){
		return instance;
	}

	/**
	 * Collects the tasks that lie in partition blocks of a job flow DAG.
	 *
	 * @param jobFlowGraph
	 * @param jobFlowTask2TaskImmutableMap
	 * @return set of partition tasks
	 */
	public Set<JobFlowTaskImmutable> getPartitionJobFlowTaskImmutableSet(
			final JobFlowGraph jobFlowGraph,
			final Map<JobFlowTask,JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap){
		// return value
		final Set<JobFlowTaskImmutable> partitionTaskSet=new HashSet<JobFlowTaskImmutable>();
		/**********************************************
		 * Parse the job flow into series of execution
		 * blocks.
		 **********************************************/
		final BlockParser parser=BlockParser.getInstance();
		// The graph is parsed into blocks on every call. Nothing is cached between calls.
		Block superBlock=parser.parseIntoBlocks(jobFlowGraph);
		final BlockIterator iterator=new BreadthFirstBlockIterator(superBlock);
		while(iterator.hasNext()){
			final Object obj=iterator.next();
			if(obj instanceof Block){
				// blocks themselves are skipped; their elements are handled when the
				// iterator reaches them, so handling them here would add them twice.
			}
			else{
				// Everything the iterator returns that is not a Block is treated as a
				// BlockElement.
				final BlockElement e=(BlockElement)obj;
				/**
				 * It should be safe to just get parent block -- if Block.BlockType.PARTITION_BLOCK
				 * it should contain partition JobFlowTask in all levels.
				 */
				if(e.getParentBlock().getBlockType()==Block.BlockType.PARTITION_BLOCK){
					final JobFlowTask task=e.getJobFlowTask();
					// A task missing from the map adds null to the result set.
					final JobFlowTaskImmutable taskImmutable=jobFlowTask2TaskImmutableMap.get(task);
					partitionTaskSet.add(taskImmutable);
				}
			}
		}
		return partitionTaskSet;
	}

	public Set<String> getResolvedPartitionTableSet(
			final JobFlowGraph jobFlowGraph,
			final Map<JobFlowTask,JobFlowTaskImmutable> jobFlowTask2TaskImmutableMap){
		final Set<JobFlowTaskImmutable> partitionTableSet=getPartitionJobFlowTaskImmutableSet(jobFlowGraph, jobFlowTask2TaskImmutableMap);
		// we need to translate the substitution value in JobFlowTaskImmutable into caller's naming convention.
		final Set<String> tableSet=new HashSet<String>();
		// The set holds tasks, not tables. Only their output tables are collected here.
		for(final JobFlowTaskImmutable task:partitionTableSet){
			for(final String table:task.getOutputTableArray()){
				// It should only be output table for this method's purpose
				if(table.startsWith("%")){
					// The result is the value at the same position as the first matching token.
					// For example, tokens ["%A","%B"] and values ["T1","T2"] turn "%B" into "T2".
					int i=0;
					for(final String token:task.getTableSubstitutionTokenArray()){
						if(token.equals(table)){
							break;
						}
						++i;
					}
					// If no token matches, i equals the token count and get() throws
					// IndexOutOfBoundsException.
					tableSet.add(task.getTableSubstitutionValueArray().get(i));
				}
				else{
					tableSet.add(table);
				}
			}
		}
		return tableSet;
	}

	/**
	 * Runs the parse, graph validation and partition tagging end to end on one JSON file, then
	 * prints the raw output table names of the partition tasks.
	 */
	public static void main(final String args[]){
		/**********************************************
		 * Parse the job flow JSON stream into instance
		 * of JobFlowImmutable, validate it and
		 * construct the job flow graph.
		 **********************************************/
		final JobFlowJsonParser parser=new JobFlowJsonParser();
		final File jsonFile=new File("/home/jdoe/repo/gitlab/scripting-client-prototype/model/json-sample/correct/plain_partition_jobflow.json");
		try {
			final JobFlowImmutable jobFlow=parser.parseIntoJobFlowImmutable(jsonFile);
			final JobFlowGraphValidator builder=new JobFlowGraphValidator(jobFlow);
			final PartitionTableTagger tagger=PartitionTableTagger.getInstance();
			final Set<JobFlowTaskImmutable> partitionTableSet=
					tagger.getPartitionJobFlowTaskImmutableSet(
							builder.getValidatedJobFlowGraph(),
							builder.getJobFlowTask2TaskImmutableMap()
							);
			for(final JobFlowTaskImmutable task:partitionTableSet){
				for(final String table:task.getOutputTableArray()){
					System.out.println(table);
				}
			}
		} catch (Exception e) {
			// Parse and validation failures are printed rather than rethrown.
			e.printStackTrace();
		}
	}
}
