package com.seldavik.tictactoecaro

/**
 * deepStep caches search results under "symbol|board" keys; genGame starts it empty.
 */
class nbGame(var gameBoard: Array<Array<String>>,
             var enemySymbol: String, var gameLevel: String,
             var deepStep: MutableMap<String, nbDeep>)
