/*
 * Runs HttpServiceStubGenerator on the compiled sample classes into a temporary folder and
 * inspects the Java source it writes: the constructor arguments, a method signature, the
 * executeMethod call, and which interfaces get a file at all. One test compiles the stub to prove
 * it fits WebServiceBaseDelegate. Another checks that an interface without a home is refused. The
 * Ant task is driven through a FileSet and a destination package pattern.
 */
package com.ralnoro.solutions.j2ee.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.j2ee.sample.Greeter;
import com.ralnoro.solutions.j2ee.webservice.JavaWebServiceHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.tools.ToolProvider;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpServiceStubGeneratorTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWritesACompilableHttpServiceForAnInterface() throws Exception
    {
        // The test-classes folder the sample classes were loaded from, so the generator reads real
        // class files.
        File classes = new File(Greeter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File source = new File(classes, "com/ralnoro/solutions/j2ee/sample/Greeter.class");
        File out = tmp.newFolder("generated");

        // The component is given as the name of a SolutionsKey field, which the stub below refers
        // to as a constant rather than as a string.
        HttpServiceStubGenerator.main(new String[] {"ODCS_WEBSERVICES_COMPONENT", source.getPath(), out.getPath()});

        File stub = new File(out, "com/ralnoro/solutions/j2ee/sample/GreeterHttpService.java");
        String text = new String(Files.readAllBytes(stub.toPath()), "UTF-8");
        assertTrue(text, text.contains("super(\"sample/Greeter\", \"com.ralnoro.solutions.j2ee.sample.GreeterHome\", "
            + "com.ralnoro.solutions.keys.SolutionsKey.ODCS_WEBSERVICES_COMPONENT);"));
        // Parameters are named arg0, arg1 by position, and a primitive stays primitive in the
        // signature.
        assertTrue(text, text.contains("public int count(java.lang.String arg0, int arg1)"));
        // The stub always passes false as executeMethod's last argument.
        assertTrue(text, text.contains("super.executeMethod(\"greet\", argTypes, argValues, false);"));

        // The stub must compile against WebServiceBaseDelegate and the interface.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
            "-cp", System.getProperty("java.class.path"), "-d", tmp.newFolder("classes").getPath(), stub.getPath());
        // javac returns 0 when it compiled without errors; the test class path supplies
        // WebServiceBaseDelegate and Greeter.
        assertEquals(0, rc);
    }

    @Test
    public void aFolderOfInterfacesBesideTheirHomesGetsAServiceForTheBusinessInterfaceOnly() throws Exception
    {
        File classes = new File(Greeter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File out = tmp.newFolder("generated");

        // the folder holds Greeter, GreeterHome, GreeterRemote and GreeterBean
        HttpServiceStubGenerator.main(new String[] {"Sample WebServices", new File(classes, "com/ralnoro/solutions/j2ee/sample").getPath(), out.getPath()});

        // Only the business interface gets a service. With a single expected name, the unspecified
        // order of list() doesn't matter.
        assertArrayEquals(new String[] {"GreeterHttpService.java"}, new File(out, "com/ralnoro/solutions/j2ee/sample").list());
    }

    @Test
    public void anInterfaceWithoutAHomeIsRefusedAndLeavesNoFile() throws Exception
    {
        File classes = new File(JavaWebServiceHandler.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File out = tmp.newFolder("generated");
        try
        {
            HttpServiceStubGenerator.main(new String[] {"Sample WebServices",
                new File(classes, "com/ralnoro/solutions/j2ee/webservice/JavaWebServiceHandler.class").getPath(), out.getPath()});
            fail("a service was written without a home");
        }
        catch (IllegalArgumentException expected)
        {
            // Only the start of the message is checked, so the text after it may change.
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Unable to find home class"));
        }
        // list() is null for a missing folder, so this also requires the generator to have left
        // the package folder in place, empty.
        assertEquals(0, new File(out, "com/ralnoro/solutions/j2ee/webservice").list().length);
    }

    @Test
    public void antTaskWritesTheServicesOfAFilesetIntoTheDestinationPackage() throws Exception
    {
        File classes = new File(Greeter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File out = tmp.newFolder("generated");
        HttpServiceStubGeneratorTask task = new HttpServiceStubGeneratorTask();
        // A task run outside a build still needs a Project.
        task.setProject(new Project());
        FileSet fileset = new FileSet();
        fileset.setDir(classes);
        fileset.setIncludes("com/ralnoro/solutions/j2ee/sample/Greeter.class");
        task.addFileset(fileset);
        task.setComponent("Sample WebServices");
        task.setDestDir(out);
        // {0} stands for the interface's package, so the stub lands in ...sample.http, as the path
        // and package checks below show.
        task.setDestPackage("{0}.http");

        task.execute();

        String text = new String(Files.readAllBytes(
            new File(out, "com/ralnoro/solutions/j2ee/sample/http/GreeterHttpService.java").toPath()), "UTF-8");
        assertTrue(text, text.contains("package com.ralnoro.solutions.j2ee.sample.http;"));
        // A component that is not a SolutionsKey field name is written as a string literal.
        assertTrue(text, text.contains("\"com.ralnoro.solutions.j2ee.sample.GreeterHome\", \"Sample WebServices\");"));
    }

    @Test(expected = BuildException.class)
    public void antTaskNeedsASoftwareComponent()
    {
        HttpServiceStubGeneratorTask task = new HttpServiceStubGeneratorTask();
        task.addFileset(new FileSet());
        // Neither setComponent nor setDestDir is called, so the test fixes only that some
        // BuildException comes, not which setting it names.
        task.execute();
    }
}
