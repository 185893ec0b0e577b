/*
 * Reads a text asset named by fileName and returns its contents as one string, or an empty or
 * partial string if reading fails with an IOException, whose stack trace is printed.
 */
package com.seldavik.tictactoecaro;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
	public static String loadHtmlAsString(Context context, String fileName) {
        StringBuilder htmlBuilder = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine drops line terminators, so lines are joined with no separator: a file with
            // lines "<p>" and "hi" yields "<p>hi".
            while ((line = reader.readLine()) != null) {
                htmlBuilder.append(line);
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return htmlBuilder.toString();
    }
}
