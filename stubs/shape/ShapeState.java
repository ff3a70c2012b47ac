// Stand-in for a Material shape internal, the base of app/bottombar's BottomBarShapeState.
package shape;

public class ShapeState {
}
