/*
 * Checks, on a real display, that the report panel of an active contract whose report address is
 * empty calls the address blank and shows the invalid-report-address message. The assumption skips
 * the test when the JVM is headless.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.SignedOn;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * A contract's report address as its Reports tab checks it, on a display (a JVM of its own, with the range
 * dialog's tests).
 */
public class ReportURLPanelTest {

    @Test(timeout = 60000)
    public void aBlankAddressOfAnActiveContractIsReportedWithItsMessage() throws Exception {
        assumeFalse("no display", GraphicsEnvironment.isHeadless());
        App app = SignedOn.app(new JFrame());
        Entity contract = new Entity();
        contract.setAttribute("REPORTURL", "");
        contract.setAttribute("STATUS", "ACTIVE");
        ReportURLPanel panel = new ReportURLPanel(app, contract);

        // A one-element array, so the reader thread can hand back the text of the message it
        // captures.
        final String[] message = new String[1];
        Thread reader = SignedOn.readNextMessage(message);
        assertTrue(panel.isURLBlank());
        // Waits until the reader has captured the message before its text is compared.
        reader.join();
        assertEquals(RB.getString("MessageDialog.InvalidReportURL.message.txt"), message[0]);
    }
}
