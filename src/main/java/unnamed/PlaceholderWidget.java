/*
 * Subclass of BaseWidget that adds nothing, so it behaves exactly like BaseWidget.
 */
package unnamed;

class PlaceholderWidget extends BaseWidget {
}
