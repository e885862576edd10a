// Stand-in for the platform's HTML text entry field bean (written as its base writes it).
package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.form.BaseTextEntry;

public class TextEntry extends BaseTextEntry {
}
