// Stand-in for the maker platform class com.ralnoro.services.information.UserFolderType (members the project calls only).
package com.ralnoro.services.information;

public class UserFolderType {
    public static final java.lang.String MYFOLDER = "MYFOLDER";
    public UserFolderType() { }
}
