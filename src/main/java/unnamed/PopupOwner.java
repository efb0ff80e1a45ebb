package unnamed;

/**
 * Owner of a popup, told when the popup is dismissed.
 */
public interface PopupOwner {
    /**
     * Gets no arguments, so any state it needs must live in the owner.
     */
    void handleDismiss();
}
