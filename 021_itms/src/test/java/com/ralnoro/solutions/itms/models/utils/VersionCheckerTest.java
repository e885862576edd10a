package com.ralnoro.solutions.itms.models.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.remote.SoftwareComponent;

import org.junit.Test;

public class VersionCheckerTest {

    @Test
    public void metadataVersionMustMatchThePlugins() throws Exception {
        VersionChecker vc = VersionChecker.getInstance();
        SoftwareComponent sc = (SoftwareComponent) com.ralnoro.metadata.remote.impl.MdMemory.create(VersionChecker.ITRM_SOFTWARE, "SoftwareComponent", null);
        sc.attr("SoftwareVersion", "2.9.0.1");
        try {
            assertFalse(vc.verifyVersion());
            assertTrue(vc.getResultMsg(), vc.getResultMsg().contains("2.9.0.1"));
            // For example, the application version plus ".1.4" must still count as a match,
            // because only the leading parts are compared.
            sc.attr("SoftwareVersion", AppBuildInfo.getInstance().getAppVersion() + ".1.4");
            assertTrue(vc.verifyVersion());
            assertEquals("", vc.getResultMsg());
        } finally {
            // The component is deleted in finally, so no version record stays behind even when an
            // assertion fails.
            sc.delete();
        }
    }
}
