/*
 * Declares an empty final class with no fields or methods.
 */
package com.seldavik.tictactoecaro;

public final class MyView$$ExternalSyntheticApiModelOutline0 {
}
