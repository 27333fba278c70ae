/*
 * Created once when the class loads; AdsHelperTest expects helper.a_6 to return this object.
 */
package providers;

/** Holds the one shared {@link ProvidedValue}. */
public final class ProvidedValues {
  public static final ProvidedValue instance = new ProvidedValue();
}
