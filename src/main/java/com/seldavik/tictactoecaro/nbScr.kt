/*
 * Tracks wins and games played for modes 1 to 3 (Easy, Medium, Hard in gameMode); setScore records
 * one finished game and getScore shows wins over total.
 */
package com.seldavik.tictactoecaro

class nbScr(var easy: Int ,var easyAll: Int, var medium: Int, var mediumAll: Int, var hard:Int, var hardAll:Int) {
    //region update function
    // return score string
    fun getScore (mode: Int): String{
        return when (mode){
            1 ->   "Score ${this.easy}/${this.easyAll}"
            2 ->   "Score ${this.medium}/${this.mediumAll}"
            3 ->   "Score ${this.hard}/${this.hardAll}"
            else -> "\u0092 \u0092"
        }
    }
    // update score
    fun setScore (mode: Int, isWin : Boolean) {
        // Any other mode, such as 4, is ignored; e.g. a win in mode 2 turns 3/5 into 4/6.
        when (mode){
            1 ->   {
                easy += (if (isWin) 1 else 0)
                easyAll += 1
            }
            2 -> {
                medium += (if (isWin) 1 else 0)
                mediumAll += 1
            }
            3 -> {
                hard += (if (isWin) 1 else 0)
                hardAll += 1
            }
        }
    }
    //endregion
}
