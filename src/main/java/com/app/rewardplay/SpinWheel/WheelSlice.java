/*
 * Mutable holder whose public fields LuckyWheelView reads in onDraw. Both colours are ARGB ints
 * passed straight to Paint.setColor.
 */
package com.app.rewardplay.SpinWheel;

/**
 * One slice of the LuckyWheelView: its two lines of text, the text colour and the fill colour.
 */
public class WheelSlice {
    public String topText;
    public String secondaryText;
    public int textColor;
    public int color;
}
