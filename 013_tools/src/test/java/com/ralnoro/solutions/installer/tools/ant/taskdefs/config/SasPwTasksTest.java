/*
 * Runs the password encode and decode Ant tasks directly, outside a build. Each test gives a task
 * a new Project and sets its attributes through setters. Calling execute then either stores the
 * named property in that Project or throws a BuildException, and the tests compare that
 * exception's message.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Test;

/** The rules of the password tasks; the round trip itself runs in the example build file. */
public class SasPwTasksTest {

    /**
     * Runs the task expecting it to throw, and returns the BuildException so its message can be
     * compared. If execute returns normally, fail throws an AssertionError, so the return after it
     * is never reached.
     */
    private static BuildException failure(org.apache.tools.ant.Task task) {
        try {
            task.execute();
        } catch (BuildException e) {
            return e;
        }
        fail("no BuildException");
        return null;
    }

    @Test
    public void alternateEncodingIsBase64() {
        Project p = new Project();
        SasPwEncode encode = new SasPwEncode();
        // The property is written into this Project, so the test reads it back from the same p;
        // without setProject the task would have nowhere to store it.
        encode.setProject(p);
        encode.setPassword("secret");
        encode.setProperty("encoded");
        // The assertion expects the password, Base64-encoded, behind a {base64} prefix.
        encode.setAlternateEncodeing("true");
        encode.execute();
        assertEquals("{base64}c2VjcmV0", p.getProperty("encoded"));
    }

    @Test
    public void missingAttributesAndBadEncodingsFail() {
        SasPwEncode encode = new SasPwEncode();
        encode.setProject(new Project());
        encode.setProperty("encoded");
        // Property is set and password is not, so the message names password alone.
        assertEquals("The attribute \"password\" is required.", failure(encode).getMessage());

        SasPwDecode decode = new SasPwDecode();
        decode.setProject(new Project());
        decode.setPassword("{sas001}not base64!");
        // The malformed password is already set, yet the message names property, so the check for
        // a missing attribute comes before any decoding.
        assertEquals("The attribute \"property\" is required.", failure(decode).getMessage());
        decode.setProperty("decoded");
        // Once both attributes are present, the same password reaches decoding and fails there.
        // Only the start of the message is compared.
        BuildException e = failure(decode);
        assertTrue(e.getMessage().startsWith("The password \"{sas001}not base64!\" cannot be decoded."));
    }
}
