/*
 * Checks the exact messages of the BuildExceptions that the metadata tasks throw. The cases cover
 * missing required attributes, repositories that do not exist and references to objects that do
 * not exist. Each message is captured through ExampleBuild.failure, so a task that succeeds fails
 * the test.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Test;

/** The rules that the metadata tasks check before and while they write. */
public class MetadataTaskErrorsTest {


    @Test
    public void requiredAttributesAreChecked() {
        Project p = ExampleBuild.project();
        CreateMetadata create = ExampleBuild.task(new CreateMetadata(), p);
        create.createUser().setName("No Login");
        // The user has a name but no userId, which is enough to fail.
        assertEquals("The attribute \"userId\" is required.", ExampleBuild.failure(create::execute));

        ConnectTo noPassword = new ConnectTo();
        noPassword.setHostName("localhost");
        noPassword.setPort("8561");
        noPassword.setUser("admin");
        // This ConnectTo has no project or reference. The missing password is reported by
        // getConnection itself.
        assertEquals("The attribute \"password\" is required.", ExampleBuild.failure(noPassword::getConnection));

        CreateMetadata noRepository = ExampleBuild.task(new CreateMetadata(), p);
        // An empty string counts as missing, just as an unset repository would.
        noRepository.setRepository("");
        assertEquals("The attribute \"repository\" is required.", ExampleBuild.failure(noRepository::execute));
    }

    @Test
    public void missingRepositoryFailsOnlyWithFailonerror() {
        Project p = ExampleBuild.project();
        CreateMetadata create = ExampleBuild.task(new CreateMetadata(), p);
        create.setRepository("Nowhere");
        assertEquals("The repository \"Nowhere\" does not exist.", ExampleBuild.failure(create::execute));

        // With failonerror false the task returns normally and leaves the property unset, because
        // one of the two listed repositories is missing.
        repositoryExists(p, false).execute();
        assertNull(p.getProperty("both.exist"));
        assertEquals("The repository \"Nowhere\" does not exist.", ExampleBuild.failure(repositoryExists(p, true)::execute));
    }

    private static RepositoryExists repositoryExists(Project p, boolean failonerror) {
        RepositoryExists exists = new RepositoryExists();
        exists.setProject(p);
        exists.addConnectTo(ExampleBuild.connectTo(p));
        // Two repository names in one attribute, separated by a comma. The property is left unset
        // unless both exist.
        exists.setName("Foundation, Nowhere");
        exists.setProperty("both.exist");
        exists.setFailonerror(failonerror);
        return exists;
    }

    @Test
    public void referencesToMissingObjectsFail() {
        Project p = ExampleBuild.project();
        CreateMetadata user = ExampleBuild.task(new CreateMetadata(), p);
        CreateMetadata.User u = user.createUser();
        u.setName("Lone User");
        u.setUserId("lone");
        u.setGroups("No Such Group");
        // endsWith is used because the message carries other text before the missing group's own
        // error.
        assertTrue(ExampleBuild.failure(user::execute).endsWith("The IdentityGroup \"No Such Group\" does not exist."));

        CreateMetadata library = ExampleBuild.task(new CreateMetadata(), p);
        CreateMetadata.BaseLibrary lib = library.createBaseLibrary();
        lib.setName("Orphan Data");
        lib.setLibref("orphan");
        lib.setPathSpec("/data/orphan");
        lib.setServerContext("No Such Context");
        // The same holds for a library whose server context is missing.
        assertTrue(ExampleBuild.failure(library::execute).endsWith("The ServerContext \"No Such Context\" does not exist."));

        // Searching afterwards shows that the failed task left no Person behind.
        MetadataExists search = ExampleBuild.task(new MetadataExists(), p);
        search.setType("Person");
        search.setSearch("*[@Name='Lone User']");
        search.setProperty("lone.id");
        search.execute();
        assertNull("a failed user is not created", p.getProperty("lone.id"));
    }
}
