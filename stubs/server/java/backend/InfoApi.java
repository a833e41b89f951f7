/*
 * Part of the backend stand-in (see Backend): industry information: directory, index, reports, standards, majors, jobs.
 */
package backend;

class InfoApi {
    static void register(Backend b) {
    }
}
