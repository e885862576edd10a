/*
 * Checks that XmlTag.toString escapes &, < and > in a value, writes a space after each tag name,
 * and puts each child on its own line indented by one tab.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A tag tree written as XML.
 */
public class XmlTagTest {

    /** A label "R&D <EU>" is written as text that an XML parser reads back as the same label. */
    @Test
    public void markupInAValueIsEscaped() {
        XmlTag label = new XmlTag("label");
        label.add(new XmlTag("value", "R&D <EU>"));
        assertEquals("<label >\n\t<value >R&amp;D &lt;EU&gt;</value>\n</label>", label.toString());
    }
}
