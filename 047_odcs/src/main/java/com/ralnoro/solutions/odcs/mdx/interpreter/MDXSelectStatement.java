/*
 * Runs a parsed MDX SELECT against a virtual cube and returns the query result. execute drives a
 * fixed sequence. First, resolveQueryContext finds the cube by code and builds query data that
 * includes temporary calculated members. Then named sets, exclusions, the slicer and the axes are
 * resolved against that shared context, each step reading what earlier ones stored. resolveAxes
 * turns each axis into an IndexAxis and a client-side MDXAxis, and records an MDXQuery that
 * execute attaches to the result. The fields context, slicerTuple, slicerAxis and mdxQuery carry
 * state from one step to the next.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.Axis;
import com.ralnoro.solutions.mdx.ast.CreateMemberBodyClause;
import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.ExpressionList;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.MemberScope;
import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.mdx.ast.NumberExpression;
import com.ralnoro.solutions.mdx.ast.Select;
import com.ralnoro.solutions.mdx.ast.SelectWithClause;
import com.ralnoro.solutions.mdx.ast.SetClause;
import com.ralnoro.solutions.mdx.ast.SimpleName;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.dispatcher.Canonicalizer;
import com.ralnoro.solutions.odcs.dispatcher.QueryManager;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.mdx.model.NamedSet;
import com.ralnoro.solutions.odcs.mdx.model.SubQuery;
import com.ralnoro.solutions.odcs.mdx.model.Tuple;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MDXSelectStatement {
	private static final Logger logger = Logger
			.getLogger(MDXSelectStatement.class);
	private final Select select;

	/**
	 * Stays null when the statement has no slicer expression, in which case no slicer axis is
	 * built or appended.
	 */
	private Tuple slicerTuple;
	private IndexAxis slicerAxis;
	private QueryContext context;
	private QueryOptions options;

	private MDXQuery mdxQuery;

	/**
	 * A null options argument falls back to the default options. The options object held here is
	 * modified later: resolveTempCalculatedMembers turns off its result cache when temporary
	 * members exist.
	 */
	public MDXSelectStatement(Select select, QueryOptions options) {
		this.options = options == null ? QueryOptions.getDefaultOptions()
				: options;
		this.select = select;
	}

	public QueryResult execute() {
		if (logger.isInfoEnabled())
			logger.info("Running query: " + select);

		// Resolve cube and other metadata
		context = resolveQueryContext();

		// Order matters here. Exclusions must be stored in the context before resolveSlicer and
		// resolveAxes read them through getExcludedIndexSets. The slicer axis must exist before
		// resolveAxes, which passes it into each set's realization and appends it as the last
		// axis.
		resolveNamedSets();

		// Resolve exclusions
		resolveExclusionMembers();

		// Resolve slicer
		resolveSlicerAxis();

		// Resolve axes
		IndexAxis[] idxAxes = resolveAxes();

		// The array holds one index axis per query axis, plus the slicer as the final entry when
		// present.
		QueryResult result = QueryManager.getInstance().query(idxAxes,
				context.getData(), options, true);

		// The MDXQuery built in resolveAxes is attached only when the result carries none, so one
		// already set by the query manager is kept; a null result is returned as is.
		if (result != null && result.getMdxQuery() == null) {
			result.setMdxQuery(mdxQuery);
		}

		return result;
	}

	/**
	 * An unknown cube code throws ODCSRuntimeException before any other resolution runs. Temporary
	 * members are resolved first because createQueryData takes them, and they are null when the
	 * statement defines none.
	 */
	private QueryContext resolveQueryContext() {
		Name cube = select.getCube();
		String code = cube.getUnquotedName();
		VCube vCube = VCubeFactory.getInstance().findByCode(code);

		if (vCube == null) {
			throw new ODCSRuntimeException("Invalid cube code: " + code);
		}
		VCubeID cubeID = new VCubeID(vCube.getId());

		Collection<TemporaryCalculatedMember> tmpMbrs = resolveTempCalculatedMembers();

		QueryData data = Canonicalizer.createQueryData(cubeID, options, tmpMbrs);

		QueryContext queryContext = new QueryContext(data, options);
		queryContext.setTemporaryMembers(tmpMbrs);
		return queryContext;
	}

	/**
	 * Only the first body clause and its first member scope of each created member are used. A
	 * FormulaTargetID(n) formula binds the member to an existing target. Any other formula is
	 * turned into text by a resolver built without a context, so names are written as [dim=member]
	 * without being looked up. For example, [Scenario].[X] with formula FormulaTargetID(12) gives
	 * dimension code Scenario, member code X and target 12.
	 */
	private Collection<TemporaryCalculatedMember> resolveTempCalculatedMembers() {

		List<TemporaryCalculatedMember> tmpMbrs = new ArrayList<TemporaryCalculatedMember>();

		LinkedHashSet<Name> createdMemberNames = select.getCreatedMemberNames();
		for (Name name : createdMemberNames) {
			List<CreateMemberBodyClause> createMemberBodyClauses = select
					.getCreateMemberBodyClauses(name);
			CreateMemberBodyClause createMemberBodyClause = createMemberBodyClauses
					.get(0);

			List<MemberScope> memberScopes = createMemberBodyClause
					.getMemberScopes();

			MemberScope memberScope = memberScopes.get(0);

			// A call to FormulaTargetID refers to an existing formula target
			// instead of a formula text.
			if (memberScope.getFormula() instanceof Function
					&& ((Function) memberScope.getFormula()).getFunctionName()
					.equalsIgnoreCase("FormulaTargetID")) {
				TemporaryCalculatedMember tmpMbr = resolveTempCalculatedMember(
						name, memberScope);
				tmpMbrs.add(tmpMbr);
			} else {

				// The created member's name must have two parts, dimension then member; this is
				// checked only when assertions are enabled.
				assert name.size() == 2;

				SimpleName first = name.first();
				String dimCode = first.getUnquotedName();
				SimpleName last = name.last();
				String mbrCode = last.getUnquotedName();

				Expression formula = memberScope.getFormula();
				MDXToFormulaResolver formulaResolver = new MDXToFormulaResolver();
				String resolvedFormula = formulaResolver.resolve(formula);

				TemporaryCalculatedMember tmpMbr = new TemporaryCalculatedMember(
						dimCode, mbrCode, resolvedFormula);
				tmpMbrs.add(tmpMbr);
			}

		}
		// Returns null rather than an empty list, so no temporary members reach createQueryData or
		// the context.
		if (tmpMbrs.isEmpty()) {
			return null;
		}

		// Any temporary member turns off result caching on the statement's options.
		if (options != null)
			options.setUseResultCache(false);
		return tmpMbrs;

	}

	/**
	 * The single numeric argument is truncated by intValue, so 12.7 becomes target 12. The asserts
	 * check the shape only when enabled; otherwise a wrong argument type fails with
	 * ClassCastException at the casts.
	 */
	private TemporaryCalculatedMember resolveTempCalculatedMember(Name name,
			MemberScope memberScope) {
		assert name.size() == 2;

		SimpleName first = name.first();
		String dimCode = first.getUnquotedName();
		SimpleName last = name.last();
		String mbrCode = last.getUnquotedName();

		Expression formula = memberScope.getFormula();
		assert formula instanceof Function;
		Function formulaTargetIdFunction = (Function) formula;
		ExpressionList args = formulaTargetIdFunction.getArguments();
		assert args.size() == 1;
		Expression expr = args.get(0);

		assert expr instanceof NumberExpression;
		NumberExpression numberExpr = (NumberExpression) expr;
		Number value = numberExpr.getValue();
		FormulaTargetID formulaTargetId = new FormulaTargetID(value.intValue());

		TemporaryCalculatedMember tmpMbr = new TemporaryCalculatedMember(
				dimCode, mbrCode, formulaTargetId);
		return tmpMbr;
	}

	/**
	 * Only named-set WITH clauses are handled here, since created members were handled while
	 * building the context. Map.put means a later set with the same name replaces an earlier one.
	 */
	private void resolveNamedSets() {
		ElementResolver elementResolver = context.getElementResolver();
		Map<Name, MDXSet> namedSets = context.getNamedSets();

		List<SelectWithClause> withClauses = select.getWithClauses();
		for (SelectWithClause withClause : withClauses) {
			if (!withClause.isNamedSet()) {
				continue;
			}
			SetClause setClause = withClause.getSetClause();
			Expression setExpr = setClause.getAsExpression();
			MDXSet set = elementResolver.resolveSet(setExpr);
			Name name = setClause.getMemberName();

			NamedSet namedSet = new NamedSet(name, set);
			namedSets.put(name, namedSet);

		}
	}

	private void resolveSlicerAxis() {
		ElementResolver elementResolver = context.getElementResolver();

		Expression e = select.getSlicer();
		if (e != null) {
			slicerTuple = elementResolver.resolveTuple(e);
		}

		slicerAxis = resolveSlicer(slicerTuple);
	}

	/**
	 * Realizes the slicer tuple with no slicer axis of its own, applies the exclusions for its
	 * dimensions and marks it as the slicer.
	 */
	private IndexAxis resolveSlicer(Tuple tuple) {
		if (tuple == null)
			return null;

		IndexAxis axis = tuple.realize(context, null);

		axis.setExcludedMemberIdxs(context.getExcludedIndexSets(axis
				.getCubeDimIdxs()));
		axis.setSlicer(true);
		return axis;
	}

	/**
	 * Builds one IndexSet per cube dimension, sized by that dimension's maximum member index, and
	 * adds each excluded member's index to it. Duplicate exclusions land in the same set. Every
	 * dimension then gets a set, using a shared empty one where nothing is excluded, so later
	 * reads never see null. Example: width 3 with members 4 and 7 of dimension 1 excluded gives
	 * [empty, {4,7}, empty].
	 */
	private void resolveExclusionMembers() {
		List<DottedName> exclusions = select.getExclusions();
		int width = context.getCubeWidth();
		IndexSet[] exclIdxSet = new IndexSet[width];
		int[] maxMbrIdxs = context.getCube().getMaxMbrIdxs();

		NameResolver nameResolver = context.getNameResolver();
		for (DottedName name : exclusions) {
			Member mbr = nameResolver.resolveMember(name);
			int dimIdx = mbr.getDimensionIndex();
			// Exclusions on dimensions without a member index range are ignored
			if (dimIdx >= maxMbrIdxs.length) {
				logger.warn("Exclusion of " + mbr + " ignored");
				continue;
			}
			if (exclIdxSet[dimIdx] == null) {
				exclIdxSet[dimIdx] = IndexSetFactory.getInstance(maxMbrIdxs
						[dimIdx]);
			}
			exclIdxSet[dimIdx].add(mbr.getIndex());
		}

		// Patch up any empty dimensions
		for (int i = 0; i < exclIdxSet.length; i++) {
			IndexSet set = exclIdxSet[i];
			if (exclIdxSet[i] == null) {
				set = ImmutableIndexSetFactory.getEmptyIndexSet();
			}

			context.setExcludedIndexSet(i, set);
		}
	}

	/**
	 * idxAxes is indexed by each axis's own ordinal, so ordinals must be below the number of query
	 * axes, while mdxAxes is filled in list order. Sets that need subqueries run them with the
	 * slicer axis before being realized.
	 */
	private IndexAxis[] resolveAxes() {
		ElementResolver elementResolver = context.getElementResolver();

		int idx = 0;

		List<Axis> axisList = select.getAxisList();
		MDXAxis[] mdxAxes = new MDXAxis[axisList.size()];
		int totalAxisCount = axisList.size() + (slicerAxis != null ? 1 : 0);
		IndexAxis[] idxAxes = new IndexAxis[totalAxisCount];
		for (Axis axis : axisList) {
			// Resolve set
			MDXSet set = elementResolver.resolveSet(axis.getExpression());
			if (set.isSubQueryRequired()) {
				SubQuery subQuery = set.gatherSubQueries(context, slicerAxis);
				subQuery.execute(context, slicerAxis);
			}
			// Realize set as an index axis
			int ordinal = axis.getAxisName().getIndex();

			IndexAxis idxAxis = set.realize(context, slicerAxis);

			// When realization yields nothing, an empty axis keeps the ordinal's slot filled.
			if (idxAxis == null) {
				idxAxis = set.getEmptyAxis(context, ordinal);
			}
			idxAxis.setMDXAxisOrdinal(ordinal);
			idxAxis.setExcludedMemberIdxs(context.getExcludedIndexSets(idxAxis
					.getCubeDimIdxs()));
			idxAxes[ordinal] = idxAxis;

			MDXAxis mdxAxis = asMDXAxis(ordinal, idxAxes[ordinal]);
			mdxAxis.setOrdinal(ordinal);
			if (set.isModifiedWhenRealized()) {
				mdxAxis.setModifiedResult(true);
			}

			mdxAxes[idx++] = mdxAxis;
		}
		MDXSlicer mdxSlicer = null;
		if (slicerAxis != null) {
			// The slicer takes the ordinal just past the query axes, so with two axes it gets
			// ordinal 2 and slot 2.
			slicerAxis.setMDXAxisOrdinal(idx);
			idxAxes[idx] = slicerAxis;
			mdxSlicer = new MDXSlicer(asMDXTuple(slicerTuple));
		}
		MDXCube mdxCube = new MDXCube(context.getCube().getTypedVCubeId());

		// The MDXQuery has no cell tuples; it only describes the cube, axes and slicer.
		mdxQuery = new MDXQuery(mdxCube, mdxAxes, mdxSlicer,
				(MDXTuple[][]) null);

		return idxAxes;
	}

	/**
	 * Produces one MDXMember per tuple member, in the tuple's order, from each member's dimension
	 * type id and member id.
	 */
	public MDXTuple asMDXTuple(Tuple tuple) {
		Member[] mbrs = tuple.getMembers();
		MDXMember[] mdxMbrs = new MDXMember[mbrs.length];
		int i = 0;
		for (Member mbr : mbrs) {
			mdxMbrs[i++] = new MDXMember(new DimensionTypeID(
					mbr.getDimTypeId()), new MemberID(mbr.getMemberId()));
		}
		MDXTuple mdxTuple = new MDXTuple(mdxMbrs);
		return mdxTuple;
	}

	/**
	 * Transposes the axis layout. The IndexAxis keeps one array of member indexes per dimension,
	 * with one entry per position. This method builds one MDXTuple per position, holding one
	 * member per axis dimension. Example: an axis over cube dimensions [2,5] with three positions
	 * fills slot 0 of each tuple from dimension 2 and slot 1 from dimension 5.
	 */
	private MDXAxis asMDXAxis(int ordinal, IndexAxis axis) {
		MDXTuple[] tuples = new MDXTuple[axis.getLength()];
		QueryCube cube = context.cube;
		int[] dimTypeIds = cube.getDimTypeIds();
		int[] cubeDimIdxsForAxis = axis.getCubeDimIdxs();
		int tupleDimIdx = 0;

		for (int i = 0; i < cubeDimIdxsForAxis.length; i++) {
			int dimIdx = cubeDimIdxsForAxis[i];

			int[] mbrIdxs = axis.getDimMemberIdxs(i);
			DimensionTypeID dimTypeID = new DimensionTypeID(dimTypeIds[dimIdx]);
			for (int j = 0; j < mbrIdxs.length; j++) {
				if (tuples[j] == null) {
					tuples[j] = new MDXTuple(
							new MDXMember[cubeDimIdxsForAxis.length]);
				}

				// An index of -1 means no member at this position. It becomes a placeholder with
				// member id 0 and the ignore flag set.
				if (mbrIdxs[j] != -1) {
					MemberID mbrID = new MemberID(cube.getMemberId(dimIdx,
							mbrIdxs[j]));
					// Virtual-child status comes from the cube and is carried onto the member id.
					if (cube.isVirtualChild(dimIdx, mbrIdxs[j])) {
						mbrID.setIsVirtualChild(true);
					}
					tuples[j].getMembers()[tupleDimIdx] = new MDXMember(
							dimTypeID, mbrID);
					
				} else {
					MDXMember mdxMbr = new MDXMember();
					mdxMbr.setMemberId(new MemberID(0));
					mdxMbr.setDimensionTypeId(dimTypeID);
					mdxMbr.setIgnoreMember(true);
					tuples[j].getMembers()[tupleDimIdx] = mdxMbr;
				}
			}
			tupleDimIdx++;
		}
		DimensionTypeID[] dimTypeIDs = null;
		// Dimension type IDs are passed only when the axis has no positions, which is the case
		// where the tuples cannot carry them.
		if (tuples.length == 0) {
			dimTypeIDs = new DimensionTypeID[cubeDimIdxsForAxis.length];
			int i = 0;
			for (int cubeDimTypeIdx : cubeDimIdxsForAxis) {
				dimTypeIDs[i++] = new DimensionTypeID(dimTypeIds[cubeDimTypeIdx]);
			}
		}

		return new MDXAxis(ordinal, dimTypeIDs, tuples);
	}


}
