/*
 * Holds two values: the first can be replaced in place through setFirst, which returns the same
 * pair so calls can chain, and the second stays fixed. clone wraps a shallow copy in an Optional.
 */
package brirotro.lib.commons.utils;

import java.util.Optional;

import brirotro.lib.commons.lang.MCloneable;

/**
 * Two values; the first can be replaced in place.
 */
public final class Pair<A, B> implements MCloneable<Pair<A, B>> {

    private A first;
    private final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    public Pair<A, B> setFirst(A first) {
        this.first = first;
        return this;
    }

    /**
     * A shallow copy: both pairs hold the same values.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Optional<Pair<A, B>> clone() {
        // If super.clone throws CloneNotSupportedException, the stack trace is printed and an
        // empty Optional is returned instead of an exception, so callers must check the result.
        try {
            return Optional.of((Pair<A, B>) super.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return Optional.empty();
        }
    }
}
