package providers;

/** The value that a {@link ValueProvider} hands out. */
public final class ProvidedValue {}
