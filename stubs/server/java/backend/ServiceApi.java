/*
 * Part of the backend stand-in (see Backend): oil, gas and charging, repair, finance, equipment, truck dealers, parking.
 */
package backend;

class ServiceApi {
    static void register(Backend b) {
    }
}
