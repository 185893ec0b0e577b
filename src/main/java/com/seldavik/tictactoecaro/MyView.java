/*
 * Draws a 3x3 tic-tac-toe game with its frame, labels and score, and turns taps into moves and
 * setting changes. onSizeChanged builds every paint and path and fills gameCap with touch regions:
 * keys 1-9 for the cells and 10-13 for the Start, mode, symbol and first-move controls.
 * onTouchEvent sends the tap to gamePlay, which finds the touched key through res.find. A cell tap
 * writes into gam's board and checks for an end in isGameFinal. Against the computer, the reply is
 * posted to the main thread 350 ms later, and comThinking blocks further cell taps until then.
 * onDraw reloads the score board from MainActivity and repaints everything through init.
 */
package com.seldavik.tictactoecaro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public class MyView extends View {

    /**
     * Decoded from MainActivity's stored value on every onDraw; isGameFinal updates it with
     * setScore and saves it re-encoded.
     */
    nbScr lboard;
    /**
     * Stays null until the first startGame; init draws board symbols only once it is set.
     */
    nbGame gam = null;
    nbRch res;
    int symbolChoice = 1;//1: player uses x, 2: player uses o
    int firstMove = 1;//1: player moves first, 2: computer moves first
    /**
     * Followed by " turn" to make the status text while the computer's reply is pending.
     */
    String comname="\uDBC1\uDE6B";
    /**
     * Keys 1-9 are cells, 10 is Start, 11 is the mode label, 12 is the left strip and 13 is the
     * right strip. The same keys are overwritten on every size change.
     */
    HashMap<Integer, Region> gameCap;
    private String nextTurn, nextSymbol;
    /**
     * Non-null once a result exists. It blocks cell taps and re-enables the controls until
     * startGame clears it.
     */
    private nbRes endGame;
    private float mCenterX, mCenterY;
    private int ScreeWidth, ScreeHeigh;
    /**
     * False before the first Start and again after a mode change, so the controls work but cells
     * do not.
     */
    private boolean inGame = false;
    /**
     * True while a computer reply is queued, and left true after a game ends.
     */
    private boolean comThinking = false;
    /**
     * Ranges 1-4: 2 is medium, 3 is hard, 4 is two players on one device, and anything else plays
     * easy.
     */
    private int mdGame = 1;
    private String playerSymbol, enemySymbol;

    float y26, rightLabelX, leftLabelX, bottomLabelY;

    Paint gameDraw, playTextPaint, fsFillShadow, fsStrokeShadow, fsFill,
            mBackgroundPaint, medpaint, messagePaint, messageBoxPaint, abbPaint;
    Canvas roCanvas;
    Path fl, game;
    int frameColor = Color.BLUE;

    public MyView(Context context) {
        super(context);
        res = new nbRch();
        gameCap = new HashMap<>();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = new nbRch();
        gameCap = new HashMap<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gamePlay((int) event.getX(), (int) event.getY());
        Log.i("SDS", "SJHD");
        invalidate();
        return false;
    }

    private void startGame(int modeGame) {
        mdGame = modeGame;
        /**Game Mode**/
        String gmd = "";
        // The second if overrides the else branch for mode 3, so 2 gives medium, 3 gives hard, and
        // 1 or 4 give easy.
        if (modeGame == 2) {
            gmd = "medium";
        } else {
            gmd = "easy";
        }
        if (modeGame == 3) {
            gmd = "hard";
        }

        /**Game player/enemy Symbol **/
        playerSymbol = "x";
        enemySymbol = "o";
        if (symbolChoice == 2) {
            playerSymbol = "o";
            enemySymbol = "x";
        }

        /**Init game var**/
        nextSymbol = playerSymbol;
        nextTurn = "Your turn";
        // The last argument is 1 when the computer moves first, otherwise 0; mode 4 has no computer.
        gam = res.genGame(gmd, nextSymbol, firstMove == 2 && mdGame != 4 ? 1 : 0);
        // In two-player mode the status names the display form of the current symbol instead of
        // "Your turn".
        if (mdGame == 4) {
            nextTurn = res.getGameSymbol().get(playerSymbol) + "'s turn";
        }
        endGame = null;
        inGame = true;
        comThinking = false;
        invalidate();

    }

    /**
     * Returns true when res reports a win or draw, and sets the end text. Outside mode 4 it
     * updates the score for mdGame and saves it. It sets comThinking and endGame so later cell
     * taps are ignored.
     */
    private boolean isGameFinal() {
        nbRes endgam = res.checkGameFinal(gam.getGameBoard());
        boolean fingm = false;
        if (endgam != null) {
            fingm = true;
            if(endgam.getResult().equals("draw")){
                nextTurn = "Draw";
            }else{

                if (mdGame == 4) {
                    nextTurn = res.getGameSymbol().get(endgam.getResult()) + " Win";
                } else {
                    if (endgam.getResult().equals(playerSymbol)) {
                        //Player
                        nextTurn = "You win";
                        lboard.setScore(mdGame, true);
                    } else {
                        //Com
                        nextTurn = "You lose";
                        lboard.setScore(mdGame, false);
                    }
                    // Only wins and losses against the computer reach here; draws and two-player
                    // games never change the saved score.
                    MainActivity.mainActivity.gEditSave(res.lBoardEn(lboard));
                }
            }
            nextSymbol = "n";
            comThinking = true;
            endGame = endgam;
            invalidate();
        }
        return fingm;
    }


    private void gamePlay(int x, int y) {
        // find returns the gameCap key whose region holds (x, y), and the if chain below acts on
        // 1-9 and 10-13.
        int indx = res.find(gameCap, x, y);
        if (indx <= 9 && indx >= 1) {
            if (endGame != null) {
                return;
            }
            // getLoc maps a cell key to its row and column in the board array.
            Integer[] indc = res.getLoc().get(indx);
            // The order matters: !inGame returns before gam is read, so a tap before the first
            // game never touches a null gam. An empty string marks a free cell.
            if (comThinking || !inGame || !gam.getGameBoard()[indc[0]][indc[1]].equals("")) {
                return;
            }
            gam.getGameBoard()[indc[0]][indc[1]] = playerSymbol;
            // The end check runs before the turn passes, so a winning move never triggers a
            // computer reply.
            if (isGameFinal()) {
                return;
            }
            if (mdGame == 4) {
                // In mode 4 the two players share playerSymbol, swapped after each move; startGame
                // sets it back from symbolChoice.
                playerSymbol = playerSymbol.equals("x") ? "o" : "x";
                nextSymbol = playerSymbol;
                nextTurn = res.getGameSymbol().get(playerSymbol) + "'s turn";
                invalidate();
                return;
            }
            nextSymbol = enemySymbol;
            nextTurn = comname + " turn";
            if (gam != null) {
                comThinking = true;
                // Get a handler that can be used to post to the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());

                // Runs on the main thread. nextStep chooses the computer's cell from the current
                // board, and the end check repeats for that move.
                Runnable comRun = () -> {
                    nbDeep de = res.nextStep(gam);
                    // Places the computer's symbol at the row and column given by getCell().
                    gam.getGameBoard()[de.getCell()[0]][de.getCell()[1]] = enemySymbol;
                    if (isGameFinal()) {
                        return;
                    }
                    nextSymbol = playerSymbol;
                    nextTurn = "Your turn";
                    comThinking = false;
                    invalidate();
                };
                // The 350 ms delay lets the player's symbol be drawn before the reply appears.
                mainHandler.postDelayed(comRun, 350);
            }

            return;
        }
        // Start does nothing during a running game; it only works before the first game, after a
        // mode change or after an end.
        if (indx == 10) {
            if (!inGame || endGame != null) {
                /** Start new game **/
                startGame(mdGame);
                return;
            }
            return;
        }

        if (indx == 11) {
            if (!inGame || endGame != null) {
                /**Game mode change**/
                inGame = false;
                // Cycles 1→2→3→4→1; for example, mdGame 4 becomes 1. Clearing inGame shows "Start"
                // again, while the old board stays drawn because gam is kept.
                mdGame = (mdGame + 1) > 4 ? 1 : (mdGame + 1);
                invalidate();
            }
            return;
        }
        if (indx == 12) {
            // The symbol toggle is ignored in two-player mode and during a running game, and takes
            // effect at the next startGame.
            if (mdGame != 4 && (!inGame || endGame != null)) {
                symbolChoice = symbolChoice == 1 ? 2 : 1;
                invalidate();
            }
            return;
        }
        if (indx == 13) {
            if (mdGame != 4 && (!inGame || endGame != null)) {
                firstMove = firstMove == 1 ? 2 : 1;
                invalidate();
            }
            return;
        }
    }

    /**
     * Builds a square with half-side bW centred on (cX, cY). At width 1000, bW is 120 and each
     * cell is 240 pixels wide.
     */
    private Path genPath(float cX, float cY, float bW) {
        Path ret = new Path();
        ret.addRect(cX - bW, cY - bW, cX + bW, cY + bW, Path.Direction.CCW);
        return ret;
    }

    /**
     * Builds a Region from the path, clipped to re, which is the full view here, so hit tests
     * match the drawn cell.
     */
    private Region buildRegion(Path in, Region re) {
        Region regi = new Region();
        regi.setPath(in, re);
        return regi;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A non-square size is passed to MainActivity with its larger side; for example, 1080x1920
        // sends 1920.
        if (h != w) {
            MainActivity.mainActivity.resetCanvas(w < h ? h : w);
        }
        ScreeWidth = w;
        ScreeHeigh = h;

        mCenterX = w / 2.0f;
        mCenterY = h / 2.0f;
        y26 = h * 0.165f;
        // Label x positions: at width 1000, leftLabelX = 350 for the turn/Start text and
        // rightLabelX = 650 for the mode name.
        rightLabelX = w * 0.65f;
        leftLabelX = w * 0.35f;
        bottomLabelY = h * 0.96f;

        gameDraw = new Paint();
        gameDraw.setAntiAlias(true);
        gameDraw.setTypeface(getResources().getFont(R.font.califont));
        gameDraw.setColor(Color.WHITE);
        gameDraw.setTextAlign(Paint.Align.CENTER);
        gameDraw.setFakeBoldText(true);
        // Sizes are fractions of the width so the layout scales: at width 1000, symbols are 100 px
        // and the status text 60 px.
        gameDraw.setTextSize(ScreeWidth * 0.1f);
        gameDraw.setStrokeWidth(ScreeWidth * 0.01f);
        gameDraw.setStrokeJoin(Paint.Join.ROUND);
        gameDraw.setStrokeCap(Paint.Cap.ROUND);
        gameDraw.setShadowLayer(ScreeWidth * 0.01f, 0, 0, Color.BLACK);
        gameDraw.setAlpha(155);

        playTextPaint = new Paint();
        playTextPaint.setAntiAlias(true);
        playTextPaint.setColor(Color.WHITE);
        playTextPaint.setTypeface(Typeface.create(getResources().getFont(R.font.califont), Typeface.NORMAL));
        playTextPaint.setTextSize(ScreeWidth * 0.06f);
        playTextPaint.setTextAlign(Paint.Align.CENTER);

        messageBoxPaint = new Paint();
        messageBoxPaint.setAntiAlias(true);
        messageBoxPaint.setTypeface(getResources().getFont(R.font.califont));
        messageBoxPaint.setColor(Color.WHITE);
        messageBoxPaint.setTextAlign(Paint.Align.CENTER);
        messageBoxPaint.setTextSize(ScreeWidth * 0.2f);
        messageBoxPaint.setShadowLayer(ScreeWidth * 0.01f, 0, 0, Color.BLACK);
        messageBoxPaint.setAlpha(100);

        messagePaint = new Paint();
        messagePaint.setAntiAlias(true);
        messagePaint.setTypeface(getResources().getFont(R.font.califont));
        messagePaint.setColor(Color.WHITE);
        messagePaint.setTextAlign(Paint.Align.CENTER);
        messagePaint.setTextSize(ScreeWidth * 0.06f);
        messagePaint.setShadowLayer(ScreeWidth * 0.01f, 0, 0, Color.BLACK);

        // Outline of the bottom frame: it rises from the bottom corners at 5% and 95% of the width
        // to a flat top at 80% of the height, with rounded bends. frames() mirrors it to the top.
        fl = new Path();
        fl.moveTo(ScreeWidth * 0.05f, ScreeHeigh);
        fl.lineTo(ScreeWidth * 0.20f, ScreeHeigh * 0.82f);
        fl.quadTo(ScreeWidth * 0.22f, ScreeHeigh * 0.80f, ScreeWidth * 0.24f, ScreeHeigh * 0.80f);
        fl.lineTo(ScreeWidth * 0.76f, ScreeHeigh * 0.80f);
        fl.quadTo(ScreeWidth * 0.78f, ScreeHeigh * 0.80f, ScreeWidth * 0.80f, ScreeHeigh * 0.82f);
        fl.lineTo(ScreeWidth * 0.95f, ScreeHeigh);

        LinearGradient line = new LinearGradient(0, ScreeHeigh * 0.7f, 0, ScreeHeigh,
                new int[]{Color.parseColor("#535353"), Color.parseColor("#000000")},
                new float[]{0.2f, 0.8f},
                Shader.TileMode.MIRROR);

        fsFill = new Paint();
        fsFill.setAntiAlias(true);
        fsFill.setStyle(Paint.Style.FILL_AND_STROKE);
        fsFill.setColor(Color.BLACK);
        fsFill.setShader(line);
        fsFill.setStrokeWidth(ScreeWidth * 0.025f);

        fsFillShadow = new Paint();
        fsFillShadow.setAntiAlias(true);
        fsFillShadow.setStyle(Paint.Style.FILL_AND_STROKE);
        fsFillShadow.setColor(Color.BLACK);
        fsFillShadow.setStrokeWidth(ScreeWidth * 0.023f);
        fsFillShadow.setShadowLayer(ScreeWidth * 0.03f, 0f, ScreeHeigh * -0.0f, Color.BLACK);


        fsStrokeShadow = new Paint();
        fsStrokeShadow.setAntiAlias(true);
        fsStrokeShadow.setStyle(Paint.Style.STROKE);
        fsStrokeShadow.setStrokeWidth(ScreeWidth * 0.008f);
        fsStrokeShadow.setShadowLayer(ScreeWidth * 0.001f, 0, 0, Color.BLACK);

        Region regfull = new Region(0, 0, ScreeWidth, ScreeHeigh);

        //========Game Board
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(Color.BLACK);

        abbPaint = new Paint();
        abbPaint.setAntiAlias(true);
        abbPaint.setAlpha(100);

        game = new Path();
        float bW = ScreeWidth * 0.12f;
        // boardDesign computes the nine cell centres from the view centre and bW, which getDes
        // then returns per key.
        res.boardDesign(mCenterX, mCenterY, bW);
        for (int i = 1; i <= 9; i++) {
            Float[] locp = res.getDes().get(i);
            Path t = genPath(locp[0], locp[1], bW);
            game.addPath(t);
            gameCap.put(i, buildRegion(t, regfull));
        }

        Path startArea = new Path();
        // Start region (key 10): 20%-48% of width, bottom 15% of height, under leftLabelX.
        startArea.addRect(ScreeWidth * 0.20f, ScreeHeigh * 0.85f, ScreeWidth * 0.48f, ScreeHeigh, Path.Direction.CCW);

        Path modeArea = new Path();
        // Mode region (key 11): 52%-80% of width, under the mode label at rightLabelX.
        modeArea.addRect(ScreeWidth * 0.52f, ScreeHeigh * 0.85f, ScreeWidth * 0.80f, ScreeHeigh, Path.Direction.CCW);
        gameCap.put(10, buildRegion(startArea, regfull));
        gameCap.put(11, buildRegion(modeArea, regfull));


        Path leftStrip = new Path();
        leftStrip.addRect(0, ScreeHeigh * 0.15f, ScreeWidth * 0.2f, ScreeHeigh * 0.85f, Path.Direction.CCW);

        Path rightStrip = new Path();
        rightStrip.addRect(ScreeWidth * 0.8f, ScreeHeigh * 0.15f, ScreeWidth, ScreeHeigh * 0.85f, Path.Direction.CCW);
        // The left strip toggles the player's symbol and the right strip toggles who moves first.
        // These are the sides where init draws those two rotated labels.
        gameCap.put(12, buildRegion(leftStrip, regfull));
        gameCap.put(13, buildRegion(rightStrip, regfull));

        medpaint = new Paint();
        medpaint.setAntiAlias(true);
        medpaint.setTypeface(getResources().getFont(R.font.sfmono));
        medpaint.setColor(Color.WHITE);
        medpaint.setTextAlign(Paint.Align.CENTER);
        medpaint.setTextSize(ScreeWidth * 0.05f);
        medpaint.setFakeBoldText(true);
        medpaint.setAlpha(155);
        medpaint.setShadowLayer(ScreeWidth * 0.01f, 0, 0, Color.BLACK);
    }


    /**
     * Draws the cell outlines at low opacity, then strokes a DST_OUT band 18% of the width wide
     * along a rectangle at 10%-90% of each side. The band clears whatever outline lies beneath it.
     */
    private Bitmap boards() {
        Bitmap res = Bitmap.createBitmap(ScreeWidth, ScreeHeigh, Bitmap.Config.ARGB_8888);
        Canvas bCanvas = new Canvas(res);
        Paint boardPaint = new Paint();
        boardPaint.setAntiAlias(true);
        boardPaint.setStyle(Paint.Style.STROKE);
        boardPaint.setColor(Color.WHITE);
        boardPaint.setStrokeWidth(ScreeWidth * 0.005f);
        boardPaint.setAlpha(60);

        Paint boardPaintEraser = new Paint();
        boardPaintEraser.setAntiAlias(true);
        boardPaintEraser.setColor(Color.BLACK);
        boardPaintEraser.setStyle(Paint.Style.STROKE);
        boardPaintEraser.setStrokeWidth(ScreeWidth * 0.18f);
        boardPaintEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        Path holePath = new Path();
        holePath.addRect(ScreeWidth * 0.10f, ScreeHeigh * 0.10f, ScreeWidth * 0.90f, ScreeHeigh * 0.9f, Path.Direction.CCW);

        bCanvas.drawPath(game, boardPaint);
        bCanvas.drawPath(holePath, boardPaintEraser);
        return res;
    }

    /**
     * Rounded box spanning 27%-73% of the width and 44%-56% of the height, with corner radius 10%
     * of the width; the end message sits at 52% of the height inside it.
     */
    private Path mesBox() {
        Path mesBox = new Path();
        float bW = ScreeWidth * 0.1f;
        float rres[] = new float[]{bW, bW, bW, bW, bW, bW, bW, bW};
        mesBox.addRoundRect(ScreeWidth * 0.27f, ScreeHeigh * 0.44f, ScreeWidth * 0.73f, ScreeHeigh * 0.56f, rres, Path.Direction.CCW);

        return mesBox;
    }

    /**
     * Created fresh on each call so the current frameColor is used.
     */
    private Paint fsShadow() {
        Paint res = new Paint();
        res.setAntiAlias(true);
        res.setStyle(Paint.Style.FILL_AND_STROKE);
        // The glow uses frameColor and is pushed down 5% of the height.
        res.setShadowLayer(ScreeWidth * 0.12f, 0, ScreeHeigh * 0.05f, frameColor);
        return res;
    }

    private Paint fsStroke() {
        Paint res = new Paint();
        res.setAntiAlias(true);
        res.setStyle(Paint.Style.STROKE);
        res.setStrokeCap(Paint.Cap.ROUND);
        res.setStrokeJoin(Paint.Join.ROUND);
        res.setStrokeWidth(ScreeWidth * 0.008f);
        res.setShadowLayer(ScreeWidth * 0.02f, 0, 0, Color.BLACK);

        // Fades from frameColor to black over the lower 30% of the view, matching where the frame
        // path lies.
        LinearGradient line = new LinearGradient(0, ScreeHeigh * 0.7f, 0, ScreeHeigh,
                new int[]{frameColor, Color.BLACK},
                new float[]{0.05f, 0.65f},
                Shader.TileMode.CLAMP);
        res.setShader(line);
        return res;
    }

    /**
     * Draws the frame shifted down 6% of the height as shadow, fill and stroke. It then rotates
     * the canvas 180° about the centre and draws the bitmap onto itself, adding an upside-down
     * copy at the top.
     */
    private Bitmap frames() {
        Bitmap res = Bitmap.createBitmap(ScreeWidth, ScreeHeigh, Bitmap.Config.ARGB_8888);
        Canvas bCanvas = new Canvas(res);

        bCanvas.translate(0, ScreeHeigh * 0.06f);//x,y
        bCanvas.drawPath(fl, fsShadow());
        bCanvas.drawPath(fl, fsFill);
        bCanvas.drawPath(fl, fsStroke());
        bCanvas.translate(0, ScreeHeigh * -0.06f);//x,y

        // Mirror the bottom frame to the top
        bCanvas.rotate(180, mCenterX, mCenterY);
        bCanvas.drawBitmap(res, 0, 0, mBackgroundPaint);

        return res;
    }

    /**
     * Paints onto roCanvas in back-to-front order: background, image, grid, symbols, frames,
     * labels, win line or status, score and side labels. Each later layer covers the earlier ones.
     */
    private void init() {

        /**Back groud**/
        roCanvas.drawRect(0, 0, ScreeWidth, ScreeHeigh, mBackgroundPaint);
        // The background image is decoded and scaled to the view on every draw, then drawn at
        // alpha 100.
        roCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.abb), ScreeWidth, ScreeHeigh, true), 0, 0, abbPaint);

        /**Game board**/
        roCanvas.drawBitmap(boards(), 0, 0, mBackgroundPaint);
        if (gam != null) {
            for (int i = 1; i <= 9; i++) {
                Integer[] indc = res.getLoc().get(i);
                Float[] locp = res.getDes().get(i);
                // getGameSymbol turns the board string, including the empty one, into display
                // text. The baseline moves down 3% of the height so the text sits in the cell.
                roCanvas.drawText(res.getGameSymbol().get(gam.getGameBoard()[indc[0]][indc[1]]), locp[0], locp[1] + ScreeHeigh * 0.03f, gameDraw);
            }
        }
        roCanvas.drawBitmap(frames(), 0, 0, mBackgroundPaint);
        roCanvas.drawText(res.getGameMode().get(mdGame), rightLabelX, bottomLabelY, playTextPaint);

        if (inGame) {
            /**Game highlightWin**/
            if (endGame != null) {
                if(!endGame.getResult().equals("draw")){
                    // findLoc turns the winning highlight into three points, joined by two
                    // segments.
                    Float[][] locHC = res.findLoc(endGame.getHighlight());
                    roCanvas.drawLine(locHC[0][0], locHC[0][1], locHC[1][0], locHC[1][1], gameDraw);
                    roCanvas.drawLine(locHC[1][0], locHC[1][1], locHC[2][0], locHC[2][1], gameDraw);
                }

            }
            /**Game Status**/
            if (endGame != null) {
                roCanvas.drawPath(mesBox(), messageBoxPaint);
                roCanvas.drawText(nextTurn, mCenterX, ScreeHeigh * 0.52f, messagePaint);
                //Play again
                roCanvas.drawText("Start", leftLabelX, bottomLabelY, playTextPaint);
            } else {
                roCanvas.drawText(nextTurn, leftLabelX, bottomLabelY, playTextPaint);
            }
        } else {
            /**STart**/
            roCanvas.drawText("Start", leftLabelX, bottomLabelY, playTextPaint);
        }
        // Shows the score for the current mode near the top, at 9% of the height.
        roCanvas.drawText(String.format("\u0092 %s", lboard.getScore(mdGame)), mCenterX, ScreeHeigh * 0.09f, medpaint);
        // After a 90° rotation about the centre, text placed above the centre lands on the right
        // side. The extra 180° below puts the next label on the left.
        roCanvas.rotate(90, mCenterX, mCenterY);
        {
            if (mdGame == 4) {
                roCanvas.drawText("Player vs Player", mCenterX, ScreeHeigh * 0.1f, medpaint);
            } else {
                roCanvas.drawText("Fist move: " + (firstMove == 1 ? "Player" : "Computer"), mCenterX, ScreeHeigh * 0.1f, medpaint);
            }
        }
        roCanvas.rotate(180, mCenterX, mCenterY);
        {
            if (mdGame == 4) {
                roCanvas.drawText("Player vs Player", mCenterX, ScreeHeigh * 0.1f, medpaint);
            } else {
                roCanvas.drawText("Your Symbol " + res.getGameSymbolMono().get(symbolChoice == 1 ? "x" : "o"), mCenterX, ScreeHeigh * 0.1f, medpaint);

            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reloading here means lboard is set before any finished game can reach isGameFinal's
        // setScore.
        lboard = res.lBoardDe(MainActivity.mainActivity.gEditLoad());
        Log.i("REDRAW", "REDASD");
        roCanvas = canvas;
        init();
    }

}
