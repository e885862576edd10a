package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.MDX;
import com.ralnoro.solutions.formula.mdx.MDXException;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.FormulaScopeMDXParser;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class wraps the execution of the mdx parser on a LHS scope 
 */
public class LHSScope {
	private QueryCube cube;
	private static final Logger logger = Logger.getLogger(LHSScope.class);

	public LHSScope(QueryCube cube) {
		this.cube = cube;
	}

	/**
	 * @param scope
	 *            the LHS scope expression
	 * @param dimTypeIdx
	 *            the leading dimension type we're processing - used to resolve
	 *            scope _ expressions
	 * @param memberIdx
	 *            the leading member we're processing
	 * @return a Chunk of IndexSets built from the member sets specified by the
	 *         FormulaScope expression
	 * @throws FormulaScopeException
	 *             if the scope expression syntax or semantics are bogus
	 */
	public Chunk getChunk(String scope, int dimTypeIdx, int memberIdx) throws FormulaScopeException {
		FormulaScopeEnv env = new ODCSFormulaScopeEnv(cube, dimTypeIdx, memberIdx);
		ODCSMemberSet[] mbrSets = evaluateScope(env, scope);
		IndexSet[] idxSets = convertMemberSetsToIndexSets(mbrSets);
		return new Chunk(idxSets);
	}

	/**
	 * Validates the scope definition syntactically
	 * @param scope
	 * 			scope definition
	 * @param dimTypeIdx
	 * 			leading dimension type
	 * @param memberIdx
	 * 			leading member
	 * @return
	 * 			null
	 * @throws FormulaScopeException
	 * 			if the scope definition is invalid
	 */
	public List validateScope(String scope, int dimTypeIdx, int memberIdx) throws FormulaScopeException {
		// With no cube, members per dimension is bounded by a quarter of the expression length,
		// e.g. 40 characters allow 10.
		FormulaScopeEnv env = new CubelessFormulaScopeEnv(scope.length() / 4);
		try {
			MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
			mdx.validate(scope, null, null);
			return null;
		} catch (MDXException e) {
			throw new FormulaScopeException(e.getMessage(), 0);
		}
	}

	private IndexSet[] convertMemberSetsToIndexSets(ODCSMemberSet[] mbrSets) {
		int maxDimTypeIdx = maxDimTypeIdx(mbrSets);
		// Array is sized by the highest dimension type index that has a member set.
		IndexSet[] idxSets = new IndexSet[maxDimTypeIdx + 1];
		int count = 0;
		for (int i = mbrSets.length - 1; i >= 0; i--) {
			ODCSMemberSet mbrSet = mbrSets[i];
			if (mbrSet == null)
				continue;
			idxSets[mbrSet.getDimTypeIdx()] = mbrSet.getIndexSet();
			count++;
		}
		// Compares a count of member sets against the number of slots.
		if (count < idxSets.length) {
			// not all dimension types were represented
			// so make the rest 'full'
			int[] maxIdxs = cube.getMaxMbrIdxs();
			// Stops before maxDimTypeIdx, whose slot is always set by a member set.
			for (int dim = 0; dim < maxDimTypeIdx; dim++) {
				if (idxSets[dim] == null)
					idxSets[dim] = ImmutableIndexSetFactory.getFullIndexSet(maxIdxs[dim]);
			}
		}
		return idxSets;
	}

	private int maxDimTypeIdx(MemberSet[] mbrSets) {
		int max = 0;
		for (int i = mbrSets.length - 1; i >= 0; i--) {
			MemberSet mbrSet = mbrSets[i];
			// Null member sets do not raise the size of the result.
			if (mbrSet != null) {
				max = Math.max(max, mbrSet.getDimTypeIdx());
			}
		}
		return max;
	}

	public ODCSMemberSet[] evaluateScope(String scope, int dimTypeIdx, int mbrIdx) throws FormulaScopeException {
		return evaluateScope(new ODCSFormulaScopeEnv(cube, dimTypeIdx, mbrIdx), scope);
	}

	private ODCSMemberSet[] evaluateScope(FormulaScopeEnv env, String scope) throws FormulaScopeException {
		try {
			MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
			byte[] byteCode = mdx.compile(scope, null, null);
			MemberSet[] memberSets = (MemberSet[]) mdx.executeO(byteCode, env);
			// Copying into an ODCSMemberSet array throws ArrayStoreException, wrapped below, if
			// the executor returns any other MemberSet type.
			ODCSMemberSet[] result = new ODCSMemberSet[memberSets.length];
			System.arraycopy(memberSets, 0, result, 0, memberSets.length);
			return result;
		} catch (Exception e) {
			throw new FormulaScopeException(e.getMessage(), 0);
		}
	}

	/* BEGIN Formula Scope model */

	/**
	 * Converts a formula scope definition to its expression text
	 * @param map
	 * 			formula scope definition
	 * @return
	 * 			formula scope expression
	 * @throws ODCSException
	 * 			if the definition cannot be converted
	 */
	public static String toFormulaScopeText(Map map) throws ODCSException {
		return FormulaScopeMDXParser.toFormulaScopeText(map);
	}

	/**
	 * Parses a formula scope expression into a formula scope map
	 * @param scope
	 * 			formula scope expression
	 * @return
	 * 			formula scope map
	 */
	public static Map toFormulaScopeMap(String scope) {
		try {
			// No cube is needed because only the cubeless environment's recorded scopes are read.
			return new LHSScope(null).toMap(scope, new CubelessFormulaScopeEnv(scope.length() / 4));
		} catch (FormulaScopeException e) {
			logger.error(e.getMessage());
			throw new RuntimeException(e);
		}
	}

	private Map toMap(String scope, CubelessFormulaScopeEnv env) throws FormulaScopeException {
		try {
			MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
			mdx.validate(scope, null, null);
			return env.getScopeMap();
		} catch (MDXException e) {
			// Validation errors while building the map use code 8; validateScope uses 0 for the
			// same exception.
			throw new FormulaScopeException(e, 8);
		}
	}

	/* END Formula Scope model */
}
