package autoscroll;

/** The time curve of an auto scroll: a ramp up after the start and a ramp down after a stop. */
public final class ScrollRamp {

    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public long rampUpMillis = 500L;
    public long rampDownMillis = 500L;
    public float verticalSpeed;

    // Rises from 0 to 0.5 over the ramp up and, once stopped, from 1 - stopValue to 1 over the ramp down.
    public float valueAt(long time) {
        if (stopTime < 0 || time < stopTime) return 0.5f * fraction(time - startTime, rampUpMillis);
        return 1f - stopValue + stopValue * fraction(time - stopTime, rampDownMillis);
    }

    private static float fraction(long elapsed, long span) {
        return Math.max(0f, Math.min(1f, elapsed / (float) span));
    }
}
