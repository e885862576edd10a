// Stand-in for the platform's base of objects that write themselves as XML.
package com.ralnoro.util.xmlpersist.impl;

import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.util.prefs.BackingStoreException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractPersistence {
    public abstract Element write(Document doc, PromptsWritingContext context) throws BackingStoreException;
}
