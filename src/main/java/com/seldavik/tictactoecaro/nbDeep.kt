package com.seldavik.tictactoecaro

/**
 * Search result: the score, the [row, col] cell and winCount, a count used to break ties.
 */
class nbDeep(var score: Float, var cell: Array<Int>, var winCount: Int)
