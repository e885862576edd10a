/*
 * Keeps text, tip and image in fields so they can be set before the label exists; fill then builds
 * the CLabel from them. Later setText and setToolTipText also update a live label. setImage and
 * enableDoubleClick take effect only at the next fill, so they must come before it.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * A status line item showing an image and a text, with a tip; once double-click is enabled, a
 * double-click on it runs onDoubleClick.
 */
public class ImageLabelStatusLineContributionItem extends ContributionItem {

	private String _text = "";
	private String _toolTipText;
	private ImageDescriptor _image;
	private boolean _doubleClickEnabled;
	private CLabel _label;
	private LocalResourceManager _resources;

	public ImageLabelStatusLineContributionItem(String id) {
		super(id);
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		// Null becomes empty text, so the label never gets null.
		_text = text == null ? "" : text;
		// Skips the label before fill and after it is disposed; the field still keeps the text for
		// a later fill.
		if (_label != null && !_label.isDisposed()) {
			_label.setText(_text);
		}
	}

	public void setToolTipText(String toolTipText) {
		_toolTipText = toolTipText;
		if (_label != null && !_label.isDisposed()) {
			_label.setToolTipText(toolTipText);
		}
	}

	public void setImage(ImageDescriptor image) {
		_image = image;
	}

	protected void enableDoubleClick() {
		_doubleClickEnabled = true;
	}

	/** What a double-click on the item does; nothing here. */
	protected void onDoubleClick(MouseEvent event) {
	}

	public void fill(Composite parent) {
		_label = new CLabel(parent, SWT.SHADOW_NONE);
		_label.setText(_text);
		_label.setToolTipText(_toolTipText);
		if (_image != null) {
			// The manager is bound to the label, so the image it creates is disposed together with
			// the label.
			_resources = new LocalResourceManager(JFaceResources.getResources(), _label);
			_label.setImage(_resources.createImage(_image));
		}
		if (_doubleClickEnabled) {
			_label.addMouseListener(new MouseAdapter() {
				public void mouseDoubleClick(MouseEvent e) {
					onDoubleClick(e);
				}
			});
		}
	}
}
