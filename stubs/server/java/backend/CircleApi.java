/*
 * Part of the backend stand-in (see Backend): the logistics circle: posts and replies.
 */
package backend;

class CircleApi {
    static void register(Backend b) {
    }
}
