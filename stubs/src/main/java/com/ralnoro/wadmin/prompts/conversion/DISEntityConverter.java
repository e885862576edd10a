// Stand-in for the maker platform class com.ralnoro.wadmin.prompts.conversion.DISEntityConverter (members the project calls only).
package com.ralnoro.wadmin.prompts.conversion;

public class DISEntityConverter {
    public DISEntityConverter() { }
    public DISEntityConverter(com.ralnoro.metadata.remote.MdObjectStore a0, com.ralnoro.metadata.remote.Job a1, com.ralnoro.services.user.UserContextInterface a2) { }
    public void convert2Prompt(boolean a0, boolean a1) {  }
}
