/*
 * Pins Tokenizer's recovery after a partial match fails, searching forward and backward, and its
 * digit grouping in threes.
 */
package com.ralnoro.solutions.spm.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The tokenizer's wildcard search, forward and backward, and its thousands separators.
 */
public class TokenizerTest {

    /** "ab" in "aab": the match starts at the character where the first try failed. */
    @Test
    public void forwardSearchFindsAMatchStartingWhereAPartialMatchFailed() {
        // Expected 1: "ab" begins at the second character of "aab", after the first "a" started a
        // match that failed.
        assertEquals(1, Tokenizer.search("ab", "aab", 0, 1, true));
    }

    /** "ab" in "abb" from the end: the failing character is the criteria's last character again. */
    @Test
    public void backwardSearchFindsAMatchAfterAPartialMatchFailed() {
        assertEquals(0, Tokenizer.search("ab", "abb", 2, 0, true));
    }

    @Test
    public void commasAreAddedWithNothingAfterTheDigits() {
        assertEquals("1,234,567", Tokenizer.addCommasToInt(1234567));
    }
}
