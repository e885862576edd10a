/*
 * Decides whether an object passes by turning it into text through an optional transform, then
 * searching that text for the filter string.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Matches the objects whose text (the transform's result) holds the filter's text: anywhere in it, or
 * as a whole word; with or without regard to case. No text matches everything.
 */
public class TextFilter implements FilterInterface {

	private final TransformInterface _transform;

	private String _text;

	private boolean _caseSensitive;

	private boolean _wholeWord;

	public TextFilter(TransformInterface transform) {
		_transform = transform;
	}

	public void setText(String text) {
		_text = text;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		_caseSensitive = caseSensitive;
	}

	public void setWholeWord(boolean wholeWord) {
		_wholeWord = wholeWord;
	}

	public boolean isMatch(Object object) {
		if (_text == null || _text.length() == 0) {
			return true;
		}
		String value;
		try {
			// Without a transform, the object itself is used; a failed transform or a null result
			// means the object does not match.
			Object transformed = _transform == null ? object : _transform.transform(object);
			value = transformed == null ? null : transformed.toString();
		} catch (TransformException e) {
			return false;
		}
		if (value == null) {
			return false;
		}
		String text = _caseSensitive ? _text : _text.toLowerCase();
		value = _caseSensitive ? value : value.toLowerCase();
		// Tries every occurrence, stepping one character past each start, so a whole-word match is
		// found after an earlier embedded one. With cat in concat cat, index 3 fails because n
		// precedes it, and index 7 matches.
		for (int i = value.indexOf(text); i >= 0; i = value.indexOf(text, i + 1)) {
			if (!_wholeWord || (isBoundary(value, i - 1) && isBoundary(value, i + text.length()))) {
				return true;
			}
		}
		return false;
	}

	private static boolean isBoundary(String value, int index) {
		return index < 0 || index >= value.length() || !Character.isLetterOrDigit(value.charAt(index));
	}
}
