/*
 * Part of the backend stand-in (see Backend): accounts: login, register, driver login, passwords.
 */
package backend;

class AccountApi {
    static void register(Backend b) {
    }
}
