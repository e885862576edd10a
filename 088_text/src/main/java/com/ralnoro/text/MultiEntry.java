/*
 * Lets a base format name and five suffixed variants share one set of patterns, rewriting the
 * delimiter in each returned pattern according to the suffix letter. Both getPattern overloads
 * take the inherited pattern and pass it through replace. replace also stores the chosen delimiter
 * in separator, so getSeparator reports the result of the most recent call. getFormatDescription
 * exposes the six names as table entries that delegate their limits back to this entry.
 */
package com.ralnoro.text;

/**
 * MultiEntry is a format entry whose name may carry a separator suffix
 * (B, C, D, P or S) that replaces the delimiter in its patterns.
 */
class MultiEntry extends SingleEntry {
  char delim;
  String[] fNames;
	char separator;
  private StringBuffer newPattern = new StringBuffer(30);

  public MultiEntry (String baseFormat, String className, char delim) {
    super(baseFormat, className);
    this.delim = delim;
		this.separator = this.delim;
    // Index 0 holds the plain base name, and indexes 1 to 5 append each suffix letter that replace
    // recognizes.
    fNames = new String[6]; 
    fNames[0] = this.baseFormat;
    fNames[1] = new StringBuffer().append(this.baseFormat).append("B").toString();
    fNames[2] = new StringBuffer().append(this.baseFormat).append("C").toString();
    fNames[3] = new StringBuffer().append(this.baseFormat).append("D").toString();
    fNames[4] = new StringBuffer().append(this.baseFormat).append("P").toString();
    fNames[5] = new StringBuffer().append(this.baseFormat).append("S").toString();
		
  }


  public String getPattern(String name, int width) throws InvalidFormatException {
      return replace(name, super.getPattern(name, width));
  }

  public String getPattern(String name) throws InvalidFormatException {
      return replace(name, super.getPattern(name));
  }

	public char getSeparator() {
			return separator;
	}

  /**
   * Reads the character just past baseFormat in name as the suffix; an unrecognized suffix leaves
   * the delimiter as delim, and a null pattern yields null.
   */
  private String replace(String name, String curPattern) {
      if (curPattern == null) return null;
      // The buffer is kept between calls, so it is emptied before each rebuild.
      newPattern.setLength(0);
      char[] chArray = curPattern.toCharArray();
      char nDelim = this.delim;
      int i = 0;
      if (baseFormat.length() != name.length()) {
          switch(name.charAt(baseFormat.length())) {
          case 'B':
          case 'b':
              nDelim = ' ';
              break;
          case 'C':
          case 'c':
              nDelim = ':';
              break;
          case 'D':
          case 'd':
              nDelim = '-';
              break;
          case 'P':
          case 'p':
              nDelim = '.';
              break;
          case 'S':
          case 's':
              nDelim = '/';
              break;
          }
					this.separator = nDelim;
          // A letter delimiter is replaced only where it appears quoted as three characters,
          // because a bare letter may be a pattern symbol; with delim 'T' and suffix C, HH'T'mm
          // becomes HH:mm.
          if ((this.delim >= 'a' && this.delim <= 'z') ||
              (this.delim >= 'A' && this.delim <= 'Z')) {
              for (; i < chArray.length; i++) {
                  if (chArray[i] == '\'') { 
                      //might be referring to the delimeter
                      if ((i + 2) < chArray.length) {
                          if (chArray[i+1] == this.delim &&
                              chArray[i+2] == '\'') {
                              newPattern.append(nDelim);
                              i += 2;
                          } else newPattern.append(chArray[i]);
                      } else newPattern.append(chArray[i]);
                  } else newPattern.append(chArray[i]);
              }
          } else for (; i < chArray.length ; i++) {
              // Any other delimiter is replaced at every occurrence; with delim '/' and suffix D,
              // MM/dd/yy becomes MM-dd-yy.
              if (chArray[i] == this.delim)
                  newPattern.append(nDelim);
              else newPattern.append(chArray[i]);
          }
      } else {
				// With no suffix, separator returns to delim and the pattern is copied unchanged.
				this.separator = this.delim;
        for (; i < chArray.length ; i++) 
            newPattern.append(chArray[i]);
      } 
	    return newPattern.toString();
  }

  public String getBaseFormatName() {
      return baseFormat;
  }



	/**
	 * Builds one description per entry in fNames, in the same order.
	 */
	FormatDescription[] getFormatDescription() {
		 FormatDescription[] fd = new FormatDescription[fNames.length];
		 for (int i = 0 ; i < fNames.length ; i++) {
			  fd[i] = new FormatDescription(fNames[i], this);
		 }
		 return fd;
	}

	/**
	 * Reports its own suffixed name while taking the class name, widths and decimal limits from
	 * the owning MultiEntry.
	 */
	class FormatDescription extends TableEntry {
		 String name;
 		 MultiEntry entry;

			public FormatDescription(String name, MultiEntry e) {
				  this.name = name;
					entry = e;
			}

			public String getClassName() {
				  return entry.getClassName();
			}

			 public String getBaseFormatName() {
				  return name;
			 }

			 public int getDefaultWidth() {
				  return entry.getDefaultWidth();
			 }

			 public int getMaxWidth() {
				  return entry.getMaxWidth();
			 }

			 public int getMinWidth() {
				 return entry.getMinWidth();
			 }

			 public boolean isDecimalWidthSupported() {
				  return entry.isDecimalWidthSupported();
			 }

			 public int getMaxDValue() {
				 return entry.getMaxDValue();
			 }

			 public int getMinDValue() {
				  return entry.getMinDValue();
			 }
	}
}
