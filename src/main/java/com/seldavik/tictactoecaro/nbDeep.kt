package com.seldavik.tictactoecaro

/**
 * Search result: Pg is the score, hIb the [row, col] cell and yDb a count used to break ties.
 */
class nbDeep(var Pg: Float, var hIb: Array<Int>, var yDb: Int)
