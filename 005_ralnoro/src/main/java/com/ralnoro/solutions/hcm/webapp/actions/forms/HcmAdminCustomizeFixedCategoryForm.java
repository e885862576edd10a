package com.ralnoro.solutions.hcm.webapp.actions.forms;

import com.ralnoro.solutions.hcm.webapp.actions.beans.FixedCategories;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * This is bean class used as a form object where all hcm admin customize fixed
 * category request attributes can accessed. STRUTS Based Class.
 */

public class HcmAdminCustomizeFixedCategoryForm extends ActionForm {

    private static final long serialVersionUID = 284340651176238287L;

    private static final int MAX_ROWS = 1000;

    private String command;
    private String totallevel;
    private List<FixedCategories> fixedCategories = new ArrayList<FixedCategories>();
    private String selectedprofilenode;

    public HcmAdminCustomizeFixedCategoryForm() {
        super();
        command = "";
        totallevel = "0";
        selectedprofilenode = "";
    }

    // getters and setters
    public List<FixedCategories> getFixedCategories() {
        return fixedCategories;
    }

    public void setFixedCategories(List<FixedCategories> fixedCategories) {
        this.fixedCategories = fixedCategories;
    }

    /**
     * command.hidden
     * 
     * @return the command
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param command
     *            the command to set
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Gets the fixed category at the given index, adding empty ones until the
     * list is long enough. An index of MAX_ROWS or more, more rows than a form
     * post carries (1000 fields), throws IndexOutOfBoundsException instead.
     */
    public FixedCategories getFixedCategory(int index) {
        while (index >= fixedCategories.size() && index < MAX_ROWS) {
            fixedCategories.add(new FixedCategories());
        }
        return fixedCategories.get(index);
    }

    /**
     * @return the totallevel
     */
    public String getTotallevel() {
        return totallevel;
    }

    /**
     * @param totallevel
     *            the totallevel to set
     */
    public void setTotallevel(String totallevel) {
        this.totallevel = totallevel;
        int level = Integer.parseInt(totallevel);
        if (level > 0) {
            getFixedCategory(level - 1);
        }
    }

    public String getSelectedprofilenode() {
        return selectedprofilenode;
    }

    public void setSelectedprofilenode(String selectedprofilenode) {
        this.selectedprofilenode = selectedprofilenode;
    }

}
