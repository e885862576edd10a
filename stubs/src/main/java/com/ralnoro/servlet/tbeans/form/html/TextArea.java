// Stand-in for the platform's HTML text area field bean (written as its base writes it).
package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.form.BaseTextArea;

public class TextArea extends BaseTextArea {
}
