/*
 * Checks nbRch directly on boards written as text: what checkGameFinal reports and which line it
 * highlights, and which cell nextStep picks at each level. The Hard checks include a walk over
 * every reply an opponent can make.
 */
package com.seldavik.tictactoecaro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The rules MyView rests on: when a game ends, and how each level picks its cell.
 */
public class NbRchTest {
    private final nbRch rules = new nbRch();
    /**
     * Handed to every Hard call that neverLoses makes, so one map serves the whole walk.
     */
    private final Map<String, nbDeep> hardCache = new HashMap<>();

    // Rows of three characters, '.' for an empty cell.
    private static String[][] board(String... rows) {
        // For example board("xo.", ...) gives a first row of "x", "o", "".
        String[][] b = new String[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                char c = rows[i].charAt(j);
                b[i][j] = c == '.' ? "" : String.valueOf(c);
            }
        }
        return b;
    }

    private String cell(String level, String symbol, String[][] board) {
        Integer[] step = rules.nextStep(new nbGame(board, symbol, level, new HashMap<>())).getCell();
        // Row and column joined, so cell {0, 2} reads "02".
        return "" + step[0] + step[1];
    }

    @Test
    public void checkGameFinalFindsAWinItsLineADrawOrNothing() {
        nbRes win = rules.checkGameFinal(board("xo.", "ox.", "o.x"));
        assertEquals("x", win.getResult());
        // The line comes as row, column pairs, here the main diagonal.
        assertArrayEquals(new Integer[][]{{0, 0}, {1, 1}, {2, 2}}, win.getHighlight());
        nbRes draw = rules.checkGameFinal(board("xox", "xoo", "oxx"));
        assertEquals("draw", draw.getResult());
        assertEquals(0, draw.getHighlight().length);
        assertNull(rules.checkGameFinal(board("xo.", "...", "...")));
    }

    @Test
    public void hardWinsWhenItCanAndBlocksOtherwise() {
        // On the first board Hard takes 02 to win rather than blocking x at 12; on the second
        // board its only good move is the block.
        assertEquals("02", cell("hard", "o", board("oo.", "xx.", "x..")));
        assertEquals("12", cell("hard", "o", board("o..", "xx.", "...")));
    }

    // Every answer the other side can give, Hard to move with symbol.
    private void neverLoses(String[][] b, String symbol) {
        String other = symbol.equals("x") ? "o" : "x";
        nbRes end = rules.checkGameFinal(b);
        // A finished board ends this branch, and the opponent must not be the winner.
        if (end != null) {
            assertNotEquals(other, end.getResult());
            return;
        }
        Integer[] step = rules.nextStep(new nbGame(b, symbol, "hard", hardCache)).getCell();
        b[step[0]][step[1]] = symbol;
        if (rules.checkGameFinal(b) == null) {
            // Hard's move did not end the game, so every free cell is tried as the opponent's
            // reply.
            for (int i = 0; i < 9; i++) {
                if (b[i / 3][i % 3].isEmpty()) {
                    b[i / 3][i % 3] = other;
                    neverLoses(b, symbol);
                    b[i / 3][i % 3] = "";
                }
            }
        }
        // Undoing each placement leaves b as the caller's loop expects it.
        b[step[0]][step[1]] = "";
    }

    @Test
    public void hardNeverLosesAWholeGame() {
        neverLoses(board("...", "...", "..."), "x");
        // Hard plays o after each of the nine openings x can make.
        for (int i = 0; i < 9; i++) {
            String[][] b = board("...", "...", "...");
            b[i / 3][i % 3] = "x";
            neverLoses(b, "o");
        }
    }

    @Test
    public void easyPlaysTheWeakestCellAndMediumUntilThreeAreTaken() {
        String[][] open = board("oo.", "xx.", "...");
        String easy = cell("easy", "o", open);
        // Easy takes neither the winning cell 02 nor the block at 12.
        assertFalse(easy, easy.equals("02") || easy.equals("12"));

        // With two cells taken Medium passes up the win at 02; once a third is taken it plays it.
        String weak = cell("medium", "o", board("oo.", "...", "..."));
        assertNotEquals("02", weak);
        assertEquals("02", cell("medium", "o", board("oo.", "x..", "...")));
    }
}
