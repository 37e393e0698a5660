/*
 * Rounds a float or double to int by forwarding to the matching SafeRounding.round overload.
 */
package unnamed;

public final class Rounding extends SafeRounding {

  public static int roundFloat(float number)  {
    return SafeRounding.round(number);
  }

  public static int roundDouble(double number)  {
    return SafeRounding.round(number);
  }
}
