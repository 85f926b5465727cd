/*
 * Pairs one Bitmap with an int frameSize, set field by field or through the two-argument
 * constructor.
 */
package com.galmera.ds;

import android.graphics.Bitmap;

public class FrameEntry {
    public Bitmap image;
    public int frameSize;        
    
    public FrameEntry() {
    }
    
    public FrameEntry(Bitmap i, int size) {
        image = i;
        frameSize = size;
    }
}
