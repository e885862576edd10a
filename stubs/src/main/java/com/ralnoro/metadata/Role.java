// Stand-in for the maker platform class com.ralnoro.metadata.Role (members the project calls only).
package com.ralnoro.metadata;

public class Role extends com.ralnoro.metadata.Root {
    public Role() { }
    public void dispose() {  }
    public java.lang.String getObjectRole() { return attr("ObjectRole"); }
    public void setContext(java.lang.String a0) { attr("Context", a0); }
    public void setObjectRole(java.lang.String a0) { attr("ObjectRole", a0); }
    public void setRoleObject(com.ralnoro.metadata.PhysicalTable a0) { attr("RoleObject", a0); }
}
