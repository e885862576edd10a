/*
 * Checks the text document behind a Windows path field, which has a 12-character limit and the
 * Windows set of invalid characters, and also the OSPathValidator rules for each operating system.
 * The document tests show that an invalid character is dropped and that an insert which would pass
 * the limit is refused as a whole and leaves a status message.
 */
package com.ralnoro.solutions.itms.visuals.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.workspace.Workspace;

import org.junit.Test;

public class PathDocumentTest {

    @Test
    public void windowsPathFieldDropsInvalidCharactersAndKeepsItsLimit() throws Exception {
        // The false argument is kept as it stands; 12 is the limit named in the status message
        // checked below.
        LimitedStyledDocument doc = new LimitedStyledDocument(12, OSPathValidator.INVALID_CHARS_WIN, false);
        // "C:\\data" is 7 characters in Java, well under 12; the "|" appended next is one of the
        // invalid characters and leaves the text unchanged.
        doc.replace(0, 0, "C:\\data", null);
        doc.replace(doc.getLength(), 0, "|", null);
        assertEquals("C:\\data", doc.getText(0, doc.getLength()));
        assertTrue(new OSPathValidator().validatePathOnWIN(doc.getText(0, doc.getLength())));

        // "\\itms\\x" adds 7 characters: 7 + 7 = 14 > 12, so none of it is kept, not even the
        // first 5 that would fit.
        doc.insertString(doc.getLength(), "\\itms\\x", null);
        assertEquals("C:\\data", doc.getText(0, doc.getLength()));
        assertEquals("The text is limited to 12 characters.", Workspace.getWorkspace().getStatusText());
    }

    @Test
    public void pathRulesPerOperatingSystem() {
        OSPathValidator v = new OSPathValidator();
        // A '*' inside the path and a path of only a blank are both refused on Windows.
        assertFalse(v.validatePathOnWIN("C:\\data\\a*b"));
        assertFalse(v.validatePathOnWIN(" "));
        assertTrue(v.validatePathOnUNIX("/opt/itms/data mart"));
        // A backslash is refused in a UNIX path, while a blank inside a name is accepted.
        assertFalse(v.validatePathOnUNIX("/opt/itms\\data"));
        // validatePathOnZOS accepts dotted names, including '#' after a letter, names in single
        // quotes and slash paths. It refuses a part starting with a digit, the 11-letter part
        // TOOLONGQUAL, an empty part between two dots and a '?' in a slash path.
        assertTrue(v.validatePathOnZOS("ITMS.STAGE#1.DATA"));
        assertTrue(v.validatePathOnZOS("'ITMS.PDB'"));
        assertTrue(v.validatePathOnZOS("/u/itms/pdb"));
        assertFalse(v.validatePathOnZOS("ITMS.1STAGE"));
        assertFalse(v.validatePathOnZOS("ITMS.TOOLONGQUAL"));
        assertFalse(v.validatePathOnZOS("ITMS..DATA"));
        assertFalse(v.validatePathOnZOS("/u/itms?"));
    }
}
