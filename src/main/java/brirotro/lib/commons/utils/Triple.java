/*
 * Holds three values fixed at creation. The private constructor leaves the static of factory as
 * the only way to build one, and each getter returns the stored reference.
 */
package brirotro.lib.commons.utils;

/**
 * Three values, fixed once made.
 */
public final class Triple<A, B, C> {

    private final A first;
    private final B second;
    private final C third;

    private Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> of(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    public C getThird() {
        return this.third;
    }
}
