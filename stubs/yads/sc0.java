/*
 * Stand-in for a class of the Yandex Mobile Ads SDK (package yads), which is not served: the
 * element type of the slots that SlotHolder keeps.
 */
package yads;

public class sc0 {
}
