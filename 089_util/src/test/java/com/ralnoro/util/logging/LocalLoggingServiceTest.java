/*
 * Adds a file output to a logger from LocalLoggingService, logs one message, removes the output
 * and compares the file with the expected line. One test gives a layout pattern and the other
 * gives none.
 */
package com.ralnoro.util.logging;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.ralnoro.services.logging.LoggerInterface;

public class LocalLoggingServiceTest {

    @Test
    public void loggerWritesToAnAddedFileOutput() throws Exception {
        File file = File.createTempFile("local-logger", ".log");
        file.deleteOnExit();
        LoggerInterface logger = new LocalLoggingService().getLogger("test.local");
        ((LocalLogger4j) logger).addFileOutput(file.getPath(), "%p %m%n");
        logger.info("hello");
        ((LocalLogger4j) logger).removeFileOutput(file.getPath());
        // "%p %m%n" writes the level, a space, the message and the line separator.
        assertEquals("INFO hello" + System.lineSeparator(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void loggerWritesToAFileOutputAddedWithoutFormat() throws Exception {
        File file = File.createTempFile("local-logger", ".log");
        file.deleteOnExit();
        LoggerInterface logger = new LocalLoggingService().getLogger("test.local.plain");
        ((LocalLogger4j) logger).addFileOutput(file.getPath());
        logger.info("hello");
        ((LocalLogger4j) logger).removeFileOutput(file.getPath());
        // With no format given, only the message and the line separator are written.
        assertEquals("hello" + System.lineSeparator(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
