/*
 * Builds a Member in the cube's frequency dimension for a member code fixed at construction, and
 * subclasses such as MTD and QTD supply that code. Arguments are never read.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.List;

public class FrequencyMemberFunction extends MDXFunction{

	/*
	 * Code of the member to look up in the frequency dimension.
	 * */
	private String freqMbrCode;
	
	public FrequencyMemberFunction(String code){
		freqMbrCode = code;
	}
	
	@Override
	protected Element evaluate(QueryContext context, List<Expression> args) {
		QueryCube queryCube = context.getCube();
		
		// The frequency dimension index and the code together give the member's index within that
		// dimension.
		int freqIdx = queryCube.getFrequencyIdx();
		int mbrIdx = queryCube.getMemberIdxByCode(freqIdx, freqMbrCode);

		int mbrId = context.cube.getMemberId(freqIdx, mbrIdx);
		int dimTypeId = queryCube.getDimTypeIds()[freqIdx];
		
		return new Member(freqIdx, mbrIdx, dimTypeId, mbrId);
	}
	
	@Override
    public MDXFunction instanceOf() {
        return this;
    }
	
	@Override
	protected void validateArgumentCount(int argCnt) {
		// Zero or one argument is accepted, although evaluate ignores args.
		validateArgumentCount(argCnt, 0, 1);
	}
}
