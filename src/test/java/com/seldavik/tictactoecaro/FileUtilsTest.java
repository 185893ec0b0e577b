/*
 * Checks that FileUtils.loadHtmlAsString returns an existing asset's markup as a single line, and
 * an empty string rather than an exception for a name with no asset.
 */
package com.seldavik.tictactoecaro;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Test
    public void anAssetComesBackAsOneLineAndAMissingOneEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("<html><body><p>Tic Tac Toe</p></body></html>", FileUtils.loadHtmlAsString(context, "help.html"));
        assertEquals("", FileUtils.loadHtmlAsString(context, "missing.html"));
    }
}
