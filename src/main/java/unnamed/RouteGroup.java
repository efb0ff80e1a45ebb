package unnamed;

/**
 * A group of routes of a RoutingTable.
 */
public final class RouteGroup {
}
