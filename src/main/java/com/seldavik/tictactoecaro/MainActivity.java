package com.seldavik.tictactoecaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows MyView and keeps the scores' JSON for it in the app's SharedPreferences.
 */
public class MainActivity extends Activity {

    public static MainActivity mainActivity;
    private static final String SCORES = "lboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
    }

    public void gEditSave(String scores) {
        getSharedPreferences(SCORES, Context.MODE_PRIVATE).edit().putString(SCORES, scores).apply();
    }

    // Nothing saved yet reads as "", which nbRch.lBoardDe turns into all-zero scores.
    public String gEditLoad() {
        return getSharedPreferences(SCORES, Context.MODE_PRIVATE).getString(SCORES, "");
    }

    // Makes MyView size x size. MyView asks from within a layout pass, so the new size is set
    // after it.
    public void resetCanvas(int size) {
        MyView view = findViewById(R.id.myView);
        view.post(() -> view.setLayoutParams(new FrameLayout.LayoutParams(size, size)));
    }
}
