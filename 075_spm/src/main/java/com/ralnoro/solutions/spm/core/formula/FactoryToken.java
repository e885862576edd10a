/*
 * Builds the formula token that matches a set of symbol names and values. getTokenType scans the
 * names for ELE and ATTR and picks a token kind, then getInstance hands the names, values and
 * session key to the constructor for that kind. Both names give an attribute-value reference, ELE
 * alone an object reference, and ATTR alone an attribute reference.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;

import java.util.BitSet;

public final class FactoryToken 
{
	private FactoryToken()
	{
		;
	}

 	public static IToken getInstance(final String p_sessionKey,
			final String[] p_tokenSymbolNames,
			final String[] p_tokenSymbolValues) throws Exception
	{
        // Names and values are parallel arrays, but this length check runs only when assertions
        // are enabled.
        assert p_tokenSymbolNames.length == p_tokenSymbolValues.length;

		EnumTokenType tokenType = getTokenType(p_sessionKey, p_tokenSymbolNames);
		IToken token = null;

		if (EnumTokenType.OBJECT_REF == tokenType)
		{
			token = new TokenObjectRef(p_sessionKey, p_tokenSymbolNames, p_tokenSymbolValues);
		}
		else if (EnumTokenType.ATTR_REF == tokenType)
		{
			token = new TokenAttributeRef(p_sessionKey, p_tokenSymbolNames,	p_tokenSymbolValues);
		}
		else if (EnumTokenType.ATTR_VALUE_REF == tokenType)
		{
			token = new TokenAttributeValueRef(p_sessionKey, p_tokenSymbolNames, p_tokenSymbolValues);
		}

		return token;
	}

	private static EnumTokenType getTokenType(final String p_sessionKey, 
			final String[] p_tokenSymbolNames) throws ExceptionFormula
            {
		final int OBJREF_TOKEN_INDEX    = 1;
		final int ATTR_TOKEN_INDEX      = 2;
		final BitSet bits               = new BitSet(3);

		// Matching ignores case, and a repeated name just sets the same bit again, so {"ele",
		// "ELE"} gives OBJECT_REF.
		for (int i = 0; i < p_tokenSymbolNames.length; ++i)
		{
			String currSymbolName = p_tokenSymbolNames[i];

			if (currSymbolName.equalsIgnoreCase("ELE"))
			{
				bits.set(OBJREF_TOKEN_INDEX);
			}

			if (currSymbolName.equalsIgnoreCase("ATTR"))
			{
				bits.set(ATTR_TOKEN_INDEX);
			}
		}

		// Neither ELE nor ATTR appeared, so no token kind applies.
		if (0 == bits.cardinality())
        {
			throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidToken_2.ex.txt"));
		}

		if ((bits.get(OBJREF_TOKEN_INDEX)) && (bits.get(ATTR_TOKEN_INDEX)))
		{
			return EnumTokenType.ATTR_VALUE_REF;
		}

		if (bits.get(OBJREF_TOKEN_INDEX))
		{
			return EnumTokenType.OBJECT_REF;
		}

		// Reached only when ATTR was seen without ELE.
		return EnumTokenType.ATTR_REF;
	}

}
