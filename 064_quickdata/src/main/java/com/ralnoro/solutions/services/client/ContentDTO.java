/*
 * Carries a repository document between callers and the repository access: path and file name
 * locate it, and contents hold its text. Only path, file name and contents have getters, so name,
 * id, doc type and type are set and serialised but never read back through this class.
 */
package com.ralnoro.solutions.services.client;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A document of the content repository: where it lies (path, file name), what it is, and its text.
 */
public class ContentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String fileName;
    private ContentID id;
    private String path;
    private String docType;
    private String type;
    private String contents;

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(ContentID id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentAsString() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /** The contents as UTF-8 bytes; null when the document holds none. */
    public InputStream getInputStream() {
        // Each call builds a new stream over fresh bytes, so streams are independent of one
        // another; e.g. "é" yields two bytes.
        return contents == null ? null : new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8));
    }
}
