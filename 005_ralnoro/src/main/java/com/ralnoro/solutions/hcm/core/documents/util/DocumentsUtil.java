/*
 * Static helpers that forward document saves to the object returned by
 * XMLDocumentFactory.getDocument(). Every argument passes through unchanged, the boolean result
 * comes straight back, and any HCMCoreException from the factory side reaches the caller.
 */
package com.ralnoro.solutions.hcm.core.documents.util;

import com.ralnoro.solutions.hcm.core.documents.XMLDocumentFactory;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import org.dom4j.Document;

public class DocumentsUtil {

    private DocumentsUtil() {   //avoid default cnstrctr gettin public scope
    }

    public static boolean saveNewDocument(String docId,
            String docName, String docDescription,
            String createdBy, Document document)
            throws HCMCoreException {

        // The factory is asked again on every call, and nothing is held between calls.
        return XMLDocumentFactory.getDocument()
                .saveNewDocument(docId, docName, docDescription,
                        createdBy, document);
    }

    public static boolean saveEditedDocument(String docId, Document document)
            throws HCMCoreException {

        return XMLDocumentFactory.getDocument()
                .saveEditedDocument(docId, document);
    }

}
