/*
 * Mutable box for one string that any holder of the reference can replace.
 */
package unnamed;

public final class StringHolder
{
  public String value;
  
  public StringHolder(String value)
  {
    this.value = value;
  }
}
