/*
 * Maps each document to a file under a root folder fixed when the delegate is built, then reads,
 * creates, overwrites or deletes that file as UTF-8 text. I/O failures become
 * ServiceClientException with the file named in the message.
 */
package com.ralnoro.solutions.services.client;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes the documents of the content repository. The repository is the folder named by
 * system property content.repository.root (default: content-repository in the temporary folder);
 * a document lies at its path and file name under it.
 */
public class RepositoryAccessDelegate {

    /**
     * The property is read once, at construction, so changing it later affects only delegates
     * built afterwards.
     */
    private final File root = new File(System.getProperty("content.repository.root",
            new File(System.getProperty("java.io.tmpdir"), "content-repository").getPath()));

    private File file(ContentDTO dto) {
        // The path names a folder relative to the root and the file name a file inside it, e.g.
        // path "reports" and file "a.txt" give root/reports/a.txt.
        return new File(new File(root, dto.getPath()), dto.getFileName());
    }

    /** The document with its contents read in. */
    public ContentDTO getContent(SecurityDTO security, ContentDTO dto) throws ServiceClientException {
        try {
            // Fills the given dto in place and returns that same object.
            dto.setContents(new String(Files.readAllBytes(file(dto).toPath()), StandardCharsets.UTF_8));
            return dto;
        } catch (IOException e) {
            throw new ServiceClientException("cannot read " + file(dto), e);
        }
    }

    public void createContent(SecurityDTO security, ContentDTO dto) throws ServiceClientException {
        // createContent refuses an existing file; updateContent, called next, creates missing
        // folders and writes whether or not the file exists.
        if (file(dto).exists()) {
            throw new ServiceClientException("already exists: " + file(dto), null);
        }
        updateContent(security, dto);
    }

    public void updateContent(SecurityDTO security, ContentDTO dto) throws ServiceClientException {
        try {
            // Creates missing folders first; mkdirs' result is not checked, so a failure shows up
            // as the write's IOException.
            file(dto).getParentFile().mkdirs();
            // Files.write replaces the contents of an existing file; null contents throw
            // NullPointerException at getBytes.
            Files.write(file(dto).toPath(), dto.getContentAsString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ServiceClientException("cannot write " + file(dto), e);
        }
    }

    public void removeContent(SecurityDTO security, ContentDTO dto) throws ServiceClientException {
        // File.delete signals failure by returning false, e.g. for a missing file, and that false
        // becomes the exception here.
        if (!file(dto).delete()) {
            throw new ServiceClientException("cannot remove " + file(dto), null);
        }
    }
}
