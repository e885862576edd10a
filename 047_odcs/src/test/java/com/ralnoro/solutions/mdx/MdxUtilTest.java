/*
 * Checks that the MDX parser accepts a Filter whose literal 3000000000 exceeds the int range. A
 * tree must come back and the handler must record no errors; its text serves as the failure
 * message.
 */
package com.ralnoro.solutions.mdx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ralnoro.solutions.commons.antlr.ErrorHandler;

import org.junit.Test;

/**
 * The MDX text parser reads a statement into its syntax tree.
 */
public class MdxUtilTest {

	@Test
	public void aNumberBeyondTheIntRangeIsParsed() {
		ErrorHandler handler = new ErrorHandler();
		assertNotNull(MdxUtil.parseStatement("SELECT Filter({[STORE].[NORTH]}, [ACCOUNT].[ALL] > 3000000000) ON COLUMNS FROM [STORE_CUBE]",
				handler, true));
		assertFalse(handler.toString(), handler.hasErrors());
	}
}
