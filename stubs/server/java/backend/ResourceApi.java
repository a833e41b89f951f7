/*
 * Part of the backend stand-in (see Backend): warehouses for rent and wanted, parks, express, fast freight, dedicated lines.
 */
package backend;

class ResourceApi {
    static void register(Backend b) {
    }
}
