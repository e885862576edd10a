package com.ralnoro.solutions.itms.visuals;

/*
 * WARNING -- generated inner class
 */
