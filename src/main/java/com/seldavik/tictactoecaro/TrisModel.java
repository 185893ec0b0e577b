/*
 * Holds the uid and sec strings that both NbService calls send as body.
 */
package com.seldavik.tictactoecaro;

public class TrisModel {
    String uid;
    String sec;

    public TrisModel(String uid, String sec) {
        this.uid = uid;
        this.sec = sec;
    }
}
