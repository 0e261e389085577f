// Stand-in for the B4A runtime's LayoutValues: handed to the designer scripts, which read none of it.
package anywheresoftware.b4a.keywords;

/**
 * Empty in this stub, unlike B4A's LayoutValues, which holds the screen's Width, Height and Scale.
 */
public class LayoutValues {
}
