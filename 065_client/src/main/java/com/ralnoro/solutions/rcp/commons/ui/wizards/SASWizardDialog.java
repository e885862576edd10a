/*
 * Extends the JFace wizard dialog. It creates its title image after the contents exist and frees
 * it when the dialog closes. It optionally appends a step count to the page title. canFinish is a
 * static check that walks the wizard's page chain.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The wizard dialog of the solutions plug-ins: it shows the given image in its title area, and the
 * current step if asked.
 */
public class SASWizardDialog extends WizardDialog {

	private final ImageDescriptor _imageDescriptor;

	private Image _image;

	private boolean _stepCountDisplayed;

	public SASWizardDialog(Shell parentShell, IWizard wizard) {
		this(parentShell, wizard, null);
	}

	public SASWizardDialog(Shell parentShell, IWizard wizard, ImageDescriptor imageDescriptor) {
		super(parentShell, wizard);
		_imageDescriptor = imageDescriptor;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		if (_imageDescriptor != null) {
			// Created only when a descriptor was given, and only after super.createContents has
			// built the title area.
			_image = _imageDescriptor.createImage(false);
			setTitleImage(_image);
		}
		return contents;
	}

	/**
	 * Whether the wizard can finish: each page on the path that its choices lead along, from its
	 * starting page, is complete. Pages off the path are not asked.
	 */
	public static boolean canFinish(IWizard wizard) {
		List<IWizardPage> path = new ArrayList<IWizardPage>();
		// Follows getNextPage from the starting page, stopping at null or at a page already on the
		// path. Example: if A leads to B and B back to A, only A and B are checked.
		for (IWizardPage page = wizard.getStartingPage(); page != null && !path.contains(page); page = wizard.getNextPage(page)) {
			if (!page.isPageComplete()) {
				return false;
			}
			path.add(page);
		}
		return true;
	}

	/** Whether the title shows the current page's step among the wizard's pages. */
	public void setStepCountDisplayed(boolean displayed) {
		_stepCountDisplayed = displayed;
	}

	@Override
	public void updateTitleBar() {
		super.updateTitleBar();
		IWizardPage page = getCurrentPage();
		if (_stepCountDisplayed && page != null && page.getTitle() != null) {
			IWizardPage[] pages = getWizard().getPages();
			// Example: the third of five pages gives StepCount_fmt_txt(3, 5) after the title. A
			// page not among getPages has index -1, so its step becomes 0.
			setTitle(page.getTitle() + "  (" + CommonResources.StepCount_fmt_txt(Arrays.asList(pages).indexOf(page) + 1, pages.length) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public boolean close() {
		// The image is freed only when the close succeeds, since a refused close leaves the dialog
		// still showing it.
		boolean closed = super.close();
		if (closed && _image != null) {
			_image.dispose();
		}
		return closed;
	}
}
