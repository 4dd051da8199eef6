package work;

/** What a Worker's doWork returns. */
public final class WorkOutcome {
}
