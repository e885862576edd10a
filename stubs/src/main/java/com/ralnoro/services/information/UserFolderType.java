// Stand-in for the metadata server's kinds of user folders.
package com.ralnoro.services.information;

public enum UserFolderType {
    MYFOLDER
}
