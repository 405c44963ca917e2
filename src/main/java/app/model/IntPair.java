/*
 * Mutable holder for two ints, readable by public field or by getter.
 */
package app.model;

public class IntPair {
    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
