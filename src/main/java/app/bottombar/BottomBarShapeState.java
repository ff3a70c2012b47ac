/*
 * Shape state with extra scale and translation values for each axis, all starting at zero.
 */
package app.bottombar;

import shape.ShapeState;

public final class BottomBarShapeState extends ShapeState implements Cloneable {
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
}
