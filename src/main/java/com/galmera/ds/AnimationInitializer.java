/*
 * Builds a fixed set of nine sheep sprites from eleven decoded bitmaps. The constructor decodes
 * the drawables sheep0 to sheep10 into fields, then init runs initSheep1 through initSheep9 in
 * order. Each of those builds a Sprite, gives it one or more FrameEntry objects and an x, y
 * position, and appends it to _sprites. getAnimationList hands out that list, so index 0 is sheep
 * #1 and index 8 is sheep #9.
 */
package com.galmera.ds;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class AnimationInitializer {

    /**
     * Each decoded bitmap is shared by reference among the FrameEntry objects that use it; for
     * example _sheepImage9 appears in sheep #4, #7 and #9, and _sheepImage4 in #1, #2 and #6.
     */
    private Bitmap _sheepImage0;
    private Bitmap _sheepImage1;
    private Bitmap _sheepImage2;
    private Bitmap _sheepImage3;
    private Bitmap _sheepImage4;
    private Bitmap _sheepImage5;
    private Bitmap _sheepImage6;
    private Bitmap _sheepImage7;
    private Bitmap _sheepImage8;
    private Bitmap _sheepImage9;
    private Bitmap _sheepImage10;
    
    /**
     * All eleven bitmaps must be decoded before init runs, since the initSheep methods read them;
     * BitmapFactory.decodeResource returns null for an image it cannot decode, and that null would
     * be stored here unchecked.
     */
    public AnimationInitializer(Resources res) {
        _sheepImage0 = BitmapFactory.decodeResource(res, R.drawable.sheep0);
        _sheepImage1 = BitmapFactory.decodeResource(res, R.drawable.sheep1);
        _sheepImage2 = BitmapFactory.decodeResource(res, R.drawable.sheep2);
        _sheepImage3 = BitmapFactory.decodeResource(res, R.drawable.sheep3);
        _sheepImage4 = BitmapFactory.decodeResource(res, R.drawable.sheep4);
        _sheepImage5 = BitmapFactory.decodeResource(res, R.drawable.sheep5);
        _sheepImage6 = BitmapFactory.decodeResource(res, R.drawable.sheep6);
        _sheepImage7 = BitmapFactory.decodeResource(res, R.drawable.sheep7);
        _sheepImage8 = BitmapFactory.decodeResource(res, R.drawable.sheep8);
        _sheepImage9 = BitmapFactory.decodeResource(res, R.drawable.sheep9);
        _sheepImage10 = BitmapFactory.decodeResource(res, R.drawable.sheep10);
        
        init();
    }
    
    /**
     * Although declared after the constructor, this field initializer runs before the constructor
     * body, so the list already exists when init adds to it.
     */
    private List<Sprite> _sprites = new ArrayList<Sprite>();
    
    /**
     * Call order fixes list order, and the y positions rise with it, from 30 for sheep #1 to 215
     * for sheep #9.
     */
    private void init() {        
        // Sheep #1.
        initSheep1();

        // Sheep #2.
        initSheep2();

        // Sheep #3.
        initSheep3();

        
     // Sheep #4.
        initSheep4();

        // Sheep #5.
        initSheep5();

        
        // Sheep #6.
        initSheep6();

        
        // Sheep #7.
        initSheep7();

        
        // Sheep #8.
        initSheep8();

        
        // Sheep #9.
        initSheep9();
    }    

    /**
     * One entry with frameSize 1, set field by field, so _sheepImage4 is this sprite's only image;
     * sheep #4, #5 and #7 follow the same single-image pattern.
     */
    private void initSheep1() {
        Sprite sprite = new Sprite(3);
        FrameEntry entry = new FrameEntry();
        entry.image = _sheepImage4;
        entry.frameSize = 1;
        sprite.addFrameEntry(entry);
        sprite.setX(-15);
        sprite.setY(30);
        _sprites.add(sprite);
    }    

    /**
     * Two entries whose frameSize values sum to 9: _sheepImage4 with 8, then _sheepImage6 with 1;
     * sheep #8 uses the same 8 and 1 split with images 7 and 8.
     */
    private void initSheep2() {
        Sprite sprite = new Sprite(3);
        FrameEntry[] arrayEntrys = new FrameEntry[] {
            new FrameEntry(_sheepImage4, 8),
            new FrameEntry(_sheepImage6, 1)
        };
        sprite.addArrayFrameEntry(arrayEntrys);
        sprite.setX(5);
        sprite.setY(40);
        _sprites.add(sprite);
    }    
    
    /**
     * Images 0 and 1 alternate between a frameSize of 15 at the start and 28 at the end, giving 15
     * + 2+3+2+3+2+3+2 + 28 = 60; initSheep9 repeats this exact pattern with images 9 and 10.
     */
    private void initSheep3() {
        Sprite sprite = new Sprite(3);
        FrameEntry[] arrayEntrys = new FrameEntry[] {
                new FrameEntry(_sheepImage0, 15),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 28)
            };
        sprite.addArrayFrameEntry(arrayEntrys);
        sprite.setX(-2);
        sprite.setY(70);
        _sprites.add(sprite);
    }    
    
    private void initSheep4() {
        Sprite sprite = new Sprite(3);
        FrameEntry entry = new FrameEntry();
        entry.image = _sheepImage9;
        entry.frameSize = 1;
        sprite.addFrameEntry(entry);
        sprite.setX(-22);
        sprite.setY(110);
        _sprites.add(sprite);
    }    
    
    private void initSheep5() {
        Sprite sprite = new Sprite(3);
        FrameEntry entry = new FrameEntry();
        entry.image = _sheepImage7;
        entry.frameSize = 1;
        sprite.addFrameEntry(entry);
        sprite.setX(-40);
        sprite.setY(145);
        _sprites.add(sprite);
    }    
    
    /**
     * The longest sequence, 26 entries: images 0, 1, 0, 1, 0, 2, 0 with frameSize 3, 2, 3, 2, 5,
     * 1, 3 (sum 19) appear three times, then images 4, 5, 3, 5, 4 with 12, 10, 1, 3, 10; the total
     * is 3 × 19 + 36 = 93.
     */
    private void initSheep6() {
        Sprite sprite = new Sprite(3);
        FrameEntry[] arrayEntrys = new FrameEntry[] {
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 5),
                new FrameEntry(_sheepImage2, 1),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 5),
                new FrameEntry(_sheepImage2, 1),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage1, 2),
                new FrameEntry(_sheepImage0, 5),
                new FrameEntry(_sheepImage2, 1),
                new FrameEntry(_sheepImage0, 3),
                new FrameEntry(_sheepImage4, 12),
                new FrameEntry(_sheepImage5, 10),
                new FrameEntry(_sheepImage3, 1),
                new FrameEntry(_sheepImage5, 3),
                new FrameEntry(_sheepImage4, 10)
            };
        sprite.addArrayFrameEntry(arrayEntrys);
        sprite.setX(10);
        sprite.setY(150);
        _sprites.add(sprite);
    }  
    
    private void initSheep7() {
        Sprite sprite = new Sprite(3);
        FrameEntry entry = new FrameEntry();
        entry.image = _sheepImage9;
        entry.frameSize = 1;
        sprite.addFrameEntry(entry);
        sprite.setX(-28);
        sprite.setY(195);
        _sprites.add(sprite);
    }    
    
    private void initSheep8() {
        Sprite sprite = new Sprite(3);
        FrameEntry[] arrayEntrys = new FrameEntry[] {
                new FrameEntry(_sheepImage7, 8),
                new FrameEntry(_sheepImage8, 1)
            };
        sprite.addArrayFrameEntry(arrayEntrys);
        sprite.setX(22);
        sprite.setY(210);
        _sprites.add(sprite);
    }    

    private void initSheep9() {
        Sprite sprite = new Sprite(3);
        FrameEntry[] arrayEntrys = new FrameEntry[] {
                new FrameEntry(_sheepImage9, 15),
                new FrameEntry(_sheepImage10, 2),
                new FrameEntry(_sheepImage9, 3),
                new FrameEntry(_sheepImage10, 2),
                new FrameEntry(_sheepImage9, 3),
                new FrameEntry(_sheepImage10, 2),
                new FrameEntry(_sheepImage9, 3),
                new FrameEntry(_sheepImage10, 2),
                new FrameEntry(_sheepImage9, 28)
            };
        sprite.addArrayFrameEntry(arrayEntrys);
        sprite.setX(50);
        sprite.setY(215);
        _sprites.add(sprite);
    }  
    
    
    /**
     * Returns the internal list itself, not a copy, so anything a caller adds, removes or reorders
     * changes what every later call sees.
     */
    public List<Sprite> getAnimationList() {
        return _sprites;
    }

}
