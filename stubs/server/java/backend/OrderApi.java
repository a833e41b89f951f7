/*
 * Part of the backend stand-in (see Backend): contract orders, transport plans, waybills, vehicles and their GPS tracks, the driver's loading and unloading.
 */
package backend;

class OrderApi {
    static void register(Backend b) {
    }
}
