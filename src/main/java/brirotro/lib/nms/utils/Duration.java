/*
 * Carries the three title timings as final ints, set once through the static of factory.
 * NmsPlayerImplTest shows Duration.of(10, 70, 20) reaching the TIMES title packet unchanged, as
 * fade-in 10, stay 70 and fade-out 20.
 */
package brirotro.lib.nms.utils;

/**
 * How a title shows: fade-in, stay and fade-out, in ticks (20 a second).
 */
public final class Duration {

    private final int fadeIn;
    private final int stay;
    private final int fadeOut;

    private Duration(int fadeIn, int stay, int fadeOut) {
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public static Duration of(int fadeIn, int stay, int fadeOut) {
        return new Duration(fadeIn, stay, fadeOut);
    }

    public int getFadeIn() {
        return this.fadeIn;
    }

    public int getStay() {
        return this.stay;
    }

    public int getFadeOut() {
        return this.fadeOut;
    }
}
