/*
 * Pairs a route id with a route name and defines equality by the name alone.
 */
package com.pelnovan.nmpml.api.bean;

public class RouteData {

    public int routeId;
    public String routeName;

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Compares routeName only, so routes with id 5 and id 9 and the same name are equal; the
     * argument's routeName must be non-null because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof RouteData)
        {
            RouteData routeData = (RouteData) obj;
            return routeData.routeName.equals(routeName);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0.
        return routeName == null ? 0 : routeName.hashCode();
    }
}
