package com.ralnoro.solutions.odcs.util;

/*synthetic*/class LRUMap$1 {	
}
