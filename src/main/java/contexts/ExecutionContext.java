/*
 * Wraps a name that toString returns unchanged, so diagnostics can print a context directly.
 */
package contexts;

/** The context that work runs in, known by its name. */
public class ExecutionContext {
  private final String name;

  public ExecutionContext(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
