/*
 * Runs the implementation Version.main with System.out captured in a buffer and checks that the
 * output has the implementation jar banner plus the version and build date lines matching
 * Version's getters.
 */
package com.ralnoro.solutions.spm.core.impl;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionTest {

    @Test
    public void mainPrintsBannerVersionAndBuildDate() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Version.main(new String[0]);
        } finally {
            // The original stream is restored in finally, whether or not main completes.
            System.setOut(out);
        }
        String printed = buffer.toString();
        assertTrue(printed, printed.contains("Performance Management Core Implementation Jar"));
        assertTrue(printed, printed.contains("Version:    " + Version.getVersion()));
        assertTrue(printed, printed.contains("Build Date: " + Version.getBuildDate()));
    }
}
