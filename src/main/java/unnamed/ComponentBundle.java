/*
 * Groups three parts into one immutable holder; the constructor stores each reference as given,
 * with no null checks.
 */
package unnamed;

public final class ComponentBundle {
  public final PrimaryPart primary;
  public final SecondaryPart secondary;
  public final TertiaryPart tertiary;

  public ComponentBundle(PrimaryPart primary, SecondaryPart secondary, TertiaryPart tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }
}
