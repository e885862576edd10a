package com.ralnoro.solutions.rcp.commons.ui.wizards;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The wizard dialog of the solutions plug-ins: it shows the given image in its title area.
 */
public class SASWizardDialog extends WizardDialog {

	private final ImageDescriptor _imageDescriptor;

	private Image _image;

	public SASWizardDialog(Shell parentShell, IWizard wizard, ImageDescriptor imageDescriptor) {
		super(parentShell, wizard);
		_imageDescriptor = imageDescriptor;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		if (_imageDescriptor != null) {
			_image = _imageDescriptor.createImage(false);
			setTitleImage(_image);
		}
		return contents;
	}

	@Override
	public boolean close() {
		boolean closed = super.close();
		if (closed && _image != null) {
			_image.dispose();
		}
		return closed;
	}
}
