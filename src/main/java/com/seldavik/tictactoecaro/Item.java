package com.seldavik.tictactoecaro;

import android.graphics.Shader;

/**
 * Plain data holder; unset fields keep Java's zero and null defaults.
 */
public class Item {
    public float value;
    public int color;
    public Shader shader;
    public String label;
    // Góc bắt đầu
    public int startAngle;
    // Góc kết thúc
    public int endAngle;
}
