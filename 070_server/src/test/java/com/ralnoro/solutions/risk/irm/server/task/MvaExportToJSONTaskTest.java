/*
 * Checks how the export task's constructor treats its where clause: a LIKE pattern, whose percent
 * sign is followed by a quote, comes back from getWhere unchanged, while a percent sign followed
 * by a letter makes it throw.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.risk.irm.server.model.NodeData;

import org.junit.Test;

/** The where clause of a JSON export, which goes into the generated program code. */
public class MvaExportToJSONTaskTest {

	/**
	 * Every case passes the same fixed arguments, so only the where clause differs.
	 */
	private static MvaExportToJSONTask export(String where) {
		return new MvaExportToJSONTask("base", new NodeData(), new NodeData(), "/tmp/x.json", null, where, 0, 0, null, false);
	}

	@Test
	public void aWhereClauseWithAMacroCallIsRefusedAndALikePatternIsKept() {
		assertEquals("NAME LIKE 'M%'", export("NAME LIKE 'M%'").getWhere());
		try {
			export("ENTITY_ID = \"%upcase(main)\"");
			fail("a macro call is resolved by the generated code");
		} catch (IllegalArgumentException expected) {
			// The message quotes only the percent sign and the letter after it, not the whole
			// call.
			assertEquals("Illegal where: %u", expected.getMessage());
		}
	}
}
