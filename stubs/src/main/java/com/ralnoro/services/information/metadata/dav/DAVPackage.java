// Stand-in for the platform's com.ralnoro.services.information.metadata.dav.DAVPackage: a report package of the DAVRepository, named by its key "path/package".
package com.ralnoro.services.information.metadata.dav;

import com.ralnoro.services.information.DAVRepository;

public class DAVPackage extends DAVFolder {

    public DAVPackage(DAVRepository repository, String key) {
        super(repository, DAVRepository.strip(key).replaceFirst("/package$", ""));
    }
}
