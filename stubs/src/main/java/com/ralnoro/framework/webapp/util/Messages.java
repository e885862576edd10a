// Stand-in for the maker's web framework: the error and information messages shown on a page.
package com.ralnoro.framework.webapp.util;

import java.util.ArrayList;
import java.util.List;

public class Messages {
    private final List<String> errors = new ArrayList<String>();
    private final List<String> infos = new ArrayList<String>();

    public void addError(String message) { errors.add(message); }
    public void addInfo(String message) { infos.add(message); }
    public List<String> getErrors() { return errors; }
    public List<String> getInfos() { return infos; }
}
