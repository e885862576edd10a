/*
 * Tests the data-mart target validator by running its main method in this JVM and capturing the
 * status it passes to System.exit. A temporary security manager turns the exit call into an
 * exception after recording the status, and the previous manager is restored afterwards so the
 * test JVM keeps running. Both tests change the shared in-memory metadata: the first registers a
 * repository named ITMS and makes sure it holds a Tree, and the second removes that repository.
 */
package com.ralnoro.solutions.itms.deploy.batch;

import static org.junit.Assert.assertEquals;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.Tree;

import java.security.Permission;

import org.junit.Test;

public class DataMartTargetValidatorTest {

    /** Runs main and returns the status it exits with. */
    @SuppressWarnings("removal")
    private static int exitCodeOf(String... args) {
        SecurityManager previous = System.getSecurityManager();
        // A one-element array, because the anonymous class can only capture effectively final
        // locals; -1 comes back when main returns without calling exit.
        final int[] code = { -1 };
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is granted, so the tool's own file and property access still
            // works while this manager is installed.
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) {
                code[0] = status;
                // Throwing stops main at its exit call, and the empty catch below swallows it.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            DataMartTargetValidator.main(args);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        return code[0];
    }

    @Test
    public void validatesTheTargetTreeAndMakesItsMissingParts() throws Exception {
        MdOMIUtil.addRepository("ITMS");
        // A Tree is created only when none exists, so the test also works on a repository that
        // already has one.
        if (MdFactory.findAll("Tree", "ITMS").isEmpty())
            com.ralnoro.metadata.remote.impl.MdMemory.create("ITMS", "Tree", null);
        assertEquals(0, exitCodeOf());
        // After validation the software tree exists, and its first subtree is the data-mart tree
        // that the validator made.
        Tree software = (Tree) MdFactory.findAll("Tree", "ITRMSoftwareTree").get(0);
        assertEquals("ITDataMartTree", ((Tree) software.getSubTrees().get(0)).getName());
    }

    @Test
    public void missingRepositoryEndsWithItsErrorCode() {
        MdOMIUtil.removeRepository("ITMS");
        assertEquals(5, exitCodeOf());
    }
}
