// Stand-in for the platform's FolderInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface FolderInterface {
}
