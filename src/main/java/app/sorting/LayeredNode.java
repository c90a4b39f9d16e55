package app.sorting;

/**
 * Something drawn in layers: higher zIndex draws on top, and among equal zIndex values the one
 * placed later (higher placeOrder) does. RecordComparator.byName orders these.
 */
public class LayeredNode {
    public float zIndex;
    public int placeOrder;

    public LayeredNode(float zIndex, int placeOrder) {
        this.zIndex = zIndex;
        this.placeOrder = placeOrder;
    }
}
