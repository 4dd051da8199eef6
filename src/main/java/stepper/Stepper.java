package stepper;

/** Counts steps; each moves on only from the step before it. */
public final class Stepper {

    public int step;

    public void advance(int from) {
        if (step == from) step = from + 1;
    }
}
