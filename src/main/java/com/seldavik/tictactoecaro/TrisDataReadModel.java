/*
 * Three public string fields, point, pluspoint and rkey, carried as TrisReadModel's data.
 */
package com.seldavik.tictactoecaro;

public class TrisDataReadModel {
    public String point;

    public String pluspoint;

    public String rkey;

}
