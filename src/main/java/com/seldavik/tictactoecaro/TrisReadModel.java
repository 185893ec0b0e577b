/*
 * Response of getPr: an integer code plus a TrisDataReadModel payload in data.
 */
package com.seldavik.tictactoecaro;

public class TrisReadModel {
    public int code;
    public TrisDataReadModel data;

}
