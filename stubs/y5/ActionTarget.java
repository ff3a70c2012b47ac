// Stand-in for a Material text-field internal: an action that a click runs.
package y5;

public interface ActionTarget {
    void performAction();
}
