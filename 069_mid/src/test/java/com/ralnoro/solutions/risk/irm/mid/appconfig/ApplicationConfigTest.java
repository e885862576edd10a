/*
 * Checks how ApplicationConfig loads the server definition file. Properties from the file only
 * fill system properties that are still unset, and ${name} in a value is replaced from the system
 * properties; an undefined name is an error. Each test writes its own temporary file through load,
 * and clear removes every property afterwards, since system properties are shared by the whole
 * JVM.
 */
package com.ralnoro.solutions.risk.irm.mid.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * Reading the server definition file: a -D option wins over the file, and ${name} in a value is
 * filled from the system properties.
 */
public class ApplicationConfigTest
{
    private static final String FILE_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.serverDefinitionFile";

    @After
    public void clear()
    {
        System.clearProperty(FILE_PROPERTY);
        System.clearProperty("irmtest.home");
        System.clearProperty("irmtest.dir");
        System.clearProperty("irmtest.given");
        System.clearProperty("irmtest.broken");
    }

    private static void load(String properties) throws IOException
    {
        File file = File.createTempFile("server", ".xml");
        file.deleteOnExit();
        // Wraps the property elements in a single properties root element.
        Files.write(file.toPath(), ("<properties>" + properties + "</properties>")
                .getBytes(StandardCharsets.UTF_8));
        // The loader reads the file that this property names.
        System.setProperty(FILE_PROPERTY, file.getPath());
        ApplicationConfig.loadConfigPropertiesFromFile();
    }

    @Test
    public void filePropertiesFillOnlyUnsetKeysAndTheirTemplates() throws IOException
    {
        System.setProperty("irmtest.home", "/opt/irm");
        System.setProperty("irmtest.given", "from -D");
        // irmtest.home gives /opt/irm, so irmtest.dir becomes /opt/irm/cfg, while irmtest.given
        // keeps its -D value.
        load("<property name=\"irmtest.dir\" value=\"${irmtest.home}/cfg\"/>"
                + "<property name=\"irmtest.given\" value=\"from the file\"/>");

        assertEquals("/opt/irm/cfg", System.getProperty("irmtest.dir"));
        assertEquals("from -D", System.getProperty("irmtest.given"));
    }

    @Test
    public void undefinedTemplateVariableIsRefused() throws IOException
    {
        try
        {
            load("<property name=\"irmtest.broken\" value=\"${irmtest.undefined}/x\"/>");
            fail("an undefined ${} variable must be refused");
        }
        catch (RuntimeException e)
        {
            // The error message names the template it could not fill.
            assertTrue(e.getMessage(), e.getMessage().contains("${irmtest.undefined}"));
        }
    }
}
