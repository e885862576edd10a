// Stand-in for the platform's WebDAV content item: a file of the DAVRepository's tree.
package com.ralnoro.services.information.metadata.dav;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.metadata.ContentInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DAVFile extends DAVEntity implements ContentInterface {

    public DAVFile(DAVRepository repository, String path) {
        super(repository, path);
    }

    public InputStream getContentAsStream() throws ServiceException {
        try {
            return Files.newInputStream(file().toPath());
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public String getContentAsString() throws ServiceException {
        try {
            return new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public void setContentFromStream(InputStream in) throws ServiceException {
        try (InputStream content = in) {
            Files.copy(content, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public void setContent(String content) throws ServiceException {
        setContentFromStream(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    }
}
