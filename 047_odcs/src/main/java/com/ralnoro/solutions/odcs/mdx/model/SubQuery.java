/*
 * Builds a tree of sub-queries that run together as one cube query. Nodes made with the operand
 * constructors are query nodes; each holds an axis, an optional temporary calculated member and
 * operand tuples, with its parent query as the only child. execute, called on the root, collects
 * query nodes children-first and gives each a startIdx offset. It joins their query axes into one
 * axis, hides protected tuples, runs the query, and pushes the single solution and hidden index
 * set to every node. Only after execute does each node read its own slice through getResultValues,
 * getResults and getProtectedTupleIdxs.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.framework.commons.util.ArrayUtil;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.dispatcher.QueryManager;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class SubQuery {
	private static final Logger logger = Logger.getLogger(SubQuery.class);
	protected boolean isQueryNode;

	private IndexAxis axis;
	private TemporaryCalculatedMember tempMember;
	private Collection<Tuple> operandTuples;

	protected List<SubQuery> subQueryList;
	/**
	 * Set in processSubQueries as this node's set axis crossed with its temporary-member axis and
	 * its own axis.
	 */
	private IndexAxis queryAxis; 
	/**
	 * Offset of this node's first tuple in the shared solution, assigned by getSubQueries.
	 */
	private int startIdx;
	/**
	 * Filled once by getSetAxis and then reused: for a node with children it joins their set axes,
	 * otherwise it is this node's own axis.
	 */
	protected IndexAxis setAxis;

	private MDVector result;
	private IndexSet hiddenResultIdxs;

	public SubQuery() {
	}

	public SubQuery(IndexAxis axes) {
		this.axis = axes;
	}

	public SubQuery(SubQuery subQuery, IndexAxis idxAxis) {
		this(subQuery, null, null, idxAxis);
	}

	public SubQuery(SubQuery subQuery, TemporaryCalculatedMember tmpMbr, Collection<Tuple> operandMbrs) {
		this(subQuery, tmpMbr, operandMbrs, null);
	}

	public SubQuery(SubQuery subQuery, TemporaryCalculatedMember tmpMbr, Collection<Tuple> operandMbrs, IndexAxis axis) {
		// Resolves to the varargs constructor, so the given query becomes the only child; a null
		// gives an empty child list.
		this(subQuery);
		this.tempMember = tmpMbr;
		this.axis = axis;
		this.operandTuples = operandMbrs;
		
		isQueryNode = true;
	}

	public SubQuery(SubQuery... queries) {
		if (queries != null) {
			int initCount = queries.length;
			subQueryList = new ArrayList<SubQuery>(initCount);
			for (SubQuery subQuery : queries) {
				if (subQuery != null) {
					subQueryList.add(subQuery);
				}
			}
		}
	}

	public IndexAxis getIndexAxis() {
		return axis;
	}

	public TemporaryCalculatedMember getTemporaryMember() {
		return this.tempMember;
	}

	public Collection<Tuple> getOperandTuples() {
		return this.operandTuples;
	}

	public List<SubQuery> getSubQueries() {
		return this.subQueryList;
	}

	public IndexAxis getResultAxis() {
		return this.setAxis;
	}

	/**
	 * Copies this node's slice of the shared solution. Example: startIdx 4 and a result axis of 3
	 * tuples give values[4..6]. Returns null before setResult has supplied a result.
	 */
	public double[] getResultValues() {
		if (result != null && setAxis != null) {
			double[] values = result.toArray();
			double[] rs = new double[setAxis.getLength()];
			System.arraycopy(values, startIdx, rs, 0, rs.length);

			return rs;
		}
		return null;
	}

	/**
	 * Maps hidden positions in the shared solution to positions among the tuples that getTupleIdxs
	 * matches for axis. Entry i is set when the i-th matched tuple is hidden. Returns null when
	 * there is no result axis or no hidden set.
	 */
	public IndexSet getProtectedTupleIdxs(IndexAxis axis) {
		IndexSet setHiddenIdxs = null;

		if (setAxis != null) {
			if (hiddenResultIdxs != null) {
				VarIntArray tupleIdxs = getTupleIdxs(axis);
				int validIdxCount = tupleIdxs.size();
				int[] validIdxArray = tupleIdxs.getArray();
				setHiddenIdxs = IndexSetFactory.getInstance(validIdxCount);
				for (int i = 0; i < validIdxCount; i++) {
					if (hiddenResultIdxs.contains(startIdx + validIdxArray[i])) {
						setHiddenIdxs.add(i);
					}
				}
			}
		}
		return setHiddenIdxs;
	}

	/**
	 * Needs execute to have run first. Produces a one-dimensional vector with one value per
	 * subSetAxis tuple found on the result axis, in subSetAxis order.
	 */
	public MDVector getResults(IndexAxis subSetAxis) {
		VarIntArray validIdxs = getTupleIdxs(subSetAxis);
		double[] resultValues = getResultValues(); 

		int validIdxCount = validIdxs.size();
		int[] validIdxArray = validIdxs.getArray();

		MDVector solution = new MDVector(new int[]{validIdxCount});
		for (int i = 0; i < validIdxCount; i++) {
			solution.set(i, resultValues[validIdxArray[i]]);
		}

		if(logger.isDebugEnabled()){
			logger.debug(this + " subSetAxis = " + subSetAxis);
			logger.debug(this + " resultAxis = " + this.getResultAxis());
			logger.debug(this + " solution= " + Arrays.toString(solution.toArray()));
		}
		return solution;
	}

	/**
	 * For each subSetAxis tuple, finds the first result-axis tuple that agrees on every subset
	 * dimension and records its index; unmatched tuples are dropped, so the list may be shorter.
	 * Example: result dimensions [Account, Period] and subset dimensions [Period] give
	 * setResultIdxs [1], so a subset tuple is compared only on Period. The cost is subset tuples
	 * times result tuples times dimensions.
	 */
	public VarIntArray getTupleIdxs(IndexAxis subSetAxis) {
		IndexAxis resultAxis = this.getResultAxis();
		int[] resultDimIdxs = resultAxis.getCubeDimIdxs();
		int[] setDimIdxs = subSetAxis.getCubeDimIdxs();

		int[] setResultIdxs = new int[setDimIdxs.length];
		for (int i = 0; i < setDimIdxs.length; i++)
			setResultIdxs[i] = ArrayUtil.indexOf(resultDimIdxs,setDimIdxs[i]);

		int[][] setMbrIdxs = subSetAxis.getMemberIdxs();
		int[][] resultMbrIdxs = resultAxis.getMemberIdxs();
		int resultTupleCount = resultAxis.getLength();
		int setTupleCount = subSetAxis.getLength();

		VarIntArray validIdxs = new VarIntArray(setTupleCount); 

		for (int setIdx = 0; setIdx < setTupleCount; setIdx++) {
			for (int resultIdx = 0; resultIdx < resultTupleCount; resultIdx++) {
				boolean foundIdx = true;
				for (int dimIdx = 0; dimIdx < setDimIdxs.length; dimIdx++) {
					// Every subset dimension must exist on the result axis; with assertions off, a
					// -1 here makes the array lookup throw.
					assert(setResultIdxs[dimIdx] >= 0);
					if(setMbrIdxs[dimIdx][setIdx] != resultMbrIdxs[setResultIdxs[dimIdx]][resultIdx]) {
						foundIdx = false;
						break;
					}
				}
				if(foundIdx){
					validIdxs.add(resultIdx);
					break;
				}
			}	
		}

		return validIdxs;
	}

	public int getResultStartIdx() {
		return this.startIdx;
	}

	protected MDVector getResult() {
		return this.result;
	}

	/**
	 * The whole tree shares one vector and one hidden set; each node tells its values apart only
	 * by startIdx.
	 */
	protected void setResult(MDVector result, IndexSet hiddenIdxs) {
		this.result = result;
		this.hiddenResultIdxs = hiddenIdxs;

		if (subQueryList != null) {
			for (SubQuery sq : subQueryList)
				sq.setResult(result, hiddenIdxs);
		}
	}

	/**
	 * Children's temporary members come first, followed by this node's own.
	 */
	protected List<TemporaryCalculatedMember> getTemporaryMembers() {
		List<TemporaryCalculatedMember> tmpMbrs = new LinkedList<TemporaryCalculatedMember>();
		if (subQueryList != null) {
			for (SubQuery sq : subQueryList) {
				tmpMbrs.addAll(sq.getTemporaryMembers());
			}
		}

		if (tempMember != null) {
			tmpMbrs.add(tempMember);
		}
		return tmpMbrs;
	}

	/**
	 * Starts from the cube's default members, and when the scope axis has exactly one tuple, uses
	 * that tuple's members for the scope's dimensions.
	 */
	protected int[] getDefaultMemberIdxs(QueryCube cube, IndexAxis scopeAxis) {
		int defMbrIdxs[] = cube.getDefaultMemberIdxs();
		if (scopeAxis != null && scopeAxis.getLength() == 1) {
			int i = 0;
			for (int idx : scopeAxis.getCubeDimIdxs()) {
				defMbrIdxs[idx] = scopeAxis.getMemberIdx(i++, 0);
			}
		}
		return defMbrIdxs;
	}

	/**
	 * getSubQueries must run before the hidden-tuple and axis steps, because it fills queryAxis,
	 * setAxis and startIdx, which they read. When temporary members exist, a separate QueryData
	 * that includes them is created for the query.
	 */
	public void execute(QueryContext context, IndexAxis scopeAxis) {
		List<TemporaryCalculatedMember> tempCalcMbrs = getTemporaryMembers();
		QueryData data = context.getData();
		if (!tempCalcMbrs.isEmpty()) {
			data = context.createQueryData(tempCalcMbrs);
		}

		QueryCube cube = data.getRuntime().getQueryCube();
		int defaultMbrIdxs[] = getDefaultMemberIdxs(cube, scopeAxis);
		List<SubQuery> sqList = getSubQueries(cube, defaultMbrIdxs);

		IndexSet hiddenTupleIdxs = getHiddenTupleIdxs(sqList, defaultMbrIdxs, context, scopeAxis);
		IndexAxis[] indexAxes = getQueryAxes(sqList, hiddenTupleIdxs, defaultMbrIdxs, context, scopeAxis);

		QueryOptions queryOpts = new QueryOptions(context.options);
		queryOpts.setUseResultCache(false);

		// The first axis is the joined query axis; a second one is passed only when a scope axis
		// remains.
		QueryResult queryResult = QueryManager.getInstance().query(indexAxes, data, queryOpts, true);

		if(logger.isDebugEnabled()){
			logger.debug("queryAxis=" + indexAxes[0]);
			logger.debug("scopeAxis=" + (indexAxes.length > 1 ? indexAxes[1] : null));
			logger.debug("hiddenIdxs=" + hiddenTupleIdxs);
			logger.debug(" result.solution = " + queryResult.getSolution());
		}

		setResult(queryResult.getSolution(), hiddenTupleIdxs);

		if(logger.isDebugEnabled()){
			logger.debug("SubQuery=\n" + toStringRecursive());
		}
	}

	/**
	 * Builds an axis matching the joined query axis, but for nodes with a temporary member it uses
	 * setAxis crossed with axis, leaving out the temporary-member dimension. Scope dimensions
	 * already on that axis are removed before protection is checked. Returns null when there are
	 * no query nodes.
	 */
	protected IndexSet getHiddenTupleIdxs(List<SubQuery> sqList, int[] defaultMbrIdxs, QueryContext context, IndexAxis scopeAxis) {
		IndexAxis fullQueryAxis = null;
		for (SubQuery sq : sqList) {
			IndexAxis metadataAxis = sq.queryAxis;
			if (sq.tempMember != null) {
				metadataAxis = IndexAxis.crossJoin(sq.setAxis, sq.axis);
			}
			fullQueryAxis = IndexAxis.append(fullQueryAxis, metadataAxis, defaultMbrIdxs);
		}

		IndexSet idxSet = null;
		if (fullQueryAxis != null) {
			CellProtectionSetAdapter cpSetAdapter = new CellProtectionSetAdapter();
			if (scopeAxis != null) {
				scopeAxis = scopeAxis.removeDimensions(fullQueryAxis.getCubeDimIdxs());
			}
			idxSet = cpSetAdapter.getHiddenTupleIdxs(context, fullQueryAxis, scopeAxis, sqList);
		}
		return idxSet;
	}

	/**
	 * Joins the nodes' query axes in list order, the same order that gave them their startIdx
	 * offsets. It marks hidden tuples as ignored, then numbers the axes by array position and
	 * applies the context's excluded members for each axis's dimensions.
	 */
	protected IndexAxis[] getQueryAxes(List<SubQuery> sqList, IndexSet hiddenIdxs, int []defaultMbrIdxs, QueryContext context, IndexAxis scopeAxis) {
		IndexAxis fullQueryAxis = null;
		for (SubQuery sq : sqList) {
			fullQueryAxis = IndexAxis.append(fullQueryAxis, sq.queryAxis, defaultMbrIdxs);
		}
		if (fullQueryAxis != null) {
			if (scopeAxis != null) {
				scopeAxis = scopeAxis.removeDimensions(fullQueryAxis.getCubeDimIdxs());
			}
			if (hiddenIdxs != null) {
				fullQueryAxis = fullQueryAxis.ignoreTuples(hiddenIdxs);
			}
		}

		IndexAxis[] indexAxes = {fullQueryAxis, scopeAxis};
		if (scopeAxis == null) {
			indexAxes = new IndexAxis[]{fullQueryAxis};
		}

		for (int i = 0; i < indexAxes.length; i++) {
			indexAxes[i].setMDXAxisOrdinal(i);
			IndexSet[] excludedIndexSets = context.getExcludedIndexSets(indexAxes[i].getCubeDimIdxs());
			indexAxes[i].setExcludedMemberIdxs(excludedIndexSets);
		}
		return indexAxes;
	}

	/**
	 * Gives offsets by running length. Example: set axes of 3 and 2 tuples give startIdx 0 and 3.
	 * A node without a set axis shares the next node's offset.
	 */
	protected List<SubQuery> getSubQueries(QueryCube cube, int defMbrIdxs[]) {
		List<SubQuery> sqList = processSubQueries(cube, defMbrIdxs);

		int tupleIdx = 0;
		for (SubQuery sq : sqList) {
			sq.startIdx = tupleIdx;
			if (sq.setAxis != null) {
				tupleIdx += sq.setAxis.getLength();
			}
		}
		return sqList;
	}

	/**
	 * Children are listed before this node, so query nodes appear in depth-first post-order.
	 */
	protected List<SubQuery> processSubQueries(QueryCube cube, int defMbrIdxs[]) {
		List<SubQuery> sqList = new LinkedList<SubQuery>();

		if (subQueryList != null) {
			for (SubQuery sq : subQueryList) {
				sqList.addAll(sq.processSubQueries(cube, defMbrIdxs));
			}
		}

		if (isQueryNode) {
			IndexAxis tmpAxis = getTemporaryAxis(cube);
			IndexAxis idxAxis = getSetAxis(defMbrIdxs);
			this.queryAxis = IndexAxis.crossJoin(idxAxis, tmpAxis, this.axis);
			sqList.add(this);
		}

		return sqList;
	}

	protected IndexAxis getTemporaryAxis(QueryCube cube) {
		IndexAxis tmpAxis = null;

		if (tempMember != null) {
			int dimIdx = tempMember.getDimTypeIdx();
			int mbrIdx = cube.getMemberIdx(dimIdx, tempMember.getMemberId());

			tmpAxis = new IndexAxis(0, new int[]{dimIdx}, new int[][]{{mbrIdx}}, null);
		}
		return tmpAxis;
	}

	/**
	 * The first call fixes setAxis; later calls return it even if children change.
	 */
	protected IndexAxis getSetAxis(int defMbrIdxs[]) {
		if (setAxis != null) {
			return setAxis;
		}

		if (subQueryList != null) {
			for (SubQuery sq : this.subQueryList) {
				this.setAxis = IndexAxis.append(this.setAxis, sq.getSetAxis(defMbrIdxs), defMbrIdxs);
			}
		}
		if (setAxis == null) {
			setAxis = this.axis;
		}
		return setAxis;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("SubQuery(");
		sb.append(System.identityHashCode(this));
		sb.append(")[");

		if(isQueryNode){
			sb.append("queryAxis=").append(queryAxis);
			sb.append(", resultAxis=").append(setAxis);
			sb.append(", result=").append(Arrays.toString(getResultValues()));
		}

		if (tempMember != null) {
			sb.append(", tempMember=").append(tempMember);
		}
		if (axis != null) {
			sb.append(", axis=").append(axis); 
		}

		if (subQueryList != null) {
			sb.append(", subQueryCount=").append(subQueryList.size());
		}

		sb.append("]");

		return sb.toString();
	}

	public String toStringRecursive() {
		return toStringRecursive(0);
	}

	/**
	 * Indents three spaces per level and prints this node before its children.
	 */
	public String toStringRecursive(int level) {
		StringBuilder sb = new StringBuilder();

		for(int i = 0; i < level; i++)
			sb.append("   ");

		sb.append(this).append("\n");

		if (subQueryList != null) {
			for (SubQuery sq : subQueryList)
				sb.append(sq.toStringRecursive(level+1));
		}

		return sb.toString();
	}

	public String toStringAll() {
		StringBuilder sb = new StringBuilder();

		sb.append("SubQuery(");
		sb.append(System.identityHashCode(this));
		sb.append(")[setAxis=").append(setAxis);
		sb.append(", result=").append(Arrays.toString(getResultValues())).append("]");


		if (subQueryList != null) {
			sb.append("\nsubQueryList=(");
			boolean init = true;

			for (SubQuery sq : subQueryList) {
				if (!init) {
					sb.append(", ");
				}
				init = false;
				sb.append("\n\t");
				sb.append(sq.toStringAll());
			}
			sb.append(");");
		}
		if (axis != null) {
			sb.append("\n\taxis=(").append(axis).append(");");
		}
		if (tempMember != null) {
			sb.append("\n\ttempMember=(").append(tempMember.getMemberCode()).append(");");
		}
		sb.append("}");

		return sb.toString();
	}
}
