// Stand-in for the platform web framework's wizard: its pages in order, and whether its Finish may be taken.
package com.ralnoro.framework.webapp.forms;

import java.util.List;

public interface WizardInterface {

	List<WizardPage> getPages();

	boolean isFinishEnabled();

	void enableFinish();

	void disableFinish();
}
