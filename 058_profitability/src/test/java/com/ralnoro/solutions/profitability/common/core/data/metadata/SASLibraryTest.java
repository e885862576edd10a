/*
 * Checks that the library's code for deleting table registrations names each chosen table in a
 * Select call.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class SASLibraryTest {

    @Test
    public void deleteRegistrationCodeSelectsTheChosenTables() {
        SASLibrary library = new SASLibrary(new Repository("A5000001", "Foundation"), "A5000001.PM000004", "PM Data", new ArrayList());
        StringBuffer code = new StringBuffer();

        library.writeDeleteTableRegistrationCode(code, Collections.singleton("COSTS"));

        // Passing the buffer as the message shows the whole generated code when the match fails.
        assertTrue(code.toString(), code.indexOf("Select(  \"COSTS\"") >= 0);
    }
}
