/*
 * Game end: result is the winning symbol or "draw", highlight its winning line.
 */
package com.seldavik.tictactoecaro

class nbRes(var result: String,var highlight: Array<Array<Int>>)
