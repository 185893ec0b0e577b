/*
 * Drives the whole game through MainActivity under Robolectric: each test reads the board through
 * MyView's game object and the screen through the texts its draw records. bestCell and playToEnd
 * let x play perfectly, so a game reliably reaches an end whatever the computer does. Every test
 * starts from its own launched activity, while within one test a second launch reads back the
 * scores the first one saved.
 */
package com.seldavik.tictactoecaro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.HashMap;

/**
 * The game as a person plays it: taps at the centres of MyView's regions, the computer's reply
 * after 350 ms, and what MyView draws.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Keys of MyView's control regions in gameCap; keys 1 to 9 are the cells, key k standing for
     * row (k-1)/3 and column (k-1)%3, as the PvP test checks.
     */
    private static final int START = 10, MODE = 11, SYMBOL = 12, FIRST = 13;
    private MyView view;

    @Before
    public void start() {
        view = launch();
    }

    private static MyView launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper's queued work applies what was posted during layout, such as the
        // size resetCanvas sets, so the view is square before any tap reads its regions.
        shadowOf(Looper.getMainLooper()).idle();
        MyView view = activity.findViewById(R.id.myView);
        shown(view);
        return view;
    }

    // Everything MyView writes on the screen, one text after another.
    private static String shown(MyView view) {
        // A new canvas on each call, so the shadow's text history holds only this one draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            // The '|' after each text lets a check such as "Start|" match a drawn text by its
            // ending.
            text.append(shadow.getDrawnTextEvent(i).text).append('|');
        }
        return text.toString();
    }

    private static void tap(MyView view, int key) {
        Rect r = view.gameCap.get(key).getBounds();
        // Only ACTION_DOWN is sent, at the exact centre of the region's bounds; the tests rely on
        // a down alone acting as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
    }

    private static void computerReplies() {
        // Advances the main looper's clock by 350 ms, running the computer's delayed move and
        // anything else due by then; with nothing due the board stays as it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    }

    private String[][] board() {
        // Each row is cloned, so a snapshot taken before a tap stays fixed for a later
        // assertArrayEquals, whatever the game does with its own arrays.
        String[][] copy = new String[3][];
        for (int i = 0; i < 3; i++) {
            copy[i] = view.gam.getGameBoard()[i].clone();
        }
        return copy;
    }

    private static int count(String[][] board, String symbol) {
        int n = 0;
        for (String[] row : board) {
            for (String cell : row) {
                // Empty cells hold "", so count(board, "") gives the number of free cells.
                if (cell.equals(symbol)) n++;
            }
        }
        return n;
    }

    // The cell key that perfect play (the Hard search) takes for symbol.
    private int bestCell(String symbol) {
        nbRch rules = new nbRch();
        // Runs the Hard search on a copy of the current board with a fresh cache; its cell, say
        // row 1 column 1, becomes the string "11", which getLocInvert turns back into the key tap
        // expects.
        nbDeep step = rules.nextStep(new nbGame(board(), symbol, "hard", new HashMap<>()));
        return rules.getLocInvert().get("" + step.getCell()[0] + step.getCell()[1]);
    }

    private static boolean ended(String text) {
        return text.contains("You win|") || text.contains("You lose|") || text.contains("Draw|");
    }

    // Plays x against the computer with perfect moves until the game ends; returns what it shows.
    private String playToEnd() {
        tap(view, START);
        String text = shown(view);
        // Each round x takes the Hard cell and the wait lets the computer answer; the loop stops
        // once an end text is drawn.
        while (!ended(text)) {
            tap(view, bestCell("x"));
            computerReplies();
            text = shown(view);
        }
        return text;
    }

    @Test
    public void startShowsTheSquareGameScreen() {
        // The view's context is the activity that onCreate stored in mainActivity.
        assertSame(MainActivity.mainActivity, view.getContext());
        assertEquals(470, view.getWidth());
        assertEquals(470, view.getHeight());
        String text = shown(view);
        assertTrue(text, text.contains("Start|") && text.contains("Easy|") && text.contains("Score 0/0|"));
    }

    @Test
    public void againstTheComputerPlaysToAnEndThenOnlyStartActs() {
        tap(view, START);
        tap(view, 5);
        // This tap comes before the 350 ms reply has run, so only the first x lands.
        tap(view, 1);
        assertEquals("a tap while the computer thinks", 1, count(board(), "x"));
        computerReplies();
        String[][] before = board();
        assertEquals(1, count(before, "o"));
        // Cell 5 already holds x, so this tap and the wait after it must leave the board
        // unchanged.
        tap(view, 5);
        computerReplies();
        assertArrayEquals("a tap on a taken cell", before, board());

        String text = playToEnd();
        String[][] end = board();
        // After the end no cell tap places a symbol and no computer move follows.
        for (int key = 1; key <= 9; key++) tap(view, key);
        computerReplies();
        assertArrayEquals(end, board());
        assertTrue(text, text.contains("Start|"));

        // Start clears the board, and the new game again takes cell taps and gets replies.
        tap(view, START);
        assertEquals(9, count(board(), ""));
        tap(view, 5);
        computerReplies();
        assertEquals(1, count(board(), "o"));
    }

    @Test
    public void twoPlayersAlternateUntilALineAndCountNoScore() {
        // FIRST is set while still on Easy; the three MODE taps go through Medium and Hard to PvP.
        tap(view, FIRST);
        for (int i = 0; i < 3; i++) tap(view, MODE);
        assertTrue(shown(view).contains("PvP|"));
        tap(view, START);
        assertEquals("computer-first set before PvP", 9, count(board(), ""));
        // Keys 1, 4, 2, 5 alternate x and o with x first; the filled count growing by exactly one
        // per tap shows that PvP makes no computer move during the wait.
        int[] taps = {1, 4, 2, 5};
        for (int i = 0; i < taps.length; i++) {
            tap(view, taps[i]);
            computerReplies();
            assertEquals(i % 2 == 0 ? "x" : "o", view.gam.getGameBoard()[(taps[i] - 1) / 3][(taps[i] - 1) % 3]);
            assertEquals(i + 1, 9 - count(board(), ""));
        }
        // Key 3 completes x's top row of keys 1, 2, 3.
        tap(view, 3);
        assertTrue(shown(view).contains(" Win|"));
        // A PvP game leaves nothing saved in the scores.
        assertEquals("", MainActivity.mainActivity.gEditLoad());
    }

    @Test
    public void betweenGamesTheModeAndStripsChangeTheNextGame() {
        // MODE cycles Medium, Hard, PvP and back to Easy; SYMBOL and FIRST are tapped once while
        // PvP is shown.
        String[] modes = {"Medium|", "Hard|", "PvP|", "Easy|"};
        for (String mode : modes) {
            if (mode.equals("Easy|")) {
                tap(view, SYMBOL);
                tap(view, FIRST);
            }
            tap(view, MODE);
            assertTrue(mode, shown(view).contains(mode));
        }
        String text = shown(view);
        assertTrue(text, text.contains("Your Symbol \u0094|") && text.contains("Fist move: Player|"));

        // On Easy, tapping the two strips flips both of their texts.
        tap(view, SYMBOL);
        tap(view, FIRST);
        text = shown(view);
        assertTrue(text, text.contains("Your Symbol \u0093|") && text.contains("Fist move: Computer|"));

        // With the computer first, it opens with x at once, so the player has o.
        tap(view, START);
        assertEquals(1, count(board(), "x"));
        assertEquals(8, count(board(), ""));
        String[][] opened = board();
        text = shown(view);
        // During a game the controls, Start included, change neither the screen nor the board.
        for (int key : new int[]{MODE, SYMBOL, FIRST, START}) tap(view, key);
        assertEquals(text, shown(view));
        assertArrayEquals(opened, board());
        // The computer's single x is either in the centre or somewhere else; either way the tapped
        // key is free, so the player's o lands there.
        tap(view, opened[1][1].isEmpty() ? 5 : 1);
        assertEquals(1, count(board(), "o"));
    }

    @Test
    public void aFinishedGameIsCountedForItsLevelAndKept() {
        // Perfect x against the default Easy level wins, counted as one win out of one game.
        String text = playToEnd();
        assertTrue(text, text.contains("You win|") && text.contains("Score 1/1|"));

        MyView again = launch();
        assertTrue(shown(again).contains("Score 1/1|"));
        // Scores are kept per level, and Medium has none yet.
        tap(again, MODE);
        assertTrue(shown(again).contains("Score 0/0|"));
    }
}
