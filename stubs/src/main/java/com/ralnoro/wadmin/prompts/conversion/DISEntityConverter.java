// Stand-in for the designer's converter of a job's older prompt entities (the designer's conversion is not here: the job stays as it is).
package com.ralnoro.wadmin.prompts.conversion;

public class DISEntityConverter {
    public DISEntityConverter(com.ralnoro.metadata.remote.MdObjectStore store, com.ralnoro.metadata.remote.Job job, com.ralnoro.services.user.UserContextInterface user) { }
    public void convert2Prompt(boolean a0, boolean a1) { }
}
