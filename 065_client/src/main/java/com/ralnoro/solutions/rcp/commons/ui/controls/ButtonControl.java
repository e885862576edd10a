/*
 * Wraps an SWT Button so its text, selection, tool tip and image can be set before or after the
 * widget exists. Each setter stores the value in a field and, once isCreated() is true, also
 * pushes it to the live button. doCreateControl copies the stored values onto the new button. A
 * Selection listener copies the button's state back into _selection, so getSelection stays current
 * without reading the widget.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** A button of an SWT style (a push button unless given), with its text, tip, image and selection; its layout data is a plain GridData unless set. */
public class ButtonControl extends AbstractControlDelegate {

	/**
	 * Fixed at construction because SWT style bits only take effect when the widget is made.
	 */
	private final int _style;
	private String _text;
	private boolean _selection;
	private ImageDescriptor _imageDescriptor;
	private String _toolTipText;

	public ButtonControl() {
		this(SWT.PUSH, null);
	}

	public ButtonControl(String text) {
		this(SWT.PUSH, text);
	}

	/** A push button that shows the image. */
	public ButtonControl(ImageDescriptor imageDescriptor) {
		this(SWT.PUSH, null);
		// Set after the delegating constructor, which leaves the image null.
		_imageDescriptor = imageDescriptor;
	}

	public ButtonControl(int style, String text) {
		this(style, text, false);
	}

	public ButtonControl(int style, String text, boolean selection) {
		_style = style;
		_text = text;
		_selection = selection;
		// A new GridData per instance, so changing one button's layout data never moves another's.
		setLayoutData(new GridData());
	}

	/** The button once made, else null. */
	public Button getButton() {
		return (Button) getControl();
	}

	public void setText(String text) {
		_text = text;
		if (isCreated()) {
			getButton().setText(text);
		}
	}

	/** Whether a check or radio button is selected, kept as it changes. */
	public boolean getSelection() {
		return _selection;
	}

	public void setSelection(boolean selection) {
		_selection = selection;
		if (isCreated()) {
			getButton().setSelection(selection);
		}
	}

	public void setToolTipText(String toolTipText) {
		_toolTipText = toolTipText;
		if (isCreated()) {
			getButton().setToolTipText(toolTipText);
		}
	}

	/** The button's image, made when the button is and disposed with it. */
	public void setImageDescriptor(ImageDescriptor imageDescriptor) {
		_imageDescriptor = imageDescriptor;
	}

	protected Control doCreateControl(Composite parent) {
		final Button button = new Button(parent, _style);
		// A null text is skipped rather than passed to setText.
		if (_text != null) {
			button.setText(_text);
		}
		if (_imageDescriptor != null) {
			// Each created button gets its own Image from the descriptor, so the image has to be
			// released separately.
			final Image image = _imageDescriptor.createImage();
			button.setImage(image);
			// Disposing the image with the button frees it exactly when the widget goes, and never
			// while it is still shown.
			button.addListener(SWT.Dispose, new Listener() {
				public void handleEvent(Event event) {
					image.dispose();
				}
			});
		}
		// Applies the selection set before creation; with a push button SWT ignores it.
		button.setSelection(_selection);
		button.setToolTipText(_toolTipText);
		// Keeps _selection in step with user clicks, so getSelection matches the widget.
		button.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				_selection = button.getSelection();
			}
		});
		return button;
	}
}
