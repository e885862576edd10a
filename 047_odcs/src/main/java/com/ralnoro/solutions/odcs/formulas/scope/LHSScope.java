/*
 * Compiles and runs scope formula text with the MDX engine against two kinds of environment.
 * Validation and conversion to a scope map use a CubelessFormulaScopeEnv, so they need no cube,
 * and the static map conversion passes null for it. Evaluation uses an ODCSFormulaScopeEnv over
 * the cube and returns the member sets the executed scope produces. Engine failures surface as
 * FormulaScopeException.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.MDX;
import com.ralnoro.solutions.formula.mdx.MDXException;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.FormulaScopeMDXParser;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class LHSScope {
	public LHSScope(QueryCube cube) {
		this.cube = cube;
	}

	public List validateScope(final String scope, final int forDimTypeIdx, final int forMemberIdx)
	throws FormulaScopeException {
		// The per-dimension member limit is a quarter of the scope text length.
		FormulaScopeEnv env = new CubelessFormulaScopeEnv(scope.length() / 4);
		MDX mdx;
		try {
			mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
			mdx.validate(scope,null,null);
		} catch (MDXException e) {
			throw new FormulaScopeException(e.getMessage(),0);
		}
		// Success is signalled only by returning without an exception; the return value is always
		// null.
		return null;
	}

	private IndexSet[] convertMemberSetsToIndexSets(ODCSMemberSet[] mbrSets) {
		final int maxDimTypeIdx = maxDimTypeIdx(mbrSets);
		// The array is indexed by dimension type. Sets for dimension types 0 and 3 give an array
		// of 4, and slots 1 and 2 are then filled with full index sets sized from the cube's
		// largest member index for each dimension type.
		IndexSet[] idxSets = new IndexSet[maxDimTypeIdx + 1];
		int count = 0;
		for (int i = mbrSets.length - 1; i >= 0; i--) {
			final ODCSMemberSet mbrSet = mbrSets[i];
			idxSets[mbrSet.getDimTypeIdx()] = mbrSet.getIndexSet();
			++count;
		}
		if (count < maxDimTypeIdx) {
			final int[] maxIdxs = cube.getMaxMbrIdxs();
			for (int d = 0; d < maxDimTypeIdx; ++d) {
				if (idxSets[d] == null)
					idxSets[d] = ImmutableIndexSetFactory.getFullIndexSet(maxIdxs[d]);
			}
		}
		return idxSets;
	}

	private int maxDimTypeIdx(MemberSet[] mbrSets) {
		int max = 0;
		for (int i = mbrSets.length - 1; i >= 0; --i) {
			final MemberSet mbrSet = mbrSets[i];
			if (mbrSet == null || mbrSet.size() <= 0)
				continue;
			max = Math.max(max, mbrSet.getDimTypeIdx());
		}
		// It returns the largest dimension type index among the non-empty sets, or 0 if there are none.
		return max;
	}

	public ODCSMemberSet[] evaluateScope(final String scope, final int forDimTypeIdx,
			final int forMemberIdx, final VCubeFormula vf)
	throws FormulaScopeException {
		return evaluateScope(new ODCSFormulaScopeEnv(cube, forDimTypeIdx, forMemberIdx, vf), scope);
	}

	private ODCSMemberSet[] evaluateScope(final FormulaScopeEnv env, final String scope)
	throws FormulaScopeException {
		try {
			MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
			byte[] byteCode = mdx.compile(scope,null,null);
			MemberSet[] memberSets = (MemberSet[])mdx.executeO(byteCode, env);
			// The copy into ODCSMemberSet[] throws ArrayStoreException if an element is another
			// MemberSet type. Like any failure here, it becomes a FormulaScopeException with code
			// 0 that carries only the message.
			ODCSMemberSet[] result = new ODCSMemberSet[memberSets.length];
			System.arraycopy(memberSets, 0, result, 0, memberSets.length);
			return result;
		} catch (Exception e) {
			throw new FormulaScopeException(e.getMessage(),0);
		}
	}

  public static String toFormulaScopeText(Map scopeMap)
  throws ODCSException
  {
    return FormulaScopeMDXParser.toFormulaScopeText(scopeMap);
  }
  

  public static Map toFormulaScopeMap(String scope)
  {
    Map scopeMap = null;
    
    try
    {
      // The cube is not used on this path, so null is passed.
      scopeMap = new LHSScope(null).toMap(scope, new CubelessFormulaScopeEnv(scope.length() / 4));
    }
    catch (FormulaScopeException fse)
    {
      logger.error(fse.getMessage());
      // Failures are logged and rethrown unchecked, so callers of this static method see no
      // checked exception.
      throw new RuntimeException(fse);
    }
    
    return scopeMap;
  }
  
  private Map toMap(String scope, CubelessFormulaScopeEnv env)
  throws FormulaScopeException
  {
    try
	  {
      MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
      mdx.validate(scope,null,null);
      final Map map = env.getScopeMap();
  		return map;
	  } catch (MDXException e) {
		  // Unlike the other paths, this one uses code 8 and keeps the MDXException itself.
		  throw new FormulaScopeException(e,8);
	  }
  }

	private QueryCube cube;
	private static final Logger logger = Logger.getLogger(LHSScope.class);
}
