/*
 * Holds a fixed array of twelve handlers plus 192 public int fields, each starting at zero. Every
 * handler is built with a reference to this table, which gives each of them access to the same
 * mutable fields. The constructor's mode picks which of two handler families fills the array. The
 * array reference is final, but the int fields are plain fields with no synchronization.
 */
package unnamed;

public final class HandlerTable {
  /**
   * Typed Object[] so it can hold either a SlotHandler[] or a FieldHandler[]. The stored array
   * keeps its runtime element type, so writing an element of any other type into it throws
   * ArrayStoreException.
   */
  public final Object[] handlers;
  /**
   * The fields form letter groups. A through J each have a base field plus 0, 1 and 2. K through Z
   * have a base plus only 0 and 1. The lowercase groups A through Z again have a base plus 0, 1
   * and 2. That gives 40 + 48 + 104 = 192 fields.
   */
  public int slotA;
  public int slotA0;
  public int slotA1;
  public int slotA2;
  public int slotB;
  public int slotB0;
  public int slotB1;
  public int slotB2;
  public int slotC;
  public int slotC0;
  public int slotC1;
  public int slotC2;
  public int slotD;
  public int slotD0;
  public int slotD1;
  public int slotD2;
  public int slotE;
  public int slotE0;
  public int slotE1;
  public int slotE2;
  public int slotF;
  public int slotF0;
  public int slotF1;
  public int slotF2;
  public int slotG;
  public int slotG0;
  public int slotG1;
  public int slotG2;
  public int slotH;
  public int slotH0;
  public int slotH1;
  public int slotH2;
  public int slotI;
  public int slotI0;
  public int slotI1;
  public int slotI2;
  public int slotJ;
  public int slotJ0;
  public int slotJ1;
  public int slotJ2;
  public int slotK;
  public int slotK0;
  public int slotK1;
  public int slotL;
  public int slotL0;
  public int slotL1;
  public int slotM;
  public int slotM0;
  public int slotM1;
  public int slotN;
  public int slotN0;
  public int slotN1;
  public int slotO;
  public int slotO0;
  public int slotO1;
  public int slotP;
  public int slotP0;
  public int slotP1;
  public int slotQ;
  public int slotQ0;
  public int slotQ1;
  public int slotR;
  public int slotR0;
  public int slotR1;
  public int slotS;
  public int slotS0;
  public int slotS1;
  public int slotT;
  public int slotT0;
  public int slotT1;
  public int slotU;
  public int slotU0;
  public int slotU1;
  public int slotV;
  public int slotV0;
  public int slotV1;
  public int slotW;
  public int slotW0;
  public int slotW1;
  public int slotX;
  public int slotX0;
  public int slotX1;
  public int slotY;
  public int slotY0;
  public int slotY1;
  public int slotZ;
  public int slotZ0;
  public int slotZ1;
  public int slotLowerA;
  public int slotLowerA0;
  public int slotLowerA1;
  public int slotLowerA2;
  public int slotLowerB;
  public int slotLowerB0;
  public int slotLowerB1;
  public int slotLowerB2;
  public int slotLowerC;
  public int slotLowerC0;
  public int slotLowerC1;
  public int slotLowerC2;
  public int slotLowerD;
  public int slotLowerD0;
  public int slotLowerD1;
  public int slotLowerD2;
  public int slotLowerE;
  public int slotLowerE0;
  public int slotLowerE1;
  public int slotLowerE2;
  public int slotLowerF;
  public int slotLowerF0;
  public int slotLowerF1;
  public int slotLowerF2;
  public int slotLowerG;
  public int slotLowerG0;
  public int slotLowerG1;
  public int slotLowerG2;
  public int slotLowerH;
  public int slotLowerH0;
  public int slotLowerH1;
  public int slotLowerH2;
  public int slotLowerI;
  public int slotLowerI0;
  public int slotLowerI1;
  public int slotLowerI2;
  public int slotLowerJ;
  public int slotLowerJ0;
  public int slotLowerJ1;
  public int slotLowerJ2;
  public int slotLowerK;
  public int slotLowerK0;
  public int slotLowerK1;
  public int slotLowerK2;
  public int slotLowerL;
  public int slotLowerL0;
  public int slotLowerL1;
  public int slotLowerL2;
  public int slotLowerM;
  public int slotLowerM0;
  public int slotLowerM1;
  public int slotLowerM2;
  public int slotLowerN;
  public int slotLowerN0;
  public int slotLowerN1;
  public int slotLowerN2;
  public int slotLowerO;
  public int slotLowerO0;
  public int slotLowerO1;
  public int slotLowerO2;
  public int slotLowerP;
  public int slotLowerP0;
  public int slotLowerP1;
  public int slotLowerP2;
  public int slotLowerQ;
  public int slotLowerQ0;
  public int slotLowerQ1;
  public int slotLowerQ2;
  public int slotLowerR;
  public int slotLowerR0;
  public int slotLowerR1;
  public int slotLowerR2;
  public int slotLowerS;
  public int slotLowerS0;
  public int slotLowerS1;
  public int slotLowerS2;
  public int slotLowerT;
  public int slotLowerT0;
  public int slotLowerT1;
  public int slotLowerT2;
  public int slotLowerU;
  public int slotLowerU0;
  public int slotLowerU1;
  public int slotLowerU2;
  public int slotLowerV;
  public int slotLowerV0;
  public int slotLowerV1;
  public int slotLowerV2;
  public int slotLowerW;
  public int slotLowerW0;
  public int slotLowerW1;
  public int slotLowerW2;
  public int slotLowerX;
  public int slotLowerX0;
  public int slotLowerX1;
  public int slotLowerX2;
  public int slotLowerY;
  public int slotLowerY0;
  public int slotLowerY1;
  public int slotLowerY2;
  public int slotLowerZ;
  public int slotLowerZ0;
  public int slotLowerZ1;
  public int slotLowerZ2;

  // Mode 1 builds the slot handlers; any other mode builds the field handlers.
  public HandlerTable(int mode) {
    // Only mode 1 is special-cased; every other value, including 0 and negatives, takes the
    // default branch.
    switch (mode) {
      case 1:
        // Both arrays place the shared kinds at the same positions: paired handlers at 0 and 7
        // with indices 0 and 1, indexed handlers at 10 and 8, toggle handlers at 11 and 9.
        // Positions 0 and 7 to 11 therefore match by kind across modes.
        handlers = new SlotHandler[] {
          new PairedSlotHandler(this, 0), new TableTask(this, 2), new TableAction(this, 2),
          new TableOperation(this, 3), new TableCallback(this), new SingleSlotHandler(this),
          new TableRunnable(this, 4), new PairedSlotHandler(this, 1), new IndexedSlotHandler(this, 1),
          new ToggleSlotHandler(this, 1), new IndexedSlotHandler(this, 0), new ToggleSlotHandler(this, 0)
        };
        return;
      default:
        // Here positions 1 to 6 hold different classes than in mode 1. Positions 2 and 4 to 6 are
        // built with 19 and position 3 with 15.
        handlers = new FieldHandler[] {
          new PairedFieldHandler(this, 0), new FieldCallback(this), new IndexedRunner(this, 19),
          new IndexedAction(this, 15), new IndexedCommand(this, 19), new IndexedOperation(this, 19),
          new IndexedCallback(this, 19), new PairedFieldHandler(this, 1), new IndexedFieldHandler(this, 1),
          new ToggleFieldHandler(this, 1), new IndexedFieldHandler(this, 0), new ToggleFieldHandler(this, 0)
        };
        return;
    }
  }
}
