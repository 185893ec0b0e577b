package com.seldavik.tictactoecaro

/**
 * stepCache caches search results under "symbol|board" keys; genGame starts it empty.
 */
class nbGame(var gameBoard: Array<Array<String>>,
             var enemySymbol: String, var gameLevel: String,
             var stepCache: MutableMap<String, nbDeep>)
