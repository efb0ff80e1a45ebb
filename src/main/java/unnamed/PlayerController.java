/*
 * Accepts player commands given as ints and a volume multiplier.
 */
package unnamed;

public interface PlayerController {
   void executePlayerCommand(int command);

   void setVolumeMultiplier(float multiplier);
}
