package com.seldavik.tictactoecaro

import android.graphics.Region
import com.google.gson.Gson
import kotlin.random.Random

//region data for game
class nbRch {

    // map between symbol and display character
    val gameSymbolMono = mapOf(
        ""  to "",
        " " to "",
        "x" to "\u0094",
        "o" to "\u0093",
    )
    // map between symbol and display character
    val gameSymbol = mapOf(
        ""  to "",
        " " to "",
        "x" to "\uDBC0\uDD84",
        "o" to "\uDBC2\uDD65",
        "n" to "\uDBC0\uDE84",
    )

    /**
     * Keys 1-3 match the modes nbScr scores; 4 (PvP) has no score there.
     */
    val gameMode = mapOf(
        1 to "Easy",
        2 to "Medium",
        3 to "Hard",
        4 to "PvP",
    )
    // map between location in matrix [0,0]-[2,2] and name on the canvas
    val loc = mapOf(
        1 to arrayOf(0, 0),
        2 to arrayOf(0, 1),
        3 to arrayOf(0, 2),
        4 to arrayOf(1, 0),
        5 to arrayOf(1, 1),
        6 to arrayOf(1, 2),
        7 to arrayOf(2, 0),
        8 to arrayOf(2, 1),
        9 to arrayOf(2, 2),
    )
    // inver of loc
    val locInvert = mapOf(
        "00" to 1,
        "01" to 2,
        "02" to 3,
        "10" to 4,
        "11" to 5,
        "12" to 6,
        "20" to 7,
        "21" to 8,
        "22" to 9,
    )
    // store the design location of the board on canvas
    var des = mapOf<Int, Array<Float>>()

    // the eight ways to win on tic-tac-toe
    private val winLines = arrayOf(
        arrayOf(arrayOf(0, 0), arrayOf(0, 1), arrayOf(0, 2)),
        arrayOf(arrayOf(0, 0), arrayOf(1, 0), arrayOf(2, 0)),
        arrayOf(arrayOf(1, 0), arrayOf(1, 1), arrayOf(1, 2)),
        arrayOf(arrayOf(0, 1), arrayOf(1, 1), arrayOf(2, 1)),
        arrayOf(arrayOf(2, 0), arrayOf(2, 1), arrayOf(2, 2)),
        arrayOf(arrayOf(0, 2), arrayOf(1, 2), arrayOf(2, 2)),
        arrayOf(arrayOf(0, 0), arrayOf(1, 1), arrayOf(2, 2)),
        arrayOf(arrayOf(0, 2), arrayOf(1, 1), arrayOf(2, 0)),
    )
    //endregion

    //region first line for game, init

    // serialization data
    fun lBoardEn(nbScrObject: nbScr): String {
        return Gson().toJson(nbScrObject)
    }
    // deserialization data
    fun lBoardDe(jsonString: String): nbScr {
        // Gson returns null for an empty string, which gives all-zero scores; malformed JSON still
        // throws.
        return Gson().fromJson(jsonString, nbScr::class.java) ?: nbScr(0,0,0,0,0,0)
    }
    // find key in dictionary (HashMap<Int, Region>) by x-y locaton
    fun find(hm: HashMap<Int,Region>, x: Int, y: Int): Int {
        val keys = hm.filter{ (key, value) -> value.contains(x, y)}.keys
        // 0 means no region contains the point, so keys must not be 0; if regions overlap, HashMap
        // order decides which key wins.
        return if(keys.isEmpty()) 0 else keys.first()
    }
    // find where each cell of a line (e.g. [[0,0],[1,1],[2,2]]) is in the design
    fun findLoc(lis: Array<Array<Int>>): Array<Array<Float>?> {
        // Entries are null until boardDesign has filled des.
        return arrayOf(
            des[locInvert[lis[0].joinToString("")]],
            des[locInvert[lis[1].joinToString("")]],
            des[locInvert[lis[2].joinToString("")]],
        )
    }
    // design for board game
    fun boardDesign(mCenterX: Float, mCenterY: Float, cs: Float){
        //center of board game
        des  = mapOf(
            1 to arrayOf(mCenterX - cs*2, mCenterY - cs*2),
            2 to arrayOf(mCenterX, mCenterY - cs*2),
            3 to arrayOf(mCenterX + cs*2, mCenterY - cs*2),

            4 to arrayOf(mCenterX -cs*2, mCenterY),
            5 to arrayOf(mCenterX, mCenterY),
            6 to arrayOf(mCenterX +cs*2, mCenterY),

            7 to arrayOf(mCenterX -cs*2, mCenterY + cs*2),
            8 to arrayOf(mCenterX , mCenterY + cs*2),
            9 to arrayOf(mCenterX + cs*2, mCenterY + cs*2),
        )
    }
    //endregion

    //region for ai

    // func find next step, check cache first
    private fun deepStep(gameData: nbGame, enemySymbol: String, gameBoard:  Array<Array<String>>,
                         weakest : Boolean, winable: Boolean): nbDeep {

        // The cache is read only in full-strength search, because a weak or winable search flips
        // or rewrites scores and must not reuse or store them.
        if (!weakest && !winable){
            val aKey = boardToKey(enemySymbol, gameBoard, 0)
            if (gameData.stepCache.containsKey(aKey)) return gameData.stepCache.getValue(aKey)
        }
        // shuffle empty cells so equal moves vary
        val arrayEmptyCellPos = emptyCellOnBoard(gameBoard)
        randomEmptyCellPos(arrayEmptyCellPos)
        // record step is win
        var count = 0
        // find best scoring step depend on who is turn
        var best = nbDeep(1F, arrayOf(), 1)
        // With weakest, every score is negated, so taking the maximum picks the step worst for the
        // mover. On equal scores the smaller winCount wins, which means the opponent is left fewer
        // immediate winning replies.
        for (aPos in arrayEmptyCellPos.indices) {
            // scoring for step
            val cur = findStep(gameData, enemySymbol, gameBoard, arrayEmptyCellPos[aPos])
            // best step, found win position
            if (1F == cur.score) count ++
            // 1/-1,0,-0.5 ...
            if (winable && -0.5F == cur.score) cur.score = 1F
            // change score to opposite, 0 still keep
            if (weakest) cur.score *= -1
            // best step, is winable step if there
            if (aPos == 0) best = cur
            else if (cur.score > best.score) best = cur
            else if (cur.score == best.score && cur.winCount < best.winCount) best = cur
        }
        // record best step is win in all way
        best.winCount = count
        // game board is 3x3 and have only 8 symmetry transformations [0-7]
        // one state in a cache can match to 8 transformations
        // add to cache dictionary if not are win or lose case for current depth
        if (!weakest && !winable) {
            // One result is stored under all 8 symmetric boards. Board and cell go through the
            // same transform, so a later lookup gets the cell already in its own frame.
            for (transformNumber in 0..7) {
                val aKey = boardToKey(enemySymbol, gameBoard, transformNumber)
                // Each key needs its own object, since cell differs per transform.
                val ch = nbDeep(best.score, best.cell, best.winCount)
                ch.cell = transform(transformNumber, best.cell[0], best.cell[1])
                gameData.stepCache[aKey] = ch
            }
        }
        // The returned winCount is the number of cells that win at once, not the tie-break value of
        // the chosen cell.
        return best
    }

    // check win position for each step
    private fun findStep(gameDataRaw: nbGame, enemySymbol: String, gameBoardRaw: Array<Array<String>>, pos : Array<Int>): nbDeep {
        // pos must be an empty cell. Scoring example: a winning move scores 1; if the opponent can
        // then win at once, the move scores -1/2 = -0.5; a win two moves later scores 0.25, so
        // nearer results weigh more.
        val row = pos[0]
        val col = pos[1]
        // need deep copy
        val newBoard = gameBoardRaw.copyOf()
        for (i in newBoard.indices){
            newBoard[i] = gameBoardRaw[i].copyOf()
        }
        // change board pos
        newBoard[row][col] = enemySymbol
        // check for win and last step;
        val findResult = checkGameFinal(newBoard)
        if (findResult != null) {
            // The search only continues from unfinished boards, so only the symbol just placed can
            // complete a line, and any win scores 1.
            val score = if (findResult.result == "draw") 0F else 1F
            return nbDeep(score, pos, 0)
        }
        // Any symbol other than "x" is followed by "x".
        val nextMove = if (enemySymbol=="x") "o" else "x"
        // find score for next best step
        val value = deepStep(gameDataRaw, nextMove, newBoard, false, false)
        // negate the opponent's score and halve it, so results further away weigh less
        return nbDeep(-1F * value.score / 2, pos, value.winCount)
    }

    // create key for stored card map (enemySymbol|board)
    private fun boardToKey(enemySymbol : String, gameBoard: Array<Array<String>>, transformNumber: Int) : String {
        // "" becomes " " so every cell is one character, giving "o|" plus 9 characters in
        // row-major order of the transformed board.
        val ss = Array(9){" "}
        for (row in 0..2){
            for (col in 0..2){
                val (r, c) = transform(transformNumber, row, col)
                ss[(3 * r) + c] = if (gameBoard[row][col] == "") " " else gameBoard[row][col]
            }
        }
        // The side to move is part of the key, because the same board has a different best step
        // for each side.
        return enemySymbol + "|" + ss.joinToString("")
    }

    // shuffle array position for cell
    private fun randomEmptyCellPos(arrayEmptyCellPos: Array<Array<Int>>) {
        // shuffle
        for (i in arrayEmptyCellPos.size - 1 downTo 1){
            // n is in 0..i, so every order is equally likely.
            val n = Math.floor(Math.random() * (i + 1))
            val t = arrayEmptyCellPos[i]
            arrayEmptyCellPos[i] = arrayEmptyCellPos[n.toInt()]
            arrayEmptyCellPos[n.toInt()] = t
        }
    }

    // find if game win or draw to update board
    fun checkGameFinal(gameBoard: Array<Array<String>>): nbRes? {
        for (line in winLines){
            val e1 = gameBoard[line[0][0]][line[0][1]]
            val e2 = gameBoard[line[1][0]][line[1][1]]
            val e3 = gameBoard[line[2][0]][line[2][1]]
            // A line of empty cells is not a win.
            if (e1 != ""){
                if (e1 == e2 && e1 == e3){
                    return nbRes(e1, line)
                }
            }
        }
        // Wins are checked first, so a full board with a line reports the winner, not a draw; null
        // means play continues.
        val emptyCellPos = emptyCellOnBoard(gameBoard)
        if (emptyCellPos.isEmpty()) {
            return nbRes("draw", arrayOf())
        }
        else {
            return null
        }
    }

    // return the positions of the empty cells, e.g. [[0,0], [1,2]]
    private fun emptyCellOnBoard(gameBoard: Array<Array<String>>): Array<Array<Int>> {
        val l = ArrayList<Array<Int>>()
        for (i in 0..2){
            for (j in 0..2){
                // Only "" counts as empty; " " would count as taken.
                if (gameBoard[i][j].isEmpty()) l.add(arrayOf(i,j))
            }
        }
        return l.toTypedArray()
    }

    // turning board
    private fun transform(transformNumber:Int, row: Int, col: Int): Array<Int> {
        // 0 no transform
        // 1 mirror columns
        // 2 mirror rows
        // 3 turn 180
        // 4 matrix transpose
        // 5 turn right
        // 6 turn left
        // 7 transpose on the other diagonal
        return when (transformNumber) {
            // Cases 5 and 6 undo each other; every other case undoes itself.
            1 -> // mirror columns
                arrayOf(row, 2 - col)
            2 -> // mirror rows
                arrayOf(2 - row, col)
            3 -> // turn 180
                arrayOf(2 - row, 2 - col)
            4 -> // matrix transpose
                arrayOf(col, row)
            5 -> // turn right
                arrayOf(col, 2 - row)
            6 -> // turn left
                arrayOf(2 - col, row)
            7 -> // transpose on the other diagonal
                arrayOf(2 - col, 2 - row)
            else ->
                arrayOf(row, col)
        }
    }
    //endregion

    //region for ai random start

    // put the symbol on a random cell numbered from..to
    private fun placeRandom(board: Array<Array<String>>, enemySymbol: String, from: Int, to: Int ){
        // The upper bound of nextInt is exclusive, so to+1 makes to reachable; with from..to
        // inside 1..9 the (1,1) fallback is never used.
        val nextInt = Random.nextInt(from, to + 1)

        val i = loc[nextInt]?.get(0) ?: 1
        val j = loc[nextInt]?.get(1) ?: 1

        // place the symbol
        board[i][j] = enemySymbol
    }

    // create game
    fun genGame(level: String, playerSymbol : String, generateData :Int): nbGame{
        // Cells start as "", the value emptyCellOnBoard and checkGameFinal treat as empty.
        val board = Array(3) { Array(3){""} }
        val enemySymbol = if (playerSymbol=="x") "o" else "x"
        // 0 leaves the board empty and 1 places one enemy symbol. 2 places x in the top row, o in
        // the middle row, x in the bottom row, then o on any cell. Other values leave it empty.
        when (generateData) {
            0 -> { }
            1 -> { placeRandom(board, enemySymbol, 1,9) }
            2 -> {
                placeRandom(board, "x",1,3)
                placeRandom(board, "o",4,6)
                placeRandom(board, "x",7,9)
                placeRandom(board, "o",1,9) }
        }
        // enemySymbol is the side that moves next in nextStep.
        return nbGame(board, enemySymbol, level, mutableMapOf())
    }

    //endregion

    //region for ai main

    /**
     * @param gameData: current game with the board, the enemy symbol (the side to move in this turn),
     * the level [easy, medium, hard] and the cache of computed steps
     */
    fun nextStep(gameData: nbGame): nbDeep {
        // The level must equal "easy", "medium" or "hard" exactly; any other value keeps the
        // weakest play.
        val easy = gameData.gameLevel == "easy"
        val medium =  gameData.gameLevel == "medium"
        val hard = gameData.gameLevel == "hard"
        var weakest = true  // true picks the weakest step

        if (easy) {
            weakest = true
        } else {
            // medium plays weak only while at most two cells are taken
            if (medium) {
                // For example, 7 empty cells means 2 are taken, so play is still weak; at 6 empty
                // cells it searches at full strength.
                weakest = 2 >= (9 - emptyCellOnBoard(gameData.gameBoard).size)
            }
            if (hard) {
                weakest = false
            }
        }
        // start the search
        return deepStep(gameData, gameData.enemySymbol, gameData.gameBoard, weakest, false)
    }
    //endregion
}
